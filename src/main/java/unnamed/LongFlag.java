/*
 * A ConfigFlag whose raw value is parsed as a long; bad text is logged under the flag's key and
 * yields null.
 */
package unnamed;

import android.util.Log;

import javax.annotation.Nullable;

public final class LongFlag extends ConfigFlag {

  public LongFlag(FlagContext context, String key, Long defaultValue) {
    super(context, key, defaultValue);
  }

  @Override
  @Nullable
  public final Object parseValue(Object value) {
    try {
      // For example "42" yields 42L, while "4x" throws NumberFormatException and reaches the log
      // below.
      return Long.parseLong((String) value);
    } catch (NumberFormatException e) {
      Log.e(
          "PhenotypeFlag",
          TextUtils2.builderOf("Invalid long value for ", this.key, ": ")
                  .append((String) value)
                  .toString());
      return null;
    }
  }
}
