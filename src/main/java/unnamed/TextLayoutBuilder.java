/*
 * Builds a StaticLayout from text, paint and width with settable alignment, direction, padding,
 * ellipsizing, line spacing, line limit and hyphenation. Callers set the public fields, then call
 * build. On API 23 and later, build uses StaticLayout.Builder; on older versions it calls a hidden
 * StaticLayout constructor found by reflection. The reflected constructor and its text direction
 * are cached in static fields shared by every instance and looked up on the first pre-23 build.
 * Any failure in lookup or construction is wrapped in StaticLayoutException.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.Objects;

public final class TextLayoutBuilder {

  public boolean isRtl;
  public boolean includePad;
  public Layout.Alignment alignment;
  public TextUtils.TruncateAt ellipsize;
  public float lineSpacingMultiplier = 1f;
  public float lineSpacingExtra = 0f;
  public CharSequence text;
  /**
   * Exclusive end index of the text to lay out; it starts at the full length and is clamped in
   * build.
   */
  public int end;
  public final TextPaint paint;
  public final int width;
  public int maxLines;
  public int hyphenationFrequency;
  /**
   * Equals 1 on API 23 and later, else 0, and serves as the default hyphenation frequency.
   */
  public static final int BUILDER_SUPPORTED  = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
  public static Constructor<StaticLayout> staticLayoutConstructor ;
  public static Object textDirection ;
  /**
   * Set once the reflected constructor is found, so later pre-23 builds skip the lookup.
   */
  public static boolean initialized ;

  public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    super();
    this.text = text;
    this.paint = paint;
    this.width = width;
    this.end = text.length();
    this.alignment = Layout.Alignment.ALIGN_NORMAL;
    this.maxLines = Integer.MAX_VALUE;
    this.hyphenationFrequency = BUILDER_SUPPORTED;
    this.includePad = true;
    this.ellipsize = null;
  }

  public final StaticLayout build() throws StaticLayoutException {
    if (this.text == null) {
      this.text = "";
    }

    // A negative width is laid out as zero.
    int width = Math.max(0, this.width);
    CharSequence text = this.text;
    // Single-line text is ellipsized to the width before layout, which can shorten it.
    if (this.maxLines == 1) {
      text = TextUtils.ellipsize(text, this.paint, width, this.ellipsize);
    }

    // Clamps end to the possibly shortened text so the layout never reads past it; for example, 20
    // characters ellipsized to 12 move end from 20 to 12.
    this.end = Math.min(text.length(), this.end);
    if (Build.VERSION.SDK_INT >= 23) {
      // A single right-to-left line is aligned to the opposite edge.
      if (this.isRtl && this.maxLines == 1) {
        this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
      }

      StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, this.end,
        this.paint, width);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.isRtl ? (TextDirectionHeuristic) TextDirectionHeuristics.RTL : (TextDirectionHeuristic) TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
          builder.setEllipsize(truncateAt);
        }

        builder.setMaxLines(this.maxLines);
        float spacingExtra = this.lineSpacingExtra;
        float spacingMulti = this.lineSpacingMultiplier;
        // Spacing is set only when it differs from the defaults of 0 extra and a multiplier of 1.
        if (spacingExtra != 0f || spacingMulti != 1f) {
          builder.setLineSpacing(spacingExtra, spacingMulti);
        }

        // Hyphenation is applied only when more than one line may be laid out.
        if (this.maxLines > 1) {
          builder.setHyphenationFrequency(this.hyphenationFrequency);
        }

        return builder.build();
    }

    // Before API 23 the hidden StaticLayout constructor is reached through reflection
    if (!initialized) {
      try {
        boolean rtl = isRtl && Build.VERSION.SDK_INT >= 23 ? true : false;
        textDirection = rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        Constructor<StaticLayout> constructor = StaticLayout.class.getDeclaredConstructor(new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE, Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE, Integer.TYPE});

        staticLayoutConstructor = constructor;
        staticLayoutConstructor.setAccessible(true);
        initialized = true;
      } catch (Exception e) {
        throw new StaticLayoutException(e);
      }
    }

    try {
      Constructor<StaticLayout> constructor = staticLayoutConstructor;
      Objects.requireNonNull(constructor);
      Object direction = textDirection;
      Objects.requireNonNull(direction);
      // This path passes fixed spacing of 1 and 0 and no ellipsize mode, so those fields take
      // effect here only through the single-line ellipsizing above; the ellipsized width equals
      // the layout width.
      return constructor.newInstance(new Object[]{text, 0, this.end, this.paint, width, this.alignment, direction, 1.0f, 0.0f, this.includePad, null, width, this.maxLines});
    } catch (Exception e) {
      throw new StaticLayoutException(e);
    }
  }

  public static class StaticLayoutException extends Exception {
    public StaticLayoutException(Throwable cause) {
      // The message appends the cause's message to a fixed prefix, and the cause is kept for its
      // stack trace.
      super(TextUtils2.newBuilder("Error thrown initializing StaticLayout ").append(cause.getMessage()).toString(), cause);
    }
  }
}
