/*
 * Observer for a LanguageSelectionActivity that reacts to a CSEResult. When the result is non-null
 * and its state is true, it starts NotificationSyncService with extra_new_user set to false, opens
 * SplashActivity and closes the current screens; null or failed results are ignored.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.service.NotificationSyncService;
import com.lk.efutures.ui.lang.LanguageSelectionActivity;
import com.lk.efutures.ui.splash.SplashActivity;

public final class LanguageSelectedObserver
        implements Observer {
    public final LanguageSelectionActivity activity;

    public final void onChanged(Object object) {
        Intent intent;
        LanguageSelectionActivity languageSelectionActivity = this.activity;
        // Unchecked cast: a posted value that is not a CSEResult throws ClassCastException here.
        CSEResult cSEResult = (CSEResult) object;
        if (cSEResult != null && cSEResult.getState()) {
            intent = new Intent(languageSelectionActivity, NotificationSyncService.class);
            intent.putExtra("extra_new_user", false);
            NotificationSyncService.startSync(languageSelectionActivity, intent);
            Intent intent2 = new Intent(languageSelectionActivity, SplashActivity.class);
            languageSelectionActivity.startActivity(intent2);
            languageSelectionActivity.finish();
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity, so Back cannot return to earlier screens.
            languageSelectionActivity.finishAffinity();
        }
    }

    public LanguageSelectedObserver(LanguageSelectionActivity languageSelectionActivity) {
        this.activity = languageSelectionActivity;
    }
}
