package unnamed;

import java.lang.reflect.Method;

/**
 * Reads an Android system property (android.os.SystemProperties); null when it is not set or
 * can't be read.
 */
public class SystemPropertyReader {
    public static SystemPropertyReader instance;

    public static synchronized SystemPropertyReader getInstance() {
        if (instance == null) {
            instance = new SystemPropertyReader();
        }
        return instance;
    }

    public String getProperty(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
