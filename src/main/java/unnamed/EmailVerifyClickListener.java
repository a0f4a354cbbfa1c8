/*
 * Click listener that closes the email verification screen by finishing its activity, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

public final class EmailVerifyClickListener implements View.OnClickListener {
  public EmailVerifyClickListener(VerifyEmailActivity verifyEmailActivity) {
    activity = verifyEmailActivity;
  }

  /**
   * Kept so the click can finish that screen.
   */
  public final VerifyEmailActivity activity;

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
