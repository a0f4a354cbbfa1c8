/*
 * Runs the account form, used both by an existing user signing in and by a new user opening an
 * account. onCreate binds the layout to an AccountViewModel built by the sessionStore factory.
 * Only when initAuthSdk() succeeds does it register the LiveData observers, style and clear the
 * form, and read the intent extras that choose the existing-user or new-user path. On the new-user
 * path it sets requestType and starts enrollment through initSecureStore, whose result reaches
 * AccountActivityObserver through accountState. The country picker returns through
 * onActivityResult, which updates the dial code and the phone length limit.
 */
package com.lk.efutures.ui.acopen;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.CountryCode;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.ActivityAccountBinding;
import unnamed.AccountActivityObserver;
import unnamed.SubscriptionManager;
import unnamed.AccountInputObserver;
import unnamed.AccountObserver;
import unnamed.AccountResultObserver;
import unnamed.AccountViewModel;
import unnamed.AppComponent;
import unnamed.AppState;
import unnamed.BackClickListener;
import unnamed.AppBaseActivity;
import unnamed.AccountUserInfoObserver;
import unnamed.CountryObserver;
import unnamed.DaggerAppComponent;
import unnamed.DataObserver;
import unnamed.EmailObserver;
import unnamed.ErrorObserver;
import unnamed.ExistingPasswordEditorListener;
import unnamed.ExistingUserObserver;
import unnamed.LoadingObserver;
import unnamed.LoginObserver;
import unnamed.LogoutObserver;
import unnamed.MessageType;
import unnamed.NewPasswordEditorListener;
import unnamed.OtpObserver;
import unnamed.PasswordObserver;
import unnamed.PhoneObserver;
import unnamed.PolicyObserver;
import unnamed.TermsClickListener;
import unnamed.ValueListener;

public class AccountActivity extends AppBaseActivity<AccountViewModel> {

  /**
   * Set in onCreate and null before it; applyPhoneLengthFilter, updateEmailSection and
   * onActivityResult all write through it.
   */
  public ActivityAccountBinding accountBinding;
  public static final int defaultFlag = 0;
  /**
   * Filled in injectComponent together with the base-class fields languageManager and secureStore.
   */
  public SubscriptionManager userPrefs;
  /** The request that the next fetched key is for (see AccountActivityObserver). */
  public int requestType;

  /** The product the account is opened for (the home screen's function). */
  public int getAccountType() {
    // Reads a static shared across the app, not state of this activity, so it reflects whatever
    // function was last chosen.
    return AppState.functionType;
  }


  @Override
  public void injectComponent(AppComponent component) {
    // The cast throws ClassCastException unless the component passed in is the generated
    // DaggerAppComponent.
    DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
    languageManager = daggerAppComponent.languageManagerProvider.get();
    secureStore = daggerAppComponent.helperProvider.get();
    userPrefs = daggerAppComponent.subscriptionManagerProvider.get();
  }

  /**
   * Method is used to apply a length filter to the phone number input based on the currently
   * selected dial code.
   *
   * <p>For dial code "+94", the filter limits the phone number length to 9 digits. For any other
   * dial code, the limit is set to 13 digits.
   */
  public final void applyPhoneLengthFilter() {
    String dialCode = viewModel.dialCode.getValue();

    // The dial code must already be set, because equals is called on it. Worked example: "+94"
    // gives a limit of 9, while "+44" or any other code gives 13.
    int maxLength = dialCode.equals("+94") ? 9 : 13;

    InputFilter[] filters = new InputFilter[1];

    filters[0] = new InputFilter.LengthFilter(maxLength);

    // setFilters replaces the whole filter array, so the limit for the previous dial code is
    // dropped rather than stacked with the new one.
    accountBinding.phoneInput.setFilters(filters);
  }

  /**
   * Initializes the secure storage for enrollment.
   *
   * <p>Opens the secure store under a fixed alias and enrolls with the encoded payload and
   * device ID. If any of these steps fails, it logs the stack trace and displays a generic
   * error message.
   */
  public final void initSecureStore() {
    try {
      // The certificate, the payload and the Android ID are evaluated in that order before enroll
      // is called. Any of the caught exceptions skips enrollment entirely.
      viewModel.enroll(secureStore.getCertificate(this, "self.cse.com"), getEncodedPayload(), getAndroidId());
    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
             InvalidAlgorithmParameterException | NoSuchProviderException | IllegalStateException e) {
      e.printStackTrace();

      showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
    }
  }


