package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once the topic subscription task completes, ignores its Void result and enrolls the
 * category with the server.
 */
public final class VoidResultConsumer implements OnSuccessListener<Void> {

    public final NotificationCateViewModel viewModel;

    public final String correlationId;

    public final String category;

    public final boolean enroll;

    public VoidResultConsumer(NotificationCateViewModel viewModel, String correlationId,
                              String category, boolean enroll) {
        this.viewModel = viewModel;
        this.correlationId = correlationId;
        this.category = category;
        this.enroll = enroll;
    }

    @Override
    public final void onSuccess(Void result) {
        // Enrollment uses the correlation id, category and enroll flag captured at construction.
        viewModel.enrollCategory(correlationId, category, enroll);
    }
}
