/*
 * Leaves the status screen for the web view whenever the observed value changes. It builds an
 * intent carrying a page address chosen by AppState.functionType, the function type itself and a
 * flag marking the launch as coming from status. It then starts the web view and closes this
 * activity together with the others in its affinity group.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.status.StatusActivity;
import com.lk.efutures.ui.webview.WebViewActivity;

public final class StatusNavigationObserver implements Observer {

    public final StatusActivity activity;

    public StatusNavigationObserver(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object bool) {
        // The incoming value is ignored, so any change triggers navigation.
        Activity statusActivity = this.activity;

        // Pick the page to open in the web view from the configured function type
        String URL = "";
        Intent intent = new Intent(statusActivity, WebViewActivity.class);
        // Types 1 to 4 each map to their own address; any other type adds no POST_URL extra, so
        // the web view gets only the type and the flag.
        if ((AppState.functionType == 1)) {
            URL = "https://acc.exchange.example/";
            intent.putExtra("POST_URL", URL);
        } else if ((AppState.functionType == 2)) {
            URL = "https://www.exchange.example/myaccount/api/users/accountOpen/notify/";
            intent.putExtra("POST_URL", URL);
        }
        else if ((AppState.functionType == 4)) {
            URL = "https://econnectmobile.exchange.example/";
            intent.putExtra("POST_URL", URL);
        } else if ((AppState.functionType == 3)) {
            URL = "https://acc.exchange.example/IpoUI";
            intent.putExtra("POST_URL", URL);
        }

        intent.putExtra("FUNCTION_TYPE", AppState.functionType);
        intent.putExtra("FROM_STATUS", true);
        statusActivity.startActivity(intent);
        // Finishing this screen and its affinity group means going back does not return to status.
        statusActivity.finish();
        statusActivity.finishAffinity();

    }


}
