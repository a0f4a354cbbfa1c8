/*
 * Handles the delete button of the notification list. The select-all checkbox picks either a
 * delete-all status or a per-item delete status. For per-item delete it also gathers the ids the
 * adapter marks as selected. Unless nothing is chosen, it opens a confirmation dialog.
 * ItemClickListener receives the fragment, the ids and the status and runs on Yes; No only closes
 * the dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.lk.efutures.R;
import com.lk.efutures.dto.sub.NotificationStatus;

import java.util.ArrayList;
import java.util.List;

public final class DeleteClickListener implements View.OnClickListener {
    public final NotificationListFragment fragment;

    public DeleteClickListener(NotificationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean isSelectAllChecked = this.fragment.binding.selectAllCheck.isChecked();
        int notificationStatus;
        // The list starts empty, so the delete-all path passes an empty id list to the confirm
        // listener.
        List<String> selectedIds = new ArrayList<>();
        if (isSelectAllChecked) {
            notificationStatus = NotificationStatus.DeleteAll.getValue();
        } else {
            notificationStatus = NotificationStatus.Delete.getValue();
            selectedIds = this.fragment.adapter.getSelectedIds();
        }
        // Only the per-item path is checked for an empty selection; with select-all checked the
        // dialog opens even when the adapter has nothing selected.
        if (!isSelectAllChecked && selectedIds.isEmpty()) {
            ToastHelper.getInstance().showToast(this.fragment.requireContext(), this.fragment.getString(R.string.please_select_item));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        builder.setTitle(builder.getContext().getText(R.string.delete));
        builder.setMessage(builder.getContext().getText(R.string.are_you_sure_you_want_to_delete_this));
        ItemClickListener confirmListener = new ItemClickListener(this.fragment, selectedIds, notificationStatus);
        builder.setPositiveButton(builder.getContext().getText(android.R.string.yes), confirmListener);
        builder.setNegativeButton(builder.getContext().getText(android.R.string.no), null);
        AlertDialog dialog = builder.create();
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
    }
}
