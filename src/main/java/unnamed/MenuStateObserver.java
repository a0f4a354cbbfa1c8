package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * The home tab was tapped: the other tabs are cleared and the home tab is selected, as the
 * binding does for the other tabs.
 */
public final class MenuStateObserver implements Observer {
    public final MainActivity activity;

    public MenuStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        HomeViewModel viewModel = activity.viewModel;
        viewModel.marketTab.setValue(Boolean.FALSE);
        viewModel.announcementTab.setValue(Boolean.FALSE);
        viewModel.notificationTab.setValue(Boolean.FALSE);
        if (viewModel.homeTab.getValue() == null || !viewModel.homeTab.getValue()) {
            viewModel.homeTab.setValue(Boolean.TRUE);
        }
    }
}
