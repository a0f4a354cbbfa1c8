/*
 * Holds the notification-category screen's list, progress bar and save button, all found once from
 * the root. The view model is only stored in a public field and no view is wired to it. A given
 * adapter is handed straight to the list.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;

/**
 * The binding of activity_notification_cate: the categories' list, its progress bar and the Save
 * button.
 */
public class ActivityNotificationCateBinding extends LayoutBinding {
    public final RecyclerView categoryList;
    public final View progressBar;
    public final View saveButton;
    public NotificationCateViewModel viewModel;

    public ActivityNotificationCateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        categoryList = root.findViewById(R.id.categoryList);
        progressBar = root.findViewById(R.id.progressBar);
        saveButton = root.findViewById(R.id.saveButton);
    }

    public void setViewModel(NotificationCateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Setting an adapter replaces any adapter the list had before.
     */
    public void setAdapter(CategoryAdapter adapter) {
        categoryList.setAdapter(adapter);
    }
}
