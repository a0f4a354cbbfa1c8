package com.lk.efutures.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lk.efutures.StandIns;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotificationCountResponse;
import com.lk.efutures.service.NotificationSyncService;
import com.lk.efutures.service.PushNotificationService;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages reach the push service as the system hands them over; the sync service fetches the
 * unread count for the badge (an encrypted request, so it ends in the code's error path).
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndSyncTest extends NotificationsTest {

    static List<Notification> receive(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("100000000000@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(message.build());
        ShadowLooper.idleMainLooper();
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void anAlertShowsANotificationThatOpensItsDetails() throws Exception {
        List<Notification> shown = receive("Layout", "0", "AlertID", "a5", "Title", "Rights issue", "Summary", "ABC opens its rights issue");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Rights issue", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("ABC opens its rights issue", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("com.lk.efutures:notification", broadcasts().get(broadcasts().size() - 1).getAction());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationDetailsActivity.class.getName(), tap.getComponent().getClassName());
        NotificationDetailsActivity details = start(NotificationDetailsActivity.class, tap);
        assertEquals("a5", details.viewModel.alertId);
        assertTrue(details.viewModel.fromNotification);
        assertEquals(TRY_AGAIN, dialogMessage());
    }

    /** The notification shown with the given title, or on the given channel. */
    static Notification find(List<Notification> shown, String titleOrChannel) {
        for (Notification notification : shown) {
            if (titleOrChannel.equals(notification.extras.getString(Notification.EXTRA_TITLE))
                    || titleOrChannel.equals(notification.getChannelId())) {
                return notification;
            }
        }
        return null;
    }

    @Test
    public void messagesWithMissingDataKeysTakeTheirBranches() throws Exception {
        List<Notification> shown = receive("Layout", "0");
        assertEquals(1, shown.size());
        assertNull(shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNull(shadowOf(shown.get(0).contentIntent).getSavedIntent().getStringExtra("NOTIFICATION_ALERT_ID"));

        assertEquals(1, receive("Type", "Sync").size());
        assertEquals("com.lk.efutures:user", broadcasts().get(broadcasts().size() - 1).getAction());

        shown = receive("Type", "DeReg", "Title", "Device removed", "Message", "Log in again");
        assertEquals(2, shown.size());
        Notification notice = find(shown, "Device removed");
        assertEquals("Log in again", notice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(0, notice.flags & Notification.FLAG_AUTO_CANCEL);
        assertFalse(store().isLoggedIn());
        assertEquals("", store().getEnrollment());

        // Neither Layout nor Type: the authenticator SDK handles the message (and shows its alert);
        // a message without data is the SDK's too, and it ignores it.
        shown = receive("Message", "Sign in on the web");
        assertEquals(3, shown.size());
        assertTrue(find(shown, "com.dravetro.auth.x.android:fcm_dravetro") != null);
        assertEquals(3, receive().size());
    }

    @Test
    public void theSplashStartsTheSyncOfTheUnreadCountForALoggedInUser() throws Exception {
        continueToHome();
        List<JobInfo> jobs = ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(1022, jobs.get(0).getId());
        assertEquals(NotificationSyncService.class.getName(), jobs.get(0).getService().getClassName());

        store().setBadgeCount(2);
        byte[] keyBefore = deviceKey();
        NotificationSyncService service = Robolectric.buildService(NotificationSyncService.class).create().get();
        // The job's work, as the job scheduler hands it to the service.
        Method onHandleWork = NotificationSyncService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, new Intent());
        assertTrue(StandIns.waitFor(() -> !Arrays.equals(keyBefore, deviceKey()), 5000));
        assertTrue(StandIns.waitFor(() -> service.viewModel.notifications.getValue() != null, 5000));
        assertEquals(TRY_AGAIN, service.viewModel.notifications.getValue().getError());
        assertEquals(2, store().getNotificationCount());

        service.viewModel.notifications.setValue(new CSEResult<>(true, new NotificationCountResponse(true, 30, 5)));
        assertEquals(5, store().getNotificationCount());
        service.viewModel.notifications.setValue(new CSEResult<>(true, new NotificationCountResponse(false, 0, 0)));
        assertEquals(5, store().getNotificationCount());
    }
}
