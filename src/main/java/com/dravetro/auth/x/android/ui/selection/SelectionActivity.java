/*
 * Lets the user pick one of three authenticators (PIN/pattern/password, fingerprint only, or
 * biometrics only) and disables the cards the device cannot support. Clicks arrive through three
 * LiveData fields on StatusViewModel, each watched by its own observer that receives this
 * activity. All labels are chosen by comparing viewModel.getTitle() with "si" and "ta"; any other
 * value falls back to the default strings. Capability checks come from the PinChecker and
 * DeviceSecurityChecker singletons. A result for request 11 is relayed with its code and
 * AUTHX_RESULT text, a back press finishes with 25, and finishWithSuccess finishes with 20.
 */
package com.dravetro.auth.x.android.ui.selection;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.BaseActivity;
import unnamed.DeviceSecurityChecker;
import unnamed.ItemNotificationBinding;
import unnamed.MessageType;
import unnamed.PinChecker;
import unnamed.RulesMode;
import unnamed.SelectionObserverOne;
import unnamed.SelectionObserverTwo;
import unnamed.SelectionObserverThree;
import unnamed.StatusViewModel;

public class SelectionActivity extends BaseActivity<StatusViewModel> {
    public ItemNotificationBinding binding;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set from isStorageEncrypted. It only matters when fingerprint hardware is present, where
     * false disables categoryCard alone.
     */
    public boolean secureStorageAvailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_selection);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StatusViewModel.class);

        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this);

        // pinClicked, biometricClicked and fingerprintClicked each get their own observer tied to
        // this activity's lifecycle, so events stop being delivered once it is destroyed.
        viewModel.pinClicked.observe(this, new SelectionObserverOne(this));

        viewModel.biometricClicked.observe(this, new SelectionObserverTwo(this));

        viewModel.fingerprintClicked.observe(this, new SelectionObserverThree(this));

        // Underlines the whole help string, from index 0 to its length; flags of 0 give the
        // default span behaviour.
        Spannable wordToSpan = new SpannableString(getResources().getString(R.string.authenticator_help_message));
        wordToSpan.setSpan(new UnderlineSpan(), 0, wordToSpan.length(), 0);
        binding.titleText.setText(wordToSpan);

        // This three-way language choice repeats in every block below: "si" and "ta" get their own
        // strings, and any other title gets the default set.
        if (viewModel.getTitle().equals("si")) {
            binding.countText.setText(getString(R.string.select_authenticator_header_si));
            binding.messageText.setText(getString(R.string.fingerprint_only_si));
            binding.statusText.setText(getString(R.string.fingerprint_only_description_si));
            binding.extraText.setText(getString(R.string.pin_pattern_or_password_si));
            binding.summaryText.setText(getString(R.string.pin_description_si));
            binding.categoryText.setText(getString(R.string.biometrics_only_si));
            binding.dateText.setText(getString(R.string.biometrics_description_si));
        } else  if (viewModel.getTitle().equals("ta")) {
            binding.countText.setText(getString(R.string.select_authenticator_header_ta));
            binding.messageText.setText(getString(R.string.fingerprint_only_ta));
            binding.statusText.setText(getString(R.string.fingerprint_only_description_ta));
            binding.extraText.setText(getString(R.string.pin_pattern_or_password_ta));
            binding.summaryText.setText(getString(R.string.pin_description_ta));
            binding.categoryText.setText(getString(R.string.biometrics_only_ta));
            binding.dateText.setText(getString(R.string.biometrics_description_ta));
        } else {
            binding.countText.setText(getString(R.string.select_authenticator_header));
            binding.messageText.setText(getString(R.string.fingerprint_only));
            binding.statusText.setText(getString(R.string.fingerprint_only_description));
            binding.extraText.setText(getString(R.string.pin_pattern_or_password));
            binding.summaryText.setText(getString(R.string.pin_description));
            binding.categoryText.setText(getString(R.string.biometrics_only));
            binding.dateText.setText(getString(R.string.biometrics_description));
        }


                // Both checks run once, up front. pin_status decides the noteCard state at the
                // end, independent of the fingerprint branch.
                boolean pin_status = PinChecker.getInstance().isDeviceSecure(this);
                secureStorageAvailable = DeviceSecurityChecker.getInstance().isStorageEncrypted(this);

                // There are four outcomes. No fingerprint feature disables categoryCard and
                // titleCard with the no-biometric texts. A feature without hardware disables both
                // with the no-fingerprint texts. Hardware without encrypted storage disables only
                // categoryCard. Hardware with encrypted storage changes nothing.
                if (DeviceSecurityChecker.getInstance().hasFingerprintFeature(this)) {
                    if (!DeviceSecurityChecker.getInstance().hasFingerprintHardware(this)) {
                        binding.categoryCard.setEnabled(false);
                        binding.titleCard.setEnabled(false);
                        // Disabled cards also get the no_biometrics_bg stroke, so their look
                        // matches their disabled state.
                        binding.categoryCard.setStrokeColor(getResources().getColor(R.color.no_biometrics_bg));
                        binding.titleCard.setStrokeColor(getResources().getColor(R.color.no_biometrics_bg));
                        if (viewModel.getTitle().equals("si")) {
                            // valueText and detailText get the same string, as do footerText and
                            // timeText, and labelText and actionText, so both text groups show
                            // identical messages.
                            binding.valueText.setText(getString(R.string.no_fingerprint_features_si));
                            binding.footerText.setText(getString(R.string.no_fingerprint_on_this_device_si));
                            binding.labelText.setText(getString(R.string.activate_biometric_features_si));
                            binding.detailText.setText(getString(R.string.no_fingerprint_features_si));
                            binding.timeText.setText(getString(R.string.no_fingerprint_on_this_device_si));
                            binding.actionText.setText(getString(R.string.activate_biometric_features_si));
                        } else  if (viewModel.getTitle().equals("ta")) {
                            binding.valueText.setText(getString(R.string.no_fingerprint_features_ta));
                            binding.footerText.setText(getString(R.string.no_fingerprint_on_this_device_ta));
                            binding.labelText.setText(getString(R.string.activate_biometric_features_ta));
                            binding.detailText.setText(getString(R.string.no_fingerprint_features_ta));
                            binding.timeText.setText(getString(R.string.no_fingerprint_on_this_device_ta));
                            binding.actionText.setText(getString(R.string.activate_biometric_features_ta));
                        } else {
                            binding.valueText.setText(getString(R.string.no_fingerprint_features));
                            binding.footerText.setText(getString(R.string.no_fingerprint_on_this_device));
                            binding.labelText.setText(getString(R.string.activate_biometric_features));
                            binding.detailText.setText(getString(R.string.no_fingerprint_features));
                            binding.timeText.setText(getString(R.string.no_fingerprint_on_this_device));
                            binding.actionText.setText(getString(R.string.activate_biometric_features));
                        }
                        // In this case the activation hints labelText and actionText are shown,
                        // together with statusCard and dateCard.
                        binding.labelText.setVisibility(View.VISIBLE);
                        binding.actionText.setVisibility(View.VISIBLE);
                        binding.statusCard.setVisibility(View.VISIBLE);
                        binding.dateCard.setVisibility(View.VISIBLE);
                    } else {
                        // Hardware is present but storage is not encrypted: only categoryCard is
                        // disabled, and titleCard stays usable.
                        if (!secureStorageAvailable) {
                            binding.categoryCard.setEnabled(false);
                            binding.categoryCard.setStrokeColor(getResources().getColor(R.color.no_biometrics_bg));
                            if (viewModel.getTitle().equals("si")) {
                                binding.valueText.setText(getString(R.string.no_secure_storage_si));
                                binding.labelText.setText(getString(R.string.device_not_compatible_si));
                            } else  if (viewModel.getTitle().equals("ta")) {
                                binding.valueText.setText(getString(R.string.no_secure_storage_ta));
                                binding.labelText.setText(getString(R.string.device_not_compatible_ta));
                            } else {
                                binding.valueText.setText(getString(R.string.no_secure_storage));
                                binding.labelText.setText(getString(R.string.device_not_compatible));
                            }
                            // Only labelText and statusCard are revealed here; actionText and
                            // dateCard keep the state the layout gave them.
                            binding.labelText.setVisibility(View.VISIBLE);
                            binding.statusCard.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // No fingerprint feature at all: both cards are disabled as in the no-hardware
                    // case, but with the no-biometric texts.
                    binding.categoryCard.setEnabled(false);
                    binding.titleCard.setEnabled(false);
                    binding.categoryCard.setStrokeColor(getResources().getColor(R.color.no_biometrics_bg));
                    binding.titleCard.setStrokeColor(getResources().getColor(R.color.no_biometrics_bg));
                    if (viewModel.getTitle().equals("si")) {
                        binding.valueText.setText(getString(R.string.no_biometric_features_si));
                        binding.footerText.setText(getString(R.string.no_biometric_features_on_this_device_si));
                        binding.labelText.setText(getString(R.string.activate_biometric_features_si));
                        binding.detailText.setText(getString(R.string.no_biometric_features_si));
                        binding.timeText.setText(getString(R.string.no_biometric_features_on_this_device_si));
                        binding.actionText.setText(getString(R.string.activate_biometric_features_si));
                    } else if (viewModel.getTitle().equals("ta")) {
                        binding.valueText.setText(getString(R.string.no_biometric_features_ta));
                        binding.footerText.setText(getString(R.string.no_biometric_features_on_this_device_ta));
                        binding.labelText.setText(getString(R.string.activate_biometric_features_ta));
                        binding.detailText.setText(getString(R.string.no_biometric_features_ta));
                        binding.timeText.setText(getString(R.string.no_biometric_features_on_this_device_ta));
                        binding.actionText.setText(getString(R.string.activate_biometric_features_ta));
                    } else {
                        // Unlike the si and ta branches, this default branch leaves labelText
                        // unset; labelText is hidden just below in every language.
                        binding.valueText.setText(getString(R.string.no_biometric_features));
                        binding.footerText.setText(getString(R.string.no_biometric_features_on_this_device));
                        binding.detailText.setText(getString(R.string.no_biometric_features));
                        binding.timeText.setText(getString(R.string.no_biometric_features_on_this_device));
                        binding.actionText.setText(getString(R.string.activate_biometric_features));
                    }
                    // These hints are GONE, not INVISIBLE, so they take no space. This is the
                    // reverse of the no-hardware case, where they are VISIBLE.
                    binding.labelText.setVisibility(View.GONE);
                    binding.actionText.setVisibility(View.GONE);
                    binding.statusCard.setVisibility(View.VISIBLE);
                    binding.dateCard.setVisibility(View.VISIBLE);
                }
                // A secure lock screen keeps noteCard enabled and writes 2 to the repository's
                // failed-attempts setting.
                if (pin_status) {
                    RulesMode rulesMode = RulesMode.RULES_MODE_2;
                    viewModel.repository.setFailedAttempts(2);
                } else {
                    // Without a secure lock screen, noteCard is disabled and given the same grey
                    // stroke, and extraCard appears alongside the no-PIN texts.
                    binding.noteCard.setEnabled(false);
                    binding.extraCard.setVisibility(View.VISIBLE);
                    binding.noteCard.setStrokeColor(getResources().getColor(R.color.no_biometrics_bg));
                    if (viewModel.getTitle().equals("si")) {
                        binding.noteText.setText(getString(R.string.no_pin_pattern_si));
                        binding.hintText.setText(getString(R.string.no_pin_pattern_on_this_device_si));
                        binding.linkText.setText(getString(R.string.activate_pin_pattern_si));
                    } else  if (viewModel.getTitle().equals("ta")) {
                        binding.noteText.setText(getString(R.string.no_pin_pattern_ta));
                        binding.hintText.setText(getString(R.string.no_pin_pattern_on_this_device_ta));
                        binding.linkText.setText(getString(R.string.activate_pin_pattern_ta));
                    } else {
                        binding.noteText.setText(getString(R.string.no_pin_pattern));
                        binding.hintText.setText(getString(R.string.no_pin_pattern_on_this_device));
                        binding.linkText.setText(getString(R.string.activate_pin_pattern));
                    }
                }
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // Only request 11 is handled. The default message applies only when no intent came
                // back; an intent without AUTHX_RESULT gives null.
                if (requestCode == 11) {
                    String response = MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage();
                    if (data != null)
                        response = data.getStringExtra("AUTHX_RESULT");

                    // Relays the child's result code unchanged to this activity's caller.
                    finishWithResult(resultCode, response);
                }
            }

            @Override
            public void onBackPressed() {
                // Result 25 with no data intent, so the caller receives no message text.
                setResult(25);
                finish();
            }

            /**
             * Puts a boolean true, not text, under AUTHX_RESULT and finishes with result 20.
             */
            public final void finishWithSuccess() {
                Intent intent = new Intent();
                intent.putExtra("AUTHX_RESULT", true);
                setResult(20, intent);
                finish();
            }
        }
