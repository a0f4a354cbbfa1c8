/*
 * Hosts the screen that links the user's account to the authentication SDK. onCreate copies the
 * sign-up details from the launching Intent into SdkLinkViewModel and subscribes a listener class
 * to each of its LiveData results. Enrollment finishes in onActivityResult, where request code 18
 * is the biometric prompt and request code 10 is the SDK enrollment. A successful biometric result
 * (result code 20) calls enroll with request code 10, so its outcome arrives in the other branch.
 * On enrollment success the registration state is saved and StatusActivity replaces this screen,
 * while back presses always go through a confirmation dialog.
 */
package com.lk.efutures.ui.sdklink;

import androidx.databinding.DataBindingUtil;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.UserData;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.R;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.MessageObject;
import com.lk.efutures.ui.status.StatusActivity;

import unnamed.SDKLinkResultObserver;
import unnamed.SdkLinkResultListener;
import unnamed.AppLinkSuccessListener;
import unnamed.CancelLinkListener;
import unnamed.AppState;
import unnamed.SdkLinkObserver;
import unnamed.DialogMessage;
import unnamed.SsoLinkStateObserver;
import unnamed.ActivityLiveDataObserver;
import unnamed.SdkLinkResultCallback;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponent;
import unnamed.DialogDismissListener;
import unnamed.SdkLinkErrorObserver;
import androidx.core.app.NotificationManagerCompat;
import unnamed.SdkLinkResultObserver;
import unnamed.DaggerAppComponent;
import unnamed.SdkLinkViewModel;
import unnamed.ValueListener;
import unnamed.ActivitySdkLinkBinding;
import unnamed.KeyStoreException2;
import unnamed.SubscriptionManager;
import unnamed.AppBaseActivity;

public class SDKLinkActivity extends AppBaseActivity<SdkLinkViewModel> {

