/*
 * Finds the email screen's toolbar, texts and input by ID. On setViewModel, it links emailInput to
 * the EmailViewModel's username through TextChangeBinder.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_email.
 */
public class ActivityEmailBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, descriptionText, hintText;
    public final EditText emailInput;

    /**
     * Any ID missing from the inflated layout leaves its field null, since findViewById returns
     * null for it.
     */
    public ActivityEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        hintText = root.findViewById(R.id.hintText);
        emailInput = root.findViewById(R.id.emailInput);
    }

    public void setViewModel(EmailViewModel viewModel) {
        TextChangeBinder.bind(emailInput, viewModel.username);
    }
}
