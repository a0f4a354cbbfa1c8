/*
 * Finds the password change screen's views once from the root. Given a view model, it links each
 * of the three password inputs to its own value through TextChangeBinder. It also turns two taps
 * into view model actions: the policy title sets finishEvent and the submit button calls
 * changePassword. The policy layout, hint view and texts are found but given no behaviour here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_password_change: the three inputs are bound to the view model's
 * passwords, the criteria title toggles the hint panel (finishEvent) and the button asks for the
 * change.
 */
public class ActivityPasswordChangeBinding extends LayoutBinding {
    public final View toolbar, policyLayout, hintView;
    public final TextView titleText, policyTitle, policyText, submitButton;
    public final EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;

    public ActivityPasswordChangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        policyLayout = root.findViewById(R.id.policyLayout);
        hintView = root.findViewById(R.id.hintView);
        titleText = root.findViewById(R.id.titleText);
        policyTitle = root.findViewById(R.id.policyTitle);
        policyText = root.findViewById(R.id.policyText);
        submitButton = root.findViewById(R.id.submitButton);
        oldPasswordInput = root.findViewById(R.id.oldPasswordInput);
        newPasswordInput = root.findViewById(R.id.newPasswordInput);
        confirmPasswordInput = root.findViewById(R.id.confirmPasswordInput);
    }

    public void setViewModel(PasswordViewModel viewModel) {
        TextChangeBinder.bind(oldPasswordInput, viewModel.oldPassword);
        TextChangeBinder.bind(newPasswordInput, viewModel.newPassword);
        TextChangeBinder.bind(confirmPasswordInput, viewModel.confirmPassword);
        // The tap sets the flag to true every time; any showing or hiding of the hint happens
        // wherever finishEvent is observed.
        policyTitle.setOnClickListener(v -> viewModel.finishEvent.setValue(true));
        submitButton.setOnClickListener(v -> viewModel.changePassword());
    }
}
