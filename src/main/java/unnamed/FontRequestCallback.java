/*
 * Subclasses receive either a failure reason code or the retrieved Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);
}
