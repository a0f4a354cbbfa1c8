/*
 * Refreshes the category list of a NotificationCateActivity from a CSEResult. When the result is
 * non-null, has a true state and carries data, the adapter is emptied and then refilled with the
 * response's enrolled categories. Any other result leaves the list as it was.
 */
package unnamed;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.NotificationCategory;
import com.lk.efutures.dto.response.NotificationCategoryResponse;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

import java.util.List;
import java.util.Objects;

public final class CategoryResultCallback implements ValueListener.ResultCallback {
    public final NotificationCateActivity activity;

    public CategoryResultCallback(final NotificationCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object o) {
        final NotificationCateActivity activity = this.activity;
        Objects.requireNonNull(activity);
        final CSEResult cseResult = (CSEResult) o;
        if (cseResult != null && cseResult.getState() && cseResult.getData() != null) {
            final CategoryAdapter adapter = activity.adapter;
            // The list is cleared before adding, so it ends up holding only the new categories and
            // never copies of the earlier ones.
            adapter.categories.clear();
            adapter.notifyDataSetChanged();
            // The cast expects the data to be a NotificationCategoryResponse; any other type
            // throws a ClassCastException.
            final List<NotificationCategory> enrolledCategories = ((NotificationCategoryResponse) cseResult.getData()).getEnrolledCategories();
            final CategoryAdapter adapter2 = activity.adapter;
            adapter2.categories.addAll(enrolledCategories);
            adapter2.notifyDataSetChanged();
        }
    }
}
