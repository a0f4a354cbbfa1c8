/*
 * Shows the signed-in user's profile and handles the account actions on it. The user is read from
 * a JSON user object held in SubscriptionManager, and its fields are pushed into ProfileViewModel
 * LiveData for the data-bound layout. Changing the mobile number and deleting the account each
 * open a confirm dialog first. A changed mobile number comes back through onActivityResult, is
 * written into the stored user object, and is then sent to the server through CseRequestClient
 * with a ProfileUpdateCallback. userStorage is set in injectComponent, and showUserProfile and
 * onActivityResult depend on it.
 */
package com.lk.efutures.ui.profile;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.request.UserObjectUpdateRequest;
import com.lk.efutures.dto.sub.MobileNo;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

import unnamed.DaggerAppComponent;
import unnamed.AccountDeleteObserver;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponent;
import unnamed.AppBaseActivity;
import unnamed.CseRequestClient;
import unnamed.DeleteAccountClickListener;
import unnamed.ProfileFinishClickListener;
import unnamed.ProfileLoadObserver;
import unnamed.ProfileErrorObserver;
import unnamed.ProfileLogoutObserver;
import unnamed.ProfileResultObserver;
import unnamed.ProfileUpdateCallback;
import unnamed.ProfileViewModel;
import unnamed.ActivityProfileBinding;
import unnamed.ProfilePasswordChangeObserver;
import unnamed.RequestContract;
import unnamed.Resource;
import unnamed.StartMobileClickListener;
import unnamed.SubscriptionManager;
import com.google.gson.reflect.TypeToken;

public class ProfileActivity extends AppBaseActivity<ProfileViewModel> {

    public static final int DEFAULT_CODE = 0;
    public ActivityProfileBinding binding;

