package com.lk.efutures.notifications;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.lk.efutures.StandIns;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.NotificationCategory;
import com.lk.efutures.dto.response.NotificationCategoryResponse;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.Resource;
import unnamed.VoidResultConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The notification categories: fetched after a key request (encrypted, so the list stays empty),
 * shown with a switch each; a switch subscribes its topic and then enrolls the category.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCategoriesTest extends NotificationsTest {

    static NotificationCategory category(String id, String name, boolean enrolled) {
        NotificationCategory category = new NotificationCategory();
        category.setCategoryID(id);
        category.setCategory(id + "_en");
        category.setCategoryName(name);
        category.setEnroll(enrolled);
        return category;
    }

    static CompoundButton toggle(NotificationCateActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.categoryList);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.categorySwitch);
    }

    @Test
    public void categoriesAreFetchedAfterAKeyAndSaveCloses() throws Exception {
        byte[] keyBefore = deviceKey();
        NotificationCateActivity screen = start(NotificationCateActivity.class, new Intent());
        // The progress dialog shows from the key request until the categories' request ends.
        assertTrue(StandIns.waitFor(() -> !Arrays.equals(keyBefore, deviceKey())
                && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(0, screen.adapter.getItemCount());

        screen.findViewById(R.id.saveButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSwitchSubscribesItsTopicThenEnrollsAndAFailedEnrollmentIsUndone() throws Exception {
        NotificationCateActivity screen = start(NotificationCateActivity.class, new Intent());
        StandIns.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        NotificationCategoryResponse response = new NotificationCategoryResponse();
        response.setEnrolledCategories(Arrays.asList(category("12", "Market alerts", true), category("13", "IPOs", false)));
        screen.viewModel.categoriesResult.setValue(new Resource<>(new CSEResult<>(true, response)));
        ShadowLooper.idleMainLooper();
        assertTrue(toggle(screen, 0).isChecked());
        assertFalse(toggle(screen, 1).isChecked());
        assertEquals("IPOs", ((TextView) ((android.view.View) toggle(screen, 1).getParent()).findViewById(R.id.categoryName)).getText().toString());

        toggle(screen, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The topic's subscription completes (Google's servers can't be reached here, so it stays
        // pending) and its listener enrolls the category.
        new VoidResultConsumer(screen.viewModel, screen.getEncodedPayload(), "13_en", true).onSuccess(null);
        assertEquals(TRY_AGAIN, dialogMessage());
        assertFalse(toggle(screen, 1).isChecked());
    }
}
