package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id for the SDK's requests, and the hidden-string lookup of AppConfig (nothing is
 * configured, so every name gives "").
 */
public class CryptoUtils {
    public static CryptoUtils instance;

    public static synchronized CryptoUtils getInstance() {
        if (instance == null) {
            instance = new CryptoUtils();
        }
        return instance;
    }

    public String decode(String name) {
        return AppConfig.getInstance().decode(name);
    }

    public String getDeviceKey(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
