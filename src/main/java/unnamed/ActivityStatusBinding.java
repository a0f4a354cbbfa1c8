/*
 * Finds the status screen's toolbar and five text views once from the root. Its only behaviour is
 * on the opening form text: a tap sets the view model's navigationLiveData to true for its
 * observer to act on.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_status: the opening form link opens the account opening web form.
 */
public class ActivityStatusBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, headerText, messageText, subMessageText, openingFormText;

    public ActivityStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        headerText = root.findViewById(R.id.headerText);
        messageText = root.findViewById(R.id.messageText);
        subMessageText = root.findViewById(R.id.subMessageText);
        openingFormText = root.findViewById(R.id.openingFormText);
    }

    public void setViewModel(VersionCheckViewModel viewModel) {
        // Each tap sets true again, and LiveData notifies its observers even when the value
        // doesn't change, so an observer hears once per tap.
        openingFormText.setOnClickListener(v -> viewModel.navigationLiveData.setValue(true));
    }
}
