/*
 * Lazily created single instance that creates the high-importance notification channel push alerts
 * are posted on.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The SDK's push helper: the notification channel its alerts are posted on.
 */
public class FcmExtrasReader {
    public static FcmExtrasReader instance;

    public static synchronized FcmExtrasReader getInstance() {
        if (instance == null) {
            instance = new FcmExtrasReader();
        }
        return instance;
    }

    public void createChannel(Context context, String channelId, String channelName) {
        // Channels exist only from API 26 (Android O); on older versions the call does nothing, as
        // notifications there need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
