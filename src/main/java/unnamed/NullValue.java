/*
 * Script value for null: it converts to 0.0, false and "null", has no functions, and equals any
 * other NullValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NullValue extends Object implements ScriptValue {

	@Override
	public final Double toNumber() {
		return 0.0;
	}

	@Override
	public final Boolean toBoolean() {
		return false;
	}

	@Override
	public final ScriptValue invoke(String functionName, CallContext callContext, List args) {
		// For example, invoking "length" fails with "null has no function length".
		throw new IllegalStateException(String.format("%s has no function %s","null", functionName));
	}

	@Override
	public final ScriptValue unwrap() {
		return ScriptValue.NORMAL;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		return other instanceof NullValue;
	}

	@Override
	public final String toText() {
		return "null";
	}

	@Override
	public final int hashCode() {
		// A constant hash stays consistent with equals, since every NullValue equals every other.
		return 1;
	}

	@Override
	public final Iterator propertyIterator() {
		// Callers get null rather than an empty iterator.
		return null;
	}

}
