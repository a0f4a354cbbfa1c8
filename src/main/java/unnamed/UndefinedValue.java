/*
 * Script value for undefined: it converts to the text undefined, to NaN and to false, and unwraps
 * to the shared ScriptValue.UNDEFINED constant. Any function call on it is rejected with an
 * IllegalStateException that names the function.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements ScriptValue {

    @Override
    public final String toText() {
        return "undefined";
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final ScriptValue unwrap() {
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final boolean equals(Object v) {
        // Equality depends on type only, so any two instances compare equal.
        if (v == this) {
            return true;
        } else {
            return v instanceof UndefinedValue;
        }
    }

    @Override
    public final int hashCode() {
        // All UndefinedValue instances are equal, so they share one hash code.
        return UndefinedValue.class.hashCode();
    }

    @Override
    public final ScriptValue invoke(String name, CallContext ctx, List<ScriptValue> args) {
        // For example, invoke with name foo throws with the message Undefined has no function foo.
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final Iterator<String> propertyIterator()
    {
        return null;
    }

}
