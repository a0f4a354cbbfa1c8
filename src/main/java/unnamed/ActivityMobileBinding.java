/*
 * Finds the mobile-number screen's views once, then wires them in two independent calls.
 * setViewModel links the number input to the view model and routes both the button and the
 * keyboard's done key to submit. setActivity makes the dial code start the country picker for a
 * result. The two calls touch different views, so they may come in either order.
 */
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;
import com.lk.efutures.ui.acopen.country.CountryActivity;
import com.lk.efutures.ui.mobile.MobileActivity;

/**
 * The binding of activity_mobile: the number is bound to the view model; the dial code opens the
 * country picker (request 12); Continue, or the keyboard's done action, submits.
 */
public class ActivityMobileBinding extends LayoutBinding {
    public final View toolbar;
    public final EditText mobileNumberInput;
    public final TextView dialCodeText;
    public final Button continueButton;

    public ActivityMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        mobileNumberInput = root.findViewById(R.id.mobileNumberInput);
        dialCodeText = root.findViewById(R.id.dialCodeText);
        continueButton = root.findViewById(R.id.continueButton);
    }

    public void setViewModel(VerifyViewModel viewModel) {
        TextChangeBinder.bind(mobileNumberInput, viewModel.mobileNumber);
        continueButton.setOnClickListener(v -> viewModel.submit());
        mobileNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            // Covers the soft keyboard's done action and also a hardware Enter key, which arrives
            // with a non-null event and may carry any action id.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A hardware key sends a down event and then an up event; submitting only on the
                // down event, or when there is no event at all, keeps one press from submitting
                // twice.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    viewModel.submit();
                }
                // Returning true consumes both halves of the key press, so the up event isn't
                // handled elsewhere.
                return true;
            }
            return false;
        });
    }

    public void setActivity(MobileActivity activity) {
        // The picked country comes back to the activity's onActivityResult under request code 12,
        // which tells it apart from other results.
        dialCodeText.setOnClickListener(v -> activity.startActivityForResult(new Intent(activity, CountryActivity.class), 12));
    }
}
