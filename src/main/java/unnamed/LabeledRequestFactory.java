/*
 * Maps each ScriptValue to a freshly acquired CallContext that holds the value under a fixed key,
 * with that key's flag also set to true.
 */
package unnamed;

public final class LabeledRequestFactory implements Transformer {

    public final CallContext pool;

    public final String key;

    public LabeledRequestFactory(CallContext pool, String key) {
        this.pool = pool;
        this.key = key;
    }

    @Override
    public final CallContext transform(ScriptValue value) {
        CallContext requestData = this.pool.acquire();
        String k = this.key;
        requestData.setParam(k, value);
        requestData.flags.put(k, true);
        return requestData;
    }
}
