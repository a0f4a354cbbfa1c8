/*
 * Runs a status screen on top of VersionCheckViewModel, shown through the activity_status layout.
 * Once initAuthSdk succeeds, onCreate does four things in order. It registers observers on the
 * view model's LiveData streams, sets fonts, and picks texts by AppState.functionType. It then
 * starts enrollment, passing a certificate, the encoded payload and the Android ID. Leaving goes
 * through showStatusDialog. When functionType is 2 it jumps straight to MainActivity; otherwise it
 * asks for confirmation first.
 */
package com.lk.efutures.ui.status;

import androidx.databinding.DataBindingUtil;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.MessageObject;
import com.lk.efutures.ui.main.MainActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import unnamed.ActivityStatusBinding;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppState;
import unnamed.AppBaseActivity;
import unnamed.DialogDismissListener;
import unnamed.DialogMessage;
import unnamed.MessageType;
import unnamed.StatusNavigationObserver;
import unnamed.StatusMessageCallback;
import unnamed.StatusDataObserver;
import unnamed.StatusSessionObserver;
import unnamed.StatusAccountObserver;
import unnamed.StatusResultCallback;
import unnamed.StatusErrorCallback;
import unnamed.StatusStateObserver;
import unnamed.BackArrowClickListener;
import unnamed.PositiveClickListener;
import unnamed.ValueListener;
import unnamed.VersionCheckViewModel;
import unnamed.SubscriptionManager;

public class StatusActivity extends AppBaseActivity<VersionCheckViewModel> {

    public SubscriptionManager helper;

    public static final int DEFAULT_VALUE = 0;

    public ActivityStatusBinding binding;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Each dependency is taken from the concrete DaggerAppComponent's providers. Any other
        // AppComponent implementation makes the cast throw ClassCastException.
        languageManager = ((DaggerAppComponent) appComponent).languageManagerProvider.get();
        authSdk = ((DaggerAppComponent) appComponent).helperProvider.get();
        helper = ((DaggerAppComponent) appComponent).subscriptionManagerProvider.get();
    }

    public void showStatusDialog() {
        // When functionType is 2 there is no confirmation. MainActivity is started, and
        // finishAffinity closes this activity along with those below it in the same affinity.
        if (AppState.functionType == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            finishAffinity();
        } else {
            // In every other case, a two-button dialog is built from the CANCEL_STATUS message.
            // The positive button gets a listener holding this activity, and the negative button
            // gets the shared DialogDismissListener instance.
            final MessageObject messageObject = DialogMessage.CANCEL_STATUS.toMessageObject();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(messageObject.getTitle());
            builder.setMessage(messageObject.getMessage());
            builder.setPositiveButton(messageObject.getButtonP(), new PositiveClickListener(this));
            builder.setNegativeButton(messageObject.getButtonN(), DialogDismissListener.INSTANCE);
            AlertDialog dialog = builder.create();
            dialog.show();

            // AlertDialog creates its buttons only once it is shown, so getButton must follow
            // show(). Calling it earlier would return null.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
        }

    }

    @Override
    public void onBackPressed() {
        // The system back action never closes this screen directly; it always goes through
        // showStatusDialog.
        showStatusDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout inflation
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status);

        //view model initialization
        viewModel = ViewModelProviders.of(this, sessionStore).get(VersionCheckViewModel.class);
        // Binding the view model lets layout expressions in activity_status read from it.
        binding.setViewModel(viewModel);

        // If initAuthSdk returns false, only the inflated layout is shown. No observers are
        // registered and enroll is never called.
        if (initAuthSdk()) {

            //live data observable registration
            viewModel.messageLiveData.removeObservers(this);
            // Only messageLiveData is cleared of observers this activity already registered, so a
            // repeated registration on it does not deliver twice. The other streams are not
            // cleared.
            viewModel.messageLiveData.observe(this, new ValueListener<>(new StatusMessageCallback(this)));
            viewModel.errorLiveData.observe(this, new ValueListener<>(new StatusErrorCallback(this)));
            viewModel.resultLiveData.observe(this, new ValueListener<>(new StatusResultCallback(this)));
            viewModel.navigationLiveData.observe(this, new StatusNavigationObserver(this));
            viewModel.sessionLiveData.observe(this, new StatusSessionObserver(this));
            viewModel.stateLiveData.observe(this, new StatusStateObserver(this));
            viewModel.versionCheckResult.observe(this, new StatusDataObserver(this));
            viewModel.accountLiveData.observe(this, new StatusAccountObserver(this));

            //click listeners
            binding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new BackArrowClickListener(this));

            //intent data initialization
            viewModel.existingUser = getIntent().getBooleanExtra("IS_EXISTING_USER", false);

            //font implementations
            binding.titleText.setTypeface(mediumTypeface);
            binding.headerText.setTypeface(mediumTypeface);
            binding.messageText.setTypeface(regularTypeface);
            binding.subMessageText.setTypeface(regularTypeface);
            binding.openingFormText.setTypeface(regularTypeface);

            // Only the values 4, 3 and 2 replace the layout's default texts. Value 3 leaves
            // titleText as it is, and any other value keeps all defaults.
            if (AppState.functionType == 4) {
                binding.titleText.setText(getString(R.string.create_e_connect_account));
                binding.messageText.setText(getString(R.string.sdk_configuration_e_connect_message));
                binding.openingFormText.setText(getString(R.string.e_connect_opening_form));
            } else if (AppState.functionType == 3) {
                binding.messageText.setText(getString(R.string.sdk_configuration_ipo_message));
                binding.openingFormText.setText(getString(R.string.ipo_account_opening_form));
            }else if (AppState.functionType == 2) {
                binding.titleText.setText(getString(R.string.my_cse));
                binding.messageText.setText(getString(R.string.sdk_configuration_my_cse_message));
                binding.openingFormText.setText(getString(R.string.my_cse_account_opening_form));
            }

            try {
                // Enroll runs on every onCreate, so a recreated activity enrolls again.
                viewModel.enroll(authSdk.getCertificate(this, "portal.service.example"), getEncodedPayload(), getAndroidId());
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
                // If building any enroll argument throws one of the listed exceptions, enroll is
                // skipped. The trace goes to standard error and the default SDK error message is
                // shown instead.
                e.printStackTrace();
                showMessage(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
            }
        }
    }
}
