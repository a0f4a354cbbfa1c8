/*
 * Orders script values with undefined values last. Defined values are ordered by a scorer function
 * when one is given, and by their text otherwise.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final CallContext options;
    public final ScriptFunction scorer;

    public EntryComparator(final ScriptFunction scorer, final CallContext options) {
        this.scorer = scorer;
        this.options = options;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final ScriptValue defined = (ScriptValue) o;
        final ScriptValue other = (ScriptValue) o2;
        // Two undefined values tie, and an undefined left value sorts after any defined one.
        if (defined instanceof UndefinedValue) {
            if (other instanceof UndefinedValue) {
                return 0;
            }
            return 1;
        } else if (other instanceof UndefinedValue) {
            return -1;
        } else if (this.scorer == null) {
            // Text comparison is lexical, so "10" sorts before "9".
            return defined.toText().compareTo(other.toText());
        } else {
            // The scorer receives (left, right). Its numeric result goes through
            // FormUtils.toInteger and is then cast to int; a negative value puts left first.
            return (int) FormUtils.toInteger(this.scorer.invoke(this.options, Arrays.asList(defined, other)).toNumber().doubleValue());
        }
    }
}
