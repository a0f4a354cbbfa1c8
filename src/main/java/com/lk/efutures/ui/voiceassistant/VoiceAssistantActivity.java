/*
 * Shows a static help screen for the voice assistant. onCreate binds the layout to a
 * VoiceAssistantPresenter and, only when the auth SDK initialises, wires the back arrow and
 * applies the medium typeface to the title and headings and the regular one to the subtitle and
 * body texts.
 */
package com.lk.efutures.ui.voiceassistant;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.ActivityVoiceAssistantBinding;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppBaseActivity;
import unnamed.BackClickListener;
import unnamed.VoiceAssistantPresenter;

public class VoiceAssistantActivity extends AppBaseActivity<VoiceAssistantPresenter> {

    public ActivityVoiceAssistantBinding binding;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The app component must be an DaggerAppComponent, otherwise this cast throws.
        DaggerAppComponent component = (DaggerAppComponent) appComponent;
        // Fills the base-class service and auth SDK helper fields from the component's providers.
        appService = component.appServiceProvider.get();
        authSdkFactory = component.helperProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_assistant);
        viewModel = ViewModelProviders.of(this, sessionStore).get(VoiceAssistantPresenter.class);
        binding.setViewModel(viewModel);

        if (super.initAuthSdk()) {

            View backArrow = binding.toolbar.findViewById(R.id.backArrow);
            // BackClickListener receives the activity, so it can act on it when the arrow is
            // tapped.
            backArrow.setOnClickListener(new BackClickListener(this));

            binding.titleText.setTypeface(mediumTypeface);
            binding.subtitleText.setTypeface(regularTypeface);
            binding.firstHeadingText.setTypeface(mediumTypeface);
            binding.firstBodyText.setTypeface(regularTypeface);
            binding.secondHeadingText.setTypeface(mediumTypeface);
            binding.secondBodyText.setTypeface(regularTypeface);

        }
    }

}
