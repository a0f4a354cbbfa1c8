/*
 * Reads and writes a view's alpha, preferring transition alpha and falling back to plain alpha
 * once the transition-alpha methods turn out to be missing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class AlphaProperty extends AlphaPropertyBase {

  /**
   * Shared by all instances: the first NoSuchMethodError clears it, and every later call goes
   * straight to the plain alpha methods.
   */
  public static boolean transitionAlphaSupported = true;

  @Override
  public void captureStartValues(View view) {
  }

  @Override
  public void captureEndValues(View view) {
  }

  @SuppressLint("NewApi")
  @Override
  public float getAlpha(View view) {
    if (transitionAlphaSupported) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError exception) {
        transitionAlphaSupported = false;
      }
    }

    return view.getAlpha();
  }

  @SuppressLint("NewApi")
  @Override
  public void setAlpha(View view, float alpha) {
    if (transitionAlphaSupported) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError exception) {
        transitionAlphaSupported = false;
      }
    }

    view.setAlpha(alpha);
  }

}
