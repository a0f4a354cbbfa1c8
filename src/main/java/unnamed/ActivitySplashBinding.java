/*
 * Wraps the splash screen's root with no view references. The given device view model is kept in a
 * public field and no view is wired to it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_splash: a static screen.
 */
public class ActivitySplashBinding extends LayoutBinding {
    public DeviceViewModel viewModel;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(DeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
