/*
 * Starts barcode capture as soon as it is created and turns the returned scan into a QRData.
 * Depending on INITIATE_BIOMETRIC, the QRData is either returned to the caller with result 20 or
 * forwarded to BiometricActivity. In that second case, BiometricActivity's result code and
 * AUTHX_RESULT text are passed back unchanged. Scan problems map to 22 (no data), 23 (no barcode
 * or no value), 24 (timeout) and 25 (any other capture result).
 */
package com.dravetro.auth.x.android.ui.qr;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.ui.barcode.BarcodeCaptureActivity;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.lk.efutures.R;

import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.MessageType;
import unnamed.ScanQrBinding;
import unnamed.ScannedBarcode;

public class ScanQRActivity extends BaseActivity<ComponentHolder> {
    /**
     * Taken from ENROLLMENT_TYPE_DATA with a default of 0; only 1000 makes the biometric request
     * carry USER_OBJECT_DATA.
     */
    public int enrollmentType = 0;
    public ScanQrBinding binding;

    public boolean initiateBiometric = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ComponentHolder.class);

        binding.setViewModel(viewModel);

        getIntent().getBooleanExtra("SHOULD_SCAN", false);
        enrollmentType = getIntent().getIntExtra("ENROLLMENT_TYPE_DATA", 0);

        initiateBiometric = getIntent().getBooleanExtra("INITIATE_BIOMETRIC", false);

        Intent intent = new Intent(this, BarcodeCaptureActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", true);
        intent.putExtra("AutoCapture", true);
        // Request code 10 selects the scan branch in onActivityResult, while 11 marks the
        // biometric step.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // Only capture result 0 carries a scan here. For example, 15 finishes with 24 and -1
            // finishes with 25.
            if (resultCode == 0) {
                if (data != null) {
                    ScannedBarcode barcode = data.getParcelableExtra("Barcode");
                    if (barcode != null) {
                        String value = barcode.displayValue;
                        if (value == null) {
                            finishWithResult(23, MessageType.QR_SCAN_FAILED.toSdkMessage().getMessage());
                        } else {
                            // Every scan is typed 1000 with expiry 15; only the display value
                            // comes from the barcode.
                            QRData qrData = new QRData();
                            qrData.setQrType(1000);
                            qrData.setDisplayValue(value);
                            qrData.setQrExpiry(15);

                            if (initiateBiometric) {
                                Intent intent = new Intent(this, BiometricActivity.class);
                                intent.putExtra("QR_DATA", qrData);

                                // Username and enrollment type are always forwarded, but
                                // USER_OBJECT_DATA only for enrollment type 1000.
                                if (enrollmentType == 1000) {
                                    intent.putExtra("USER_OBJECT_DATA", getIntent().getStringExtra("USER_OBJECT_DATA"));
                                }

                                intent.putExtra("USERNAME_DATA", getIntent().getStringExtra("USERNAME_DATA"));
                                intent.putExtra("ENROLLMENT_TYPE_DATA", enrollmentType);

                                startActivityForResult(intent, 11);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("QR_DATA", qrData);
                                // Returns the QRData itself under QR_DATA with result 20, skipping
                                // the biometric step.
                                setResult(20, intent);
                                finish();
                            }
                        }
                    } else {
                        finishWithResult(23, MessageType.QR_SCAN_FAILED.toSdkMessage().getMessage());
                    }
                } else {
                    finishWithResult(22, MessageType.QR_SCAN_FAILED.toSdkMessage().getMessage());
                }
            } else {
                if (resultCode == 15) {
                    finishWithResult(24, MessageType.QR_SCAN_TIMED_OUT.toSdkMessage().getMessage());
                } else {
                    finishWithResult(25, MessageType.QR_SCAN_FAILED.toSdkMessage().getMessage());
                }
            }
        } else if (requestCode == 11) {
            // The default message is used only when no intent came back; an intent without
            // AUTHX_RESULT yields null.
            String response = MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage();
            if (data != null)
                response = data.getStringExtra("AUTHX_RESULT");
            // The child's result code is relayed as is, so the caller sees BiometricActivity's
            // code.
            finishWithResult(resultCode, response);
        }
    }
}
