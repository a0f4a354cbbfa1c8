/*
 * Receives Firebase Cloud Messaging pushes and new tokens. onMessageReceived picks one path from
 * the data payload. A Layout key produces a tappable alert that opens NotificationDetailsActivity,
 * then a broadcast. Type Sync only broadcasts. Type DeReg unsubscribes from three topics, clears
 * registration and session state in SubscriptionManager and shows a notice. Every other case,
 * including an empty payload or a JSONException, goes to forwardToAuthX. onNewToken runs only when
 * AppState.AUTHX_ENABLED is false: it encrypts a non-empty token with an Android key store key,
 * saves it in private SharedPreferences and broadcasts that a token was stored.
 */
package com.lk.efutures.service;

import com.google.gson.Gson;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lk.efutures.dto.Data;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.KeyStoreManager;
import unnamed.NotificationHelper;
import unnamed.NotificationIdGenerator;
import unnamed.SubscriptionManager;

public class PushNotificationService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map, for example in a message carrying only a notification block, skips
        // all parsing and goes straight to forwardToAuthX.
        if (!remoteMessage.getData().isEmpty()) {
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            // The presence of a Layout key alone selects the alert path; its value is not checked
            // here.
            if (jsonObject.has("Layout")) {
                // Gson fills Data by matching payload keys to field names and ignores keys with no
                // matching field.
                Data data = new Gson().fromJson(jsonObject.toString(), Data.class);

                // From API level S on, a PendingIntent must declare FLAG_MUTABLE or
                // FLAG_IMMUTABLE, so FLAG_MUTABLE is used there. Older versions get
                // FLAG_UPDATE_CURRENT.
                int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;

                Intent intent = new Intent(this, NotificationDetailsActivity.class);
                intent.putExtra("IS_FROM_NOTIFICATION", true);
                intent.putExtra("NOTIFICATION_ALERT_ID", data.getAlertID());
                // A random request code keeps each alert's PendingIntent distinct. With a fixed
                // code, alerts would match one existing PendingIntent, and tapping an older alert
                // could open a different alert ID.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        this,
                        new SecureRandom().nextInt(),
                        intent,
                        flag
                );
                // The channel ID is the package name plus a fixed suffix, and the DeReg path
                // builds the same ID, so both kinds of notice share one channel.
                String channelID = getPackageName() + ":fcm_cse";
                NotificationHelper.getInstance()
                        .createChannel(this, channelID, "Market Alerts");
                NotificationCompat.Builder notificationBuilder = NotificationHelper.getInstance()
                        .createBuilder(this, data.getSummary(), data.getTitle(), channelID);
                notificationBuilder.setContentIntent(pendingIntent);
                // The alert disappears once tapped. The DeReg notice below instead sets false and
                // has no content intent.
                notificationBuilder.setAutoCancel(true);
                Notification notification = notificationBuilder.build();
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // incrementAndGet on the shared counter gives each notification a new ID, so a new
                // alert does not replace an earlier one still showing.
                notificationManager.notify(NotificationIdGenerator.counter.incrementAndGet(), notification);

                // An implicit broadcast whose action is the package name plus :notification, with
                // no extras. It tells receivers registered for that action that a new alert was
                // posted.
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction(getPackageName() + ":" + "notification");
                sendBroadcast(broadcastIntent);

            } else {
                try {
                    if (jsonObject.has("Type")) {
                        // Payload values are all strings, so get followed by equals behaves like
                        // the getString check on the DeReg branch. Sync only sends the :user
                        // broadcast, with no notification.
                        if (jsonObject.get("Type").equals("Sync")) {
                            Intent broadcastIntent = new Intent();
                            broadcastIntent.setAction(getPackageName() + ":" + "user");
                            sendBroadcast(broadcastIntent);
                        } else if (jsonObject.getString("Type").equals("DeReg")) {
                            // On this path Data is parsed only for the notice's message and title.
                            Data data = new Gson().fromJson(jsonObject.toString(), Data.class);

                            // Each call returns a Task that is not waited on, so the unsubscribes
                            // complete in the background after this method continues.
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("C1_ENG");
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("C1_SIN");
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("C1_TAM");

                            // Resets the registered flag, session key, enrollment, device info and
                            // authenticated flag to false or an empty string before the notice is
                            // shown.
                            SubscriptionManager preferenceStore = new SubscriptionManager(this);
                            preferenceStore.setUserRegistered(false);
                            preferenceStore.putString(SubscriptionManager.SESSION_KEY, "");
                            preferenceStore.saveEnrollment("");
                            preferenceStore.setDeviceInfo("");
                            preferenceStore.setAuthenticated(false);

                            String channelID = getPackageName() + ":fcm_cse";
                            NotificationHelper.getInstance()
                                    .createChannel(this, channelID, "Market Alerts");
                            NotificationCompat.Builder notificationBuilder = NotificationHelper.getInstance()
                                    .createBuilder(this, data.getMessage(), data.getTitle(), channelID);
                            // Not auto-cancelled and with no content intent, so the deregistration
                            // notice stays until the user dismisses it.
                            notificationBuilder.setAutoCancel(false);
                            Notification notification = notificationBuilder.build();
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.notify(NotificationIdGenerator.counter.incrementAndGet(), notification);
                        } else {
                            forwardToAuthX(remoteMessage);
                        }
                    } else {
                        forwardToAuthX(remoteMessage);
                    }
                } catch (JSONException e) {

                    // The JSON calls above declare JSONException. If one is thrown, the message is
                    // handled like any unrecognised message.
                    forwardToAuthX(remoteMessage);
                }
            }
        } else {
            forwardToAuthX(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        // When AUTHX_ENABLED is true, onNewToken does nothing: no storage and no broadcast.
        if (!AppState.AUTHX_ENABLED) {

            // The preferences file name is the same string used as the key store alias below.
            SharedPreferences sharedPreferences = this.getSharedPreferences("4e6a45334e544a6c4e7a67795a54597a4e7a4d324e544a6c4e7a4d334d41", MODE_PRIVATE);
            try {

                SharedPreferences.Editor editor = sharedPreferences.edit();

                // A null or empty token skips encryption and is written unchanged. With putString,
                // a null value removes the key.
                if (token != null && !token.isEmpty()) {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // An AndroidKeyStore instance must be loaded with load(null) before entries
                    // can be read.
                    keyStore.load(null);

                    KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();

                    // Below API 23, the certificate comes from getCertificate with a context; from
                    // API 23 on, getOrCreateCertificate is called with the alias alone. Either
                    // call must leave the alias present for the next statement to find its
                    // certificate.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        keyStoreManager.getCertificate(this, "4e6a45334e544a6c4e7a67795a54597a4e7a4d324e544a6c4e7a4d334d41");
                    } else {
                        keyStoreManager.getOrCreateCertificate("4e6a45334e544a6c4e7a67795a54597a4e7a4d324e544a6c4e7a4d334d41");
                    }

                    PublicKey key = keyStore.getCertificate("4e6a45334e544a6c4e7a67795a54597a4e7a4d324e544a6c4e7a4d334d41").getPublicKey();
                    // The token is first Base64-encoded without line breaks, for example "abc"
                    // becomes "YWJj", then encrypted with the public key. getData gives the form
                    // that is stored.
                    token = keyStoreManager.encrypt(key, Base64.encodeToString(token.getBytes(), Base64.NO_WRAP)).getData();

                }

                // apply writes asynchronously. Any exception from the key store steps skips this
                // write, so no token is saved on failure.
                editor.putString("4e6a4d334d7a59314d6d55334d7a63774d6d55324e6a6330", token).apply();
            } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
            }


            // Sent whether or not the write above happened, because the listed exceptions are
            // caught and ignored.
            Intent intent = new Intent();
            intent.setAction(getPackageName() + ":" + "fcmtoken");
            sendBroadcast(intent);
        }
    }

    /**
     * Hands every message this service does not handle itself to the AuthX SDK's onNotification.
     */
    public final void forwardToAuthX(RemoteMessage remoteMessage) {
        AuthXSDK.getInstance().onNotification(remoteMessage);
    }
}
