/*
 * Finds the mobile verification screen's toolbar, text views, button and code input once from the
 * root. Given the presenter, it links the code input to otpCode and makes Verify call submit. The
 * resend text sets resendCount to true. The timer and number texts are found but not filled here.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_verify_mobile: the code input is bound to the presenter; Verify submits,
 * the resend link asks for another code.
 */
public class ActivityVerifyMobileBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, headingText, instructionText, descriptionText, mobileNumberText, resendTimerText, resendCodeText;
    public final Button verifyButton;
    public final EditText codeInput;

    public ActivityVerifyMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        headingText = root.findViewById(R.id.headingText);
        instructionText = root.findViewById(R.id.instructionText);
        descriptionText = root.findViewById(R.id.descriptionText);
        mobileNumberText = root.findViewById(R.id.mobileNumberText);
        resendTimerText = root.findViewById(R.id.resendTimerText);
        resendCodeText = root.findViewById(R.id.resendCodeText);
        verifyButton = root.findViewById(R.id.verifyButton);
        codeInput = root.findViewById(R.id.codeInput);
    }

    public void setViewModel(VerifyMobilePresenter viewModel) {
        TextChangeBinder.bind(codeInput, viewModel.otpCode);
        verifyButton.setOnClickListener(v -> viewModel.submit());
        // Each tap sets true again; LiveData still notifies its observers when the value doesn't
        // change, so an observer of resendCount hears once per tap.
        resendCodeText.setOnClickListener(v -> viewModel.resendCount.setValue(true));
    }
}
