/*
 * Finds the email verification screen's views once from the root. Given a view model, it links the
 * code input to that model's value and keeps the email text in step with the masked email. Verify
 * calls submit. The change-email text posts a success result carrying the cancel message into
 * resultLiveData.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_verify_email: the code input and the masked email are bound to the view
 * model; Verify submits; changing the email asks to go back.
 */
public class ActivityVerifyEmailBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView headerText, titleText, subtitleText, descriptionText, emailText, resendText, changeEmailText;
    public final Button submitButton;
    public final EditText otpInput;

    public ActivityVerifyEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        headerText = root.findViewById(R.id.headerText);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        emailText = root.findViewById(R.id.emailText);
        resendText = root.findViewById(R.id.resendText);
        changeEmailText = root.findViewById(R.id.changeEmailText);
        submitButton = root.findViewById(R.id.submitButton);
        otpInput = root.findViewById(R.id.otpInput);
    }

    public void setViewModel(VerifyEmailViewModel viewModel) {
        TextChangeBinder.bind(otpInput, viewModel.otpInputLiveData);
        // The email text is set by emailText::setText for each masked email value that
        // TextChangeBinder delivers; nothing else here writes it.
        TextChangeBinder.observeWhileAttached(emailText, viewModel.maskedEmailLiveData, emailText::setText);
        submitButton.setOnClickListener(v -> viewModel.submit());
        // The cancel message is read on each tap and posted as a success value, so whatever
        // observes resultLiveData receives it as an ordinary result.
        changeEmailText.setOnClickListener(v -> TextUtils2.postSuccess(
                DialogMessage.CANCEL_SDK_LINK.toMessageObject().getMessage(), viewModel.resultLiveData));
    }
}
