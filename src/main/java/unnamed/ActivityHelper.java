package unnamed;

import android.app.Activity;

/**
 * Finishes an activity on behalf of the caller.
 */
public class ActivityHelper {
    public interface Delegate {
        void finishActivity(Activity activity);
    }
}
