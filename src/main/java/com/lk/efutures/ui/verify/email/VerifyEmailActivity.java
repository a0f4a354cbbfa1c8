/*
 * Verifies an emailed one-time code. onCreate first registers observers on VerifyEmailViewModel,
 * and only when initAuthSdk succeeds. It then copies the user data from intent extras into the
 * view model, decoding the OTP request and response from JSON with Gson, and shows a masked form
 * of the email. After that, startResendTimer reads the expiry from viewModel.otpResponse, which
 * onCreate fills in just before calling it. connectToCse starts enrollment and hands over
 * connectCallback, which receives the result.
 */
package com.lk.efutures.ui.verify.email;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.OTPRequest;
import com.lk.efutures.dto.response.OTPResponse;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.ActivityVerifyEmailBinding;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppState;
import unnamed.AppBaseActivity;
import unnamed.EmailOtpObserver;
import unnamed.EmailVerifiedObserver;
import unnamed.EmailVerifyClickListener;
import com.google.gson.reflect.TypeToken;
import unnamed.RequestContract;
import unnamed.VerifyEmailConnectCallback;
import unnamed.MessageType;
import unnamed.ResendTimer;
import unnamed.TimeUtils;
import unnamed.ValueListener;
import unnamed.VerifyEmailEditorListener;
import unnamed.VerifyEmailErrorCallback;
import unnamed.VerifyEmailLoadingObserver;
import unnamed.VerifyEmailNavigationCallback;
import unnamed.VerifyEmailObserver;
import unnamed.VerifyEmailResultCallback;
import unnamed.VerifyEmailStateObserver;
import unnamed.VerifyEmailTimerObserver;
import unnamed.VerifyEmailViewModel;

public class VerifyEmailActivity extends AppBaseActivity<VerifyEmailViewModel> {


    public static final int DEFAULT_VALUE = 0;

    public ActivityVerifyEmailBinding binding;

    /** Verifies the typed code once connectToCse has fetched its key. */
    public RequestContract.KeyCallback connectCallback = new VerifyEmailConnectCallback(this);

    @Override
    public void injectComponent(AppComponent appComponent) {
        languageManager = ((DaggerAppComponent) appComponent).languageManagerProvider.get();
        authSdk = ((DaggerAppComponent) appComponent).helperProvider.get();
    }

    /**
     * Counts down to the email OTP's expiry. If the remaining time cannot be computed, it falls
     * back to AppState.defaultExpiry. A non-positive or failed result hides resend, shows
     * change-email and disables submit.
     */
    public final void startResendTimer() {

        // These lines assume a countdown will run: resend is shown and submit is enabled. The
        // branches below reverse all three when no time is left.
        binding.resendText.setVisibility(View.VISIBLE);
        binding.changeEmailText.setVisibility(View.GONE);

        binding.submitButton.setEnabled(true);

        CSEResult<Long> result;

        try {
            // Catching Exception also covers a null otpResponse. Gson returns null for a missing
            // OTP_RESPONSE extra, so its getEmail call throws and the fallback applies.
            result = TimeUtils.getInstance().calculateRemaining(viewModel.otpResponse.getEmail().getExpireDateTime(), false);
        } catch (Exception exception) {
            result = new CSEResult<>(true, AppState.defaultExpiry);
        }

        if (result.getState()) {

            long millisInFuture = result.getData();

            // A zero or negative remainder means the code has already expired. For example, 45000
            // ms left starts a timer that ticks every 1000 ms, while 0 hides resend and disables
            // submit.
            if (millisInFuture > 0L) {
                new ResendTimer(this, millisInFuture, 1000L).start();
            } else {
                binding.resendText.setVisibility(View.GONE);
                binding.changeEmailText.setVisibility(View.VISIBLE);

                binding.submitButton.setEnabled(false);
            }
        } else {
            binding.resendText.setVisibility(View.GONE);
            binding.changeEmailText.setVisibility(View.VISIBLE);

            binding.submitButton.setEnabled(false);
        }
    }

