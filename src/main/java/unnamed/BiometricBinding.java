/*
 * Builds the view binding for activity_biometric by finding its six views by id and passing them
 * to the base constructor. setViewModel just stores the model. No bindings ever run:
 * executeBindings and invalidateAll do nothing, nothing is reported as pending, and setVariable
 * and onFieldChange refuse everything.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding DataBinderMapperImpl makes for activity_biometric.
 */
public class BiometricBinding extends ActivityBiometricBinding {

    public BiometricBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.rootLayout), root.findViewById(R.id.logoView),
                root.findViewById(R.id.titleText), root.findViewById(R.id.spinner),
                root.findViewById(R.id.countdownBar), root.findViewById(R.id.messageText));
        root.setTag(null);
        // Clearing the plain tag and then storing this binding under the dataBinding key lets the
        // root view lead back to this binding.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(AuthManager viewModel) {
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
