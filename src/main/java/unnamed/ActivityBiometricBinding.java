/*
 * Abstract binding for the biometric screen. It holds the layout's root, logo, title, spinner,
 * countdown bar and message view, and leaves setViewModel to the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_biometric: the title, the spinner while a request runs, and the countdown
 * (bar and time left) while the user is asked to authenticate.
 */
public abstract class ActivityBiometricBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView logoView;
    public final TextView titleText;
    public final ProgressBar spinner;
    public final ProgressBar countdownBar;
    public final TextView messageText;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public AuthManager viewModel;

    public ActivityBiometricBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout,
                                    ImageView logoView, TextView titleText, ProgressBar spinner,
                                    ProgressBar countdownBar, TextView messageText) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding, which sizes its
        // tracking of observed fields by localFieldCount. The views are then stored as given.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.titleText = titleText;
        this.spinner = spinner;
        this.countdownBar = countdownBar;
        this.messageText = messageText;
    }

    public abstract void setViewModel(AuthManager viewModel);
}
