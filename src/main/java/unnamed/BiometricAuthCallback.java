/*
 * Biometric prompt callback that turns prompt errors and rejected attempts into SDK messages,
 * which it shows through the activity's showError with code 25. On success it clears the
 * activity's prompt flag and lets the activity continue with handleAuthType.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

import java.util.Objects;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
  public final BiometricActivity activity;

  @Override
  public void onAuthenticationError(int errorCode, CharSequence errString) {
    String message;
    // The BiometricRunnable is only queued on the UI thread; the message below is chosen and shown
    // without waiting for it.
    this.activity.runOnUiThread(new BiometricRunnable(this));
    BaseActivity baseActivity = this.activity;
    ErrorMessageProvider provider;
    // The shared provider is created lazily under the class lock, so concurrent error callbacks do
    // not each construct one.
    synchronized (ErrorMessageProvider.class) {
      if (ErrorMessageProvider.instance == null) {
        ErrorMessageProvider.instance = new ErrorMessageProvider();
      }
      provider = ErrorMessageProvider.instance;
    }
    Objects.requireNonNull(provider);
    // Codes 1 and 12 give the no-hardware message; 5, 10 and 13 give timeout; 7 and 9 give
    // too-many-attempts; 11 gives none-enrolled; any other code gives the generic auth-failed
    // message.
    if (errorCode != 1) {
      if (errorCode != 5) {
        if (errorCode != 7) {
          switch (errorCode) {
            case 9:
              message = MessageType.FINGERPRINT_TOO_MANY_ATTEMPTS.toSdkMessage().getMessage();
              break;
            case 10:
            case 13:
              message = MessageType.FINGERPRINT_TIMEOUT.toSdkMessage().getMessage();
              break;
            case 11:
              message = MessageType.FINGERPRINT_NONE_ENROLLED.toSdkMessage().getMessage();
              break;
            case 12:
              message = MessageType.FINGERPRINT_NO_HARDWARE.toSdkMessage().getMessage();
              break;
            default:
              message = MessageType.FINGERPRINT_AUTH_FAILED.toSdkMessage().getMessage();
              break;
          }
        }
        else {
          message = MessageType.FINGERPRINT_TOO_MANY_ATTEMPTS.toSdkMessage().getMessage();
        }
      }
      else {
        message = MessageType.FINGERPRINT_TIMEOUT.toSdkMessage().getMessage();
      }
    }
    else {
      message = MessageType.FINGERPRINT_NO_HARDWARE.toSdkMessage().getMessage();
    }
    baseActivity.showError(25, message);
  }

  @Override
  public void onAuthenticationFailed() {
    // Every rejected attempt shows the same auth-failed message under the same code 25 that errors
    // use.
    this.activity.showError(25, MessageType.FINGERPRINT_AUTH_FAILED.toSdkMessage().getMessage());
  }

  public BiometricAuthCallback(BiometricActivity biometricActivity) {
    super();
    this.activity = biometricActivity;
  }

  @Override
  public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
    // The flag is cleared before handleAuthType runs, so that method already sees the prompt as
    // closed.
    this.activity.promptShown = false;
    this.activity.handleAuthType();
  }
}
