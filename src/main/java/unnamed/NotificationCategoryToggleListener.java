package unnamed;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lk.efutures.dto.NotificationCategory;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

import java.util.Objects;

public final class NotificationCategoryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CategoryAdapter.ViewHolder holder;

    public NotificationCategoryToggleListener(CategoryAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    /**
     * Toggling a category subscribes to or unsubscribes from its topic "<categoryID>_<encoded key
     * id>"; for example, category "7" with encoded key "k" gives "7_k".
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        boolean enabled = isChecked;
        CategoryAdapter.ViewHolder viewHolder = this.holder;
        // Changes are ignored until the holder is marked ready.
        if (viewHolder.ready) {
            CategoryActionListener categoryHost = viewHolder.outer.host;
            NotificationCategory notificationCategory = viewHolder.outer.categories.get(viewHolder.getAdapterPosition());
            // The host must be a NotificationCateActivity, or the cast throws.
            NotificationCateActivity notificationCateActivity = (NotificationCateActivity) categoryHost;
            Objects.requireNonNull(notificationCateActivity.viewModel);
            NotificationViewModel3 noti = notificationCateActivity.viewModel;
            String encodedSeed = notificationCateActivity.getEncodedPayload();
            String deviceValue = notificationCategory.getCategoryID();
            // Status is reset to an empty success before the request starts.
            TextUtils2.postSuccess("", noti.errorResult);

            String globalKey = noti.languageManager.getLanguageCode();
            String encKey = noti.languageManager.getTopicSuffix(globalKey);
            String topic = TextUtils2.joinThree(deviceValue, "_", encKey);
            if (enabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                        .addOnSuccessListener(new VoidResultConsumer(noti, encodedSeed, topic, enabled))
                        .addOnFailureListener(new ResetFailureListener(noti));
                // Returning here keeps the unsubscribe path from also running.
                return;
            }
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnSuccessListener(new VoidResultConsumer(noti, encodedSeed, topic, enabled))
                    .addOnFailureListener(new ResetFailureListener(noti));
        }
    }
}
