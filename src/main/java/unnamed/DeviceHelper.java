/*
 * Stateless helpers for reading asset text, getting a device id, filling a CSEDevice, checking
 * connectivity and reading the first account from a JSON response. It also has a reversible string
 * encoding built from hex, Base64 and hex again. One shared instance is made on demand by
 * getInstance.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.lk.efutures.dto.CSEDevice;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.sub.Accounts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.UUID;

public class DeviceHelper {

    public static DeviceHelper instance = null;

    /**
     * Synchronized so that two threads calling this first cannot create two separate instances.
     */
    public static synchronized DeviceHelper getInstance() {
        if (instance == null) {
            instance = new DeviceHelper();
        }
        return instance;
    }

    /**
     * Reads an asset as text in the platform's default charset. With as_line_array each line ends
     * with a newline; otherwise the lines are joined and the line breaks are dropped. Any
     * IOException, such as a missing asset, gives null.
     */
    public static String readAssetFile(Context context, String fileName, boolean as_line_array) {

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));

            // do reading, usually loop until end of file reading
            StringBuilder sb = new StringBuilder();
            String mLine = reader.readLine();
            while (mLine != null) {
                if(as_line_array)
                    sb.append(mLine).append("\n");
                else{
                    sb.append(mLine);

                }
                mLine = reader.readLine();
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed here on both the success return and the failure path, and an
            // error while closing is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Uses the secure Android ID. When that setting is null, a new random UUID is used instead, so
     * the fallback is different on every call. Any exception gives null.
     */
    public String getAndroidId(Context context) {
        try {
            String result = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (result == null) {
                result = UUID.randomUUID().toString();
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The android_id goes into the MAC field and google_id into the channel id. Version is the SDK
     * level as text, and location is always the fixed string "0,0".
     */
    public CSEDevice buildDevice(String android_id, String google_id) {

        CSEDevice device = new CSEDevice();
        device.setMAC(android_id);
        device.setOS("Android");
        device.setChannelID(google_id);
        device.setNotifier("Native");
        device.setVersion("" + Build.VERSION.SDK_INT);
        device.setModel(Build.MODEL);

        String locX = "0";
        String locY = "0";
        device.setLocation(locX + "," + locY);

        return device;

    }

    /**
     * Formats the bytes as lowercase hex with two digits per byte, keeping leading zeros. For
     * example, {0x0A, 0xFF} builds the format "%04x", and the unsigned value 2815 prints as
     * "0aff". The signum 1 makes the high bit count as magnitude, not as a minus sign.
     */
    public final String bytesToHex(byte[] in) {
        return String.format(TextUtils2.newBuilder("%0").append(in.length * 2).append('x').toString(), new BigInteger(1, in));
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and this check treats that
        // as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Parses the JSON as a CSEUserObject. A success result with the first account is returned only
     * for requestType 1, 2 or 4. Any other type, a null parse or an empty account list gives the
     * no-argument CSEResult.
     */
    public CSEResult<Accounts> fetchAccounts(String response, int requestType) {

        Gson serializer = new Gson();
        CSEUserObject userObject = (CSEUserObject) serializer.fromJson(response, new TypeToken<CSEUserObject>() { }.getType());

        if (userObject != null) {
            Accounts account = userObject.getAccounts().isEmpty() ? null : userObject.getAccounts().get(0);
            if (account != null) {
                if (requestType == 1) { return new CSEResult<Accounts>(true, account); }
                else if (requestType == 2) { return new CSEResult<Accounts>(true, account); }
                else if (requestType == 4) { return new CSEResult<Accounts>(true, account); }
            }
        }
        return new CSEResult<Accounts>();
    }


    /**
     * Reverses encodeString: it hex-decodes, then Base64-decodes that text, then hex-decodes the
     * result. For example, "4e44453d" becomes "NDE=", then "41", then "A".
     */
    public String decodeString(String value) {

        //from HEX to Bytes
        value = hexToString(value);

        byte[] base64 = Base64.decode(value, Base64.NO_WRAP);

        //clear stream from base64
        value = new String(base64);

        return hexToString(value);
    }

    /**
     * Non-empty text is hex-encoded, that hex is Base64-encoded without line wraps, and the Base64
     * bytes are hex-encoded again. For example, "A" becomes "41", then "NDE=", then "4e44453d".
     * Empty text is returned unchanged.
     */
    public String encodeString(String value) {
        if (value.isEmpty()) {
            return value;
        } else {
            //from Bytes to HEX
            value = bytesToHex(value.getBytes());

            //from HEX to Base64
            byte[] base64 = Base64.encode(value.getBytes(), Base64.NO_WRAP);

            //from Base64 to readable value
            return bytesToHex(base64);
        }
    }

    /**
     * Turns each pair of hex digits into one byte and builds a String in the default charset.
     * Odd-length input throws StringIndexOutOfBoundsException at the last pair, and non-hex
     * characters throw NumberFormatException.
     */
    public final String hexToString(String value) {

        String output = "";
        if (value.isEmpty()) {
            output = value;
        } else {
            byte[] bytes = new byte[(value.length() / 2)];
            int a = 0;
            for (int b = 0; b < value.length(); b += 2) {
                // Parsed as int so that bytes from 0x80 to 0xff are accepted.
                bytes[a] = (byte) Integer.parseInt(value.substring(b, b + 2), 16);
                a++;
            }
            output = new String(bytes);
        }

        return output;
    }

}
