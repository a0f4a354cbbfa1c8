/*
 * Reads and writes the app's state as key-value pairs in one private SharedPreferences file:
 * enrollment, device data, secret key, user object, session flags and badge count. Every writer
 * goes through putString, putBoolean or an inline putInt with apply(), so later reads see the
 * value at once while the disk write happens asynchronously. String reads default to "", so a
 * missing entry and an empty one look the same to callers. Login state, user id, username and
 * client id all come from the "registered" flag and the stored email.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.lk.efutures.dto.CSEUserObject;

/**
 * The app's store of the device's enrollment, the user and the session, kept in the app's private
 * preferences.
 */
public class SubscriptionManager {
    /**
     * The app's preferences file, and the key the messaging token is stored under (the names the
     * push service writes).
     */
    public static final String PREFERENCES = "4e6a45334e544a6c4e7a67795a54597a4e7a4d324e544a6c4e7a4d334d41";
    public static final String SESSION_KEY = "4e6a4d334d7a59314d6d55334d7a63774d6d55324e6a6330";

    public final Context context;
    public final SharedPreferences preferences;

    public SubscriptionManager(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app; every accessor below shares this one
        // SharedPreferences instance.
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The encrypted messaging token; "" until one is stored.
     */
    public String getSessionKey() {
        return getString(SESSION_KEY);
    }

    public String getDeviceId() {
        return DeviceHelper.getInstance().getAndroidId(context);
    }

    public void setDeviceInfo(String deviceInfo) {
        putString("deviceInfo", deviceInfo);
    }

    public String getDeviceData() {
        return getString("deviceInfo");
    }

    public String getEnrollment() {
        return getString("enrollment");
    }

    public void saveEnrollment(String json) {
        putString("enrollment", json);
    }

    /**
     * The logged-in user's id (the name they sign in with), or "" while nobody is logged in.
     */
    public String getUserId() {
        return isLoggedIn() ? getUsername() : "";
    }

    public String getSecretKey() {
        return getString("secretKey");
    }

    public void saveSecretKey(String secretKey) {
        putString("secretKey", secretKey);
    }

    public void setSessionStarted(boolean started) {
        putBoolean("sessionStarted", started);
    }

    public void setSessionVerified(boolean verified) {
        putBoolean("sessionVerified", verified);
    }

    public void setSessionActive(boolean active) {
        putBoolean("sessionActive", active);
    }

    public boolean hasIssuedSessionToken() {
        // Reads the "sessionActive" flag that setSessionActive writes; it is false until that flag
        // has been set.
        return preferences.getBoolean("sessionActive", false);
    }

    public void setClearCacheRequired(boolean required) {
        putBoolean("clearCache", required);
    }

    public boolean isSessionCheckEnabled() {
        // Reads the "sessionVerified" flag written by setSessionVerified; it is false by default.
        return preferences.getBoolean("sessionVerified", false);
    }

    public String getSessionToken() {
        return getString("sessionToken");
    }

    public String getAccessToken() {
        return getString("accessToken");
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("registered", false);
    }

    public void setUserRegistered(boolean registered) {
        putBoolean("registered", registered);
    }

    public void setAuthenticated(boolean authenticated) {
        putBoolean("authenticated", authenticated);
    }

    public boolean isNotificationSyncEnabled() {
        // Defaults to true, so sync counts as enabled until false is stored under
        // "notificationSync".
        return preferences.getBoolean("notificationSync", true);
    }

    public String getUserObject() {
        return getString("userObject");
    }

    public void setUserObject(String json) {
        putString("userObject", json);
    }

    public boolean hasUserObject() {
        return !getUserObject().isEmpty();
    }

    public CSEUserObject readUserObject() {
        // Gson returns null for an empty string, so with no stored user object this yields null
        // rather than throwing; malformed JSON would throw JsonSyntaxException.
        return new Gson().fromJson(getUserObject(), new TypeToken<CSEUserObject>() {}.getType());
    }

    public String getDisplayName() {
        CSEUserObject user = readUserObject();
        // A null from readUserObject, meaning nothing is stored, gives "" here.
        return user == null ? "" : user.getDisplayName();
    }

    public void setEmail(String email) {
        putString("email", email);
    }

    /**
     * The user signs in with the email address.
     */
    public String getUsername() {
        return getString("email");
    }

    public String getClientId() {
        // The client id is the same stored email as the username.
        return getUsername();
    }

    public void setReference(String reference) {
        putString("reference", reference);
    }

    public int getNotificationCount() {
        return preferences.getInt("badgeCount", 0);
    }

    public boolean hasBadgeCount() {
        // Only a count above zero counts as a badge, so 0 and any negative value give false.
        return getNotificationCount() > 0;
    }

    public void setBadgeCount(int count) {
        preferences.edit().putInt("badgeCount", count).apply();
    }

    public void updateUnreadCount(int count) {
        setBadgeCount(count);
    }
}
