/*
 * Finds the account form's views by ID in the inflated root. Once given an AccountViewModel, it
 * links the email, phone and password inputs to its LiveData and turns taps into flags the screen
 * observes. Nothing is validated here: the tapped flags only tell observers that something
 * happened.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_account: the form's inputs are bound to the view model's values; the
 * country field, Continue and Forgot password tell it they were tapped.
 */
public class ActivityAccountBinding extends LayoutBinding {
    public final View toolbar, policyContainer;
    public final EditText emailInput, phoneInput, passwordInput, confirmPasswordInput;
    public final Button continueButton;
    public final TextView forgotPasswordText, dialCodeText, headerText, emailLabel, phoneLabel, passwordLabel,
            confirmLabel, countryLabel, countryHint, phoneHint, titleLabel, termsLabel, errorText, helpText,
            footerText, termsText, forgotPasswordLink, noteText;

    public ActivityAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Each lookup returns null if activity_account lacks that ID, so the IDs here must match
        // the layout.
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        policyContainer = root.findViewById(R.id.policyContainer);
        emailInput = root.findViewById(R.id.emailInput);
        phoneInput = root.findViewById(R.id.phoneInput);
        passwordInput = root.findViewById(R.id.passwordInput);
        confirmPasswordInput = root.findViewById(R.id.confirmPasswordInput);
        continueButton = root.findViewById(R.id.continueButton);
        forgotPasswordText = root.findViewById(R.id.forgotPasswordText);
        dialCodeText = root.findViewById(R.id.dialCodeText);
        headerText = root.findViewById(R.id.headerText);
        emailLabel = root.findViewById(R.id.emailLabel);
        phoneLabel = root.findViewById(R.id.phoneLabel);
        passwordLabel = root.findViewById(R.id.passwordLabel);
        confirmLabel = root.findViewById(R.id.confirmLabel);
        countryLabel = root.findViewById(R.id.countryLabel);
        countryHint = root.findViewById(R.id.countryHint);
        phoneHint = root.findViewById(R.id.phoneHint);
        titleLabel = root.findViewById(R.id.titleLabel);
        termsLabel = root.findViewById(R.id.termsLabel);
        errorText = root.findViewById(R.id.errorText);
        helpText = root.findViewById(R.id.helpText);
        footerText = root.findViewById(R.id.footerText);
        termsText = root.findViewById(R.id.termsText);
        forgotPasswordLink = root.findViewById(R.id.forgotPasswordLink);
        noteText = root.findViewById(R.id.noteText);
    }

    /**
     * Meant to be called once. Calling it again appends another inputState listener to phoneInput,
     * because addTextChangedListener adds listeners rather than replacing them.
     */
    public void setViewModel(AccountViewModel viewModel) {
        TextChangeBinder.bind(emailInput, viewModel.emailAddress);
        TextChangeBinder.bind(phoneInput, viewModel.mobileNumber);
        // Besides its binding to mobileNumber, each phone edit also goes to inputState through its
        // own TextChangeBinder, so both values follow the typed text.
        phoneInput.addTextChangedListener(new TextChangeBinder(viewModel.inputState));
        TextChangeBinder.bind(passwordInput, viewModel.passwordText);
        TextChangeBinder.bind(confirmPasswordInput, viewModel.confirmText);
        // The dial code and the country hint both set countryState, so a tap on either is reported
        // the same way. setValue dispatches even when the value is already true, so observers see
        // every repeated tap.
        dialCodeText.setOnClickListener(v -> viewModel.countryState.setValue(true));
        countryHint.setOnClickListener(v -> viewModel.countryState.setValue(true));
        // Continue and the forgot-password link only raise loginState and logoutState. Checks and
        // requests happen wherever those are observed.
        continueButton.setOnClickListener(v -> viewModel.loginState.setValue(true));
        forgotPasswordLink.setOnClickListener(v -> viewModel.logoutState.setValue(true));
    }
}
