/*
 * Runs a device-bound sign-in, enrollment and token flow as a view model. Each public method reads
 * stored values from the repository and gets a private key from the Android keystore, or from an
 * in-memory cache below API 23. It derives key pairs through AppConfig, hands the request to the
 * RequestSender behind dataSource, and reports the outcome later by posting a Result to that
 * operation's own LiveData field. The methods share state through public fields. authenticate
 * fills secretSeed, keyAlias, sessionId, encryptedData and, on success, keyEntry and keyPair;
 * verifyDevice, obtainAccessToken and toggleTwoFactor read keyPair and other fields as they stand,
 * so those fields must be filled first.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import android.os.Build;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.Token;
import com.dravetro.auth.x.android.dto.push.ExtraTags;
import com.dravetro.auth.x.android.dto.response.AccessTokenResponse;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;
import com.dravetro.auth.x.android.dto.response.QRAuthorizationResponse;
import com.dravetro.auth.x.android.dto.response.SessionTokenResponse;
import com.dravetro.auth.x.android.dto.response.TokenResponse;
import com.dravetro.auth.x.android.dto.response.TokenVerifyResponse;
import com.dravetro.auth.x.android.dto.response.ValidationResponse;
import com.dravetro.auth.x.android.sdk.AuthXSDK;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * repository, navigator and dataSource are inherited from NotificationViewModel, because the
 * constructor assigns them but this class does not declare them. Every LiveData here is written
 * with setValue inside request callbacks. LiveData throws IllegalStateException when setValue runs
 * off the main thread, so RequestSender callbacks must arrive on it.
 */
public class AuthManager extends NotificationViewModel {

    /**
     * Set only in authenticate's engine-scope success branch. verifyDevice and obtainAccessToken
     * read its cipher key and secret, so they throw NullPointerException if authenticate has not
     * succeeded first.
     */
    public KeyPair keyPair;
    /**
     * Read by verifyDevice, obtainAccessToken and toggleTwoFactor. obtainAccessToken and
     * requestAccessToken replace it on success with a new Token that has only its access token
     * set.
     */
    public Token token;
    public CryptoService cipher;
    public CryptoHandler cryptoHandler;
    /**
     * Each operation has its own channel. Success posts Result(true, data), while failures and
     * plain server messages post the single-string Result form.
     */
    public MutableLiveData<Result<KeyPair>> keyPairResult = new MutableLiveData<>();
    public MutableLiveData<Result<KeyValidationResponse>> verifyDeviceResult = new MutableLiveData<>();
    public MutableLiveData<Result<QRAuthorizationResponse>> qrAuthResult = new MutableLiveData<>();
    public MutableLiveData<Result<TokenResponse>> tokenResult = new MutableLiveData<>();
    public MutableLiveData<Result<SessionTokenResponse>> sessionTokenResult = new MutableLiveData<>();
    public MutableLiveData<Result<KeyValidationResponse>> keyValidationResult = new MutableLiveData<>();
    public MutableLiveData<Result<AccessTokenResponse>> accessTokenResult = new MutableLiveData<>();
    public MutableLiveData<Result<Boolean>> tokenRefreshResult = new MutableLiveData<>();
    public MutableLiveData<Result<Boolean>> twoFactorResult = new MutableLiveData<>();
    public MutableLiveData<Result<TokenVerifyResponse>> tokenVerifyResult = new MutableLiveData<>();
    /**
     * sessionId mirrors the repository's server-URL slot, which sendMessage overwrites with JSON
     * during verifyDevice. userName mirrors the repository's country-code slot.
     */
    public String sessionId, userName;
    /**
     * Assigned only in authenticate's success callback, so the field keeps its previous entry when
     * the token request fails.
     */
    public KeyStore.PrivateKeyEntry keyEntry;
    /**
     * encryptedData holds the token decrypted by authenticate or validateKeys, but fetchKeyPair
     * overwrites it with the Base64 certificate, so its content depends on which call ran last.
     * appId, clientSecret and deviceCode are sent by registerUser, obtainAccessToken and
     * requestAccessToken but never assigned in this class.
     */
    public String encryptedData, secretSeed, keyAlias, deviceCode, nonce, clientSecret, appId, apiVersion;
    public TokenResponse tokenResponse;
    public KeyValidationResponse validationResponse;
    public SessionTokenResponse sessionTokenResponse;
    /**
     * Derived from the stored validation response and the seed suffix. It decrypts the stored
     * token and is sent with requestToken.
     */
    public KeyPair sessionKeyPair;
    /**
     * authenticate's own scopes parameter shadows this list, so authenticate never fills it.
     */
    public List<String> scopes = new ArrayList<>();
    public QRData qrData = null;
    /**
     * Only busy has an initializer, but boolean fields default to false, so both start false.
     */
    public boolean initialized, busy = false;
    public boolean primaryAuth, isActive;
    public ExtraTags extraTags = null;


