/*
 * Walks the home screen's four bottom tabs and their back-stack history. Tabs 0 to 2 show a
 * WebPageFragment whose WebView loads the page server's base address plus a path, and tab 3 shows
 * a NotificationListFragment. Each tab switch swaps the icons, the label colours and the
 * indicators. The first test switches through every tab and returns to home, then presses back
 * five times to retrace the switches until the screen finishes. The second test checks that
 * re-tapping the shown tab, or selecting index 7, leaves the page and the back stack unchanged.
 */
package com.lk.efutures.home;

import androidx.fragment.app.Fragment;

import com.lk.efutures.R;
import com.lk.efutures.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NotificationListFragment;
import unnamed.WebPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bottom tabs: each switches the content and the styling; back walks the tab history.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends HomeTest {
    /**
     * Page paths appended to the base address for the market and announcements tabs.
     */
    static final String MARKET = "/pages/market-movers-page/market-movers-page.component.html";
    static final String ANNOUNCEMENTS = "/pages/market-announcements-page/market-announcements-page.component.html";

    /**
     * The fragment currently in homeContainer, the area the tabs swap.
     */
    static Fragment shownPage(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    /**
     * Casts to WebPageFragment, so it throws ClassCastException while the notifications tab is
     * shown; call it only for tabs 0 to 2.
     */
    static String loaded(MainActivity home) {
        return shadowOf(((WebPageFragment) shownPage(home)).webView).getLastLoadedUrl();
    }

    @Test
    public void tabsSwitchContentAndStylingAndBackWalksTheHistory() throws Exception {
        MainActivity home = startHome();
        assertEquals(0, home.currentTab);
        assertEquals(web + "/", loaded(home));
        // fetch requests the loaded address from the page server, checking that the page behind
        // the address exists.
        assertTrue(fetch(loaded(home)).contains("<title>Home</title>"));
        assertEquals(R.drawable.ic_home_clicked, drawable(home.binding.homeIcon));
        assertTrue(shown(home.binding.homeIndicator));

        click(home.binding.marketTabView);
        assertEquals(1, home.currentTab);
        assertEquals(web + MARKET, loaded(home));
        assertTrue(fetch(loaded(home)).contains("<title>Market movers</title>"));
        assertEquals(R.drawable.ic_market_clicked, drawable(home.binding.marketIcon));
        assertEquals(R.drawable.ic_home_default, drawable(home.binding.homeIcon));
        // The selected tab's label turns cse_blue and the one left behind returns to
        // cse_dark_blue.
        assertEquals(color(home, R.color.cse_blue), home.binding.marketLabel.getCurrentTextColor());
        assertEquals(color(home, R.color.cse_dark_blue), home.binding.homeLabel.getCurrentTextColor());
        assertTrue(shown(home.binding.marketIndicator));
        assertFalse(shown(home.binding.homeIndicator));

        click(home.binding.announcementTabView);
        assertEquals(2, home.currentTab);
        assertEquals(web + ANNOUNCEMENTS, loaded(home));
        assertEquals(R.drawable.ic_announcement_clicked, drawable(home.binding.announcementIcon));
        assertEquals(R.drawable.ic_market_default, drawable(home.binding.marketIcon));

        click(home.binding.notificationTabView);
        assertEquals(3, home.currentTab);
        // The notifications tab shows a native list, so loaded() can't be used here.
        assertTrue(shownPage(home) instanceof NotificationListFragment);
        assertEquals(R.drawable.ic_notification_clicked, drawable(home.binding.notificationIcon));
        assertTrue(shown(home.binding.notificationIndicator));
        assertFalse(shown(home.binding.announcementIndicator));

        // homeView returns to tab 0, making the history 0, 1, 2, 3, 0.
        click(home.binding.homeView);
        assertEquals(0, home.currentTab);
        assertEquals(web + "/", loaded(home));

        // Back pops one tab switch at a time; with the first one left it closes the screen.
        home.onBackPressed();
        // settle lets the popped fragment transaction run before the shown page is read; the first
        // back returns to tab 3.
        settle();
        assertTrue(shownPage(home) instanceof NotificationListFragment);
        home.onBackPressed();
        settle();
        assertEquals(web + ANNOUNCEMENTS, loaded(home));
        // Two backs with one settle: from tab 2 to tab 1, then to tab 0, whose home page is loaded
        // again.
        home.onBackPressed();
        home.onBackPressed();
        settle();
        assertEquals(web + "/", loaded(home));
        assertFalse(home.isFinishing());
        // With only the first entry left, back finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theShownTabTappedAgainAndASelectionOutsideTheTabsChangeNothing() throws Exception {
        MainActivity home = startHome();
        click(home.binding.marketTabView);
        Fragment market = shownPage(home);
        // The back stack size before the re-tap; tapping the shown tab must add no entry.
        int entries = home.getSupportFragmentManager().getBackStackEntryCount();
        click(home.binding.marketTabView);
        assertEquals(market, shownPage(home));
        assertEquals(entries, home.getSupportFragmentManager().getBackStackEntryCount());

        // 7 is outside tabs 0 to 3, so the current tab, page and icon stay as they were.
        home.updateTabSelection(7);
        settle();
        assertEquals(1, home.currentTab);
        assertEquals(market, shownPage(home));
        assertEquals(R.drawable.ic_market_clicked, drawable(home.binding.marketIcon));
    }
}