    /**
     * Holds the stored user JSON, the email and the session flags; assigned in injectComponent.
     */
    public SubscriptionManager userStorage;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast gives access to the concrete provider fields, so any other AppComponent
        // implementation fails here with a ClassCastException.
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        languageManager = component.languageManagerProvider.get();
        keyProvider = component.helperProvider.get();
        userStorage = component.subscriptionManagerProvider.get();
    }

    /**
     * Gson parses the stored string into a CSEUserObject. Gson returns null for an empty string,
     * such as the one clearUserSession writes, so in that case nothing is shown. The displayed
     * mobile number is the country code and the number joined with no separator: "94" and "7712"
     * give "947712".
     */
    public final void showUserProfile() {
        CSEUserObject cseUserObject = (CSEUserObject)new Gson()
                .fromJson(userStorage.getUserObject(), new TypeToken<CSEUserObject>() {
                }.getType());
        if (cseUserObject != null) {
            viewModel.firstName.setValue(cseUserObject.getFirstName());
            viewModel.lastName.setValue(cseUserObject.getLastName());
            viewModel.displayName.setValue(cseUserObject.getDisplayName());
            viewModel.mobileNumber.setValue(
                    cseUserObject.getMobileNo().getCountryCode() +
                            cseUserObject.getMobileNo().getMobileNo()
            );
            viewModel.email.setValue(cseUserObject.getEmail());
        }
    }

    /**
     * Ends the user's session on this device (log out): the user is no longer logged in and the
     * stored user is gone.
     */
    public void clearUserSession() {
        // Only these flags, the user object and the email are reset; other stored keys stay,
        // unlike clearAllData, which wipes the whole preferences file.
        userStorage.setUserRegistered(false);
        userStorage.setAuthenticated(false);
        userStorage.setSessionActive(false);
        userStorage.setUserObject("");
        userStorage.setEmail("");
    }

    /**
     * Removes everything the app stored (the account is deleted): the next start is a first start.
     */
    public void clearAllData() {
        // commit() writes synchronously, so the cleared state is on disk before this method
        // returns.
        userStorage.preferences.edit().clear().commit();
    }

    /**
     * The device's certificate that the dis-enrollment carries.
     */
    public String getCertificate() {
        // The same encoded payload that the profile update request carries in onActivityResult.
        return getEncodedPayload();
    }

    /**
     * Asks before the mobile number change starts (request 21).
     */
    public void changeMobileNumber() {
        // The listener runs only on the positive button; the outcome of the screen it starts
        // returns through onActivityResult.
        confirm(R.string.profile_change_mobile_title, R.string.profile_change_mobile_message,
                R.string.profile_continue, new StartMobileClickListener(this));
    }

    /**
     * Asks before the account is deleted.
     */
    public void deleteAccount() {
        confirm(R.string.profile_delete_title, R.string.profile_delete_message,
                R.string.profile_delete, new DeleteAccountClickListener(this));
    }

    public void openNotificationCategories() {
        startActivity(new Intent(this, NotificationCateActivity.class));
    }

    /**
     * Each argument except the listener is a string resource id. The cancel button has a null
     * listener, so it only dismisses the dialog.
     */
    public final void confirm(int title, int message, int positive, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(title));
        builder.setMessage(getString(message));
        builder.setPositiveButton(getString(positive), listener);
        builder.setNegativeButton(getString(R.string.profile_cancel), null);
        // The reference to the shown dialog is kept in messageDialog; a later confirm call
        // replaces it.
        messageDialog = builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 with RESULT_OK and non-null data does anything; a cancelled or unrelated
        // result is ignored.
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String countryCode = data.getStringExtra("COUNTRY_CODE_DATA");
                    String mobileNumber = data.getStringExtra("MOBILE_NUMBER_DATA");
                    // update the stored user object with the new mobile number
                    CSEUserObject cseUserObject = (CSEUserObject)new Gson()
                            .fromJson(userStorage.getUserObject(), new TypeToken<CSEUserObject>() {
                            }.getType());
                    // The whole MobileNo is replaced, and the updated JSON is stored before the
                    // server request is built.
                    cseUserObject.setMobileNo(new MobileNo(countryCode, mobileNumber));
                    userStorage.setUserObject(new Gson().toJson(cseUserObject));

                    // send the updated user object to the server
                    ProfileViewModel profileViewModel = viewModel;
                    String payload = getEncodedPayload();
                    // postValue delivers the empty-message Resource to observers asynchronously on
                    // the main thread, clearing any earlier error before the new request.
                    profileViewModel.errorResult.postValue(new Resource<>(""));
                    UserObjectUpdateRequest updateRequest = new UserObjectUpdateRequest();
                    updateRequest.setUsername(profileViewModel.repository.getUsername());
                    updateRequest.setUserObject(profileViewModel.repository.getUserObject());
                    // The request bundles the update with the encoded payload, the view model's
                    // access token and the device id.
                    CSEBaseRequest baseRequest = new CSEBaseRequest<>(updateRequest, payload,
                            profileViewModel.loadAccessToken(), profileViewModel.getDeviceId());
                    RequestContract requestContract = profileViewModel.authService;
                    String accessToken = profileViewModel.repository.getAccessToken();
                    // The server's answer is delivered to the view model through this callback;
                    // this activity does not wait for it.
                    ProfileUpdateCallback callback = new ProfileUpdateCallback(profileViewModel);
                    ((CseRequestClient) requestContract).submitEncryptedA(baseRequest, accessToken, callback);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, com.lk.efutures.R.layout.activity_profile);
        // The sessionStore factory creates the view model, which is scoped to this activity.
        viewModel = ViewModelProviders
                .of(this, sessionStore)
                .get(ProfileViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        // When initAuthSdk returns false, no fonts, listeners or observers are set and the profile
        // is not shown.
        if (initAuthSdk()) {
            binding.headerText.setTypeface(mediumTypeface);
            binding.detailText.setTypeface(regularTypeface);
            binding.contactText.setTypeface(regularTypeface);
            binding.sectionText.setTypeface(mediumTypeface);
            binding.optionText.setTypeface(regularTypeface);
            binding.footerText.setTypeface(mediumTypeface);

            binding.toolbar.findViewById(com.lk.efutures.R.id.backArrow)
                    .setOnClickListener(new ProfileFinishClickListener(this));

            viewModel.profileLoaded.observe(this, new ProfileLoadObserver(this));
            viewModel.profileSaved.observe(this, new ProfilePasswordChangeObserver(this));

            viewModel.logoutEvent.observe(this, new ProfileLogoutObserver(this));
            viewModel.deleteEvent.observe(this, new AccountDeleteObserver(this));
            viewModel.errorEvent.observe(this, new ProfileErrorObserver(this));
            viewModel.resultEvent.observe(this, new ProfileResultObserver(this));

            // A missing IS_ECONNECT extra counts as false.
            viewModel.isEconnect = getIntent()
                    .getBooleanExtra("IS_ECONNECT", false);
            // The profile is filled last, after every observer is registered.
            showUserProfile();
        }
    }

}
