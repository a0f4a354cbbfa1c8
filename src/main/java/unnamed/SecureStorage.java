/*
 * Keeps the app's settings in one private SharedPreferences file, storing int and boolean values
 * as they are and passing each string through encrypt before putString and through decrypt after
 * getString. Both cipher steps use a key pair held in the Android key store under an alias equal
 * to the file name, reached through the KeyStoreManager singleton. String setters and getters
 * catch the checked key store and crypto exceptions: a failed setter writes nothing, so the
 * earlier stored value stays, and a failed getter returns an empty string. encrypt sets up the key
 * pair when needed, while decrypt only checks for it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

/**
 * Every override reads or writes through the single preferences instance opened in the
 * constructor, except clear, which reopens the file by name.
 */
public class SecureStorage implements PreferencesStore {

    /**
     * Kept for clear, which reopens the file, and for encrypt's key setup below API level 23,
     * which takes a context.
     */
    public Context context;
    /**
     * Opened once and shared by all getters and setters, so a value written with apply is visible
     * to the next read at once, even before it reaches disk.
     */
    public SharedPreferences preferences;

    public SecureStorage(Context context1) {
        context = context1;
        // The file name is the same string that encrypt and decrypt use as the key store alias;
        // MODE_PRIVATE limits the file to this app's user id.
        preferences = context.getSharedPreferences("595855756543357a6341", Context.MODE_PRIVATE);
    }

    @Override
    public int getFailedAttempts() {
        // -1 comes back when nothing was ever stored, so an unset count differs from 0; after
        // setFailedAttempts(3) this returns 3.
        return preferences.getInt("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e6d51", -1);
    }

    @Override
    public void setFailedAttempts(int i) {
        // apply updates memory at once and writes to disk in the background, returning no success
        // flag.
        preferences.edit().putInt("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e6d51", i).apply();
    }

