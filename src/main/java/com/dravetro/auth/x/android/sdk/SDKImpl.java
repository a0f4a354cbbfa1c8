/*
 * Implements the SDK entry point: it keeps client settings and session data in an injected
 * PreferencesStore, checks the device for tampering and root indicators, and launches the
 * enrollment, authentication, QR-scan, selection, two-factor and session-token activities with
 * startActivityForResult. Every activity-launching method except startSelection first calls
 * onCreation, which stores the context and then runs onCreate, onStart and onResume in that order.
 * Any check that fires calls onTerminate, which throws AuthException2, so no Intent is sent after
 * a detection. init or reInit should run before launching so that ct holds an Activity. The
 * pairing key and validation response are static, so every instance shares them.
 */
package com.dravetro.auth.x.android.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.UserData;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;
import com.dravetro.auth.x.android.dto.response.SessionTokenResponse;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.ui.qr.ScanQRActivity;
import com.dravetro.auth.x.android.ui.selection.SelectionActivity;
import com.dravetro.auth.x.android.ui.twofa.TwoFAActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.scottyab.rootbeer.RootBeerNative;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;

import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.AuthenticatorMode;
import unnamed.AuthenticatorType;
import unnamed.AuthComponent;
import unnamed.AppContainer;
import unnamed.DeviceSecurityChecker;
import unnamed.DeviceSecurityException;
import unnamed.KeyStoreCache;
import unnamed.KeystoreMode;
import unnamed.PinChecker;
import unnamed.PreferencesStore;
import unnamed.ResultHandler;
import unnamed.RootChecker;
import unnamed.RootDetectionConfig;
import unnamed.RulesMode;
import unnamed.StringDecoder;
import unnamed.EncodedStringProvider;
import unnamed.SystemPropertyReader;
import unnamed.TextUtils2;
import unnamed.MessageType;
import unnamed.AuthException;
import unnamed.AuthException2;

public class SDKImpl implements ISDK {
    /**
     * Context used to build and launch Intents. It is set by setContext and onCreation, is null
     * until one of them runs, and the launch methods require it to be an Activity.
     */
    private Context ct;
    public PreferencesStore prefs;
    /**
     * Static, so a value set through one instance is seen by all others; reInit resets this field
     * and validationRes to null.
     */
    private static String pairingKey;
    private static KeyValidationResponse validationRes;
    /**
     * Receives each push message passed to onNotification.
     */
    public ResultHandler ifcmParser;

    /**
     * The cast requires AppContainer.component to already hold an AuthComponent before any SDKImpl
     * is constructed, because both injected fields come from its providers.
     */
    public SDKImpl() {
        AuthComponent component = (AuthComponent) AppContainer.component;
        SDKImpl_MembersInjector.injectPrefs(this, component.preferencesProvider.get());
        SDKImpl_MembersInjector.injectIfcmParser(this, component.apiProvider.get());
    }

    /**
     * Looks up two color resources by name in the host app's package. getIdentifier returns 0 when
     * a name is missing, and values are stored only when both exist, so otherwise the earlier
     * prefs values remain.
     */
    private void setColorResources(Context context) {
        int authX_Background_Color = context.getResources().getIdentifier("authx_background_color", "color", context.getPackageName());
        int authX_Text_Color = context.getResources().getIdentifier("authx_text_color", "color", context.getPackageName());

        if (authX_Background_Color != 0 && authX_Text_Color != 0) {
            // substring(3) drops the first three characters, so a stored string "#ff112233"
            // becomes "112233". A value shorter than three characters would throw
            // StringIndexOutOfBoundsException.
            String auth_token = context.getString(authX_Background_Color).substring(3);
            prefs.setAuthToken(auth_token);

            String device_id = context.getString(authX_Text_Color).substring(3);
            prefs.setDeviceId(device_id);
        }
    }

    /**
     * Shared by both enroll and both authenticate overloads. enrollmentType 1000 means enrollment
     * and 2000 means authentication. SHOULD_SCAN selects between scanning a QR code first and
     * passing the caller's QRData straight to the biometric screen.
     */
    private void startAuthX(QRData qrData, UserData userData, int requestCode, boolean SHOULD_SCAN, int enrollmentType) throws AuthException2 {
        // Runs every security check before anything is written or launched. On detection it
        // throws, so prefs stay untouched.
        onCreation(ct);
        Intent qrCodeIntent;

        if (SHOULD_SCAN) {
            qrCodeIntent = new Intent(ct, ScanQRActivity.class);
            // Tells the scanner to continue into the biometric step after a successful scan.
            qrCodeIntent.putExtra("INITIATE_BIOMETRIC", true);
        } else {
            qrCodeIntent = new Intent(ct, BiometricActivity.class);
            qrCodeIntent.putExtra("QR_DATA", qrData);
        }
        qrCodeIntent.putExtra("SHOULD_SCAN", SHOULD_SCAN);

        // Only enrollment forwards the user object to the activity.
        if (enrollmentType == 1000) {
            qrCodeIntent.putExtra("USER_OBJECT_DATA", userData.getUserObject());
        }

        // The username and password are written before the Activity check below, so a non-Activity
        // context still leaves them stored when the exception is thrown.
        prefs.setUsername(userData.getUserName());
        // A null password leaves any previously stored value in place.
        if (userData.getUserPass() != null) {
            prefs.setValidationRes(userData.getUserPass());
        }
        qrCodeIntent.putExtra("USERNAME_DATA", userData.getUserName());
        qrCodeIntent.putExtra("ENROLLMENT_TYPE_DATA", enrollmentType);
        if (!(ct instanceof Activity)) {
            throw new AuthException2(MessageType.INVALID_ACTIVITY_CONTEXT.toSdkMessage().getMessage());
        }
        ((Activity) ct).startActivityForResult(qrCodeIntent, requestCode);
    }

