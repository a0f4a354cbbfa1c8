/*
 * Stores a script result under a fixed key in a shared CallContext and returns that same context,
 * so successive transforms accumulate on one store.
 */
package unnamed;

public final class KeyedFunction implements Transformer {

    public final CallContext store;
    public final String key;

    public KeyedFunction(CallContext store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final CallContext transform(ScriptValue result) {
        store.setValue(key, result);
        return store;
    }

}
