/*
 * Process-wide helper for push notifications. createChannel registers a high-importance channel,
 * and createBuilder returns a builder preset with the small icon, title and text for a channel id.
 * On Android 8 and later the channel has to exist before notifications built for it are posted.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lk.efutures.R;

/**
 * Builds the app's system notifications for push messages.
 */
public class NotificationHelper {
    public static NotificationHelper instance;

    /**
     * Synchronized, so concurrent first calls create only one instance; every later call returns
     * the same object.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * Creates the channel the notifications are posted on; channels exist from Android 8 (API 26).
     */
    public void createChannel(Context context, String channelId, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public NotificationCompat.Builder createBuilder(Context context, String text, String title, String channelId) {
        // The builder is returned unbuilt, so callers can add intents or flags before build().
        // Below API 26 the channel id has no effect.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setContentTitle(title)
                .setContentText(text);
    }
}