    /**
     * ct must already be an Activity: init checks it before calling this.
     */
    private void startSelection(int requestCode) {
        // No security checks run here, unlike the public launch methods.
        Intent qrCodeIntent;
        qrCodeIntent = new Intent(ct, SelectionActivity.class);
        ((Activity) ct).startActivityForResult(qrCodeIntent, requestCode);
    }

    @Override
    public void authenticate(UserData userData, int requestCode) throws AuthException2 {
        // Scan path: QRData is null because ScanQRActivity obtains it.
        final int AUTHX_2000 = 2000;
        startAuthX(null, userData, requestCode, true, AUTHX_2000);
    }

    @Override
    public void enroll(UserData userData, int requestCode) throws AuthException2 {
        // Enrollment code 1000 also makes startAuthX forward the user object.
        final int AUTHX_1000 = 1000;
        startAuthX(null, userData, requestCode, true, AUTHX_1000);
    }

    @Override
    public int getAuthenticationMode() {
        return prefs.getAuthenticationMode();
    }

    @Override
    public int getAuthenticationRule() {
        // Returns the rule code that init and setAuthenticator store through setFailedAttempts. -1
        // means none is set, as isAuthenticatorSet shows.
        return prefs.getFailedAttempts();
    }

    @Override
    public int getAuthenticationType() {
        return prefs.getAuthenticationType();
    }

    @Override
    public Context getContext() {
        return ct;
    }

    @Override
    public String getNotification() {
        return prefs.getNotification();
    }

    @Override
    public String getPairingKey() {
        return pairingKey;
    }

    @Override
    public String getRefreshToken() {
        // Parses the stored session-token JSON on every call. Callers should check hasSessionToken
        // first, because Gson returns null for an empty string and the dereference below would
        // then throw. A missing refresh token is returned as "".
        SessionTokenResponse sessionTokenResponse = (SessionTokenResponse) new Gson().fromJson(prefs.getSessionToken(), new TypeToken<SessionTokenResponse>() {
        }.getType());
        return sessionTokenResponse.getRefreshToken() != null ? sessionTokenResponse.getRefreshToken() : "";
    }

    @Override
    public String getSessionToken() {
        SessionTokenResponse sessionTokenResponse = (SessionTokenResponse) new Gson().fromJson(prefs.getSessionToken(), new TypeToken<SessionTokenResponse>() {
        }.getType());
        // Unlike getRefreshToken, this returns null when the access token is absent.
        return sessionTokenResponse.getAccessToken();
    }

    @Override
    public KeyValidationResponse getValidationRes() {
        return validationRes;
    }

    @Override
    public boolean hasSessionToken() {
        // Both init overloads and reInit write the authx_key string into this slot, so the result
        // is true after they run whenever that string is non-empty.
        return !prefs.getSessionToken().isEmpty();
    }

    @Override
    public void init(Context context, ClientData clientData) throws AuthException {
        if (context == null) {
            throw new AuthException(MessageType.INVALID_SDK_APP_KEY.toSdkMessage().getMessage());
        } else {
            // 0 means the host app defines no string resource named authx_key.
            int authX_Key = context.getResources().getIdentifier("authx_key", "string", context.getPackageName());
            if (authX_Key == 0) {
                throw new AuthException(MessageType.INVALID_SDK_APP_KEY.toSdkMessage().getMessage());
            } else {
                setContext(context);
                setColorResources(context);

                // Session tokens are enabled only when device storage is reported as encrypted.
                final boolean storageEncrypted = DeviceSecurityChecker.getInstance().isStorageEncrypted(context);
                prefs.setSessionTokenEnabled(storageEncrypted);

                // getString needs labelRes to be a resource id. An application label given as a
                // literal string has labelRes 0, and the lookup would then throw
                // Resources.NotFoundException.
                KeyStoreCache.appName = context.getString(context.getApplicationInfo().labelRes);
                // The same authx_key value is stored as both the session token and the title.
                prefs.setSessionToken(context.getString(authX_Key));
                prefs.setTransactionId(KeyStoreCache.appName);

                prefs.setTitle(context.getString(authX_Key));
                prefs.setMessage(clientData.getClientID());
                prefs.setMobileNumber(clientData.getChannelID());
                // A null language falls back to "en".
                if (clientData.getLanguage() != null) {
                    prefs.setTempKey(clientData.getLanguage());
                } else {
                    prefs.setTempKey("en");
                }

            }

        }
    }

