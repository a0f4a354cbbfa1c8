package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * Binding of activity_scan_qr: the QR screen shows nothing of its own while the capture screen
 * runs.
 */
public class ScanQrBinding extends LayoutBinding {
    public ComponentHolder viewModel;

    public ScanQrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public void setViewModel(ComponentHolder viewModel) {
        this.viewModel = viewModel;
    }
}
