/*
 * Asks the user for consent and returns the answer to the caller as the boolean extra
 * "CONSENT_AGREED_DATA". Both the agree and the disagree outcome finish with RESULT_OK, so the
 * caller must read the extra and not rely on the result code. Unlike the other screens, onCreate
 * sets up views and observers without checking initAuthSdk().
 */
package com.lk.efutures.ui.consent;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.AppComponent;
import unnamed.AppBaseActivity;
import unnamed.ActivityConsentBinding;
import unnamed.ConsentBackClickListener;
import unnamed.ConsentGivenObserver;
import unnamed.ConsentResultObserver;
import unnamed.ConsentViewModel;
import unnamed.DaggerAppComponent;

public class ConsentActivity extends AppBaseActivity<ConsentViewModel> {

  public ActivityConsentBinding consentBinding;
  public static final int defaultFlag = 0;

  @Override
  public void injectComponent(AppComponent component) {
    DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;

    languageManager = daggerAppComponent.languageManagerProvider.get();
    secureStore = daggerAppComponent.helperProvider.get();
  }

  /**
   * Every exit path reports RESULT_OK and carries the decision only in the extra.
   */
  public final void finishWithConsent(boolean consentAgreed) {
    Intent intent = new Intent();

    intent.putExtra("CONSENT_AGREED_DATA", consentAgreed);

    setResult(RESULT_OK, intent);

    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    consentBinding = DataBindingUtil.setContentView(this, R.layout.activity_consent);

    viewModel = ViewModelProviders.of(this, sessionStore).get(ConsentViewModel.class);
    consentBinding.setViewModel(viewModel);

    consentBinding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new ConsentBackClickListener(this));

    consentBinding.titleText.setTypeface(mediumTypeface);
    consentBinding.bodyText.setTypeface(regularTypeface);
    consentBinding.agreeLabel.setTypeface(boldTypeface);
    consentBinding.disagreeLabel.setTypeface(regularTypeface);

    viewModel.consentGiven.observe(this, new ConsentGivenObserver(this));
    viewModel.consentError.observe(this, new ConsentResultObserver(this));
  }

  @Override
  public void onBackPressed() {
    // The system back action counts as a refusal and sends false instead of a cancelled result.
    finishWithConsent(false);
  }
}
