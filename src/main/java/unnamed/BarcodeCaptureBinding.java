/*
 * Binding that finds the status text view once and keeps the view model it is handed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * Binding of activity_barcode_capture: the capture screen's status line.
 */
public class BarcodeCaptureBinding extends LayoutBinding {
    public final TextView scanStatus;
    public AuthStepViewModel viewModel;

    public BarcodeCaptureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        scanStatus = root.findViewById(R.id.scanStatus);
        // Any tag the layout set on the root is cleared, then the binding stores itself under
        // R.id.dataBinding so it can be found from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Only stores the view model; nothing is rebound or shown from it here.
     */
    public void setViewModel(AuthStepViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
