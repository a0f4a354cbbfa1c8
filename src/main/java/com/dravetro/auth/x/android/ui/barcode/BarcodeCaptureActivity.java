/*
 * Polls QrCameraStandIn.capture() on a main-looper Handler while the screen is resumed, and
 * finishes with either the scanned text or a timeout result. onResume resets the start time and
 * posts the first scan at once. Each empty scan reposts itself FRAME_MILLIS later. onPause removes
 * the pending post, so no scanning runs while paused, and the 30-second window starts again on
 * every resume.
 */
package com.dravetro.auth.x.android.ui.barcode;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;
import com.lk.efutures.stubs.QrCameraStandIn;

import unnamed.AuthStepViewModel;
import unnamed.BarcodeCaptureBinding;
import unnamed.BaseActivity;
import unnamed.ScannedBarcode;

/**
 * Reads a QR code with the camera and returns it under "Barcode" with result 0 (success); no code
 * within TIMEOUT_MILLIS gives result 15 (timeout). The camera and the detector are the stand-in
 * QrCameraStandIn.
 */
public class BarcodeCaptureActivity extends BaseActivity<AuthStepViewModel> {
    public static final long TIMEOUT_MILLIS = 30000L;
    public static final long FRAME_MILLIS = 500L;

    public BarcodeCaptureBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long startedAt;
    public final Runnable scan = this::scanFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_capture);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthStepViewModel.class);
        binding.setViewModel(viewModel);
        binding.scanStatus.setText(R.string.authx_qr_scanning);
    }

    @Override
    public void onResume() {
        super.onResume();
        // elapsedRealtime keeps counting regardless of wall-clock changes, so setting the device
        // clock does not move the timeout.
        startedAt = SystemClock.elapsedRealtime();
        handler.post(scan);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(scan);
    }

    public void scanFrame() {
        String code = QrCameraStandIn.capture();
        if (code != null) {
            Intent data = new Intent();
            data.putExtra("Barcode", new ScannedBarcode(code, code));
            setResult(0, data);
            finish();
        } else if (SystemClock.elapsedRealtime() - startedAt >= TIMEOUT_MILLIS) {
            setResult(15);
            finish();
        } else {
            handler.postDelayed(scan, FRAME_MILLIS);
        }
    }
}
