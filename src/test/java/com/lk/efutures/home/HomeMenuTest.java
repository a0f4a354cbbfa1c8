/*
 * Checks the home screen's round menu. refreshView toggles menuLayout, switches the round icon
 * between its light and normal drawables, whitens the top bar and shows the version text. Each
 * menu entry then starts a fixed activity. assertOpens clicks an entry and reads the next intent
 * started from the home screen, consuming it. The second test flips the stored registered flag to
 * show that entries 1 to 4 lead to the intro while logged out and to the web view, with each
 * function's page, once logged in.
 */
package com.lk.efutures.home;

import android.content.Intent;

import com.lk.efutures.R;
import com.lk.efutures.ui.intro.IntroActivity;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.profile.ProfileActivity;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;
import com.lk.efutures.ui.voiceassistant.VoiceAssistantActivity;
import com.lk.efutures.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The round menu button, the menu's entries and the functions they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest extends HomeTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks exactly one start;
     * if the click started nothing, started returns null and getComponent fails the test with an
     * exception.
     */
    static void assertOpens(MainActivity home, View entry, Class<?> screen) throws InterruptedException {
        click(entry);
        assertEquals(screen.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void menuOpensAndClosesAndItsEntriesLeadToTheirScreens() throws Exception {
        MainActivity home = startHome();
        assertFalse(shown(home.binding.menuLayout));
        click(home.binding.refreshView);
        assertTrue(shown(home.binding.menuLayout));
        assertEquals(R.drawable.ic_round_icon_light, drawable(home.binding.roundIcon));
        assertEquals(color(home, R.color.white), ((ColorDrawable) home.binding.topBar.getBackground()).getColor());
        // The version string resource holds a "#" that the screen replaces with the version name,
        // here 3.00.45.
        assertEquals(home.getString(R.string.version).replace("#", "3.00.45"), home.binding.versionText.getText().toString());
        click(home.binding.refreshView);
        assertFalse(shown(home.binding.menuLayout));
        assertEquals(R.drawable.ic_round_icon, drawable(home.binding.roundIcon));

        // The menu was just closed, so it is opened again before its entries are clicked.
        click(home.binding.refreshView);
        assertOpens(home, home.binding.announcementView, ProfileActivity.class);
        assertOpens(home, home.binding.mboundView6, NotificationCateActivity.class);
        assertOpens(home, home.binding.watchListView, VoiceAssistantActivity.class);
    }

    /**
     * handleFunction's login branch: the intro until the user is logged in, then the web view
     * with the function's page; the voice assistant either way.
     */
    @Test
    public void functionsOpenTheIntroUntilTheUserIsLoggedInThenTheWebView() throws Exception {
        store().setUserRegistered(false);
        MainActivity home = startHome();
        click(home.binding.refreshView);
        // The array order follows the function numbers: entries[0] is function 1, entries[3] is
        // function 4.
        View[] entries = {home.binding.mboundView5, home.binding.mboundView3, home.binding.mboundView4, home.binding.mboundView1};
        for (View entry : entries) {
            assertOpens(home, entry, IntroActivity.class);
        }
        assertOpens(home, home.binding.watchListView, VoiceAssistantActivity.class);

        // The flag changes while the screen stays open, so the login check is made at click time,
        // not when the screen starts.
        store().setUserRegistered(true);
        String[] urls = {"https://portal.example/", "https://www.exchange.example/myaccount/api/users/accountOpen/notify/",
                "https://acc.exchange.example/IpoUI", "https://econnectmobile.exchange.example/"};
        // For example, function 2 clicks entries[1] (mboundView3) and expects urls[1],
        // FUNCTION_TYPE 2 and FROM_STATUS false.
        for (int function = 1; function <= 4; function++) {
            click(entries[function - 1]);
            Intent web = started(home);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[function - 1], web.getStringExtra("POST_URL"));
            assertEquals(function, web.getIntExtra("FUNCTION_TYPE", 0));
            // The default is true, so an intent without the FROM_STATUS extra fails this check.
            assertFalse(web.getBooleanExtra("FROM_STATUS", true));
        }
        // The voice assistant entry opens its screen whatever the login state.
        assertOpens(home, home.binding.watchListView, VoiceAssistantActivity.class);
    }
}
