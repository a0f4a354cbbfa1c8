/*
 * Base for the home screen's binding. It holds each view of the layout as a final field, set once
 * by the constructor from views the concrete binding has already found. The concrete binding
 * supplies setViewModel and whatever binds the home view model to these views. Here, setVariable
 * ignores every variable and invalidateAll only schedules a rebind. All the fields below are
 * filled in the constructor's parameter order, so adding a view means adding a field, a parameter
 * and an assignment together.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_main, the home screen: the bottom tabs with their icons, labels and
 * indicators, the round menu button, the slide-down menu (the user's status, the functions and
 * the version) and the container the tab fragments are shown in.
 */
public abstract class BindingBase extends ViewDataBinding {
    /**
     * The aunex views (title, status icon, description, footer, hint) are scattered through the
     * parameter list rather than grouped, so keep argument order in step with the concrete
     * binding.
     */
    public final TextView aunexTitle;
    public final ImageView aunexStatusIcon;
    public final TextView watchListView;
    public final LinearLayout topBar;
    public final TextView userNameText;
    public final TextView aunexDescription;
    public final TextView welcomeText;
    public final FrameLayout frameLayout;
    public final FrameLayout homeContainer;
    public final TextView homeLabel;
    public final ImageView imgAccountOpening;
    public final ImageView imgEConnect;
    public final ImageView imgIpo;
    public final ImageView imgMyCSE;
    public final TextView aunexFooter;
    public final LinearLayout refreshView;
    /**
     * homeView, marketTabView, notificationTabView and announcementTabView are the four bottom
     * tabs; each has a label, an icon and an indicator among the fields that follow.
     */
    public final LinearLayout homeView;
    public final LinearLayout marketTabView;
    public final LinearLayout notificationTabView;
    public final LinearLayout announcementTabView;
    public final TextView marketLabel;
    public final TextView aunexHint;
    public final TextView notificationBadge;
    public final TextView notificationLabel;
    public final LinearLayout notificationLayout;
    public final TextView menuLabel;
    public final LinearLayout menuLayout;
    public final ImageView roundIcon;
    public final TextView menuSubtitle;
    public final LinearLayout announcementIndicator;
    public final ImageView announcementIcon;
    /**
     * The home tab's indicator is an ImageView, while the market, notification and announcement
     * indicators are LinearLayouts, so code treating all indicators alike has to handle home on
     * its own.
     */
    public final ImageView homeIndicator;
    public final ImageView homeIcon;
    public final LinearLayout marketIndicator;
    public final ImageView marketIcon;
    public final LinearLayout notificationIndicator;
    public final ImageView notificationIcon;
    public final LinearLayout userLayout;
    public final LinearLayout announcementView;
    public final TextView versionText;
    public final TextView announcementLabel;

    /**
     * Nothing in this class assigns it; it is left for the concrete binding's setViewModel.
     */
    public HomeViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields ViewDataBinding tracks for change
     * notifications; the remaining parameters are the already-found views.
     */
    public BindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                       TextView aunexTitle, ImageView aunexStatusIcon, TextView watchListView, LinearLayout topBar,
                       TextView userNameText, TextView aunexDescription, TextView welcomeText, FrameLayout frameLayout,
                       FrameLayout homeContainer, TextView homeLabel, ImageView imgAccountOpening,
                       ImageView imgEConnect, ImageView imgIpo, ImageView imgMyCSE, TextView aunexFooter,
                       LinearLayout refreshView, LinearLayout homeView, LinearLayout marketTabView,
                       LinearLayout notificationTabView, LinearLayout announcementTabView, TextView marketLabel,
                       TextView aunexHint, TextView notificationBadge, TextView notificationLabel,
                       LinearLayout notificationLayout, TextView menuLabel, LinearLayout menuLayout,
                       ImageView roundIcon, TextView menuSubtitle, LinearLayout announcementIndicator,
                       ImageView announcementIcon, ImageView homeIndicator, ImageView homeIcon,
                       LinearLayout marketIndicator, ImageView marketIcon, LinearLayout notificationIndicator,
                       ImageView notificationIcon, LinearLayout userLayout, LinearLayout announcementView,
                       TextView versionText, TextView announcementLabel) {
        // The super call must come first, and it registers the root and the observable count
        // before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.aunexTitle = aunexTitle;
        this.aunexStatusIcon = aunexStatusIcon;
        this.watchListView = watchListView;
        this.topBar = topBar;
        this.userNameText = userNameText;
        this.aunexDescription = aunexDescription;
        this.welcomeText = welcomeText;
        this.frameLayout = frameLayout;
        this.homeContainer = homeContainer;
        this.homeLabel = homeLabel;
        this.imgAccountOpening = imgAccountOpening;
        this.imgEConnect = imgEConnect;
        this.imgIpo = imgIpo;
        this.imgMyCSE = imgMyCSE;
        this.aunexFooter = aunexFooter;
        this.refreshView = refreshView;
        this.homeView = homeView;
        this.marketTabView = marketTabView;
        this.notificationTabView = notificationTabView;
        this.announcementTabView = announcementTabView;
        this.marketLabel = marketLabel;
        this.aunexHint = aunexHint;
        this.notificationBadge = notificationBadge;
        this.notificationLabel = notificationLabel;
        this.notificationLayout = notificationLayout;
        this.menuLabel = menuLabel;
        this.menuLayout = menuLayout;
        this.roundIcon = roundIcon;
        this.menuSubtitle = menuSubtitle;
        this.announcementIndicator = announcementIndicator;
        this.announcementIcon = announcementIcon;
        this.homeIndicator = homeIndicator;
        this.homeIcon = homeIcon;
        this.marketIndicator = marketIndicator;
        this.marketIcon = marketIcon;
        this.notificationIndicator = notificationIndicator;
        this.notificationIcon = notificationIcon;
        this.userLayout = userLayout;
        this.announcementView = announcementView;
        this.versionText = versionText;
        this.announcementLabel = announcementLabel;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    /**
     * Returns false for every id, so a view model passed through a generic variable id is not
     * taken; setViewModel is the only way in.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules pending bindings to run on a later frame rather than binding at
        // once, so several invalidations collapse into one rebind.
        requestRebind();
    }
}