    public final void connectToCse() {
        try {
            // Unlike the status screen's enroll, this call passes connectCallback to receive the
            // outcome.
            viewModel.enroll(authSdk.getCertificate(this, "portal.service.example"), getEncodedPayload(), getAndroidId(), connectCallback);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            // If building the arguments throws, enroll is not called. Only the trace and the
            // default SDK error message result.
            e.printStackTrace();
            showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout inflation
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email);

        //view model initialization
        viewModel = ViewModelProviders.of(this, sessionStore).get(VerifyEmailViewModel.class);
        // Data binding lets activity_verify_email's layout expressions read the view model
        // directly.
        binding.setViewModel(viewModel);

        // If initAuthSdk fails, nothing below runs. Without otpResponse, startResendTimer is not
        // called either.
        if (initAuthSdk()) {

            //LIVE DATA OBSERVERS
            viewModel.messageLiveData.removeObservers(this);
            // messageLiveData alone is cleared of this activity's earlier observers before being
            // observed again.
            viewModel.messageLiveData.observe(this, new ValueListener<>(new VerifyEmailErrorCallback(this)));
            viewModel.errorLiveData.observe(this, new ValueListener<>(new VerifyEmailObserver(this)));
            viewModel.resultLiveData.observe(this, new ValueListener<>(new VerifyEmailResultCallback(this)));
            viewModel.timerStateLiveData.observe(this, new VerifyEmailStateObserver(this));
            viewModel.timerLiveData.observe(this, new VerifyEmailTimerObserver(this));
            viewModel.loadingLiveData.observe(this, new VerifyEmailLoadingObserver(this));
            viewModel.verifiedLiveData.observe(this, new EmailVerifiedObserver(this));
            viewModel.otpLiveData.observe(this, new EmailOtpObserver(this));
            viewModel.navigationLiveData.observe(this, new ValueListener<>(new VerifyEmailNavigationCallback(this)));

            //font implementations
            binding.headerText.setTypeface(mediumTypeface);
            binding.titleText.setTypeface(mediumTypeface);
            binding.subtitleText.setTypeface(regularTypeface);
            binding.descriptionText.setTypeface(regularTypeface);
            binding.emailText.setTypeface(regularTypeface);
            binding.resendText.setTypeface(regularTypeface);
            binding.changeEmailText.setTypeface(regularTypeface);
            binding.submitButton.setTypeface(regularTypeface);

            //click listeners
            binding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new EmailVerifyClickListener(this));

            // Every creation starts with an empty code field, and focus goes to it for typing.
            viewModel.otpInputLiveData.setValue("");
            binding.otpInput.requestFocus();

            SpannableString spanString = new SpannableString(getResources().getString(R.string.re_send_code_in_32_seconds));
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            binding.resendText.setText(spanString);

            //intent data initialization
            viewModel.forgotPassword = getIntent().getBooleanExtra("IS_FORGOT_PASSWORD", false);
            // Both flags default to false when their extras are absent.
            viewModel.existingUser = getIntent().getBooleanExtra("IS_EXISTING_USER", false);

            // getStringExtra returns null when EMAIL_ADDRESS_DATA is missing, which the masking
            // step handles by producing an empty string.
            viewModel.emailLiveData.setValue(getIntent().getStringExtra("EMAIL_ADDRESS_DATA"));

            // mask the local part of the e-mail after its first three characters
            String email = viewModel.emailLiveData.getValue();
            StringBuilder builder = new StringBuilder();
            if (email != null && !email.isEmpty()) {
                String[] parts = email.split("@");
                if (parts[0].length() > 3) {
                    for (int i = 0; i < parts[0].length() - 3; i++) {
                        builder.append("x");
                    }
                    String masked = email.substring(0, 3) + builder.toString() + "@" + parts[1];
                    builder.delete(0, builder.length());
                    builder.append(masked);
                } else {
                    builder.append(email);
                }
            }
            // Holds the masked address, the unmasked address when its local part is short, or ""
            // when there is no email.
            viewModel.maskedEmailLiveData.setValue(builder.toString());

            viewModel.countryCodeLiveData.setValue(getIntent().getStringExtra("COUNTRY_CODE_DATA"));
            viewModel.mobileNumberLiveData.setValue(getIntent().getStringExtra("MOBILE_NUMBER_DATA"));

            viewModel.passwordLiveData.setValue(getIntent().getStringExtra("PASSWORD_DATA"));
            viewModel.displayNameLiveData.setValue(getIntent().getStringExtra("DISPLAY_NAME_DATA"));
            viewModel.firstNameLiveData.setValue(getIntent().getStringExtra("FIRST_NAME_DATA"));
            viewModel.lastNameLiveData.setValue(getIntent().getStringExtra("LAST_NAME_DATA"));

            // OTP_MODE defaults to 0 when absent.
            viewModel.otpMode = getIntent().getIntExtra("OTP_MODE", 0);

            // Both objects are decoded from JSON strings in the extras. A missing extra leaves the
            // field null.
            viewModel.otpRequest = (OTPRequest) new Gson().fromJson(getIntent().getStringExtra("OTP_REQUEST"), new TypeToken<OTPRequest>(){}.getType());

            viewModel.otpResponse = (OTPResponse) new Gson().fromJson(getIntent().getStringExtra("OTP_RESPONSE"), new TypeToken<OTPResponse>(){}.getType());

            // Without the extra, consentAgreed keeps whatever value the view model already holds,
            // instead of being reset to false.
            if (getIntent().hasExtra("IS_CONSENT_AGREED")) {
                viewModel.consentAgreed = getIntent().getBooleanExtra("IS_CONSENT_AGREED", false);
            }

            // The reset-password header takes priority. The functionType check only applies when
            // forgotPassword is false, and any value other than 2 keeps the layout's default
            // header.
            if (viewModel.forgotPassword) {
                binding.headerText.setText(getString(R.string.reset_password));
            } else {
                if (AppState.functionType == 2) {
                    binding.headerText.setText(getString(R.string.my_cse));
                }
            }
            // This must follow the otpResponse assignment above, since the timer reads its email
            // expiry.
            startResendTimer();

            // The editor-action listener is attached last, after the view model holds all the data
            // from the intent.
            binding.otpInput.setOnEditorActionListener(new VerifyEmailEditorListener(this));
        }
    }
}
