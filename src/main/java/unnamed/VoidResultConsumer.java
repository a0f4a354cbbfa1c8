package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once the task completes and ignores the Void result.
 */
public final class VoidResultConsumer implements OnSuccessListener<Void> {

    public final NotificationViewModel3 repository;

    public final String packageName;

    public final String androidId;

    public final boolean register;

    public VoidResultConsumer(NotificationViewModel3 repository, String packageName,
                              String androidId, boolean register) {
        this.repository = repository;
        this.packageName = packageName;
        this.androidId = androidId;
        this.register = register;
    }

    @Override
    public final void onSuccess(Void result) {
        // Enrollment uses the package name, device id and register flag captured at construction.
        repository.enrollCategory(packageName, androidId, register);
    }
}
