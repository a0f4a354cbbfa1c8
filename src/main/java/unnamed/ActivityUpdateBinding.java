/*
 * Finds the update screen's toolbar and five text views once from the root. Given a view model, it
 * turns each of its two button taps into a true value on a separate LiveData flag. Observers
 * therefore see the update choice and the later choice as separate events.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_update: the update button sets the view model's updateLiveData, the
 * later button its dismissLiveData.
 */
public class ActivityUpdateBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, messageText, descriptionText, updateButton, laterButton;

    public ActivityUpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        descriptionText = root.findViewById(R.id.descriptionText);
        updateButton = root.findViewById(R.id.updateButton);
        laterButton = root.findViewById(R.id.laterButton);
    }

    /**
     * Calling this again replaces both listeners, so only the newest view model receives the taps.
     */
    public void setViewModel(UpdateViewModel viewModel) {
        updateButton.setOnClickListener(v -> viewModel.updateLiveData.setValue(true));
        laterButton.setOnClickListener(v -> viewModel.dismissLiveData.setValue(true));
    }
}
