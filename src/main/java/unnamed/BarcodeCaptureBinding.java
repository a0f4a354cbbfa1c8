package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

/**
 * Binding of activity_barcode_capture: the capture screen's status line.
 */
public class BarcodeCaptureBinding extends ViewDataBinding {
    public final TextView scanStatus;
    public AuthStepViewModel viewModel;

    public BarcodeCaptureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        scanStatus = root.findViewById(R.id.scanStatus);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public void setViewModel(AuthStepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
