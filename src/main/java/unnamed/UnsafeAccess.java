/*
 * Gets the JVM's sun.misc.Unsafe instance by reflection on its theUnsafe field, and offers a
 * helper that turns a field name into the offset Unsafe uses for direct field access. If the
 * lookup fails, UNSAFE is left null and class initialization still completes.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final Unsafe UNSAFE;
    /**
     * True whenever the rx.unsafe-disable system property is set, whatever its value.
     */
    public static final boolean UNSAFE_DISABLED = System.getProperty("rx.unsafe-disable") != null;

    static {
        sun.misc.Unsafe unsafe;
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (Throwable th) {
            unsafe = null;
        }
        UNSAFE = unsafe;
    }

    public static long fieldOffset(Class<?> cls, String str) {
        try {
            // Throws NullPointerException when UNSAFE is null.
            return UNSAFE.objectFieldOffset(cls.getDeclaredField(str));
        } catch (NoSuchFieldException e) {
            // A missing field becomes an InternalError that keeps the original exception as its
            // cause, so callers are not forced to catch it.
            InternalError internalError = new InternalError();
            internalError.initCause(e);
            throw internalError;
        }
    }
}
