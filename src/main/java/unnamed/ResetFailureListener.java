/*
 * Failure listener that ends the category view model's loading state and posts the exception's
 * message to enrollResult as an error CSEResult.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.lk.efutures.dto.CSEResult;

public final class ResetFailureListener implements OnFailureListener {
    public final NotificationCateViewModel viewModel;

    public ResetFailureListener(NotificationCateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception error) {
        this.viewModel.notifyCompleted();
        this.viewModel.enrollResult.postValue(new CSEResult<>(error.getMessage()));
    }

}