    /**
     * requestSender must really be a RequestSender, because every request casts dataSource to that
     * type and would otherwise throw ClassCastException.
     */
    public AuthManager(PreferencesStore preferencesStore, ArgumentList navigatorStore, RepositoryStore requestSender) {
        this.repository = preferencesStore;
        this.navigator = navigatorStore;
        this.dataSource = requestSender;
    }

    /**
     * Returns before the server answers. The outcome goes to tokenResult when the first scope is
     * the engine literal, and to sessionTokenResult otherwise. scopes must be non-empty because
     * every callback reads scopes.get(0). The order matters: the session pair must be derived
     * before the stored token can be decrypted, and both are sent with the keystore entry.
     */
    public void authenticate(List<String> scopes) throws AuthException {
        try {

            // The seed comes from the email slot and the alias from the username slot. Both are
            // kept in fields for toggleTwoFactor and validateKeys.
            secretSeed = repository.getEmailAddress();
            keyAlias = repository.getUsername();

            // The seed needs at least 16 characters, or substring throws
            // StringIndexOutOfBoundsException. For a 20-character seed, characters 4 to 19 are
            // kept; their 16 ASCII bytes encode to 24 Base64 characters ending in "==", and
            // NO_WRAP adds no line break.
            cipher = CryptoService.getInstance();
            // the secret is built from the last 16 characters of the stored seed
            KeyPair derivedKeyPair = AppConfig.getInstance().deriveKeyPair(
                    getValidationResponse().getKeyPair().getCipherKey(),
                    Base64.encodeToString(secretSeed.substring(secretSeed.length() - 16).getBytes(StandardCharsets.US_ASCII),
                            Base64.NO_WRAP));
            // The server-URL slot is read as the session id; after verifyDevice that slot holds
            // the validation JSON written by sendMessage.
            sessionId = repository.getServerUrl();
            // The stored token can only be decrypted with the pair derived just above. Any crypto
            // exception is rewrapped by the catch at the end of the method.
            encryptedData = cipher.decrypt(derivedKeyPair, repository.getToken()).getData();
            sessionKeyPair = derivedKeyPair;
            // AndroidKeyStore must be loaded with null before entries can be read. getEntry
            // returns null for an unknown alias, and that null is passed on to requestToken.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null);
            ((RequestSender) dataSource).requestToken(secretSeed, sessionId, keyAlias, encryptedData, scopes, sessionKeyPair, keyEntry, new SdkRequestCallback() {
                @Override
                public void onResult(Result<String> result) {
                    // A true state means the body in getData() is JSON, parsed according to the
                    // scope.
                    if (result.getState()) {
                        if (result.getState()) {
                            // The entry and the keystore handler are stored only after a
                            // successful response.
                            AuthManager.this.keyEntry = keyEntry;
                            cryptoHandler = KeyStoreManager.getInstance();

                            // The engine scope expects a TokenResponse and any other first scope a
                            // SessionTokenResponse. The comparison is case-sensitive.
                            if(scopes.get(0).equals("AuthXEngine")) {
                                Gson jsonSerializer = new Gson();
                                tokenResponse = (TokenResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<TokenResponse>() {}.getType());
                                // A secret that is null, the text "null", or empty is replaced
                                // with the same Base64 seed suffix used for the session pair, so
                                // the derivation below always gets a secret. Testing null first
                                // stops equals and isEmpty from running on null.
                                if(tokenResponse.getSecret() == null || tokenResponse.getSecret().equals("null") || tokenResponse.getSecret().isEmpty())
                                    tokenResponse.setSecret(Base64.encodeToString(secretSeed.substring(secretSeed.length() - 16).getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP));
                                // The response cipher key is decrypted with the keystore private
                                // key before derivation, and the resulting pair becomes the shared
                                // keyPair field.
                                keyPair = AppConfig.getInstance().deriveKeyPair(
                                        ((KeyStoreManager) cryptoHandler).decrypt(keyEntry.getPrivateKey(), tokenResponse.getCipherKey()).getData(),
                                        tokenResponse.getSecret());
                                // Posted after keyPair is set, so tokenResult observers can read
                                // the field.
                                AuthManager.this.tokenResult.setValue(new Result<>(true, tokenResponse));
                            }
                            else {
                                Gson jsonSerializer = new Gson();
                                // Any other scope yields a SessionTokenResponse, which is posted
                                // as parsed, with no key derivation.
                                sessionTokenResponse = (SessionTokenResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<SessionTokenResponse>() {}.getType());
                                AuthManager.this.sessionTokenResult.setValue(new Result<>(true, sessionTokenResponse));
                            }
                        } else {
                            if(scopes.get(0).equals("AuthXEngine")) {
                                AuthManager.this.tokenResult.setValue(new Result<>(result.getError()));
                            }
                            else {
                                AuthManager.this.sessionTokenResult.setValue(new Result<>(result.getError()));
                            }
                        }
                    }
                    else {
                        // A failure is routed by the same scope test as a success, so a caller
                        // observes only one channel.
                        if(scopes.get(0).equals("AuthXEngine")) {
                            AuthManager.this.tokenResult.setValue(new Result<>(result.getError()));
                        }
                        else {
                            AuthManager.this.sessionTokenResult.setValue(new Result<>(result.getError()));
                        }
                    }
                }

                @Override
                public void onSuccess(String message) {
                    // onSuccess and onError both post the single-string form, the same form used
                    // for failures.
                    if(scopes.get(0).equals("AuthXEngine")) {
                        AuthManager.this.tokenResult.setValue(new Result<>(message));
                    }
                    else {
                        AuthManager.this.sessionTokenResult.setValue(new Result<>(message));
                    }
                }

                @Override
                public void onError(AuthException e) {
                    if(scopes.get(0).equals("AuthXEngine")) {
                        AuthManager.this.tokenResult.setValue(new Result<>(e.getMessage()));
                    }
                    else {
                        AuthManager.this.sessionTokenResult.setValue(new Result<>(e.getMessage()));
                    }
                }
            });
        }catch (IOException | NoSuchProviderException | CertificateException | NoSuchPaddingException | NetworkException |
                InvalidKeyException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                KeyStoreException | BadPaddingException | UnrecoverableEntryException | IllegalBlockSizeException |
                ParseException | ValidationException | NullPointerException | UnsupportedOperationException e) {
            // Only errors raised before requestToken returns land here; callback outcomes travel
            // through LiveData. NullPointerException, such as a missing validation response, is
            // wrapped here along with the checked failures.
            e.printStackTrace();
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Both the cipher key and the secret of tokenResponse are decrypted with the keystore private
     * key before derivation, whereas authenticate uses its secret as received. x is built before
     * the request and is what a success posts, so observers receive the locally derived pair
     * rather than the server body.
     */
    public void validateKeys(String keyAlias, String accessToken, QRData qrData, TokenResponse tokenResponse,
                             KeyStore.PrivateKeyEntry keyEntry, KeyPair sessionKeyPair) throws AuthException {
        KeyPair derivedDefaultKeyPair = AppConfig.getInstance().deriveKeyPair(
                ((KeyStoreManager) cryptoHandler).decrypt(keyEntry.getPrivateKey(), tokenResponse.getCipherKey()).getData(),
                ((KeyStoreManager) cryptoHandler).decrypt(keyEntry.getPrivateKey(), tokenResponse.getSecret()).getData());
        KeyValidationResponse x = new KeyValidationResponse();
        x.setToken(tokenResponse.getToken().getAccessToken());
        x.setKeyPair(derivedDefaultKeyPair);

        try {
            // The caller's sessionKeyPair, not the field, decrypts the stored token, and the
            // result is written back to encryptedData. Both the keyAlias parameter and the
            // keyAlias field are sent.
            encryptedData = (cipher = CryptoService.getInstance()).decrypt(sessionKeyPair, repository.getToken()).getData();
            ((RequestSender) dataSource).validateKey(keyAlias, accessToken, this.keyAlias, encryptedData,
                    qrData, tokenResponse, x, derivedDefaultKeyPair,
                    keyEntry.getPrivateKey(), sessionKeyPair, new SdkRequestCallback() {
                        @Override
                        public void onSuccess(String message) {
                            AuthManager.this.keyValidationResult.setValue(new Result<>(message));
                        }

                        @Override
                        public void onError(AuthException e) {
                            AuthManager.this.keyValidationResult.setValue(new Result<>(e.getMessage()));
                        }

                        @Override
                        public void onResult(Result<String> result) {
                            if (result.getState()) {
                                Gson jsonSerializer = new Gson();
                                ValidationResponse response = (ValidationResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<ValidationResponse>() {}.getType());
                                Result rs = new Result<>(true, response);
                                KeyValidationResponse keyValidationResponse = new KeyValidationResponse();
                                keyValidationResponse.setToken(tokenResponse.getToken().getAccessToken());
                                keyValidationResponse.setPrivateKey(keyEntry.getPrivateKey());
                                keyValidationResponse.setKeyPair(derivedDefaultKeyPair);
                                // The value posted is x, built before the request.
                                AuthManager.this.keyValidationResult.setValue(new Result<>(true, x));
                            } else {
                                // A failed validation blanks the mobile-number slot before the
                                // error is posted, so observers already see it cleared.
                                AuthManager.this.repository.setMobileNumber("");
                                AuthManager.this.keyValidationResult.setValue(new Result<>(result.getError()));
                            }
                        }
                    });
        }catch (IOException | NoSuchProviderException | CertificateException | NoSuchPaddingException |
                NetworkException | InvalidKeyException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                BadPaddingException | IllegalBlockSizeException | ValidationException e) {
            e.printStackTrace();
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Enrolls a phone number and, on success, saves the returned credentials before reporting on
     * qrAuthResult. It sends the keyAlias, appId and clientSecret fields as they stand.
     */
    public void registerUser(String countryCode, String phoneNumber, KeyValidationResponse x) throws AuthException {
        try {
            ((RequestSender) dataSource).requestEnrollment(countryCode, phoneNumber, keyAlias, appId, clientSecret, x, new SdkRequestCallback() {
                @Override
                public void onSuccess(String message) {
                    AuthManager.this.qrAuthResult.setValue(new Result<>(message));
                }

                @Override
                public void onError(AuthException e) {
                    AuthManager.this.qrAuthResult.setValue(new Result<>(e.getMessage()));
                }

                @Override
                public void onResult(Result<String> result) throws AuthException {
                    if (result.getState()) {
                        Gson jsonSerializer = new Gson();
                        QRAuthorizationResponse qrAuthorizationResponse = (QRAuthorizationResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<QRAuthorizationResponse>() {
                        }.getType());
                        if (result.getState()) {
                            try {
                                // Uses the same 16-character suffix scheme as authenticate, but on
                                // the returned user ID with x's cipher key. A user ID shorter than
                                // 16 characters makes substring throw
                                // StringIndexOutOfBoundsException, which is not caught here.
                                KeyPair derivedKeyPair = AppConfig.getInstance().deriveKeyPair(
                                        x.getKeyPair().getCipherKey(),
                                        Base64.encodeToString(qrAuthorizationResponse.getUserID()
                                                        .substring(qrAuthorizationResponse.getUserID().length() - 16)
                                                        .getBytes(StandardCharsets.US_ASCII),
                                                Base64.NO_WRAP));
                                cipher = CryptoService.getInstance();
                                // The user ID, the certificate encrypted with the derived pair,
                                // the user pass, the session-token flag and the verified flag are
                                // all written before the result is posted. An observer that reads
                                // the repository on success therefore sees them.
                                repository.setLastMessage(qrAuthorizationResponse.getUserID());
                                repository.setAlias(cipher.encrypt(derivedKeyPair, qrAuthorizationResponse.getCert())
                                        .getData());
                                repository.setToken(qrAuthorizationResponse.getUserPass());
                                repository.setRegistered(qrAuthorizationResponse.getSessionTokenEnabled());
                                repository.setVerified(true);
                                AuthManager.this.qrAuthResult.setValue(new Result<>(true, qrAuthorizationResponse));
                            }catch (NoSuchPaddingException | NoSuchAlgorithmException |
                                    BadPaddingException |
                                    IllegalBlockSizeException | InvalidAlgorithmParameterException |
                                    InvalidKeyException e) {
                                // A crypto failure is thrown out of onResult as AuthException, so
                                // qrAuthResult gets nothing and the exception goes to whatever
                                // invoked the callback.
                                throw new AuthException(e.getMessage(), e);
                            }
                        } else {
                            AuthManager.this.qrAuthResult.setValue(new Result<>(result.getError()));
                        }
                    } else {
                        // Status 491 is mapped to the already-existing-user message; any other
                        // failure passes the server error through.
                        if (result.getStatusCode() == 491) {
                            AuthManager.this.qrAuthResult.setValue(new Result<>(MessageType.ALREADY_EXISTING_USER.toSdkMessage().getMessage()));
                        } else {
                            AuthManager.this.qrAuthResult.setValue(new Result<>(result.getError()));
                        }
                    }
                }
            });
        }catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException |
                InvalidAlgorithmParameterException | IOException | NetworkException | UnrecoverableEntryException | InvalidKeyException | InvalidKeySpecException | ValidationException e) {
            e.printStackTrace();
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Builds validation material from the current keyPair and token, publishes it to the SDK
     * singleton and the repository, then asks the server to validate enrollment. The result goes
     * to verifyDeviceResult. If keyPair or token is null, the NullPointerException escapes, since
     * it is not a caught type.
     */
    public void verifyDevice(String keyAlias, String accessToken, QRData qrData) throws AuthException {
        try {
            PrivateKey privateKey;
            // below API 23 the private key is kept in memory instead of the Android keystore
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                privateKey = KeyStoreCache.cachedPrivateKey;
            } else {
                // On API 23 and up the key is read from the fixed alias for which fetchKeyPair and
                // verifyToken get or create the certificate.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("self.user.com", null);
                privateKey = keyEntry.getPrivateKey();
            }
            // keyPair is not reused; a new pair is derived from its cipher key and secret.
            KeyPair mKeyPair = AppConfig.getInstance().deriveKeyPair(keyPair.getCipherKey(), keyPair.getSecret());
            KeyValidationResponse x = new KeyValidationResponse();
            x.setToken(token.getAccessToken());
            x.setPrivateKey(privateKey);
            x.setKeyPair(mKeyPair);

            // Published to the SDK singleton before the request. Every outcome except a successful
            // result resets it to null.
            AuthXSDK authXSDK = AuthXSDK.getInstance();
            authXSDK.setValidationRes(x);

            KeyValidationResponse keyValidationResponse = new KeyValidationResponse(token.getAccessToken(), mKeyPair);
            Gson jsonSerializer = new Gson();
            // sendMessage stores this JSON of the access token and pair in the server-URL slot,
            // where authenticate and verifyToken later read it as sessionId. Failed outcomes
            // overwrite the slot with an empty string.
            sendMessage(jsonSerializer.toJson(keyValidationResponse));

            ((RequestSender) dataSource).validateEnrollment(keyAlias, accessToken, qrData, token, mKeyPair, privateKey, new SdkRequestCallback() {
                @Override
                public void onResult(Result<String> result) {
                    if (result.getState()) {
                        Gson jsonSerializer = new Gson();
                        ValidationResponse response = (ValidationResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<ValidationResponse>() {
                        }.getType());
                        AuthManager.this.verifyDeviceResult.setValue(new Result<>(true, x));
                    } else {
                        // These cleanup steps repeat in onSuccess and onError, so only a
                        // successful result leaves the published material in place.
                        authXSDK.setValidationRes(null);
                        AuthManager.this.repository.setServerUrl("");
                        AuthManager.this.verifyDeviceResult.setValue(new Result<>(result.getError()));
                    }
                }

                @Override
                public void onSuccess(String message) {
                    authXSDK.setValidationRes(null);
                    AuthManager.this.repository.setServerUrl("");
                    AuthManager.this.verifyDeviceResult.setValue(new Result<>(message));
                }

                @Override
                public void onError(AuthException e) {
                    authXSDK.setValidationRes(null);
                    AuthManager.this.repository.setServerUrl("");
                    AuthManager.this.verifyDeviceResult.setValue(new Result<>(e.getMessage()));
                }
            });

        }catch (CertificateException | NetworkException | NoSuchAlgorithmException |
                KeyStoreException | NoSuchProviderException |
                InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException | ValidationException e) {
            e.printStackTrace();
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Parses the stored validation JSON on every call, so each caller gets a new object. Gson
     * returns null for a null string, so callers that chain getKeyPair() then throw
     * NullPointerException.
     */
    public KeyValidationResponse getValidationResponse() {
        Gson gson = new Gson();
        KeyValidationResponse response = (KeyValidationResponse) gson.fromJson(repository.getValidationRes(), new TypeToken<KeyValidationResponse>() {}.getType());
        return response;
    }

    /**
     * Derives the same session pair as authenticate, from the stored validation response and the
     * email-slot suffix, but decrypts the temp-key slot instead of the token. Only crypto
     * exceptions are wrapped; a missing validation response or a short seed throws unchecked
     * exceptions directly.
     */
    public String decryptSessionData() throws AuthException {
        KeyPair derivedKeyPair = AppConfig.getInstance().deriveKeyPair(
                getValidationResponse().getKeyPair().getCipherKey(),
                Base64.encodeToString(repository.getEmailAddress()
                                .substring(repository.getEmailAddress().length() - 16)
                                .getBytes(StandardCharsets.US_ASCII),
                        Base64.NO_WRAP));
        cipher = CryptoService.getInstance();
        try {
            return cipher.decrypt(derivedKeyPair, repository.getTempKey()).getData();
        }catch (NoSuchPaddingException | NoSuchAlgorithmException |
                BadPaddingException | IllegalBlockSizeException |
                InvalidAlgorithmParameterException | InvalidKeyException e) {
            throw new AuthException(e.getMessage(), e);
        }
    }
    /**
     * Parses the stored session-token JSON on each call; verifyToken sends its access token.
     */
    public SessionTokenResponse getSessionTokenResponse() {
        Gson gson = new Gson();
        SessionTokenResponse response = (SessionTokenResponse) gson.fromJson(repository.getSessionToken(), new TypeToken<SessionTokenResponse>() {}.getType());
        return response;
    }

    /**
     * Sends message together with the keyAlias, secretSeed, encryptedData, token and keyPair
     * fields as they stand. A success posts true without reading the response body. The callback's
     * message parameter shadows this one.
     */
    public void toggleTwoFactor(String message) throws AuthException {
        try {
            ((RequestSender) dataSource).checkActivationStatus(message, keyAlias, secretSeed, encryptedData, token, keyPair, new SdkRequestCallback() {
                @Override
                public void onSuccess(String message) {
                    AuthManager.this.twoFactorResult.setValue(new Result<>(message));
                }

                @Override
                public void onError(AuthException e) {
                    AuthManager.this.twoFactorResult.setValue(new Result<>(e.getMessage()));
                }

                @Override
                public void onResult(Result<String> result) {
                    if (result.getState()) {
                        AuthManager.this.twoFactorResult.setValue(new Result<>(true, true));
                    } else {
                        AuthManager.this.twoFactorResult.setValue(new Result<>(result.getError()));
                    }
                }
            });
        }catch (CertificateException | NetworkException | NoSuchAlgorithmException |
                KeyStoreException | NoSuchProviderException |
                InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | ParseException | ValidationException | NullPointerException e) {
            e.printStackTrace();
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Refreshes the seed, user name and alias from the repository and publishes validation
     * material to the SDK as verifyDevice does. It then sends rejectAuthorization with both the
     * deviceCode parameter and the deviceCode field. The keystore steps run before the try, so
     * their checked exceptions propagate as declared rather than as AuthException.
     */
    public void obtainAccessToken(String deviceCode, String nonce)
            throws AuthException, KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException {

        secretSeed = repository.getEmailAddress();
        userName = repository.getCountryCode();
        keyAlias = repository.getUsername();

        PrivateKey privateKey;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            privateKey = KeyStoreCache.cachedPrivateKey;
        } else {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("self.user.com", null);
            privateKey = keyEntry.getPrivateKey();
        }
        KeyPair mKeyPair = AppConfig.getInstance().deriveKeyPair(keyPair.getCipherKey(), keyPair.getSecret());
        KeyValidationResponse x = new KeyValidationResponse();
        x.setToken(token.getAccessToken());
        x.setPrivateKey(privateKey);
        x.setKeyPair(mKeyPair);

        // Unlike in verifyDevice, this material is not reset when the request fails.
        AuthXSDK authXSDK = AuthXSDK.getInstance();
        authXSDK.setValidationRes(x);

        try {
            ((RequestSender) dataSource).rejectAuthorization(deviceCode, nonce, encryptedData, keyAlias, clientSecret,
                    secretSeed, userName, this.deviceCode, x, new SdkRequestCallback() {
                        @Override
                        public void onSuccess(String message) {
                            AuthManager.this.tokenRefreshResult.setValue(new Result<>(message));
                        }

                        @Override
                        public void onError(AuthException e) {
                            AuthManager.this.tokenRefreshResult.setValue(new Result<>(e.getMessage()));
                        }

                        @Override
                        public void onResult(Result<String> result) {
                            if (result.getState()) {
                                // The new Token gets only x's token, which was read from the old
                                // token's access token, so the access token value carries over and
                                // no other Token field is copied.
                                Token newToken = new Token();
                                newToken.setAccessToken(x.getToken());
                                AuthManager.this.token = newToken;
                                AuthManager.this.tokenRefreshResult.setValue(new Result<>(true, true));
                            } else {
                                // Status 406 is mapped to the session-expired message; other
                                // failures pass the server error through.
                                if (result.getStatusCode() == 406) {
                                    AuthManager.this.tokenRefreshResult.setValue(new Result<>(MessageType.SESSION_EXPIRED.toSdkMessage().getMessage()));
                                } else {
                                    AuthManager.this.tokenRefreshResult.setValue(new Result<>(result.getError()));
                                }
                            }
                        }
                    });
        }catch (CertificateException | NoSuchProviderException | IOException | KeyStoreException |
                NoSuchAlgorithmException | UnrecoverableEntryException |
                IllegalBlockSizeException | InvalidKeyException |
                BadPaddingException | InvalidAlgorithmParameterException |
                NoSuchPaddingException | NetworkException | ValidationException | ParseException e) {
            throw new AuthException(e.getMessage(), e);
        }
    }


    /**
     * Gets the device certificate and private key, stores the certificate in encryptedData, and
     * requests an enrollment key pair whose cipher key is decrypted locally before it is posted to
     * keyPairResult. The callback's local keyPair shadows the field, so the field is left
     * unchanged.
     */
    public void fetchKeyPair(String countryCode, String message) throws AuthException {
        String alias;
        PrivateKey privateKey;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alias = KeyStoreCache.cachedCertificate;
                privateKey = KeyStoreCache.cachedPrivateKey;
                // Below API 23 the cached certificate is cleared after being read, so a second
                // call gets the cleared value unless the cache is refilled.
                KeyStoreCache.cachedCertificate = "";
            } else {
                cryptoHandler = KeyStoreManager.getInstance();
                // The certificate comes back as text that verifyToken later Base64-decodes.
                alias = ((KeyStoreManager) cryptoHandler).getOrCreateCertificate("self.user.com").getData();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("self.user.com", null);
                privateKey = keyEntry.getPrivateKey();
            }
            this.encryptedData = alias;
            // The callback decrypts the returned cipher key with this captured key.
            final PrivateKey key = privateKey;
            ((RequestSender) dataSource).requestEnrollmentToken(countryCode, message, alias, privateKey, new SdkRequestCallback() {
                @Override
                public void onSuccess(String message) {
                    AuthManager.this.keyPairResult.setValue(new Result<>(message));
                }

                @Override
                public void onError(AuthException e) {
                    AuthManager.this.keyPairResult.setValue(new Result<>(e.getMessage()));
                }

                @Override
                public void onResult(Result<String> result) {
                    if (result.getState()) {
                        Gson jsonSerializer = new Gson();
                        KeyPair keyPair = (KeyPair) jsonSerializer.fromJson(result.getData(), new TypeToken<KeyPair>() {
                        }.getType());
                        cryptoHandler = KeyStoreManager.getInstance();
                        // The server's cipher key is replaced with its decryption by the device
                        // private key, so the posted KeyPair carries the decrypted value.
                        keyPair.setCipherKey(((KeyStoreManager) cryptoHandler).decrypt(key, keyPair.getCipherKey()).getData());
                        AuthManager.this.keyPairResult.setValue(new Result<>(true, keyPair));
                    } else {
                        AuthManager.this.keyPairResult.setValue(new Result<>(result.getError()));
                    }
                }
            });
        }catch (CertificateException | NetworkException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | UnrecoverableEntryException | ParseException | ValidationException e) {
            e.printStackTrace();
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Writes the given string into the server-URL slot. verifyDevice stores validation JSON this
     * way, and authenticate and verifyToken read the slot back as sessionId.
     */
    public void sendMessage(String s) {
        this.repository.setServerUrl(s);
    }

    /**
     * Refreshes secretSeed and userName from the repository but sends keyAlias as already held. On
     * success the token field is replaced before the parsed AccessTokenResponse is posted, so
     * observers see the new token.
     */
    public void requestAccessToken(String countryCode, String message, KeyValidationResponse x) throws AuthException {

        secretSeed = repository.getEmailAddress();
        userName = repository.getCountryCode();

        try {
            ((RequestSender) dataSource).authorize(countryCode, message, encryptedData, keyAlias, clientSecret,
                    secretSeed, userName, deviceCode, x, new SdkRequestCallback() {
                        @Override
                        public void onSuccess(String message) {
                            AuthManager.this.accessTokenResult.setValue(new Result<>(message));
                        }

                        @Override
                        public void onError(AuthException e) {
                            AuthManager.this.accessTokenResult.setValue(new Result<>(e.getMessage()));
                        }

                        @Override
                        public void onResult(Result<String> result) {
                            if (result.getState()) {
                                Token newToken = new Token();
                                newToken.setAccessToken(x.getToken());
                                AuthManager.this.token = newToken;

                                Gson jsonSerializer = new Gson();
                                AccessTokenResponse response = (AccessTokenResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<AccessTokenResponse>() {
                                }.getType());
                                AuthManager.this.accessTokenResult.setValue(new Result<>(true, response));
                            } else {
                                // As in obtainAccessToken, status 406 becomes the session-expired
                                // message and other failures pass through.
                                if (result.getStatusCode() == 406) {
                                    AuthManager.this.accessTokenResult.setValue(new Result<>(MessageType.SESSION_EXPIRED.toSdkMessage().getMessage()));
                                } else {
                                    AuthManager.this.accessTokenResult.setValue(new Result<>(result.getError()));
                                }
                            }
                        }
                    });
        }catch (CertificateException | NoSuchProviderException | IOException | KeyStoreException |
                NoSuchAlgorithmException | UnrecoverableEntryException |
                IllegalBlockSizeException | InvalidKeyException |
                BadPaddingException | InvalidAlgorithmParameterException |
                NoSuchPaddingException | NetworkException | ValidationException e) {
            throw new AuthException(e.getMessage(), e);
        }
    }

    /**
     * Verifies the stored session access token with a pair derived from the device certificate's
     * public key, signing material from the device private key, and the session id, then posts the
     * parsed TokenVerifyResponse to tokenVerifyResult.
     */
    public void verifyToken() throws AuthException {
    try {

        String alias;
        PrivateKey privateKey;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alias = KeyStoreCache.cachedCertificate;
            privateKey = KeyStoreCache.cachedPrivateKey;
            // The cache is consumed here in the same way as in fetchKeyPair.
            KeyStoreCache.cachedCertificate = "";
        } else {
            cryptoHandler = KeyStoreManager.getInstance();
            alias = ((KeyStoreManager) cryptoHandler).getOrCreateCertificate("self.user.com").getData();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("self.user.com", null);
            privateKey = keyEntry.getPrivateKey();
        }

        CertificateParser parser = CertificateParser.getInstance();
        // alias holds the Base64 certificate text, decoded with NO_WRAP to match how it was
        // encoded.
        X509Certificate certificate = parser.parseCertificate(Base64.decode(alias, Base64.NO_WRAP)).getData();

        // the key pair is derived from the certificate's public key with an empty secret
        KeyPair keyPair = AppConfig.getInstance().deriveKeyPair(
                Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP), "");

        cipher = CryptoService.getInstance();
        // After verifyDevice, this slot holds the validation JSON.
        sessionId = repository.getServerUrl();
        ((RequestSender) dataSource).verifyToken(getSessionTokenResponse().getAccessToken(), sessionId, alias, keyPair, privateKey, new SdkRequestCallback() {
            @Override
            public void onSuccess(String message) {
                AuthManager.this.tokenVerifyResult.setValue(new Result<>(message));
            }

            @Override
            public void onError(AuthException e) {
                AuthManager.this.tokenVerifyResult.setValue(new Result<>(e.getMessage()));
            }

            @Override
            public void onResult(Result<String> result) {
                if (result.getState()) {
                    Gson jsonSerializer = new Gson();
                    TokenVerifyResponse verifyResponse = (TokenVerifyResponse) jsonSerializer.fromJson(result.getData(), new TypeToken<TokenVerifyResponse>() {
                    }.getType());

                    Result<TokenVerifyResponse> rs = new Result<>(true, verifyResponse);
                    // Failures post the server error in the single-string form.
                    AuthManager.this.tokenVerifyResult.setValue(rs);

                } else {
                    AuthManager.this.tokenVerifyResult.setValue(new Result<>(result.getError()));
                }
            }
        });
    }catch (KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException |
            IOException | NoSuchAlgorithmException | CertificateException |
            UnrecoverableEntryException | ParseException | NetworkException |
            ValidationException e) {
        // Checked failures raised before the request is dispatched are wrapped without printing a
        // stack trace.
        throw new AuthException(e.getMessage(), e);
    }
    }
}
