/*
 * Script number value wrapping a Double, where a null input becomes NaN. toText writes NaN and the
 * infinities by name, uses plain notation for exponents from -6 to 20, and uses exponent notation
 * with an explicit sign outside that range.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public final class NumberValue implements ScriptValue{
    public final Double value;

    public NumberValue(Double number) {
        if (number == null) {
            this.value = Double.NaN;
        } else {
            this.value = number;
        }
    }

    @Override
    public final ScriptValue unwrap() {
        return new NumberValue(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ( !(obj instanceof NumberValue)) {
            return false;
        }
        NumberValue other = (NumberValue) obj;
        // Uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
        return value.equals(other.value);
    }

    @Override
    public final String toText() {
        if (Double.isNaN(value)) {
            return "NaN";
        } else if (Double.isInfinite(value)) {
            if (value > 0) {
                return "Infinity";
            } else {
                return "-Infinity";
            }
        }

        // Strip trailing zeros.
        BigDecimal number = BigDecimal.valueOf(value).stripTrailingZeros();

        // Calculate exponential notation.
        NumberFormat format = new DecimalFormat("0E0");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // The fraction digits equal the significant digits minus one, so no digit is lost; for
        // 1500.0 the stripped value 1.5E+3 has precision 2 and formats as "1.5E3".
        format.setMinimumFractionDigits(number.precision() - 1);
        String text = format.format(number);

        /*
         * Check whether we should use exponential (or plain) representation.
         */
        int pos = text.indexOf("E");
        if (pos > 0) {
            int exponent = Integer.parseInt(text.substring(pos + 1));
            // Continuing the example, exponent 3 is in range and gives "1500"; 1e21 formats as
            // "1E21" and becomes "1e+21", and 1e-7 becomes "1e-7".
            if ((exponent >= 0 && exponent < 21) || (exponent < 0 && exponent > -7)) {
                text = number.toPlainString();
            } else {
                /*
                 * DecimalFormat may put a '-' immediately after the 'E' exponent
                 * separator; a non-negative exponent gets an explicit '+'.
                 */
                text = text.replace("E-", "e-").replace("E", "e+");
            }
        }

        return text;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final Boolean toBoolean() {
        // NaN and zero, including -0.0, are false; every other value, infinities included, is
        // true.
        return ! Double.isNaN(value) && value != 0.0;
    }

    @Override
    public final ScriptValue invoke(String name, CallContext context, List args) {
        if ("toString".equals(name)){
            return new StringValue(toText());
        } else {
            // Only toString can be called on a number; any other name throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(String.format("%s.%s is not a function.", toText(), name));
        }
    }

    @Override
    public final String toString() {
        return toText();
    }

    @Override
    public final Double toNumber() {
        return this.value;
    }

    @Override
    public final Iterator propertyIterator() {
        return null;
    }
}
