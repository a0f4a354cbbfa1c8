/*
 * Tests the web view screen and the home screen's web tabs under Robolectric. Most tests reach the
 * screen the way a user does, through the status screen's form link, so the screen receives the
 * extras the status screen sets. The choice of page follows the function type and the stored
 * registration flag. A real WebView would call its client, chrome client and download listener as
 * pages load; the shadow never calls them, so the tests call them directly and check the screen's
 * response.
 */
package com.lk.efutures.web;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.home.HomeTest;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.status.StatusActivity;
import com.lk.efutures.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import unnamed.AppState;
import unnamed.DialogMessage;
import unnamed.WebPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web view screen and the web page tabs, against the page stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends HomeTest {

    /**
     * The shadow records what the screen asked the WebView to load and which clients it set.
     */
    static ShadowWebView page(WebViewActivity screen) {
        return shadowOf(screen.binding.webView);
    }

    /**
     * functionType must be set before the status screen's link is clicked, because it picks the
     * page; fromStatus(3) leads to the IPO page.
     */
    static WebViewActivity fromStatus(int function) throws InterruptedException {
        AppState.functionType = function;
        StatusActivity status = start(StatusActivity.class, new Intent().putExtra("IS_EXISTING_USER", false));
        // Dismisses the dialogs the status screen shows on start, so that the click reaches the
        // form link.
        dismissDialogs();
        click(status.findViewById(R.id.openingFormText));
        Intent web = started(status);
        // Starts the web screen with the intent the status screen produced, so it carries exactly
        // the extras the status screen set.
        return start(WebViewActivity.class, web);
    }

    /**
     * The status screen opens the form of the chosen function: its page for 1 to 4, none else.
     */
    @Test
    public void statusScreenChoosesThePageByFunctionType() throws Exception {
        StatusActivity status = start(StatusActivity.class, new Intent().putExtra("IS_EXISTING_USER", false));
        dismissDialogs();
        // Indexed by function type. Index 0 is unused, and type 5 expects no POST_URL, so the
        // missing extra reads as null.
        String[] urls = {null, "https://acc.exchange.example/", "https://www.exchange.example/myaccount/api/users/accountOpen/notify/",
                "https://acc.exchange.example/IpoUI", "https://econnectmobile.exchange.example/", null};
        for (int function = 1; function <= 5; function++) {
            AppState.functionType = function;
            // One status screen is clicked for every type, which depends on functionType being
            // read when the link is clicked.
            click(status.findViewById(R.id.openingFormText));
            Intent web = started(status);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[function], web.getStringExtra("POST_URL"));
            assertEquals(function, web.getIntExtra("FUNCTION_TYPE", 0));
            assertTrue(web.getBooleanExtra("FROM_STATUS", false));
        }
    }

    @Test
    public void openedFromTheStatusScreenItLoadsThePageAndGoesHomeOnBack() throws Exception {
        // With the registered flag off, the form page is loaded straight away, as the following
        // assertions check.
        store().setUserRegistered(false);
        WebViewActivity screen = fromStatus(3);
        assertEquals(web + "/IpoUI", page(screen).getLastLoadedUrl());
        assertTrue(fetch(page(screen).getLastLoadedUrl()).contains("<title>IPO</title>"));
        assertTrue(shown(screen.binding.progressBar));
        // The progress bar stays until the client hears that the page has finished; the test makes
        // that call itself.
        page(screen).getWebViewClient().onPageFinished(screen.binding.webView, page(screen).getLastLoadedUrl());
        assertFalse(shown(screen.binding.progressBar));

        // From a screen opened by the status screen, the back arrow starts MainActivity and
        // finishes the web screen.
        click(screen.binding.toolbar.findViewById(R.id.backArrow));
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myCseForAUserNotRegisteredShowsTheRegistrationPanel() throws Exception {
        // Even with the flag on, function 2 loads its page and shows the registration panel
        // instead of asking for a session.
        store().setUserRegistered(true);
        WebViewActivity screen = start(WebViewActivity.class, new Intent()
                .putExtra("POST_URL", "https://www.exchange.example/myaccount/api/users/accountOpen/notify/")
                .putExtra("FUNCTION_TYPE", 2).putExtra("FROM_STATUS", false));
        assertTrue(shown(screen.binding.registrationLayout));
        assertEquals(screen.getString(R.string.my_cse_not_registered), screen.binding.messageText.getText().toString());
        assertEquals(screen.getString(R.string.register_text), screen.binding.actionButton.getText().toString());
        assertEquals(web + "/myaccount/api/users/accountOpen/notify/", page(screen).getLastLoadedUrl());
        assertTrue(fetch(page(screen).getLastLoadedUrl()).contains("<title>myCSE</title>"));

        // Back walks the page's history first, then goes home.
        page(screen).setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, page(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        page(screen).setCanGoBack(false);
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Register starts the session the registration is posted with, which the authenticator refuses.
        click(screen.binding.actionButton);
        assertEquals(DialogMessage.NOT_SUBSCRIBED.toMessageObject().getMessage(), dialogMessage());
    }

    /**
     * A logged-in user's function asks the authenticator for a session token to post the page
     * with; the authenticator has session tokens off, so the screen says so and goes home.
     */
    @Test
    public void loggedInFunctionFromHomeEndsWhereTheAuthenticatorRefusesASession() throws Exception {
        store().setUserRegistered(true);
        WebViewActivity screen = start(WebViewActivity.class, new Intent().putExtra("POST_URL", "https://acc.exchange.example/IpoUI")
                .putExtra("FUNCTION_TYPE", 3).putExtra("FROM_STATUS", false));
        assertEquals(DialogMessage.NOT_SUBSCRIBED.toMessageObject().getMessage(), dialogMessage());
        // No page is requested: the refusal arrives before any load, and the screen both shows the
        // message and starts MainActivity.
        assertNull(page(screen).getLastLoadedUrl());
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * A session request that fails shows why; the timer then leaves the page.
     */
    @Test
    public void failedSessionShowsWhyThenTheTimerLeavesThePage() throws Exception {
        store().setUserRegistered(false);
        WebViewActivity screen = fromStatus(1);
        // Delivers a result as if the authenticator had returned it: request code 13,
        // RESULT_CANCELED, and the reason in AUTHX_RESULT.
        screen.onActivityResult(13, Activity.RESULT_CANCELED, new Intent().putExtra("AUTHX_RESULT", "Your session has timed out."));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your session has timed out.", message.getText().toString());
        assertFalse(screen.isFinishing());
        // The screen is still open just after the dialog appears; waitFor gives the timer up to
        // 2000 ms to finish it.
        assertTrue(StandIns.waitFor(screen::isFinishing, 2000));
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void pageFileFieldTakesTheChosenFileAndLinksDownload() throws Exception {
        store().setUserRegistered(false);
        WebViewActivity screen = fromStatus(4);
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> field = value -> chosen[0] = value;
        // Calls the chrome client as a page's file input would, passing null file chooser params.
        page(screen).getWebChromeClient().onShowFileChooser(screen.binding.webView, field, null);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The screen answers the chooser under code 16; receiveResult below returns the result for
        // that same chooser intent.
        assertEquals(16, chooser.requestCode);
        // The camera app is given a content address it may write the photo to.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The camera intent, first among the chooser's initial intents, must carry a content Uri
        // in EXTRA_OUTPUT together with a write grant, so that the camera app can save the photo
        // there.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        Uri file = Uri.parse("content://files/statement.pdf");
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
        // The chosen Uri reaches the field's callback, and the screen then drops the callback, so
        // a later result cannot answer the same field again.
        assertNull(screen.filePathCallback);

        page(screen).getDownloadListener().onDownloadStart(web + "/files/statement.pdf", "WebView", "attachment; filename=statement.pdf",
                "application/pdf", 1024);
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request for the same address shows that the attachment was
        // queued once.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse(web + "/files/statement.pdf"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    @Test
    public void aPdfLinkOpensInAViewerAndThePageStays() throws Exception {
        store().setUserRegistered(false);
        WebViewActivity screen = fromStatus(1);
        // The address before the link is tapped, used to check that the link does not replace the
        // form.
        String form = page(screen).getLastLoadedUrl();
        // Returning true means the screen handled the link itself and the WebView does not load
        // it; the PDF goes to a viewer instead.
        assertTrue(page(screen).getWebViewClient().shouldOverrideUrlLoading(screen.binding.webView, web + "/files/statement.pdf"));
        assertEquals(form, page(screen).getLastLoadedUrl());
        Intent viewer = started(screen);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void pullToRefreshReloadsAWebTab() throws Exception {
        MainActivity home = startHome();
        click(home.binding.marketTabView);
        WebPageFragment tab = (WebPageFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
        // reflection so that the test can trigger a refresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, as the layout does before calling the listener, so the check
        // below shows that the tab turned it off.
        tab.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipeRefresh)).onRefresh();
        ShadowWebView webView = shadowOf((WebView) tab.webView);
        // A refresh reloads the current page once instead of loading a new address.
        assertEquals(1, webView.getReloadInvocations());
        // The page has loaded again, as the web view tells its client.
        webView.getWebViewClient().onPageFinished(tab.webView, webView.getLastLoadedUrl());
        assertFalse(tab.swipeRefresh.isRefreshing());
        assertFalse(shown(tab.progressBar));
    }
}
