/*
 * Defers one SharedPreferences integer lookup until call() runs, returning the stored int for key,
 * or defaultValue when absent, boxed as Object.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntPrefCallable implements Callable {
  public final SharedPreferences preferences;

  public final String key;

  public final Integer defaultValue;

  public IntPrefCallable(SharedPreferences preferences, String key, Integer defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public final Object call() throws Exception {
    // The defaultValue is unboxed to int here, so a null default throws NullPointerException when
    // call() runs.
    return this.preferences.getInt(this.key, this.defaultValue);
  }
}
