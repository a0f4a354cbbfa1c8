package com.lk.efutures.notifications;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotifyDetailResponse;
import com.lk.efutures.dto.response.NotifyStatusUpdateResponse;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A notification's details: shown from the alert the list hands over, or loaded by the id a push
 * message carries; the alert is then marked read. Both requests are encrypted and end in the
 * code's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailsTest extends NotificationsTest {

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anOpenedNotificationShowsItsContentWithLinksAndIsMarkedRead() throws Exception {
        byte[] keyBefore = deviceKey();
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class,
                new Intent().putExtra("NOTIFICATION_DATA", alert("a7", "Market closed", 0)));

        assertEquals("Market closed", text(details, R.id.titleText));
        assertEquals("16 Dec 2026", text(details, R.id.dateText));
        assertEquals("Summary of Market closed", text(details, R.id.summaryText));
        CharSequence message = ((android.widget.TextView) details.findViewById(R.id.messageText)).getText();
        URLSpan[] links = ((Spanned) message).getSpans(0, message.length(), URLSpan.class);
        assertEquals("https://www.market.example/a7", links[0].getURL());

        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        dismissDialogs();
        details.findViewById(R.id.backArrow).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aPushedNotificationIsLoadedByItsIdAndClosesWhenItCannotBe() throws Exception {
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, new Intent()
                .putExtra("IS_FROM_NOTIFICATION", true).putExtra("NOTIFICATION_ALERT_ID", "a9"));
        assertEquals("a9", details.viewModel.alertId);
        assertEquals(TRY_AGAIN, dialogMessage());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aLoadedAlertIsShownAsHtmlAndAReadUpdateStoresTheUnreadCount() throws Exception {
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, new Intent()
                .putExtra("IS_FROM_NOTIFICATION", true).putExtra("NOTIFICATION_ALERT_ID", "a9"));
        dialogMessage();
        dismissDialogs();
        Alert alert = alert("a9", "Dividend", 0);
        alert.setMessage("<html><b>Paid</b> today</html>");
        details.viewModel.detail.setValue(new CSEResult<>(true, new NotifyDetailResponse(null, alert, null, null)));
        assertEquals("Dividend", text(details, R.id.titleText));
        assertEquals("Paid today", text(details, R.id.messageText).trim());

        NotifyStatusUpdateResponse status = new NotifyStatusUpdateResponse();
        status.setUnReadCount(4);
        details.viewModel.status.setValue(new CSEResult<>(true, status));
        assertEquals(4, store().getNotificationCount());
        store().setUserRegistered(false);
        status.setUnReadCount(2);
        details.viewModel.status.setValue(new CSEResult<>(true, status));
        ShadowLooper.idleMainLooper();
        assertEquals(4, store().getNotificationCount());
    }
}
