/*
 * Lets a logged-in user change their password. onCreate binds PasswordViewModel and connects its
 * LiveData results, policy, finish, hint and toast events to observer classes. It then clears the
 * three password fields, sets state to 1 and calls submitPasswordChange, which starts a secure
 * session with the device certificate before the user types anything. refreshHint shows or hides
 * the password policy text, and handleChangeResult hides the loading indicator when a request is
 * done.
 */
package com.lk.efutures.ui.profile.pwchange;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.ErrorObserver;
import unnamed.AppBaseActivity;
import unnamed.FinishClickListener;
import unnamed.MessageType;
import unnamed.ActivityPasswordChangeBinding;
import unnamed.PasswordChangeCallback;
import unnamed.PasswordChangeObserver;
import unnamed.PasswordChangeKeyObserver;
import unnamed.PasswordValidationObserver;
import unnamed.PasswordPolicyObserver;
import unnamed.PasswordChangeResultObserver;
import unnamed.PasswordChangeStateObserver;
import unnamed.PasswordSubmitListener;
import unnamed.PasswordViewModel;
import unnamed.ReasonObserver;
import unnamed.ValueListener;

public class PasswordChangeActivity extends AppBaseActivity<PasswordViewModel> {

    public static final int DEFAULT_CODE = 0;
    public ActivityPasswordChangeBinding binding;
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

    public final void submitPasswordChange() {
        try {
            // Passes the certificate for the alias "self.cse.com", the encoded payload and the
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

    public final void refreshHint() {
        // hintVisible is kept in step with the policy layout: true with the formatted policy text
        // when a policy exists, false with the layout gone when it does not.
        if (viewModel.passwordPolicy != null) {
            viewModel.hintVisible.setValue(true);
            binding.policyLayout.setVisibility(View.VISIBLE);
            String hint = getPasswordPolicyText(viewModel.passwordPolicy);
            binding.policyText.setText(hint);
        } else {
            viewModel.hintVisible.setValue(false);
            binding.policyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A request of this screen is done.
     */
    public void handleChangeResult() {
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.lk.efutures.R.layout.activity_password_change);
        viewModel = ViewModelProviders.of(this, sessionStore).get(PasswordViewModel.class);
        binding.setViewModel(viewModel);

        if (initAuthSdk()) {
            // Removes any observer this activity already has on errorResult, so errors go only to
            // ReasonObserver.
            viewModel.errorResult.removeObservers(this);
            viewModel.errorResult.observe(this, new ValueListener<>(new ReasonObserver(this)));

            viewModel.resultMessage.observe(this, new ValueListener<>(new ErrorObserver(this)));

            viewModel.completion.observe(this, new ValueListener<>(new PasswordChangeCallback(this)));

            viewModel.policyResult.observe(this, new PasswordValidationObserver(this));

            viewModel.progressState.observe(this, new PasswordChangeResultObserver(this));

            viewModel.finishEvent.observe(this, new PasswordChangeObserver(this));

            viewModel.hintEvent.observe(this, new PasswordChangeKeyObserver(this));

            viewModel.cseResult.observe(this, new PasswordPolicyObserver(this));

            viewModel.toastEvent.observe(this, new PasswordChangeStateObserver(this));

            binding.titleText.setTypeface(mediumTypeface);
            binding.oldPasswordInput.setTypeface(regularTypeface);
            binding.newPasswordInput.setTypeface(regularTypeface);
            binding.confirmPasswordInput.setTypeface(regularTypeface);
            binding.policyTitle.setTypeface(mediumTypeface);
            binding.policyText.setTypeface(regularTypeface);
            binding.submitButton.setTypeface(regularTypeface);

            binding.toolbar.findViewById(com.lk.efutures.R.id.backArrow)
                    .setOnClickListener(new FinishClickListener(this));

            // The inputs start as empty strings rather than null.
            viewModel.oldPassword.setValue("");
            viewModel.newPassword.setValue("");
            viewModel.confirmPassword.setValue("");

            state = 1;
            // The secure session is requested as soon as the screen opens, not when the user
            // submits.
            submitPasswordChange();

            // An editor action on the confirm field is handled by PasswordSubmitListener.
            binding.confirmPasswordInput.setOnEditorActionListener(new PasswordSubmitListener(this));
        }
    }

}
