/*
 * Routes incoming Firebase data messages for the authentication SDK. handle turns the data map
 * into JSON and branches on it. A payload with AccessToken starts BiometricActivity with a Token.
 * Otherwise the payload is read as ExtraTags and dispatched by type. Reg or Auth open
 * BiometricActivity when the nonce matches the pairing key. DeReg resets the SDK and ends the
 * process. 2FA and 2FART are stored, then either notified or broadcast. The static appContext is
 * used by every branch, so it must be set before messages are handled.
 */
package unnamed;

import com.google.gson.Gson;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dravetro.auth.x.android.dto.SDKMessage;
import com.dravetro.auth.x.android.dto.Token;
import com.dravetro.auth.x.android.dto.push.ExtraTags;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.lk.efutures.R;

import java.security.SecureRandom;

import org.json.JSONObject;

public class PushMessageHandler implements ResultHandler {
    public static PushMessageHandler instance;
    public static Context appContext;


    @Override
    public void handle(RemoteMessage message) {
        int flags;
        // FLAG_MUTABLE from API 31, FLAG_UPDATE_CURRENT before
        if (Build.VERSION.SDK_INT >= 31) {
            flags = 33554432;
        } else {
            flags = 134217728;
        }

        // Any exception, including a JSON parse error, is logged, and the message is dropped.
        try {
            // Messages with an empty data map are ignored entirely, even when they carry a
            // notification part.
            if (!message.getData().isEmpty()) {
                JSONObject data = new JSONObject(message.getData());
                ExtraTags tags;
                // The access-token check comes first, so a payload holding both AccessToken and a
                // Type is always handled as a token.
                if (data.has("AccessToken")) {
                    // Gson maps the whole data object onto Token; keys it has no field for are
                    // skipped.
                    Token token = new Gson().fromJson(data.toString(), Token.class);
                    if (token.getAccessToken() != null) {
                        Intent intent = new Intent(appContext, BiometricActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP
                        intent.setFlags(67108864);
                        intent.putExtra("FCM_ACCESS_TOKEN", token);
                        // A random request code keeps each PendingIntent distinct, so an earlier
                        // one with an equal intent is not reused or overwritten.
                        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, (new SecureRandom()).nextInt(), intent, flags);
                        // send() starts the activity directly instead of posting a notification.
                        pendingIntent.send();
                    }
                } else {
                    tags = new Gson().fromJson(data.toString(), ExtraTags.class);
                    if (tags.getType() != null) {
                        AuthXSDK sdk = AuthXSDK.getInstance();
                        if (tags.getType().equals("Reg") || tags.getType().equals("Auth")) {
                            // A mismatched nonce is dropped without notice, and a null pairing key
                            // throws here and ends in the log below.
                            if (sdk.getPairingKey().equals(tags.getNonce())) {
                                Intent intent = new Intent(appContext, BiometricActivity.class);
                                intent.setFlags(67108864);
                                intent.putExtra("FCM_EXTRAS_DATA", tags);
                                PendingIntent pendingIntent = PendingIntent.getActivity(appContext, (new SecureRandom()).nextInt(), intent, flags);
                                pendingIntent.send();

                            }
                        } else if (!tags.getType().equals("2FA") && !tags.getType().equals("2FART")) {
                            if (tags.getType().equals("DeReg")) {
                                // The reset is followed by an optional notification without a tap
                                // action, then the app kills its own process, so nothing after
                                // that line runs.
                                sdk.reset(appContext);
                                if (tags.isNotifyUser()) {
                                    this.showPushNotification(message, tags, null);
                                }

                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        } else {
                            // 2FA and 2FART re-initialise the SDK and store the tags as JSON
                            // before registration is checked.
                            sdk.reInit(appContext);
                            sdk.setNotification((new Gson()).toJson(tags));
                            // An unregistered user gets nothing shown, and the stored notification
                            // is replaced with an empty string.
                            if (sdk.isUserRegistered()) {
                                // the expiry is read but not used further
                                EncodedStringProvider.getInstance();
                                tags.getExpiredDateTime();

                                PendingIntent pendingIntent;
                                // isNotifyUser picks a visible notification that opens
                                // BiometricActivity on tap; otherwise a broadcast goes only to
                                // receivers registered for its action.
                                if (tags.isNotifyUser()) {
                                    // Unlike the other intents, this one sets no flags and carries
                                    // only the boolean extra; the tags reach the SDK through
                                    // setNotification above.
                                    Intent intent = new Intent(appContext, BiometricActivity.class);
                                    intent.putExtra("AUTHX_FCM_IS_FOREGROUND", true);
                                    pendingIntent = PendingIntent.getActivity(appContext, (new SecureRandom()).nextInt(), intent, flags);
                                    this.showPushNotification(message, tags, pendingIntent);
                                } else {
                                    this.broadcastTwoFartAlert(message, tags);
                                }
                            } else {
                                sdk.setNotification("");
                            }
                        }

                    } else {
                        // Without a type no tags are passed, so the title comes from the
                        // notification part or the SDK defaults, and the notification has no tap
                        // action.
                        this.showPushNotification(message, null, null);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PushMessageHandler", "Failed to handle push message", e);
        }

    }


    /**
     * Sends the alert text as a broadcast with the action ":2fart". The notification part's title
     * and body win when present; otherwise the tags' title and message are used.
     */
    public void broadcastTwoFartAlert(RemoteMessage message, ExtraTags tags) {
        SDKMessage sdkMessage = MessageType.AUTHENTICATION_REQUIRED_ALERT.toSdkMessage();
        String title = sdkMessage.getTitle();
        String text = sdkMessage.getMessage();
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            text = message.getNotification().getBody();
        } else {
            title = tags.getTitle();
            text = tags.getMessage();
        }

        // The intent carries only an action, so it goes to every receiver registered for that
        // action string.
        Intent intent = new Intent();
        intent.setAction(":2fart");
        intent.putExtra("TWO_FART_TYPE_TITLE", title);
        intent.putExtra("TWO_FART_TYPE_MESSAGE", text);
        appContext.sendBroadcast(intent);
    }

    /**
     * Posts a notification under the fixed id 1024, so a new one replaces the previous one instead
     * of stacking. Title and text fall back from the notification part to the tags, then to the
     * SDK's push-alert defaults. A null contentIntent leaves the notification without a tap
     * action.
     */
    public void showPushNotification(RemoteMessage message, ExtraTags tags, PendingIntent contentIntent) {
        SDKMessage sdkMessage = MessageType.AUTHENTICATION_REQUIRED_PUSH_ALERT.toSdkMessage();
        String title = sdkMessage.getTitle();
        String text = sdkMessage.getMessage();
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            text = message.getNotification().getBody();
        } else if (tags != null) {
            title = tags.getTitle();
            text = tags.getMessage();
        }
        String channelId = "com.dravetro.auth.x.android:fcm_dravetro";
        String channelName = "AuthX Notifications";
        // createChannel is called with the same id the builder uses next; from API 26 on, a
        // notification for a channel that does not exist is not shown.
        FcmExtrasReader.getInstance().createChannel(appContext, channelId, channelName);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // BigTextStyle lets the full text show when the notification is expanded, where the
        // content text alone is cut to one line.
        style.bigText(text);
        builder.setStyle(style);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setPriority(1);
        // red light
        builder.setLights(0xFFFF0000, 1000, 1000);
        // The pattern alternates off and on times in milliseconds: wait 0, vibrate 500, pause 200,
        // vibrate 500. From API 26 on, the channel's settings govern lights and vibration instead.
        builder.setVibrate(new long[]{0L, 500L, 200L, 500L});
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1024, notification);
    }
}
