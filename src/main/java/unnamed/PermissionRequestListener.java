/*
 * Click listener for the barcode capture screen. On click it asks the platform for the stored
 * permissions with request code 2, so the activity's permission result callback receives them
 * under that code.
 */
package unnamed;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dravetro.auth.x.android.ui.barcode.BarcodeCaptureActivity;

/**
 * Requests the given permissions for the barcode capture screen when clicked.
 */
public class PermissionRequestListener implements android.view.View.OnClickListener {
    public final BarcodeCaptureActivity activity;
    /**
     * The array is kept exactly as passed in and is used on every click.
     */
    public final String[] permissions;

    public PermissionRequestListener(BarcodeCaptureActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }
}
