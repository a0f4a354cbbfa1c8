package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Makes {@link AccessibleObject reflective objects} accessible; the implementation depends on the Java version.
 */
public abstract class ReflectionAccessor {

  /**
   * ReflectionAccessor implementation for this runtime.
   */
  public static final ReflectionAccessor IMPL = RuntimeVersion.major < 9 ? new LegacyAccessor() : new ModernAccessor();

  /**
   * Makes the given object accessible.
   */
  public abstract void makeAccessible(AccessibleObject accessibleObject);
}
