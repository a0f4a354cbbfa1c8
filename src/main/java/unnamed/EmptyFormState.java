/*
 * Singleton form state with a fixed hash. equals accepts only EmptyFormState instances, then
 * combines five FormUtils.equalValues checks on null pairs.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyFormState implements ClientConfig.Equality {
    public static final EmptyFormState INSTANCE = new EmptyFormState();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyFormState)) {
            return false;
        }
        return FormUtils.equalValues(null, null) && FormUtils.equalValues(null, null) && FormUtils.equalValues(null, null) && FormUtils.equalValues(null, null) && FormUtils.equalValues(null, null);
    }

    @Override
    public final int hashCode() {
        // Slots 0, 1, 3 and 4 hold FALSE and the rest hold null, so every call hashes the same
        // array contents.
        Object[] values = new Object[9];
        Boolean falseValue = Boolean.FALSE;
        values[0] = falseValue;
        values[1] = falseValue;
        values[2] = null;
        values[3] = falseValue;
        values[4] = falseValue;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }
}
