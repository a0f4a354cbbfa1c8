package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_two_f_a: the two-factor request is shown in a dialog over an empty screen.
 */
public abstract class ActivityTwoFaBinding extends ViewDataBinding {
    public AuthFlowViewModel viewModel;

    public ActivityTwoFaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setViewModel(AuthFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
