/*
 * Finds the reset password screen's views once from the root. Given the callbacks object, it links
 * the new and confirm inputs to its two password values through TextChangeBinder. A tap on submit
 * calls submit. The policy texts are found but given no behaviour here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_reset_password: the two inputs write the view model's passwords and
 * the button asks for the reset.
 */
public class ActivityResetPasswordBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, policyTitle, policyText, submitButton;
    public final EditText newPasswordInput, confirmPasswordInput;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        policyTitle = root.findViewById(R.id.policyTitle);
        policyText = root.findViewById(R.id.policyText);
        submitButton = root.findViewById(R.id.submitButton);
        newPasswordInput = root.findViewById(R.id.newPasswordInput);
        confirmPasswordInput = root.findViewById(R.id.confirmPasswordInput);
    }

    public void setViewModel(ResetPasswordCallbacks viewModel) {
        TextChangeBinder.bind(newPasswordInput, viewModel.newPassword);
        TextChangeBinder.bind(confirmPasswordInput, viewModel.confirmPassword);
        // Each tap calls submit with whatever the two bound values hold at that moment; this
        // binding does no checking of its own.
        submitButton.setOnClickListener(v -> viewModel.submit());
    }
}