    @Override
    public boolean isAuthenticatorSet() {
        // -1 is the unset marker for the rule code.
        return (prefs.getFailedAttempts() != -1);
    }

    @Override
    public boolean isSessionTokenEnabled() {
        return prefs.isSessionTokenEnabled();
    }

    @Override
    public boolean isUserRegistered() {
        // Refreshes the shared app name before reading prefs. ct must already be set, or this line
        // throws NullPointerException.
        KeyStoreCache.appName = ct.getString(ct.getApplicationInfo().labelRes);
        return prefs.isActive();
    }

    /**
     * Terminates when any listed package is installed, when a property test matches, or when the
     * command from set 2 prints at least one line. It returns normally only when the properties do
     * not match and the command prints nothing or fails.
     */
    @Override
    public void onCreate(Context context) throws AuthException2 {
        // Terminates when any of the listed packages is installed
        for (String encodedPackage : EncodedStringProvider.getStringSet(3)) {
            String packageName = StringDecoder.decode(encodedPackage);
            PackageManager packageManager = context.getPackageManager();
            boolean installed = false;
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, so reaching
                // the next line means the package is installed.
                packageManager.getPackageInfo(packageName, 0);
                installed = true;
            } catch (Exception ignored) {
            }
            if (installed) {
                // onTerminate always throws, so the loop stops at the first installed package.
                onTerminate();
            }
        }

        // System property checks
        boolean propertyMatched = false;
        SystemPropertyReader propertyReader = SystemPropertyReader.getInstance();
        try {
            // Each of the three tests reads one system property and compares it with a decoded
            // value. Any exception here abandons all three, which leaves propertyMatched false and
            // moves on to the command test.
            boolean propertyContains = propertyReader.getProperty(StringDecoder.decode("726f2e6861726477617265")).contains(StringDecoder.decode("676f6c6466697368"));
            boolean propertySet = propertyReader.getProperty(StringDecoder.decode("726f2e6b65726e656c2e71656d75")).length() > 0
                    && !propertyReader.getProperty(StringDecoder.decode("726f2e6b65726e656c2e71656d75")).equals(AppConfig.getInstance().decrypt("30"));
            boolean propertyEquals = propertyReader.getProperty(StringDecoder.decode("726f2e70726f647563742e6d6f64656c")).equals(AppConfig.getInstance().decrypt("73646b"));
            if (propertySet || propertyContains || propertyEquals) {
                propertyMatched = true;
            }
        } catch (Exception ignored) {
        }

