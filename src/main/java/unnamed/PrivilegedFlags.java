/*
 * Reads a named property through PropertyAction inside a privileged block and reports whether it
 * equals true.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;

public class PrivilegedFlags {
    public static final ThreadLocal localFlag = new ThreadLocal();

    public static boolean isPropertyTrue(String name) {
        try {
            String value = (String) AccessController.doPrivileged(new PropertyAction(name));
            // A missing property and a denied permission both count as false. Otherwise the value
            // is normalised by PropertyDecoder before it is compared with the literal true.
            return value != null ? "true".equals(PropertyDecoder.normalize(value)) : false;
        } catch (AccessControlException e) {
            return false;
        }
    }
}
