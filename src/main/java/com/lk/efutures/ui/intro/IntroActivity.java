/*
 * Sets up the intro screen. After the base activity is created, it inflates the layout with data
 * binding, gets an IntroViewModel from the provider backed by sessionStore, and binds it. Only
 * when initAuthSdk() returns true does it go further: it observes the view model's status, wires
 * the toolbar back arrow, sets the typefaces, and makes the part of the sign-on string after ": "
 * clickable.
 */
package com.lk.efutures.ui.intro;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.IntroViewModel;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.ActivityIntroBinding;
import unnamed.IntroStatusObserver;
import unnamed.BackArrowListener;
import unnamed.AppBaseActivity;
import unnamed.SingleSignOnSpan;

public class IntroActivity extends AppBaseActivity<IntroViewModel> {
    public static final int INITIAL_VALUE = 0;

    public ActivityIntroBinding introBinding;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast exposes the generated component's provider fields; any other AppComponent
        // implementation would throw ClassCastException here.
        DaggerAppComponent activityComponent = (DaggerAppComponent) appComponent;
        languageManager = activityComponent.languageManagerProvider.get();
        keyStoreManager = activityComponent.helperProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        introBinding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        viewModel = ViewModelProviders.of(this, sessionStore).get(IntroViewModel.class);
        introBinding.setViewModel(viewModel);

        if (initAuthSdk()){
            IntroViewModel vm = viewModel;
            vm.status.observe(this, new IntroStatusObserver(this));

            introBinding.toolbar
                    .findViewById(R.id.backArrow)
                    .setOnClickListener(new BackArrowListener(this));

            introBinding.titleText.setTypeface(mediumTypeface);
            introBinding.subtitleText.setTypeface(regularTypeface);
            introBinding.singleSignOnText.setTypeface(regularTypeface);
            introBinding.descriptionText.setTypeface(regularTypeface);

            String actionString = getString(R.string.single_sign_on);
            SpannableString actionFooter = new SpannableString(actionString);

            // The text after ": " is the clickable part
            ClickableSpan clickableSpan = new SingleSignOnSpan(this);
            // The span starts two characters past the colon, which skips the colon and the space
            // after it. For a text like "Or: Sign in" the colon is at index 2, so the span covers
            // index 4 to the end.
            actionFooter.setSpan(clickableSpan,
                    actionString.indexOf(":") + 2, actionString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            introBinding.singleSignOnText.setText(actionFooter);
            // LinkMovementMethod routes taps to the span. A highlight color of 0 is fully
            // transparent, so the pressed text is not tinted.
            introBinding.singleSignOnText.setMovementMethod(LinkMovementMethod.getInstance());
            introBinding.singleSignOnText.setHighlightColor(0);
        }
    }


}
