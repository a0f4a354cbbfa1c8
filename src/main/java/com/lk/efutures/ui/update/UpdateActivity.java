/*
 * Shows an update prompt backed by UpdateViewModel, observing its update and dismiss streams. The
 * IS_MANDATORY extra decides whether the "later" choice is offered: a mandatory update hides it,
 * otherwise it appears as underlined text. Both the back action and the toolbar arrow lead away
 * from the app flow instead of returning to a previous screen.
 */
package com.lk.efutures.ui.update;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.ActivityUpdateBinding;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppBaseActivity;
import unnamed.ExitClickListener;
import unnamed.UpdateObserver;
import unnamed.UpdateDismissObserver;
import unnamed.UpdateViewModel;

public class UpdateActivity extends AppBaseActivity<UpdateViewModel> {

    public ActivityUpdateBinding binding;

    /**
     * Read from IS_MANDATORY in onCreate, defaulting to false when the extra is absent, so a
     * prompt is optional unless marked otherwise.
     */
    public boolean mandatory;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void injectComponent(AppComponent appComponent) {
        languageManager = ((DaggerAppComponent) appComponent).languageManagerProvider.get();
        authSdk = ((DaggerAppComponent) appComponent).helperProvider.get();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the caller. It finishes this activity and every activity below
        // it sharing the affinity.
        finish();
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layout inflation
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update);

        //view model initialization
        viewModel = ViewModelProviders.of(this, sessionStore).get(UpdateViewModel.class);
        binding.setViewModel(viewModel);

        // The toolbar arrow uses ExitClickListener, separate from the onBackPressed override.
        binding.toolbar.findViewById(R.id.backArrow).setOnClickListener(new ExitClickListener(this));

        //font implementations
        binding.titleText.setTypeface(mediumTypeface);
        binding.messageText.setTypeface(regularTypeface);
        binding.descriptionText.setTypeface(regularTypeface);
        binding.laterButton.setTypeface(regularTypeface);

        //live data observation
        viewModel.updateLiveData.observe(this, new UpdateObserver(this));
        viewModel.dismissLiveData.observe(this,new UpdateDismissObserver(this));

        // intent data initializations
        mandatory = getIntent().getBooleanExtra("IS_MANDATORY", false);

        if (mandatory) {
            // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
            binding.laterButton.setVisibility(View.GONE);
        } else {
            SpannableString spanString = new SpannableString(getResources().getString(R.string.i_ll_do_it_later));
            // The underline spans from index 0 to the full length with no flags, covering the
            // whole label.
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            binding.laterButton.setText(spanString);
        }

    }
}