    @Override
    public void setSessionId(String str) {
        try {
            // If encrypt throws, the catch below swallows it and putString is never reached, so
            // the key keeps its old value. A null argument comes back from encrypt as null, and
            // putString with null removes the key; an empty string is stored as empty text without
            // encryption.
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e7a51", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setTransactionId(String str) {
        try {
            str = encrypt(str);
            // The failure path is silent, with no log and no return value, so a caller cannot tell
            // that the write was dropped.
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e6a6b", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setCountryCode(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a694e6a55", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setMobileNumber(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a6c4e7a51", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setAuthenticatorType(String str) {
        try {
            str = encrypt(str);
            // Each string setter repeats the whole key store load and certificate lookup inside
            // encrypt; nothing is cached between calls.
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e7a55", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setAuthToken(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459794e6a4d", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setSessionTokenEnabled(boolean b) {
        // Booleans are stored in clear; isSessionTokenEnabled reads this same key.
        preferences.edit().putBoolean("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e6a45", b).apply();
    }

    @Override
    public String getLastMessage() {
        // The empty default means a key never written yields "", which decrypt hands back at once
        // without touching the key store.
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a6a4e6a45", "");
        String str2 = "";
        try {
            // An exception leaves str2 at its "" start value, so a failed decrypt and an unset key
            // look the same to the caller.
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getDeviceId() {
        // Like every string getter, the result is whatever decrypt returns, which is the raw
        // stored text when the key store has no entry under the alias.
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e6a4d", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public void setValidationRes(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463314e7a41", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public String getCountryCode() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54597a4e6a6b", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getMobileNumber() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459794e6a4d", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getEmailAddress() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463314e6a6b", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    /**
     * Decrypts a stored value with the private key held in the Android key store.
     * Returns the value unchanged when it is empty or no key exists yet.
     */
    public final String decrypt(String str) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, UnrecoverableEntryException {
        // Null and empty input are returned before any key store access, so unset preferences
        // never reach the key store.
        if (str == null) {
            return str;
        }
        if (str.isEmpty()) {
            return str;
        }
        // The AndroidKeyStore provider must be loaded, with a null parameter, before containsAlias
        // or getEntry can be used; without load they throw KeyStoreException.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();
        // Only when the alias exists is the value decrypted; the entry is fetched with no
        // protection parameter and cast to a private key entry, and the getData value of
        // KeyStoreManager's result is returned.
        if (keyStore.containsAlias("595855756543357a6341")) {
            return keyStoreManager.decrypt(((KeyStore.PrivateKeyEntry) keyStore.getEntry("595855756543357a6341", null))
                    .getPrivateKey(), str).getData();
        }
        // With no key pair present, the stored text is returned as is, so a caller may receive
        // text that was encrypted under a key pair no longer present.
        return str;
    }

    /**
     * Encrypts a value with the public key held in the Android key store,
     * creating the key pair first if needed.
     */
    public final String encrypt(String str) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, UnrecoverableEntryException {
        // Null and empty values skip encryption and are returned unchanged, so an empty stored
        // string is never ciphertext.
        if (str == null) {
            return str;
        }
        if (str.isEmpty()) {
            return str;
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Same load requirement as in decrypt; the key store cannot be queried until it is loaded.
        keyStore.load(null);
        KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();
        // Below API level 23 the context-taking KeyStoreManager call is used; from 23 on,
        // getOrCreateCertificate is called with the alias only. Either way a certificate must
        // exist under the alias afterwards, because the next statement reads it back from the key
        // store.
        if (Build.VERSION.SDK_INT < 23) {
            keyStoreManager.getCertificate(context, "595855756543357a6341");
        } else {
            keyStoreManager.getOrCreateCertificate("595855756543357a6341");
        }
        // The value is turned into bytes with the platform default charset, UTF-8 on Android, and
        // Base64 encoded with flag 2, NO_WRAP, so no line breaks are added: "abc" becomes "YWJj",
        // and that text is what gets encrypted with the certificate's public key.
        return keyStoreManager.encrypt(keyStore.getCertificate("595855756543357a6341").getPublicKey(),
                Base64.encodeToString(str.getBytes(), 2)).getData();
    }

    @Override
    public void setTempKey(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a6a4e6a45", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setUsername(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459304e6a55", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setPassword(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463314e6d55", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void clear() {
        // Removes every key in the file, the plain int and boolean flags included, but leaves the
        // key pair in the Android key store, so values written after clear are encrypted with the
        // same keys.
        context.getSharedPreferences("595855756543357a6341", Context.MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public String getUsername() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463314e6d55", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getPassword() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459304e6a55", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public void setAuthenticationState(int i) {
        // Stored in clear; getAuthenticationMode reads this same key, so it returns -1 until this
        // is first called.
        preferences.edit().putInt("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e6d51", i).apply();
    }

    @Override
    public void setAuthenticationStep(int i) {
        // getAuthenticationType reads back this key, returning -1 while it is unset.
        preferences.edit().putInt("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e7a51", i).apply();
    }

    @Override
    public int getAuthenticationMode() {
        // The -1 default marks a mode never stored; any stored value, including 0, is returned as
        // is.
        return preferences.getInt("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e6d51", -1);
    }

    @Override
    public int getAuthenticationType() {
        return preferences.getInt("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e7a51", -1);
    }

    @Override
    public String getNotification() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a6c4e6a59", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getSessionToken() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e7a51", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getValidationRes() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a694e7a49", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getTempKey() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a694e6a55", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public void setSessionToken(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e6d49", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public boolean isSessionTokenEnabled() {
        // Defaults to false, so a fresh install or a cleared file reports the session token as
        // disabled.
        return preferences.getBoolean("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e6a45", false);
    }

    @Override
    public boolean isRegistered() {
        // Plain boolean under the key that setRegistered writes; false until setRegistered(true)
        // has been called.
        return preferences.getBoolean("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e7a4d", false);
    }

    @Override
    public void setRegistered(boolean b) {
        preferences.edit().putBoolean("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54637a4e7a4d", b).apply();
    }

    @Override
    public void setServerUrl(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a694e7a49", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public String getServerUrl() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e7a41", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public String getDeviceToken() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a6c4e7a51", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public void setMessage(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54597a4e6a6b", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setTitle(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e6a4d", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setVerified(boolean b) {
        // isActive reads this key, so setVerified(true) makes isActive return true and clear
        // resets it to false.
        preferences.edit().putBoolean("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463794e6a63", b).apply();
    }

    @Override
    public void setAlias(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a54597a4e7a49", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public String getAlias() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e7a55", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public void setNotification(String str) {
        try {
            str = encrypt(str);
            // getNotification reads this same key and passes it through decrypt.
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a545a6c4e6a59", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public void setDeviceId(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463304e6a4d", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public String getSessionId() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463304e6a4d", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public boolean isActive() {
        return preferences.getBoolean("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463794e6a63", false);
    }

    @Override
    public void setToken(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5459784e7a41", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public String getToken() {
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54597a4e7a49", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }

    @Override
    public void setLastMessage(String str) {
        try {
            str = encrypt(str);
            preferences.edit().putString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463314e6a6b", str).apply();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public String getTimestamp() {
        // Returns text, not a number; callers must parse the decrypted string themselves, and get
        // "" when nothing is stored.
        String str = preferences.getString("4e6a45334e544a6c4e7a67795a54637a4e7a41795a5463314e7a41", "");
        String str2 = "";
        try {
            str2 = decrypt(str);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException ignored) {
        }
        return str2;
    }
}