    public ActivitySdkLinkBinding binding;
    public CSEUserObject userObject;
    public SubscriptionManager preferences;
    /**
     * Both are read only in the biometric branch of onActivityResult, as the SDK instance and the
     * QR payload passed to enroll.
     */
    public AuthXSDK authXSDK;
    public QRData qrData;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast ties this activity to the generated component class; its providers fill the
        // base class's languageManager and helper and this screen's SubscriptionManager.
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        languageManager = component.languageManagerProvider.get();
        helper = component.helperProvider.get();
        preferences = component.subscriptionManagerProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sdk_link);
        // viewModel must be assigned before isNotificationEnabled is called on the next lines,
        // because that method writes to viewModel.notification.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SdkLinkViewModel.class);
        binding.setViewModel(viewModel);
        // notification holds the inverse of the system setting, true when notifications are off;
        // isNotificationEnabled already writes the same inverted value, so this assignment repeats
        // it.
        viewModel.notification.setValue(!isNotificationEnabled());

        // When the SDK cannot be initialised, no observer is attached and no intent extra is
        // copied, so the screen keeps its layout defaults.
        if (!super.initAuthSdk()) {
            return;
        }

        // Only observers bound to this activity are removed, so errorResult is never observed
        // twice by the same owner before the new listener is added.
        viewModel.errorResult.removeObservers(this);
        // Each result stream gets its own listener holding this activity; observing with this
        // activity as owner detaches them when it is destroyed.
        viewModel.errorResult.observe(this, new ValueListener<>(new SdkLinkResultListener(this)));
        viewModel.resultMessage.observe(this, new ValueListener<>(new SdkLinkResultCallback(this)));
        viewModel.completion.observe(this, new ValueListener<>(new AppLinkSuccessListener(this)));
        viewModel.enroll.observe(this, new SDKLinkResultObserver(this));
        viewModel.sdkLinkSuccessUser.observe(this, new SdkLinkResultObserver(this));
        viewModel.sdkLinkErrorMessage.observe(this, new SdkLinkErrorObserver(this));
        viewModel.enrollSunSecurityErrorMessage.observe(this, new ActivityLiveDataObserver(this));
        viewModel.ssoLinkState.observe(this, new SsoLinkStateObserver(this));
        viewModel.notification.observe(this, new SdkLinkObserver(this));

        binding.titleText.setTypeface(mediumTypeface);
        binding.subtitleText.setTypeface(mediumTypeface);
        binding.descriptionText.setTypeface(regularTypeface);
        binding.disclaimerText.setTypeface(regularTypeface);
        binding.toolbar.findViewById(R.id.backArrow).setOnClickListener(v -> onBackPressed());
        // functionType selects per-app texts: 2 changes only the title, 3 and 4 change the
        // description and disclaimer, and any other value keeps the layout's texts.
        int brand = AppState.functionType;
        if (brand == 2) {
            binding.titleText.setText(getString(R.string.my_cse));
        } else if (brand == 4) { // e-Connect app
            binding.descriptionText.setText(getString(R.string.sdk_link_description_e_connect));
            binding.disclaimerText.setText(getString(R.string.biometric_disclaimer_e_connect));
        } else if (brand == 3) { // IPO app
            binding.descriptionText.setText(getString(R.string.sdk_link_description_ipo));
            binding.disclaimerText.setText(getString(R.string.biometric_disclaimer_ipo));
        }

        // Absent boolean extras default to false, and absent string extras put null into the
        // matching LiveData.
        viewModel.forgotPassword = getIntent().getBooleanExtra("IS_FORGOT_PASSWORD", false);
        viewModel.existingUser = getIntent().getBooleanExtra("IS_EXISTING_USER", false);
        viewModel.displayName.setValue(getIntent().getStringExtra("DISPLAY_NAME_DATA"));
        viewModel.firstName.setValue(getIntent().getStringExtra("FIRST_NAME_DATA"));
        viewModel.lastName.setValue(getIntent().getStringExtra("LAST_NAME_DATA"));
        // consentAgreed is overwritten only when the extra is present, so otherwise the view
        // model's own value is kept and the false default never applies.
        if (getIntent().hasExtra("IS_CONSENT_AGREED"))
            viewModel.consentAgreed = getIntent().getBooleanExtra("IS_CONSENT_AGREED", false);

        viewModel.email.setValue(getIntent().getStringExtra("EMAIL_ADDRESS_DATA"));
        viewModel.countryCode.setValue(getIntent().getStringExtra("COUNTRY_CODE_DATA"));
        viewModel.mobileNumber.setValue(getIntent().getStringExtra("MOBILE_NUMBER_DATA"));
        viewModel.password.setValue(getIntent().getStringExtra("PASSWORD_DATA"));
        viewModel.secureStorageAvailable
                .setValue(getIntent().getBooleanExtra("SECURE_STORAGE_AVAILABLE", false));
    }

    @Override
    public void onBackPressed() {
        // Both the system back button and the toolbar arrow end here, so leaving the screen always
        // needs the cancel dialog's confirmation.
        showCancelDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.notification.setValue(!isNotificationEnabled());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showCancelDialog() {
        MessageObject messageObject = DialogMessage.CANCEL_SDK_LINK.toMessageObject();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(messageObject.getTitle());
        builder.setMessage(messageObject.getMessage());
        builder.setPositiveButton(messageObject.getButtonP(), new CancelLinkListener(this));
        builder.setNegativeButton(messageObject.getButtonN(), DialogDismissListener.INSTANCE);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called after show because the dialog's buttons are only available once it
        // has been shown; setAllCaps(false) keeps the labels in their given case.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    /**
     * The SDK found no device lock to secure its keys: the user can open the security settings.
     */
    public void onSdkInitFailed() {
        MessageObject messageObject = DialogMessage.DEVICE_SECURITY_NOT_FOUND.toMessageObject();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(messageObject.getTitle());
        builder.setMessage(messageObject.getMessage());
        builder.setPositiveButton(messageObject.getButtonP(),
                (dialog, which) -> startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS)));
        builder.setNegativeButton(messageObject.getButtonN(), DialogDismissListener.INSTANCE);
        builder.create().show();
    }

    /**
     * Method to check if Notifications are enabled for the app
     *
     * @return boolean
     */
    public boolean isNotificationEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isEnabled = notification.areNotificationsEnabled();
        // The result is logged at error level on every call, including each onResume.
        Log.e("Notification Check", String.valueOf(isEnabled));
        viewModel.notification.setValue(!isEnabled);
        return isEnabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20 is success; any other code shows the AUTHX_RESULT text from the returned
        // Intent, and a missing Intent shows the default error.
        if (requestCode == 10) { // enrollment request
            if (data != null) {
                String result = data.getStringExtra("AUTHX_RESULT");
                if (resultCode == 20) {
                    AuthXSDK authXSdk = AuthXSDK.getInstance();
                    // The registration state is stored before leaving, so later screens
                    // read it without asking the SDK.
                    preferences.setUserRegistered(authXSdk.isUserRegistered());
                    Intent i = new Intent(this, StatusActivity.class);
                    i.putExtra("IS_EXISTING_USER", viewModel.existingUser);
                    startActivity(i);
                    // Finishing removes the linking screen, so back from StatusActivity does not
                    // return here.
                    finish();
                } else {
                    showMessage(result);
                }
            } else {
                showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
            }
        } else if (requestCode == 18) { // Biometric Prompt
            // Result code 20 means the prompt passed; enrollment then uses the stored user id and
            // username with the password held in the view model, and its result returns with
            // request code 10.
            if (resultCode == 20) {
                try {
                    authXSDK.enroll(qrData,
                            new UserData(preferences.getUserId(), preferences.getUsername(), viewModel.password.getValue()), 10);
                } catch (KeyStoreException2 | NullPointerException e) {
                    e.printStackTrace();
                    showMessage(e.getMessage());
                }
            } else {
                // Any other result from the prompt shows that biometric mode is required, and no
                // enrollment is tried.
                showMessage(DialogMessage.BIOMETRIC_MODE_REQUIRED.toMessageObject().getMessage());
            }
        }
    }

}
