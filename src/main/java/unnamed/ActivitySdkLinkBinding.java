/*
 * Finds the link screen's toolbar, five text views and button once from the root. A tap on the
 * link button posts a new Resource built from true into the view model's ssoLinkState. What
 * happens next is left to whatever observes that state.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_sdk_link: the link button asks the view model to link.
 */
public class ActivitySdkLinkBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, subtitleText, descriptionText, disclaimerText, loadingView;
    public final Button linkButton;

    public ActivitySdkLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        descriptionText = root.findViewById(R.id.descriptionText);
        disclaimerText = root.findViewById(R.id.disclaimerText);
        loadingView = root.findViewById(R.id.loadingView);
        linkButton = root.findViewById(R.id.linkButton);
    }

    public void setViewModel(SdkLinkViewModel viewModel) {
        // A new Resource is made on each tap, so every tap posts a distinct value.
        linkButton.setOnClickListener(v -> viewModel.ssoLinkState.setValue(new Resource<>(true)));
    }
}
