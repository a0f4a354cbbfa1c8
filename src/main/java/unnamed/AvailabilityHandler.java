/*
 * Runs on a looper and handles one message code, 1: it asks the AvailabilityChecker for a status
 * code for the application context. It shows an error, with a resolution built from that same
 * code, only when the code is 1, 2, 3 or 9. Any other message code is logged as a warning under
 * the tag GoogleApiAvailability.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * A handler that checks status of Google Play Services.
 */
@SuppressLint("HandlerLeak")
public final class AvailabilityHandler extends LooperHandler {

    /**
     * The instance of {@link AvailabilityChecker} to use.
     */
    public final AvailabilityChecker availability;

    /**
     * The application context passed to the availability checks.
     */
    public final Context context;

    public AvailabilityHandler(AvailabilityChecker availability, Context context) {
        // Binds to the calling thread's looper when it has one; a thread without a looper falls
        // back to the main looper, so the handler always has a looper to run on.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context rather than the one passed in, so the handler does not
        // hold on to the caller's context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {

        switch (message.what) {
            case 1:
                int errorCode = availability.getStatus(context);

                // Any other status code returns without showing anything.
                if (errorCode == 1 || errorCode == 2 || errorCode == 3 ||
                        errorCode == 9) {

                    availability.showError(context, errorCode,
                            null, availability.getResolution(context, errorCode, 0, "n"));
                    return;
                }
                return;
            default:
                int what = message.what;

                StringBuilder sb = new StringBuilder(50);
                sb.append("Don't know how to handle this message: ");
                sb.append(what);


                Log.w("GoogleApiAvailability", sb.toString());
        }
    }
}
