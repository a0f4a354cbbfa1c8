/*
 * Lazily created singleton. invokeStatic looks up a class and a one-String-argument method whose
 * names come from AppConfig.decode, invokes the method with the given argument and returns the
 * result cast to String.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectiveInvoker {
    public static ReflectiveInvoker instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ReflectiveInvoker getInstance() {
        if (instance == null) {
            instance = new ReflectiveInvoker();
        }
        return instance;
    }

    public final String invokeStatic(String argument) throws Exception {
        Class<?> targetClass = Class.forName(AppConfig.getInstance().decode("616e64726f69642e6f732e53797374656d50726f70657274696573"));
        Method method = targetClass.getMethod(AppConfig.getInstance().decode("676574"), String.class);
        // Any failure to find or invoke the method, or a result that is not a String, propagates
        // to the caller as an exception.
        return (String) method.invoke(targetClass, argument);
    }
}
