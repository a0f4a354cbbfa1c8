/*
 * Runs the screen that checks a mobile number by a one-time code sent over SMS. onCreate binds the
 * layout to a VerifyMobilePresenter, registers the observers that react to its events, copies the
 * sign-up or reset details from the launching Intent into the presenter, shows a masked number and
 * sends the first code. startResendTimer counts down to the code's expiry and then swaps the timer
 * for a resend option. Pressing back asks for confirmation through showCancelDialog rather than
 * leaving at once.
 */
package com.lk.efutures.ui.verify.mobile;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.MessageObject;
import com.lk.efutures.dto.sub.OTPModes;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Objects;

import unnamed.ActivityVerifyMobileBinding;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppConfig;
import unnamed.AppState;
import unnamed.AppBaseActivity;
import unnamed.CancelDialogListener;
import unnamed.DialogDismissListener;
import unnamed.DialogMessage;
import com.google.gson.reflect.TypeToken;
import com.lk.efutures.dto.request.OTPRequest;
import unnamed.MessageType;
import unnamed.MobileVerifyCallback;
import unnamed.ResendCountObserver;
import unnamed.TimeUtils;
import unnamed.ValueListener;
import unnamed.VerifyEditorActionListener;
import unnamed.VerifyMobileClickListener;
import unnamed.VerifyMobileCountDownTimer;
import unnamed.VerifyMobileDialogObserver;
import unnamed.VerifyMobileLoadingObserver;
import unnamed.VerifyMobileMessageObserver;
import unnamed.VerifyMobileObserver;
import unnamed.VerifyMobilePresenter;
import unnamed.VerifyMobileResultListener;
import unnamed.VerifyMobileResultObserver;
import unnamed.VerifyMobileStateObserver;
import unnamed.VerifyMobileStatusObserver;

