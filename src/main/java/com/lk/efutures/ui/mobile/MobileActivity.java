/*
 * Runs the mobile number entry screen for verification. onCreate binds a VerifyViewModel, observes
 * its verification, error, loading and result LiveData, prefills the email from the JSON user
 * object kept by SubscriptionManager, and defaults both dial and country code to "+94". The dial
 * code held in the view model drives both the input length filter and the label. onActivityResult
 * replaces the dial code when a country is picked and reapplies the filter.
 */
package com.lk.efutures.ui.mobile;

import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.CountryCode;

import unnamed.ActivityMobileBinding;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.MobileVerifyObserver;
import com.google.gson.reflect.TypeToken;
import unnamed.MobileErrorObserver;
import unnamed.SubscriptionManager;
import unnamed.MobileResultObserver;
import unnamed.MobileLoadingObserver;
import unnamed.VerifyViewModel;
import unnamed.AppBaseActivity;
import unnamed.MobileFinishClickListener;

public class MobileActivity extends AppBaseActivity<VerifyViewModel> {
    public static final int INITIAL_VALUE = 0;

    public ActivityMobileBinding mobileBinding;

    public SubscriptionManager sessionManager;

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerAppComponent activityComponent = (DaggerAppComponent) appComponent;
        languageManager = activityComponent.languageManagerProvider.get();
        keyStoreManager = activityComponent.helperProvider.get();
        sessionManager = activityComponent.subscriptionManagerProvider.get();
    }

    // Numbers under the +94 dial code take 9 digits, others up to 13
    public final void updatePhoneLengthFilter() {
        int maxLength;

        // The dial code must already hold a value, which onCreate ensures by setting it first. For
        // example, "+94" gives a LengthFilter of 9, while "+1" or "+44" gives 13. setFilters
        // replaces any filters the input had before.
        if (viewModel.dialCode.getValue().equals("+94")) {
            maxLength = 9;
        } else {
            maxLength = 13;
        }

        InputFilter[] filter = new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
        };
        mobileBinding.mobileNumberInput.setFilters(filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 12 that come back OK with data are handled. A missing
        // "COUNTRY_DATA" parcel leaves the current dial code in place.
        if (requestCode == 12 &&
                resultCode == RESULT_OK && data != null){
            CountryCode selected = data.getParcelableExtra("COUNTRY_DATA");
            if (selected != null){
                viewModel.dialCode.setValue(selected.getDial_code());
                mobileBinding.dialCodeText.setText(viewModel.dialCode.getValue());
                // Reapplied because the new dial code can change the maximum length between 9 and
                // 13.
                updatePhoneLengthFilter();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mobileBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile);

        viewModel = ViewModelProviders.of(this, sessionStore).get(VerifyViewModel.class);
        mobileBinding.setViewModel(viewModel);
        mobileBinding.setActivity(this);

        languageManager.applyLanguage(getApplicationContext());

        mobileBinding.toolbar
                .findViewById(R.id.backArrow)
                .setOnClickListener(new MobileFinishClickListener(this));

        VerifyViewModel vm = viewModel;
        vm.verification.observe(this, new MobileVerifyObserver(this));
        vm.error.observe(this, new MobileErrorObserver(this));
        vm.loading.observe(this, new MobileLoadingObserver(this));
        vm.result.observe(this, new MobileResultObserver(this));

        // The stored user object is parsed from JSON with Gson; when parsing yields null, the
        // email stays unset.
        CSEUserObject user = (CSEUserObject) new Gson().fromJson(
                sessionManager.getUserObject(), new TypeToken<CSEUserObject>(){}.getType());
        if (user != null) {
            vm.email.setValue(user.getEmail());
        }

        vm.dialCode.setValue("+94");
        vm.countryCode.setValue("+94");

        // Called only after dialCode is set above, since the filter reads it.
        updatePhoneLengthFilter();

        mobileBinding.dialCodeText.setText(viewModel.dialCode.getValue());
    }


}
