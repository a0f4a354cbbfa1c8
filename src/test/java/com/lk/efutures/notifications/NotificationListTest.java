package com.lk.efutures.notifications;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.request.NotificationDeleteRequest;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;

import unnamed.CseRequestClient;
import unnamed.NotificationListFragment;
import unnamed.NotifyListCallback;
import unnamed.RequestContract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification list. Its pages come encrypted, so a load ends in the code's error path; the
 * rules after it are shown by handing the list's callback the answers a page request brings.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest extends NotificationsTest {

    static void answer(NotificationListFragment list, String page) {
        new NotifyListCallback(list.presenter, true).onSuccess(page);
        layout(list);
    }

    static void layout(NotificationListFragment list) {
        ShadowLooper.idleMainLooper();
        list.binding.notificationList.measure(0, 0);
        list.binding.notificationList.layout(0, 0, 720, 4000);
    }

    static View row(NotificationListFragment list, int position) {
        RecyclerView.ViewHolder holder = list.binding.notificationList.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void listAsksForItsFirstPageAndShowsTheErrorPath() throws Exception {
        store().setBadgeCount(3);
        byte[] keyBefore = deviceKey();
        NotificationListFragment list = showList();

        assertEquals("Notifications (3)", list.binding.titleText.getText().toString());
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        assertEquals(0, list.presenter.offset);
        assertFalse(list.binding.swipeRefresh.isRefreshing());
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void pagesLoadOneAfterAnotherUntilTheTotalAndPullRefreshesFromTheFirst() throws Exception {
        NotificationListFragment list = showList();
        dialogMessage();
        dismissDialogs();

        answer(list, page(0, 10, 25));
        assertEquals(11, list.adapter.getItemCount());
        for (int offset : new int[]{10, 20}) {
            row(list, list.adapter.getItemCount() - 1).findViewById(R.id.loadMoreText).performClick();
            assertEquals(TRY_AGAIN, dialogMessage());
            dismissDialogs();
            assertEquals(offset, list.presenter.offset);
            answer(list, page(offset, offset == 10 ? 10 : 5, 25));
        }
        assertEquals(25, list.presenter.notifications.size());
        assertEquals(25, list.adapter.getItemCount());
        assertEquals("Alert 24", ((TextView) row(list, 24).findViewById(R.id.titleText)).getText().toString());

        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(list.binding.swipeRefresh)).onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(TRY_AGAIN, dialogMessage());
        assertEquals(0, list.presenter.offset);
    }

    @Test
    public void unreadNotificationsAreMarkedAndAnOpenedOneIsReadOnReturn() throws Exception {
        NotificationListFragment list = showList();
        dialogMessage();
        dismissDialogs();
        answer(list, page(0, 3, 3));
        assertTrue(shown(row(list, 0).findViewById(R.id.unreadMark)));
        assertFalse(shown(row(list, 1).findViewById(R.id.unreadMark)));

        row(list, 0).performClick();
        Activity host = list.requireActivity();
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(NotificationDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("a0", ((Alert) opened.intent.getParcelableExtra("NOTIFICATION_DATA")).getAlertID());

        store().setBadgeCount(1);
        shadowOf(host).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        layout(list);
        assertFalse(shown(row(list, 0).findViewById(R.id.unreadMark)));
        assertEquals("Notifications (1)", list.binding.titleText.getText().toString());
    }

    /** The client, recording the delete requests it is given before it sends them. */
    static class RecordingClient extends CseRequestClient {
        CSEBaseRequest deleteRequest;
        RequestContract.ContractCallback deleteCallback;

        RecordingClient(CseRequestClient client) {
            super(client.api);
        }

        @Override
        public void submitEncryptedI(CSEBaseRequest request, String key, RequestContract.ContractCallback callback) {
            deleteRequest = request;
            deleteCallback = callback;
            super.submitEncryptedI(request, key, callback);
        }
    }

    @Test
    public void selectedOrAllNotificationsAreDeletedAndTheListReloads() throws Exception {
        NotificationListFragment list = showList();
        dialogMessage();
        dismissDialogs();
        RecordingClient client = new RecordingClient((CseRequestClient) list.presenter.authService);
        list.presenter.authService = client;
        answer(list, page(0, 3, 3));

        row(list, 0).performLongClick();
        layout(list);
        row(list, 2).performClick();
        assertTrue(shown(list.binding.selectionPanel));
        assertEquals("Selected (2)", list.binding.selectedText.getText().toString());
        list.binding.deleteButton.performClick();
        NotificationDeleteRequest request = (NotificationDeleteRequest) client.deleteRequest.getData();
        assertEquals(Arrays.asList("a0", "a2"), request.getAlertIDs());
        assertEquals("Selected", request.getType());
        assertEquals("dilan@example.com", request.getUsername());
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();

        list.binding.selectAllCheck.performClick();
        assertEquals("Selected (3)", list.binding.selectedText.getText().toString());
        list.binding.deleteButton.performClick();
        assertEquals("All", ((NotificationDeleteRequest) client.deleteRequest.getData()).getType());
        dialogMessage();
        dismissDialogs();

        store().setBadgeCount(3);
        byte[] keyBefore = deviceKey();
        client.deleteCallback.onSuccess("{}");
        assertEquals(TRY_AGAIN, dialogMessage());
        dismissDialogs();
        assertFalse(Arrays.equals(keyBefore, deviceKey()));
        assertEquals(0, store().getNotificationCount());
        assertEquals("Notifications", list.binding.titleText.getText().toString());
        assertEquals(0, list.adapter.getItemCount());

        answer(list, page(0, 2, 2));
        row(list, 1).performLongClick();
        layout(list);
        list.binding.cancelButton.performClick();
        layout(list);
        assertFalse(shown(list.binding.selectionPanel));
        assertFalse(list.binding.selectAllCheck.isChecked());
        assertTrue(list.adapter.getSelectedItems().isEmpty());
        row(list, 1).performClick();
        assertNotNull(shadowOf(list.requireActivity()).getNextStartedActivityForResult());
    }

    @Test
    public void anEmptyListAndALoggedOutUserShowTheirPanels() throws Exception {
        NotificationListFragment list = showList();
        dialogMessage();
        dismissDialogs();
        assertFalse(shown(list.binding.notSubscribedPanel));
        answer(list, page(0, 0, 0));
        assertTrue(shown(list.binding.notSubscribedPanel));
        assertEquals("You have no notifications.", list.binding.emptyText.getText().toString());

        home.binding.homeView.performClick();
        store().setUserRegistered(false);
        byte[] keyBefore = deviceKey();
        NotificationListFragment loggedOut = notificationsTab();
        assertTrue(shown(loggedOut.binding.notSubscribedPanel));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_not_subscribed), loggedOut.binding.emptyText.getText().toString());
        assertTrue(Arrays.equals(keyBefore, deviceKey()));
    }
}
