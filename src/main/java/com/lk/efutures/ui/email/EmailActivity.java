/*
 * Runs the email entry step. onCreate binds the layout to an EmailViewModel from the sessionStore
 * factory. Only when initAuthSdk() succeeds does it attach observers to seven LiveData values,
 * wire the back arrow and the keyboard action on the email field, and apply typefaces. When
 * function type 2 is active, the title is replaced, as AccountActivity does for its header.
 */
package com.lk.efutures.ui.email;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.AppComponent;
import unnamed.AppState;
import unnamed.AppBaseActivity;
import unnamed.DaggerAppComponent;
import unnamed.ActivityEmailBinding;
import unnamed.EmailActivityCallback;
import unnamed.EmailActivityObserver;
import unnamed.EmailBackClickListener;
import unnamed.EmailEditorListener;
import unnamed.EmailErrorObserver;
import unnamed.EmailLoadingObserver;
import unnamed.EmailSentObserver;
import unnamed.EmailStatusObserver;
import unnamed.EmailSuccessListener;
import unnamed.EmailViewModel;
import unnamed.ValueListener;

public class EmailActivity extends AppBaseActivity<EmailViewModel> {

  public ActivityEmailBinding emailBinding;
  public static final int defaultFlag = 0;

  @Override
  public void injectComponent(AppComponent component) {
    DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;

    languageManager = daggerAppComponent.languageManagerProvider.get();
    secureStore = daggerAppComponent.helperProvider.get();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    emailBinding = DataBindingUtil.setContentView(this, R.layout.activity_email);
    viewModel = ViewModelProviders.of(this, sessionStore).get(EmailViewModel.class);

    emailBinding.setViewModel(viewModel);

    if (initAuthSdk()) {

      // All emailSuccess observers owned by this activity are removed first, so the listener below
      // is the only one and cannot fire twice.
      viewModel.emailSuccess.removeObservers(this);

      viewModel.emailSuccess.observe(this, new ValueListener<>(new EmailSuccessListener(this)));

      viewModel.emailCallback.observe(this, new ValueListener<>(new EmailActivityCallback(this)));

      viewModel.emailError.observe(this, new ValueListener<>(new EmailErrorObserver(this)));

      viewModel.emailStatus.observe(this, new EmailStatusObserver(this));

      viewModel.loading.observe(this, new EmailLoadingObserver(this));

      viewModel.emailSaved.observe(this, new EmailActivityObserver(this));

      viewModel.emailSent.observe(this, new EmailSentObserver(this));

      emailBinding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new EmailBackClickListener(this));

      emailBinding.titleText.setTypeface(mediumTypeface);
      emailBinding.descriptionText.setTypeface(regularTypeface);
      emailBinding.hintText.setTypeface(regularTypeface);

      if (AppState.functionType == 2) {
        emailBinding.titleText.setText(getString(R.string.my_cse));
      }

      // The keyboard action on the email field is handed to EmailEditorListener. Without a
      // successful SDK start it is never attached.
      emailBinding.emailInput.setOnEditorActionListener(new EmailEditorListener(this));
    }
  }
}