        if (!propertyMatched) {
            boolean fileFound = false;
            Process process = null;
            try {
                // Only the first output line is read. Output combined with an existing path from
                // set 1 sets fileFound.
                process = Runtime.getRuntime().exec(EncodedStringProvider.getStringSet(2));
                if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                    for (String path : EncodedStringProvider.getStringSet(1)) {
                        if (new File(AppConfig.getInstance().decrypt(path)).exists()) {
                            fileFound = true;
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Destroying the process in finally releases it even when reading throws.
                if (process != null) {
                    process.destroy();
                }
            }

            if (!fileFound) {
                // The result of this lookup does not affect the outcome
                for (String path : EncodedStringProvider.getStringSet(1)) {
                    if (new File(AppConfig.getInstance().decrypt(path)).exists()) {
                        break;
                    }
                }

                // Runs the same command a second time. Its output alone now decides the outcome,
                // so a command that prints a line but has no matching path still leads to
                // termination.
                boolean hasOutput = false;
                Process checkProcess = null;
                try {
                    checkProcess = Runtime.getRuntime().exec(EncodedStringProvider.getStringSet(2));
                    hasOutput = new BufferedReader(new InputStreamReader(checkProcess.getInputStream())).readLine() != null;
                } catch (Exception ignored) {
                } finally {
                    if (checkProcess != null) {
                        checkProcess.destroy();
                    }
                }
                // This is the only return that avoids onTerminate once the property tests have not
                // matched.
                if (!hasOutput) {
                    return;
                }
            }
        }
        // Reached when a property matched, a path was found, or the second run printed a line.
        onTerminate();
    }

    @Override
    public void onCreation(Context context) throws AuthException2 {
        // Replaces ct with the argument before the checks run. Each check throws on detection, so
        // later checks are skipped once one fires.
        ct = context;
        onCreate(ct);
        onStart(ct);
        onResume(ct);
    }

    @Override
    public void onNotification(RemoteMessage pushMessage) {
        // Delegates the push message to the injected handler without inspecting it.
        ifcmParser.handle(pushMessage);
    }

    @Override
    public void onResume(Context context) throws AuthException2 {
        // Terminates when any of the listed packages is installed
        for (String encodedPackage : EncodedStringProvider.getStringSet(3)) {
            String packageName = StringDecoder.decode(encodedPackage);
            PackageManager packageManager = context.getPackageManager();
            // Unlike onCreate, the flag starts true and is cleared when the lookup throws; the
            // outcome is the same.
            boolean installed = true;
            try {
                packageManager.getPackageInfo(packageName, 0);
            } catch (Exception e) {
                installed = false;
            }
            if (installed) {
                onTerminate();
            }
        }

        RootChecker rootChecker = new RootChecker(context);
        ArrayList<String> packageList = new ArrayList<>();
        // RootChecker.checkPackages takes a list, so the same list is reused by clearing and
        // refilling it below.
        packageList.addAll(Arrays.asList(RootDetectionConfig.dangerousApps));

        if (!rootChecker.checkPackages(packageList)) {

            packageList.clear();
            packageList.addAll(Arrays.asList(RootDetectionConfig.rootManagementApps));

            if (!rootChecker.checkPackages(packageList) && !rootChecker.checkBinary("su")) {

                HashMap<String, String> checkPropArrayList = new HashMap<>();
                checkPropArrayList.put("ro.debuggable", "1");
                checkPropArrayList.put("ro.secure", "0");

                InputStream inputStream = null;
                String[] lines = null;
                boolean rooted = false;

                Process getpropProcess = null;
                try {
                    getpropProcess = Runtime.getRuntime().exec("getprop");
                    inputStream = getpropProcess.getInputStream();
                    if (inputStream != null) {
                        // The "\\A" delimiter makes Scanner return the whole stream as one token.
                        // Empty output throws NoSuchElementException, which is caught, so lines
                        // stays null and this check passes.
                        String propval = new Scanner(inputStream).useDelimiter("\\A").next();
                        // result has lines
                        //[ro.secure]: [0]
                        //[ro.debuggable]: [1]
                        lines = propval.split("\n");
                    }
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                } finally {
                    // destroy also closes the process's streams.
                    if (getpropProcess != null) {
                        getpropProcess.destroy();
                    }
                }

                // A line "[ro.secure]: [0]" contains the key "ro.secure" and the value "[0]", so
                // it sets rooted. "[ro.secure]: [1]" does not.
                if (lines != null) {
                    for (String line : lines) {
                        for (String key : checkPropArrayList.keySet()) {
                            if (line.contains(key)) {
                                String value = TextUtils2.joinThree("[", checkPropArrayList.get(key), "]");
                                if (line.contains(value)) {
                                    AppLogger.warn(key + " = " + value + " detected!");
                                    rooted = true;
                                }
                            }

                        }
                    }
                }

                // The mount check runs only when getprop found nothing; otherwise the else branch
                // terminates straight away.
                if (!rooted) {
                    // lines is reset so that getprop output cannot be parsed as mount output if
                    // the mount command fails.
                    lines = null;
                    Process mountProcess = null;
                    try {
                        mountProcess = Runtime.getRuntime().exec("mount");
                        inputStream = mountProcess.getInputStream();
                        if (inputStream != null) {
                            String propval = new Scanner(inputStream).useDelimiter("\\A").next();
                            lines = propval.split("\n");
                        }

                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                    } finally {
                        // destroy also closes the process's streams.
                        if (mountProcess != null) {
                            mountProcess.destroy();
                        }
                    }

                    if (lines != null) {
                        for (String line : lines) {
                            // Expects the mount point at index 1 and the options at index 3. For
                            // "dev /x ext4 rw,relatime 0 0" the mount point is "/x" and the
                            // options are "rw,relatime", which sets rooted when "/x" is in
                            // readOnlyMountPaths. Lines with fewer than four fields are logged and
                            // skipped.
                            String[] args = line.split(" ");
                            if (args.length < 4) {
                                AppLogger.error("Error formatting mount line: " + line);
                                continue;
                            }
                            String mountPoint = args[1];
                            String mountOptions = args[3];

                            for (String pathToCheck : RootDetectionConfig.readOnlyMountPaths) {
                                // The comparison ignores case, for both paths and options.
                                if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                    for (String option : mountOptions.split(",")) {
                                        // if we find it, we assume true, and break.
                                        if (option.equalsIgnoreCase("rw")) {
                                            AppLogger.warn(pathToCheck + " path is mounted with rw permissions! " + line);
                                            rooted = true;
                                            // The break leaves only the options loop, so other
                                            // paths on the same line are still compared.
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // && binds tighter than ||, so test-keys is checked only when TAGS is
                    // non-null. Short-circuiting runs the process, native and binary checks only
                    // while earlier tests are false.
                    if (rooted || Build.TAGS != null && Build.TAGS.contains("test-keys") || WhichChecked() || RbChecked() || rootChecker.checkBinary("magisk")) {
                        onTerminate();
                    }

                } else {
                    // getprop reported a debuggable or insecure build.
                    onTerminate();
                }

            } else {
                // A root-management app or an su binary was found.
                onTerminate();
            }

        } else {
            // A dangerous app was found.
            onTerminate();
        }
    }

    @Override
    public void onStart(Context context) throws AuthException2 {
        // Terminates when a decoded package is installed and enabled. Otherwise it loads a class
        // from a decoded jar path and terminates on any Integer returned by a static method. If
        // that yields nothing, it terminates when the same class name appears on the current call
        // stack. It then runs the command check described below.
        boolean packageEnabled = false;
        Integer invokeResult = null;

        try {
            // A missing package throws NameNotFoundException, which leaves packageEnabled false.
            packageEnabled = context.getPackageManager()
                    .getApplicationInfo(AppConfig.getInstance().decrypt("64652e726f62762e616e64726f69642e78706f7365642e696e7374616c6c6572"), 0).enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (!packageEnabled) {
            try {
                final File jarFile = new File(AppConfig.getInstance().decrypt("2f73797374656d2f6672616d65776f726b2f58706f7365644272696467652e6a6172"));
                if (jarFile.exists()) {
                    final File dexOutputDir = context.getDir(AppConfig.getInstance().decrypt("646578"), 0);
                    // The jar is loaded into a private directory obtained from getDir, with the
                    // system class loader as parent.
                    final DexClassLoader jarLoader = new DexClassLoader(jarFile.getPath(), dexOutputDir.getPath(), null, ClassLoader.getSystemClassLoader());
                    final Class<?> loadedClass = jarLoader.loadClass(AppConfig.getInstance().decrypt("64652e726f62762e616e64726f69642e78706f7365642e58706f736564427269646765"));
                    final Method declaredMethod = loadedClass.getDeclaredMethod(AppConfig.getInstance().decrypt("67657458706f73656456657273696f6e"));
                    // setAccessible lets a non-public method be called. invoke(null) works only
                    // because the method is static.
                    if (!declaredMethod.isAccessible()) declaredMethod.setAccessible(true);
                    // A non-Integer result throws ClassCastException, which the catch swallows,
                    // leaving invokeResult null.
                    invokeResult = (Integer) declaredMethod.invoke(null);
                }
            } catch (Exception ignored) {
            }

            if (invokeResult == null) {
                boolean classOnStack = false;
                // A fresh Throwable captures the current call stack, so this finds any frame on
                // the caller's path whose class name contains the decoded name.
                for (StackTraceElement e : new Throwable().getStackTrace()) {
                    String className = e.getClassName();
                    if (className != null && className.contains(AppConfig.getInstance().decrypt("64652e726f62762e616e64726f69642e78706f7365642e58706f736564427269646765"))) {
                        classOnStack = true;
                        break;
                    }
                }

                if (classOnStack) {
                    onTerminate();
                }
            } else {
                onTerminate();
            }

        } else {
            onTerminate();
        }

        // Only a result of exactly 0.435 leads to termination
        double result;
        Process process = null;
        try {
            // Executing commands
            process = Runtime.getRuntime().exec(EncodedStringProvider.getStringSet(2));
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                result = -837.04983;
                for (String paths : EncodedStringProvider.getStringSet(1)) {
                    if (new File(AppConfig.getInstance().decrypt(paths)).exists()) {
                        result = 0.5492424242424242;
                        break;
                    }
                }
            } else {
                result = 199.262;
            }

        } catch (Exception e) {
            // Executing commands failed.
            result = -837.04983;
        } finally {
            // The process is destroyed whether or not reading succeeded.
            if (process != null) {
                process.destroy();
            }
        }
        if (result == 0.435) {
            onTerminate();
        }
    }

    @Override
    public void onTerminate() throws AuthException2 {
        // Always throws. Every check in this class relies on this to stop the calling method.
        throw new AuthException2(MessageType.SDK_ON_TERMINATE.toSdkMessage().getMessage());
    }

    @Override
    public void reInit(Context context) throws AuthException, DeviceSecurityException {
        if (context == null) {
            throw new AuthException(MessageType.INVALID_SDK_APP_KEY.toSdkMessage().getMessage());
        } else {

            int authX_Key = context.getResources().getIdentifier("authx_key", "string", context.getPackageName());
            if (authX_Key == 0) {
                throw new AuthException(MessageType.INVALID_SDK_APP_KEY.toSdkMessage().getMessage());
            } else {
                setContext(context);
                KeyStoreCache.appName = context.getString(context.getApplicationInfo().labelRes);

                if (!prefs.isActive()) {
                    throw new AuthException(MessageType.USER_NOT_ENROLLED_ON_DEVICE.toSdkMessage().getMessage());
                } else {
                    // Reads the key through getResources(), with the same result as
                    // context.getString in init.
                    prefs.setSessionToken(context.getResources().getString(authX_Key));

                    setPairingKey(null);
                    setValidationRes(null);

                    // With no stored rule (-1), the device checks are skipped entirely.
                    if (prefs.getFailedAttempts() != -1) {
                        Context currentContext = getContext();
                        int rule = prefs.getFailedAttempts();
                        boolean storageEncrypted = DeviceSecurityChecker.getInstance().isStorageEncrypted(currentContext);
                        boolean fingerprintFeature = DeviceSecurityChecker.getInstance().hasFingerprintFeature(currentContext);
                        // The stored code is mapped back to a RulesMode. A code with no entry in
                        // modesByCode yields null, and ordinal() then throws NullPointerException.
                        // Ordinals other than 0 to 3 pass without checks.
                        switch (RulesMode.modesByCode.get(rule).ordinal()) {
                            // Same requirements as keystore mode 0 in init: encrypted storage,
                            // then the two fingerprint checks in the same order, so the first
                            // missing one decides the message.
                            case 0:
                                if (!storageEncrypted) {
                                    throw new DeviceSecurityException(MessageType.SECURE_STORAGE_UNAVAILABLE.toSdkMessage().getMessage());
                                }
                                if (!fingerprintFeature) {
                                    throw new DeviceSecurityException(MessageType.FINGERPRINT_NO_HARDWARE.toSdkMessage().getMessage());
                                }
                                if (!DeviceSecurityChecker.getInstance().hasFingerprintHardware(currentContext)) {
                                    throw new DeviceSecurityException(MessageType.FINGERPRINT_NONE_ENROLLED.toSdkMessage().getMessage());
                                }
                                break;
                            case 1:
                                if (!fingerprintFeature) {
                                    throw new DeviceSecurityException(MessageType.FINGERPRINT_NO_HARDWARE.toSdkMessage().getMessage());
                                }
                                if (!DeviceSecurityChecker.getInstance().hasFingerprintHardware(currentContext)) {
                                    throw new DeviceSecurityException(MessageType.FINGERPRINT_NONE_ENROLLED.toSdkMessage().getMessage());
                                }
                                break;
                            case 2:
                                if (!PinChecker.getInstance().isDeviceSecure(currentContext)) {
                                    throw new DeviceSecurityException(MessageType.NO_PIN_OR_PATTERN_CONFIGURED.toSdkMessage().getMessage());
                                }
                                break;
                            case 3:
                                // With the fingerprint feature present, either fingerprint
                                // hardware or a secure lock screen is enough. Without the feature,
                                // only a secure lock screen passes.
                                if (fingerprintFeature) {
                                    if (!DeviceSecurityChecker.getInstance().hasFingerprintHardware(currentContext) && !PinChecker.getInstance().isDeviceSecure(currentContext)) {
                                        throw new DeviceSecurityException(MessageType.NO_DEVICE_CREDENTIALS_CONFIGURED.toSdkMessage().getMessage());
                                    }
                                } else if (!PinChecker.getInstance().isDeviceSecure(currentContext)) {
                                    throw new DeviceSecurityException(MessageType.NO_PIN_OR_PATTERN_CONFIGURED.toSdkMessage().getMessage());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void requestSessionToken(ArrayList<String> audList, int requestCode) throws AuthException2 {
        onCreation(ct);

        // The notification is cleared before the Activity check, so it is emptied even when the
        // launch fails.
        setNotification("");
        final int SESSION_TOKEN_REQUEST = 3000;

        Intent qrCodeIntent;

        qrCodeIntent = new Intent(ct, BiometricActivity.class);
        qrCodeIntent.putExtra("ENROLLMENT_TYPE_DATA", SESSION_TOKEN_REQUEST);
        qrCodeIntent.putExtra("AUTHX_AUDIENCE_LIST", audList);

        if (!(ct instanceof Activity)) {
            throw new AuthException2(MessageType.INVALID_ACTIVITY_CONTEXT.toSdkMessage().getMessage());
        }
        ((Activity) ct).startActivityForResult(qrCodeIntent, requestCode);
    }

    @Override
    public void reset(Context context) throws AuthException {
        try {
            KeyStoreCache.appName = context.getString(context.getApplicationInfo().labelRes);
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // The username is read before prefs.clear, which is why the deletions come first.
            keyStore.deleteEntry(prefs.getUsername());

            keyStore.deleteEntry("self.user.com");

            prefs.clear();

        } catch (GeneralSecurityException | IOException e) {
            throw new AuthException(e.getMessage(), e);
        }
    }

    @Override
    public void scan(int requestCode) throws AuthException2 {
        onCreation(ct);

        Intent qrCodeIntent = new Intent(ct, ScanQRActivity.class);
        qrCodeIntent.putExtra("INITIATE_BIOMETRIC", false);

        if (!(ct instanceof Activity)) {
            throw new AuthException2(MessageType.INVALID_ACTIVITY_CONTEXT.toSdkMessage().getMessage());
        }
        ((Activity) ct).startActivityForResult(qrCodeIntent, requestCode);
    }


    @Override
    public void setAuthenticator(boolean value, String type) throws AuthException {
        if (type.equals(AuthenticatorType.FINGERPRINT_BIOMETRIC.getDescriptor().getType())) {
            if (value) {
                prefs.setFailedAttempts(0);
                prefs.setAuthenticatorType(AuthenticatorType.FINGERPRINT_BIOMETRIC.getDescriptor().getType());
            } else {
                prefs.setFailedAttempts(1);
                prefs.setAuthenticatorType(AuthenticatorType.MULTI_CHANNEL_AUTHENTICATION.getDescriptor().getType());
            }
        } else if (type.equals(AuthenticatorType.PASSWORD_AUTHENTICATION.getDescriptor().getType())) {
            prefs.setFailedAttempts(2);
            prefs.setAuthenticatorType(AuthenticatorType.MULTI_CHANNEL_AUTHENTICATION.getDescriptor().getType());
        } else if (type.equals(AuthenticatorType.MULTI_CHANNEL_AUTHENTICATION.getDescriptor().getType())) {
            prefs.setFailedAttempts(2);
            prefs.setAuthenticatorType(AuthenticatorType.MULTI_CHANNEL_AUTHENTICATION.getDescriptor().getType());
        } else {
            throw new AuthException(MessageType.INVALID_AUTHENTICATOR_TYPE.toSdkMessage().getMessage());
        }
    }

    @Override
    public void setContext(Context context) {
        this.ct = context;
    }

    @Override
    public void setNotification(String data) {
        prefs.setNotification(data);
    }

    @Override
    public void setPairingKey(String pairingKey) {
        // Assigns the static field, so the change is visible to every instance.
        SDKImpl.pairingKey = pairingKey;
    }

    @Override
    public void setValidationRes(KeyValidationResponse message) {
        SDKImpl.validationRes = message;
    }

    @Override
    public void twoFactorAuthenticate(String title, String message, int requestCode) throws AuthException2 {
        onCreation(ct);

        Intent qrCodeIntent = new Intent(ct, TwoFAActivity.class);
        qrCodeIntent.putExtra("TWO_FART_TYPE_TITLE", title);
        qrCodeIntent.putExtra("TWO_FART_TYPE_MESSAGE", message);
        qrCodeIntent.putExtra("TWO_FART_TYPE_REQUEST_CODE", requestCode);

        if (!(ct instanceof Activity)) {
            throw new AuthException2(MessageType.INVALID_ACTIVITY_CONTEXT.toSdkMessage().getMessage());
        }
        ((Activity) ct).startActivityForResult(qrCodeIntent, requestCode);
    }

    @Override
    public void verifySessionToken(ArrayList<String> audList, int requestCode) throws AuthException2 {
        // Runs the same checks as requestSessionToken but uses code 4000 to verify rather than
        // request a token.
        onCreation(ct);

        setNotification("");
        final int VERIFY_SESSION_TOKEN = 4000;

        Intent qrCodeIntent;
        qrCodeIntent = new Intent(ct, BiometricActivity.class);
        qrCodeIntent.putExtra("ENROLLMENT_TYPE_DATA", VERIFY_SESSION_TOKEN);
        qrCodeIntent.putExtra("AUTHX_AUDIENCE_LIST", audList);

        if (!(ct instanceof Activity)) {
            throw new AuthException2(MessageType.INVALID_ACTIVITY_CONTEXT.toSdkMessage().getMessage());
        }
        ((Activity) ct).startActivityForResult(qrCodeIntent, requestCode);
    }

    @Override
    public void authenticate(QRData qrData, UserData userData, int requestCode) throws AuthException2 {
        final int AUTHX_2000 = 2000;
        startAuthX(qrData, userData, requestCode, false, AUTHX_2000);
    }

    @Override
    public void enroll(QRData qrData, UserData userData, int requestCode) throws AuthException2 {
        final int AUTHX_1000 = 1000;
        startAuthX(qrData, userData, requestCode, false, AUTHX_1000);
    }

    @Override
    public void init(Context context, ClientData clientData, KeystoreMode keystoreMode, AuthenticatorMode authMode, int requestCode) throws AuthException, DeviceSecurityException {
        if (context == null) {
            throw new AuthException(MessageType.INVALID_SDK_APP_KEY.toSdkMessage().getMessage());
        } else {
            int authX_Key = context.getResources().getIdentifier("authx_key", "string", context.getPackageName());
            if (authX_Key == 0) {
                throw new AuthException(MessageType.INVALID_SDK_APP_KEY.toSdkMessage().getMessage());
            } else {
                setContext(context);
                setColorResources(context);

                // Clears prefs before the session-enabled flag, key and client data are written
                // again, which wipes any earlier rule code and enrollment data.
                prefs.clear();

                final boolean storageEncrypted = DeviceSecurityChecker.getInstance().isStorageEncrypted(context);
                prefs.setSessionTokenEnabled(storageEncrypted);

                KeyStoreCache.appName = context.getString(context.getApplicationInfo().labelRes);
                prefs.setSessionToken(context.getString(authX_Key));
                prefs.setTransactionId(KeyStoreCache.appName);

                prefs.setTitle(context.getString(authX_Key));
                prefs.setMessage(clientData.getClientID());
                prefs.setMobileNumber(clientData.getChannelID());
                if (clientData.getLanguage() != null) {
                    prefs.setTempKey(clientData.getLanguage());
                } else {
                    prefs.setTempKey("en");
                }

                // Both mode values are stored before the mode checks below, so they remain stored
                // even when a check throws.
                prefs.setAuthenticationState(keystoreMode.value);
                prefs.setAuthenticationStep(authMode.value);

                // In HYBRID mode no rule code is stored here; the selection activity handles the
                // choice. ct was set to context just above, so this check is the same as checking
                // context.
                if (authMode == AuthenticatorMode.HYBRID) {
                    if (!(ct instanceof Activity)) {
                        throw new AuthException(MessageType.INVALID_ACTIVITY_CONTEXT.toSdkMessage().getMessage());
                    }
                    startSelection(requestCode);
                } else {
                    RulesMode rulesMode;
                    final boolean storageAvailable = DeviceSecurityChecker.getInstance().isStorageEncrypted(context);
                    final boolean fingerprintFeature = DeviceSecurityChecker.getInstance().hasFingerprintFeature(context);
                    // Chooses the rule by ordinal. For example, keystore ordinal 2 with authMode
                    // ordinal 0, fingerprint present and encrypted storage gives RULES_MODE_0; the
                    // same case without encrypted storage gives RULES_MODE_1. Keystore ordinals
                    // above 2 are rejected.
                    switch (keystoreMode.ordinal()) {
                        case 0:
                            if (!storageAvailable) {
                                throw new DeviceSecurityException(MessageType.SECURE_STORAGE_UNAVAILABLE.toSdkMessage().getMessage());
                            }
                            // Keystore mode 0 accepts only authMode ordinals 0 and 4, and always
                            // yields RULES_MODE_0.
                            if (authMode.ordinal() != 0 && authMode.ordinal() != 4) {
                                throw new DeviceSecurityException(MessageType.INVALID_AUTHENTICATION_MODE.toSdkMessage().getMessage());
                            }
                            if (!fingerprintFeature) {
                                throw new DeviceSecurityException(MessageType.FINGERPRINT_NO_HARDWARE.toSdkMessage().getMessage());
                            } else if (!DeviceSecurityChecker.getInstance().hasFingerprintHardware(context)) {
                                throw new DeviceSecurityException(MessageType.FINGERPRINT_NONE_ENROLLED.toSdkMessage().getMessage());
                            }
                            rulesMode = RulesMode.RULES_MODE_0;
                            break;
                        case 1:
                        case 2:
                            switch (authMode.ordinal()) {
                                case 0:
                                    if (!fingerprintFeature) {
                                        throw new DeviceSecurityException(MessageType.FINGERPRINT_NO_HARDWARE.toSdkMessage().getMessage());
                                    } else if (!DeviceSecurityChecker.getInstance().hasFingerprintHardware(context)) {
                                        throw new DeviceSecurityException(MessageType.FINGERPRINT_NONE_ENROLLED.toSdkMessage().getMessage());
                                    }
                                    // Only keystore ordinal 2 can upgrade fingerprint mode to
                                    // RULES_MODE_0, and only when storage is encrypted.
                                    if (keystoreMode.ordinal() == 2 && storageAvailable) {
                                        rulesMode = RulesMode.RULES_MODE_0;
                                    } else {
                                        rulesMode = RulesMode.RULES_MODE_1;
                                    }
                                    break;
                                case 1:
                                    rulesMode = RulesMode.RULES_MODE_2;
                                    break;
                                case 2:
                                case 3:
                                    rulesMode = RulesMode.RULES_MODE_3;
                                    break;
                                case 4:
                                    rulesMode = RulesMode.RULES_MODE_4;
                                    break;
                                default:
                                    throw new DeviceSecurityException(MessageType.INVALID_AUTHENTICATION_MODE.toSdkMessage().getMessage());
                            }
                            break;
                        default:
                            throw new DeviceSecurityException(MessageType.INVALID_AUTHENTICATION_MODE.toSdkMessage().getMessage());
                    }
                    // This code is what reInit, getAuthenticationRule and isAuthenticatorSet later
                    // read back.
                    prefs.setFailedAttempts(rulesMode.code);
                }
            }

        }
    }

    /**
     * Builds candidate paths by appending "su" to each entry of suBinaryNames, so an entry
     * "/x/bin/" becomes "/x/bin/su", and passes them to the native RootBeer check. A positive
     * count means root was found. If the native library is not loaded, or the call throws
     * UnsatisfiedLinkError, the result is false.
     */
    private boolean RbChecked() {
        if (new RootBeerNative().wasNativeLibraryLoaded()) {
            String[] additionalSuPaths = new String[RootDetectionConfig.suBinaryNames.length];
            for (int i0 = 0; i0 < additionalSuPaths.length; i0++) {

                StringBuilder sb7 = new StringBuilder();
                sb7.append(RootDetectionConfig.suBinaryNames[i0]);
                sb7.append("su");
                String value = sb7.toString();

                additionalSuPaths[i0] = value;

            }

            // A second RootBeerNative instance is created for the actual call after the load check
            // above.
            RootBeerNative pn = new RootBeerNative();
            try {
                pn.setLogDebugMessages(true);
                return pn.checkForRoot(additionalSuPaths) > 0;
            } catch (UnsatisfiedLinkError ignored) {
            }

        } else {
            AppLogger.error("We could not load the native library to test for root");
            return false;
        }
        return false;
    }

    /**
     * Runs `which su` and treats any first output line as an su binary on the path. Any Throwable,
     * including a failure to start the process, counts as not found.
     */
    private boolean WhichChecked() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {

            // The finally block destroys the process after the return value has already been
            // computed.
            if (process != null) {
                process.destroy();
            }
        }
    }
}
