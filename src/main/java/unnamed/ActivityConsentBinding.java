/*
 * Looks up the consent screen's views. Given a ConsentViewModel, it turns a tap on agree into
 * consentGiven and a tap on disagree into consentError, both set to true.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_consent: agreeing sets the view model's consentGiven, declining its
 * consentError.
 */
public class ActivityConsentBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, bodyText, agreeLabel, disagreeLabel;

    public ActivityConsentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        bodyText = root.findViewById(R.id.bodyText);
        agreeLabel = root.findViewById(R.id.agreeLabel);
        disagreeLabel = root.findViewById(R.id.disagreeLabel);
    }

    public void setViewModel(ConsentViewModel viewModel) {
        // Click listeners run on the main thread, where setValue must be called. Each tap
        // dispatches again even if the value is already true.
        agreeLabel.setOnClickListener(v -> viewModel.consentGiven.setValue(true));
        disagreeLabel.setOnClickListener(v -> viewModel.consentError.setValue(true));
    }
}
