/*
 * Sets a new password, either as a reset or, when IS_FORGOT_PASSWORD is true, as a
 * forgotten-password flow. onCreate binds the ResetPasswordCallbacks view model, connects its
 * LiveData results and events to observer classes, and fills the user's email, phone and names
 * from the launching intent's extras. It then sets state to 1 and calls submitPasswordReset, which
 * starts a secure session with the device certificate. onResultReceived hides the loading
 * indicator when a request completes.
 */
package com.lk.efutures.ui.profile.reset;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppBaseActivity;
import unnamed.MessageType;
import unnamed.ResetFinishClickListener;
import unnamed.ActivityResetPasswordBinding;
import unnamed.ResetPasswordCallbacks;
import unnamed.ResetPasswordEditorListener;
import unnamed.ResetPasswordObserver;
import unnamed.ResetPasswordResultObserver;
import unnamed.ResetPasswordKeyObserver;
import unnamed.ResetPasswordPolicyObserver;
import unnamed.ResetPasswordStateObserver;
import unnamed.ResetPasswordResultCallback;
import unnamed.ReasonObserver;
import unnamed.ErrorObserver;
import unnamed.ValueListener;

public class ResetPasswordActivity extends AppBaseActivity<ResetPasswordCallbacks> {

    public static final int DEFAULT_CODE = 0;
    public ActivityResetPasswordBinding binding;
    /**
     * The only value assigned in this class is 1, just before the first secure session request.
     */
    public int state;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast exposes the concrete provider fields; no SubscriptionManager is taken here.
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        languageManager = component.languageManagerProvider.get();
        keyProvider = component.helperProvider.get();
    }

    public final void submitPasswordReset() {
        try {
            // Uses the certificate for the alias "self.cse.com", the encoded payload and the
            // Android id. If any of the listed exceptions is thrown, the stack trace is printed
            // and the default error is shown, with no retry.
            viewModel.initSecureSession(keyProvider.getCertificate(this, "self.cse.com"),
                    getEncodedPayload(), getAndroidId());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException |
                IOException | InvalidAlgorithmParameterException | NoSuchProviderException
                | IllegalStateException e) {
            e.printStackTrace();
            showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

    /**
     * A request of this screen is done.
     */
    public void onResultReceived() {
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.lk.efutures.R.layout.activity_reset_password);
        viewModel = ViewModelProviders.of(this, sessionStore).get(ResetPasswordCallbacks.class);
        binding.setViewModel(viewModel);

        if (initAuthSdk()) {
            // Removes any observer this activity already has on errorResult, so errors go only to
            // ReasonObserver.
            viewModel.errorResult.removeObservers(this);
            viewModel.errorResult.observe(this, new ValueListener<>(new ReasonObserver(this)));

            viewModel.resultMessage.observe(this, new ValueListener<>(new ErrorObserver(this)));

            viewModel.completion.observe(this, new ValueListener<>(new ResetPasswordResultCallback(this)));

            viewModel.policyResult.observe(this, new ResetPasswordObserver(this));

            viewModel.finishEvent.observe(this, new ResetPasswordResultObserver(this));

            viewModel.hintEvent.observe(this, new ResetPasswordKeyObserver(this));

            viewModel.cseResult.observe(this, new ResetPasswordPolicyObserver(this));

            viewModel.toastEvent.observe(this, new ResetPasswordStateObserver(this));

            binding.titleText.setTypeface(mediumTypeface);
            binding.newPasswordInput.setTypeface(regularTypeface);
            binding.confirmPasswordInput.setTypeface(regularTypeface);
            binding.policyTitle.setTypeface(mediumTypeface);
            binding.policyText.setTypeface(regularTypeface);
            binding.submitButton.setTypeface(regularTypeface);

            binding.toolbar.findViewById(com.lk.efutures.R.id.backArrow)
                    .setOnClickListener(new ResetFinishClickListener(this));

            // Unlike the change screen there is no old-password field; both inputs start as empty
            // strings.
            viewModel.newPassword.setValue("");
            viewModel.confirmPassword.setValue("");
            // A missing extra counts as false, which means a normal reset.
            viewModel.isForgotPassword =
                    getIntent().getBooleanExtra("IS_FORGOT_PASSWORD", false);

            // getStringExtra returns null for a missing extra, so any of these fields can hold
            // null.
            viewModel.email.setValue(getIntent()
                    .getStringExtra("EMAIL_ADDRESS_DATA"));
            viewModel.countryCode.setValue(getIntent()
                    .getStringExtra("COUNTRY_CODE_DATA"));
            viewModel.mobileNumber.setValue(getIntent()
                    .getStringExtra("MOBILE_NUMBER_DATA"));
            viewModel.displayName.setValue(getIntent()
                    .getStringExtra("DISPLAY_NAME_DATA"));
            viewModel.firstName.setValue(getIntent()
                    .getStringExtra("FIRST_NAME_DATA"));
            viewModel.lastName.setValue(getIntent()
                    .getStringExtra("LAST_NAME_DATA"));

            state = 1;
            // The secure session is requested as soon as the screen opens, after the intent data
            // is in the view model.
            submitPasswordReset();

            // An editor action on the confirm field is handled by ResetPasswordEditorListener.
            binding.confirmPasswordInput.setOnEditorActionListener(new ResetPasswordEditorListener(this));
        }
    }

}
