/*
 * Runs one two-factor step: onCreate inflates activity_two_f_a, gets an AuthFlowViewModel from the
 * injected factory, binds it to the layout and hands the activity to a TwoFADialogRunnable.
 * startBiometric opens BiometricActivity for a result, and onActivityResult passes a matching
 * result's code and message on to finishWithResult. Any Timer held in timer is cancelled when the
 * activity is destroyed.
 */
package com.dravetro.auth.x.android.ui.twofa;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

import java.util.Timer;

import unnamed.ActivityTwoFaBinding;
import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.MessageType;
import unnamed.TwoFADialogRunnable;
import unnamed.AuthFlowViewModel;

public class TwoFAActivity extends BaseActivity<AuthFlowViewModel> {

    public final static int DEFAULT_REQUEST_CODE = 0;

    public ActivityTwoFaBinding binding;
    /**
     * Sent both as the startActivityForResult code and as an extra, and onActivityResult ignores
     * any result whose code differs from it.
     */
    public int requestCode = 0;

    public Timer timer;
    public AlertDialog pendingRequest;

    public String title, message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTwoFaBinding) DataBindingUtil.setContentView(this, com.lk.efutures.R.layout.activity_two_f_a);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthFlowViewModel.class);
        binding.setViewModel(viewModel);

        // onCreate runs on the main thread, so runOnUiThread runs the runnable at once, after the
        // binding and view model are set.
        runOnUiThread(new TwoFADialogRunnable(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    public final void startBiometric(String title, String message, boolean isRejected) {
        Intent onFaceScan = new Intent(TwoFAActivity.this, BiometricActivity.class);
        onFaceScan.putExtra("TWO_FART_TYPE_TITLE", title);
        onFaceScan.putExtra("TWO_FART_TYPE_MESSAGE", message);
        onFaceScan.putExtra("TWO_FART_REJECTED_STATUS", isRejected);
        onFaceScan.putExtra("TWO_FART_TYPE_REQUEST_CODE", requestCode);
        startActivityForResult(onFaceScan, requestCode);
    }

    public final void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            final String receivedString = MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage();
            // With no result Intent the default error message from MessageType is passed on
            // instead, while an Intent lacking AUTHX_RESULT gives null.
            final String stringExtra = data != null ? data.getStringExtra("AUTHX_RESULT") : receivedString;
            finishWithResult(resultCode, stringExtra);
        }
    }
}
