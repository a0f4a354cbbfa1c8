/*
 * Holds a reflected method together with the arguments it was called with, and gives the pair a
 * readable toString.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final List<?> arguments;
    public final Method method;

    public MethodInvocation(Method method, List<?> arguments) {
        this.method = method;
        // Collections.unmodifiableList wraps rather than copies, so later changes to the caller's
        // list still show through.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        // Example: String.length() with no arguments prints java.lang.String.length() [].
        return String.format("%s.%s() %s", this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments);
    }
}
