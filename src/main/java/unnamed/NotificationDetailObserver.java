/*
 * Fills NotificationDetailsActivity's title, date, summary and message views from a successful
 * CSEResult. When the result reports failure, it shows the error and closes the activity instead.
 * Message bodies containing an <html> tag are rendered as HTML, and other bodies are shown as
 * plain text with web and phone links detected. Either way, the message view gets
 * LinkMovementMethod so its links respond to taps.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotifyDetailResponse;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

public final class NotificationDetailObserver implements Observer {
    public final NotificationDetailsActivity activity;

    public NotificationDetailObserver(NotificationDetailsActivity notificationDetailsActivity) {
        this.activity = notificationDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationDetailsActivity notificationDetailsActivity = this.activity;
        CSEResult cSEResult = (CSEResult) obj;
        int initialValue = NotificationDetailsActivity.INITIAL_VALUE;
        if (cSEResult.getState()) {
            NotifyDetailResponse notifyDetailResponse = (NotifyDetailResponse) cSEResult.getData();
            notificationDetailsActivity.notificationBinding.titleText.setText(notifyDetailResponse.getMessage().getTitle());
            notificationDetailsActivity.notificationBinding.dateText.setText(notifyDetailResponse.getMessage().getFormatedDate());
            notificationDetailsActivity.notificationBinding.summaryText.setText(notifyDetailResponse.getMessage().getSummary());
            String message = notifyDetailResponse.getMessage().getMessage();
            // Detection is a case-sensitive substring check, so a body with "<HTML>" or with no
            // html tag at all is shown as plain text.
            if (message.contains("<html>")) {
                // API 24 added the flags overload of fromHtml, and older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    // 63 is Html.FROM_HTML_MODE_COMPACT, which separates block elements with
                    // single line breaks.
                    notificationDetailsActivity.notificationBinding.messageText.setText(Html.fromHtml(message, 63));
                } else {
                    notificationDetailsActivity.notificationBinding.messageText.setText(Html.fromHtml(message));
                }
            } else {
                notificationDetailsActivity.notificationBinding.messageText.setText(message);
                // Mask 5 combines Linkify.WEB_URLS and Linkify.PHONE_NUMBERS.
                Linkify.addLinks(notificationDetailsActivity.notificationBinding.messageText, 5);
            }
            notificationDetailsActivity.notificationBinding.messageText.setClickable(true);
            // Without a LinkMovementMethod, links from either path would show but would not open
            // on tap.
            notificationDetailsActivity.notificationBinding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // On failure the error is shown before finishing, so the message comes from this
            // activity's context.
            notificationDetailsActivity.showMessage(cSEResult.getError());
            notificationDetailsActivity.finish();
        }
    }
}
