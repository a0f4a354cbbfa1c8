/*
 * Listens to a notification-category switch and subscribes or unsubscribes the device from that
 * category's Firebase Messaging topic. The topic name joins the category ID and a
 * language-specific suffix. Success and failure are handed to VoidResultConsumer and
 * ResetFailureListener, both bound to the screen's view model.
 */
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
     * Toggling a category subscribes to or unsubscribes from its topic "<categoryID>_<language's
     * topic suffix>"; for example, category "7" with suffix "en" gives "7_en".
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CategoryAdapter.ViewHolder viewHolder = this.holder;
        // Toggles are ignored while the holder's ready flag is false, so no topic request is sent
        // then.
        if (viewHolder.ready) {
            CategoryActionListener categoryHost = viewHolder.outer.host;
            // The category is looked up by the row's current adapter position, so the toggled row
            // and the list entry stay matched.
            NotificationCategory notificationCategory = viewHolder.outer.categories.get(viewHolder.getAdapterPosition());
            NotificationCateActivity notificationCateActivity = (NotificationCateActivity) categoryHost;
            // The host is cast to NotificationCateActivity and its view model must already be set,
            // or requireNonNull throws.
            Objects.requireNonNull(notificationCateActivity.viewModel);
            NotificationCateViewModel viewModel = notificationCateActivity.viewModel;
            String payload = notificationCateActivity.getEncodedPayload();
            String categoryId = notificationCategory.getCategoryID();
            // Posts an empty success value to the error LiveData before the request, so the
            // previous error state is cleared.
            TextUtils2.postSuccess("", viewModel.errorResult);

            String languageCode = viewModel.languageManager.getLanguageCode();
            // The suffix is chosen for the current language code, so the same category maps to a
            // different topic in each language.
            String topicSuffix = viewModel.languageManager.getTopicSuffix(languageCode);
            String topic = TextUtils2.joinThree(categoryId, "_", topicSuffix);
            if (isChecked) {
                // The success consumer receives the payload, topic and new state, and failures go
                // to a listener that resets the view model.
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                        .addOnSuccessListener(new VoidResultConsumer(viewModel, payload, topic, isChecked))
                        .addOnFailureListener(new ResetFailureListener(viewModel));
                // Returns early so that checking the switch never also unsubscribes.
                return;
            }
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnSuccessListener(new VoidResultConsumer(viewModel, payload, topic, isChecked))
                    .addOnFailureListener(new ResetFailureListener(viewModel));
        }
    }
}