public class VerifyMobileActivity extends AppBaseActivity<VerifyMobilePresenter> {
    public ActivityVerifyMobileBinding binding;
    public static final int INITIAL_STATE = 0;
    /** 1 while the first code is sent, 2 for a resend. */
    public int currentState;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast requires the app component to be an DaggerAppComponent. Any other implementation
        // throws ClassCastException here.
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        // Fills the appService and authSdkFactory fields, which requestOtp later uses for the
        // certificate, from the component's providers.
        appService = component.appServiceProvider.get();
        authSdkFactory = component.helperProvider.get();
    }

    /**
     * The positive button hands the cancel to CancelDialogListener, while the negative one only
     * closes the dialog.
     */
    public void showCancelDialog(){
        MessageObject messageObject = DialogMessage.CANCEL_SDK_LINK.toMessageObject();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(messageObject.getTitle());
        builder.setMessage(messageObject.getMessage());
        builder.setPositiveButton(messageObject.getButtonP(), new CancelDialogListener(this));
        builder.setNegativeButton(messageObject.getButtonN(),  DialogDismissListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.show();
        // AlertDialog creates its buttons when shown, so getButton is only called after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes the screen directly; leaving goes through the confirmation
        // dialog.
        showCancelDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);
        viewModel = ViewModelProviders.of(this, sessionStore).get(VerifyMobilePresenter.class);
        binding.setViewModel(viewModel);

        // All setup below, including sending the code, happens only when the auth SDK initialises;
        // otherwise the screen stays bound but inert.
        if (super.initAuthSdk()) {
        // Clears any observers this activity already holds on the result event, so the result
        // listener is attached once.
        viewModel.verifyResultEvent.removeObservers(this);

        viewModel.verifyResultEvent.observe(this, new ValueListener<>(new VerifyMobileResultListener(this)));

        viewModel.mobileVerifyEvent.observe(this, new ValueListener<>(new MobileVerifyCallback(this)));

        viewModel.stateEvent.observe(this, new ValueListener<>(new VerifyMobileStateObserver(this)));

        viewModel.statusData.observe(this, new VerifyMobileStatusObserver(this));

        viewModel.resendCount.observe(this, new ResendCountObserver(this));

        viewModel.messageData.observe(this, new VerifyMobileMessageObserver(this));

        viewModel.resultData.observe(this, new VerifyMobileResultObserver(this));

        viewModel.verifyMobileData.observe(this, new VerifyMobileObserver(this));

        viewModel.loading.observe(this, new VerifyMobileLoadingObserver(this));

        viewModel.dialogData.observe(this, new VerifyMobileDialogObserver(this));

        binding.titleText.setTypeface(mediumTypeface);
        binding.headingText.setTypeface(mediumTypeface);
        binding.instructionText.setTypeface(regularTypeface);
        binding.descriptionText.setTypeface(regularTypeface);
        binding.mobileNumberText.setTypeface(regularTypeface);
        binding.resendTimerText.setTypeface(regularTypeface);
        binding.resendCodeText.setTypeface(regularTypeface);
        binding.verifyButton.setTypeface(regularTypeface);

        //Back Arrow Click
        View backArrow = binding.toolbar.findViewById(R.id.backArrow);
        backArrow.setOnClickListener(new VerifyMobileClickListener(this));

        // Starts with an empty code field in the presenter.
        viewModel.otpCode.setValue("");

        /* Static String for Resend Code Button */
        String content = getResources().getString(R.string.re_send_code_in_32_seconds);
        SpannableString spanText=new SpannableString(content);
        // Underlines the whole text, from index 0 to its length, shown before any countdown
        // begins.
        spanText.setSpan(new UnderlineSpan(),0,spanText.length(),0);
        binding.resendTimerText.setText(spanText);

        // Missing boolean extras default to false; missing string extras leave the presenter
        // values null.
        viewModel.isForgotPassword = getIntent().getBooleanExtra("IS_FORGOT_PASSWORD",false);
        viewModel.isExistingUser = getIntent().getBooleanExtra("IS_EXISTING_USER",false);
        viewModel.emailAddress.setValue(getIntent().getStringExtra("EMAIL_ADDRESS_DATA"));
        viewModel.countryCode.setValue(getIntent().getStringExtra("COUNTRY_CODE_DATA"));
        viewModel.mobileNumber.setValue(getIntent().getStringExtra("MOBILE_NUMBER_DATA"));

        //Mask the middle digits of the mobile number, keeping the first two and the last three
        String mobileNumber = viewModel.mobileNumber.getValue().toString();
        StringBuilder maskedNumber = new StringBuilder();
        // For "0771234567" (10 digits) the loop adds 10-2-3 = 5 x's, giving "07xxxxx567"; numbers
        // of five or fewer digits are shown unmasked.
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            if (mobileNumber.length() > 5) {
                maskedNumber.append(mobileNumber.substring(0, 2));
                for (int i = 0; i < mobileNumber.substring(2).length() - 3; i++) {
                    maskedNumber.append("x");
                }
                maskedNumber.append(mobileNumber.substring(mobileNumber.length() - 3));
            } else {
                maskedNumber.append(mobileNumber);
            }
        }
        // The country code is prefixed as-is, with no separator.
        binding.mobileNumberText.setText(viewModel.countryCode.getValue() + maskedNumber.toString());

        viewModel.password.setValue(getIntent().getStringExtra("PASSWORD_DATA"));
        viewModel.displayName.setValue(getIntent().getStringExtra("DISPLAY_NAME_DATA"));
        viewModel.firstName.setValue(getIntent().getStringExtra("FIRST_NAME_DATA"));
        viewModel.lastName.setValue(getIntent().getStringExtra("LAST_NAME_DATA"));
        // The mode is always SMS only, which matches startResendTimer reading the SMS expiry from
        // otpResponse.
        viewModel.otpMode = OTPModes.SMS_ONLY.getValue();
        // Gson parses the JSON string extra back into an OTPRequest.
        viewModel.otpRequest = new Gson().fromJson(getIntent().getStringExtra("OTP_REQUEST"),new TypeToken<OTPRequest>(){}.getType());

        // consentAgreed is overwritten only when the extra is present; otherwise the presenter
        // keeps its current value.
        if(getIntent().hasExtra("IS_CONSENT_AGREED")){
            viewModel.consentAgreed = getIntent().getBooleanExtra("IS_CONSENT_AGREED",false);
        }

        if (Objects.equals(getIntent().getAction(),"mobi_no.update")){
            // This title can be replaced below, since the forgot-password and function-type checks
            // run later.
            binding.titleText.setText(getString(R.string.change_mobile_number));
        }

        // Sets state 1, the first code send, before requestOtp.
        currentState = INITIAL_STATE+1;

        // Called after the extras, otpMode and otpRequest are stored, so the presenter holds them
        // when sendOtp runs.
        requestOtp();

        //Focus the Edit Text
        binding.codeInput.requestFocus();

        //Set the Title of the Activity
        if(viewModel.isForgotPassword){
            binding.titleText.setText(getString(R.string.reset_password));
        }else{
            // Any functionType other than 2 keeps the title already set.
            if(AppState.functionType == 2){
                binding.titleText.setText(getString(R.string.my_cse));
            }
        }

        //Keyboard Done action on the code field
        binding.codeInput.setOnEditorActionListener(new VerifyEditorActionListener(this));
        }
    }

    /**
     * Shows the timer, hides the resend text and enables verify, then asks TimeUtils for the time
     * left until the SMS code expires.
     */
    public final void startResendTimer(){
        binding.resendTimerText.setVisibility(View.VISIBLE);
        binding.resendCodeText.setVisibility(View.GONE);
        binding.verifyButton.setEnabled(true);
        CSEResult cseResult;
        try{
            cseResult = TimeUtils.getInstance().calculateRemaining(viewModel.otpResponse.getSMS().getExpireDateTime(),true);
        }catch (Exception e){
            // Any failure reading the expiry, such as a missing response, falls back to
            // AppState.defaultExpiry as if it were a valid result.
            cseResult = new CSEResult(true,AppState.defaultExpiry);
        }
        if(cseResult.getState()){
            long millisUntilFinished = (long) cseResult.getData();
            // A positive remainder starts a countdown ticking every 1000 ms; zero or less goes
            // straight to the expired layout.
            if(millisUntilFinished > 0){
                long millisInFuture = millisUntilFinished;
                long countDownInterval = 1000;
                new VerifyMobileCountDownTimer(this,millisInFuture, countDownInterval).start();
            }else{
                binding.resendTimerText.setVisibility(View.GONE);
                binding.resendCodeText.setVisibility(View.VISIBLE);
                binding.verifyButton.setEnabled(false);
            }
        }else{
            // A failed result is handled like an expired code: the resend text replaces the timer
            // and verify is disabled.
            binding.resendTimerText.setVisibility(View.GONE);
            binding.resendCodeText.setVisibility(View.VISIBLE);
            binding.verifyButton.setEnabled(false);
        }
    }

    public final void requestOtp(){
        try{
            // Sends the certificate obtained for a fixed host name, the encoded payload and the
            // Android ID to the presenter.
            viewModel.sendOtp(authSdkFactory.getCertificate(this,"self.exchange.example"),getEncodedPayload(),getAndroidId());
        }catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            // Key store and certificate errors do not reach the presenter; the user sees the
            // default error message instead.
            e.printStackTrace();
            showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
    }

}