  /**
   * Updates the user interface based on the presence of a password policy.
   *
   * <p>If a password policy is available, it shows the policy container and sets the password
   * criteria text. If no password policy is found, it hides the policy container.
   */
  public final void updateEmailSection() {
    // The policyVisible value and the container visibility are kept in step, so bound views and
    // direct view changes agree.
    if (viewModel.passwordPolicy != null) {
      viewModel.policyVisible.setValue(true);
      accountBinding.policyContainer.setVisibility(View.VISIBLE);

      accountBinding.forgotPasswordText.setText(getPasswordPolicyText(viewModel.passwordPolicy));
    } else {
      viewModel.policyVisible.setValue(false);
      accountBinding.policyContainer.setVisibility(View.GONE);

    }
  }

  /**
   * Handles the result from a started activity (e.g., country selection).
   *
   * <p>If the country selection activity was successful and returned country data,
   * it updates the dial code in the view model and UI, and reapplies
   * the phone number length filter.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Cancelled results, other request codes and results without data are ignored apart from the
    // super call.
    if (requestCode == 12 && resultCode == RESULT_OK && intent != null) {
      // The key matches the extra that CountryActivity.onCountrySelected puts in its result
      // intent.
      CountryCode countryCode = intent.getParcelableExtra("COUNTRY_DATA");

      if (countryCode != null) {
        viewModel.dialCode.setValue(countryCode.getDial_code());
        // setValue updates the LiveData at once on the main thread, so reading it back yields the
        // new dial code.
        accountBinding.dialCodeText.setText(viewModel.dialCode.getValue());

        // The filter is applied again because the length limit depends on the dial code that was
        // just chosen.
        applyPhoneLengthFilter();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    accountBinding = DataBindingUtil.setContentView(this, R.layout.activity_account);
    // sessionStore acts as the ViewModel factory. The provider returns the same AccountViewModel
    // across configuration changes of this activity.
    viewModel = ViewModelProviders.of(this, sessionStore).get(AccountViewModel.class);

    accountBinding.setViewModel(viewModel);

    // If the SDK fails to start, no observers, styling or listeners are set up and the form stays
    // inert.
    if (initAuthSdk()) {
      // removeObservers drops every emailSuccess observer tied to this activity first, so an
      // earlier registration cannot make it fire twice.
      viewModel.emailSuccess.removeObservers(this);
      viewModel.emailSuccess.observe(this, new ValueListener<>(new AccountResultObserver(this)));
      viewModel.emailCallback.observe(this, new ValueListener<>(new AccountObserver(this)));
      viewModel.emailError.observe(this, new ValueListener<>(new ErrorObserver(this)));
      viewModel.emailState.observe(this, new EmailObserver(this));
      viewModel.passwordState.observe(this, new PasswordObserver(this));
      viewModel.phoneState.observe(this, new PhoneObserver(this));
      viewModel.countryState.observe(this, new CountryObserver(this));
      viewModel.otpState.observe(this, new OtpObserver(this));
      viewModel.loginState.observe(this, new LoginObserver(this));
      viewModel.logoutState.observe(this, new LogoutObserver(this));
      viewModel.userResult.observe(this, new AccountUserInfoObserver(this));
      viewModel.existingUser.observe(this, new ExistingUserObserver(this));
      viewModel.loadingState.observe(this, new LoadingObserver(this));
      viewModel.inputState.observe(this, new AccountInputObserver(this));
      viewModel.policyState.observe(this, new PolicyObserver(this));
      viewModel.dataState.observe(this, new DataObserver(this));
      // AccountActivityObserver consumes the enrollment key result and uses requestType to tell
      // which request it belongs to.
      viewModel.accountState.observe(this, new AccountActivityObserver(this));

      // Set typeface for text fields
      accountBinding.headerText.setTypeface(mediumTypeface);
      accountBinding.emailInput.setTypeface(regularTypeface);
      accountBinding.emailLabel.setTypeface(regularTypeface);

      accountBinding.phoneLabel.setTypeface(regularTypeface);

      accountBinding.passwordLabel.setTypeface(regularTypeface);
      accountBinding.passwordInput.setTypeface(regularTypeface);

      accountBinding.confirmLabel.setTypeface(regularTypeface);

      accountBinding.countryLabel.setTypeface(regularTypeface);
      accountBinding.countryHint.setTypeface(regularTypeface);
      accountBinding.dialCodeText.setTypeface(regularTypeface);
      accountBinding.phoneInput.setTypeface(regularTypeface);
      accountBinding.phoneHint.setTypeface(regularTypeface);

      accountBinding.confirmPasswordInput.setTypeface(regularTypeface);

      accountBinding.titleLabel.setTypeface(mediumTypeface);
      accountBinding.forgotPasswordText.setTypeface(regularTypeface);

      accountBinding.termsLabel.setTypeface(regularTypeface);

      accountBinding.continueButton.setTypeface(regularTypeface);

      accountBinding.errorText.setTypeface(regularTypeface);

      accountBinding.helpText.setTypeface(boldTypeface);
      accountBinding.footerText.setTypeface(regularTypeface);

      accountBinding.termsText.setTypeface(regularTypeface);
      accountBinding.forgotPasswordLink.setTypeface(regularTypeface);
      accountBinding.noteText.setTypeface(regularTypeface);

      // Reset the form fields
      viewModel.emailAddress.setValue("");
      viewModel.passwordText.setValue("");
      viewModel.confirmText.setValue("");

      viewModel.firstName.setValue("");
      viewModel.lastName.setValue("");

      viewModel.mobileNumber.setValue("");

      viewModel.otpText.setValue("");

      accountBinding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new BackClickListener(this));

      String text = getResources().getString(R.string.forgot_your_password);

      SpannableString spannable = new SpannableString(text);

      // The underline covers the whole string, from index 0 to its length.
      spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);

      accountBinding.forgotPasswordLink.setText(spannable);

      // Function type 2 swaps the header text. EmailActivity makes the same check.
      if (AppState.functionType == 2) {
        accountBinding.headerText.setText(getString(R.string.my_cse));
      }

      // The email field was cleared just above; it is now overwritten from the extra, which is
      // null if the caller sent none.
      viewModel.emailAddress.setValue(getIntent().getStringExtra("EMAIL_ADDRESS_DATA"));

      // Both flags default to false when absent, so an intent without IS_EXISTING_USER takes the
      // new-user path.
      viewModel.econnect = getIntent().getBooleanExtra("IS_ECONNECT", false);
      viewModel.isExistingUser = getIntent().getBooleanExtra("IS_EXISTING_USER", false);

      if (viewModel.isExistingUser) {

        viewModel.existingUser.setValue(true);

        // Existing users submit from the password field and may reset their password. New users
        // submit from the confirm field instead.
        accountBinding.forgotPasswordLink.setVisibility(View.VISIBLE);

        accountBinding.passwordInput.setOnEditorActionListener(new ExistingPasswordEditorListener(this));
      } else {

        // New users must accept the terms again each time this screen is created.
        viewModel.termsAccepted = false;

        accountBinding.forgotPasswordLink.setVisibility(View.GONE);

        viewModel.existingUser.setValue(false);

        // This is set before initSecureStore so that the key result arriving through accountState
        // is matched to this request.
        requestType = 3;

        initSecureStore();

        accountBinding.confirmPasswordInput.setOnEditorActionListener(new NewPasswordEditorListener(this));
      }

      String fullText = getString(R.string.terms_description);
      SpannableString spannableString = new SpannableString(fullText);

      String termsText = getString(R.string.terms_and_conditions);
      TermsClickListener clickableSpan = new TermsClickListener(this);

      // The clickable span covers only the terms phrase inside the longer sentence. For example,
      // "Read the Terms" with the phrase "Terms" gives start 9 and a span from 9 to 14.
      int start = fullText.indexOf(termsText);

      spannableString.setSpan(clickableSpan, start, start + termsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      accountBinding.termsText.setText(spannableString);
      // A ClickableSpan receives taps only when the TextView uses a movement method such as
      // LinkMovementMethod.
      accountBinding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
      // Colour 0 is fully transparent ARGB, so tapping the link leaves no highlight.
      accountBinding.termsText.setHighlightColor(0);
    }
  }
}
