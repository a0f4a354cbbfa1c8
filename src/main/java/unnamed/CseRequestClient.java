/*
 * Sends requests through the EncryptedApi and reports results to callbacks. Each submitEncrypted
 * method turns the request data into JSON with Gson and encrypts it with encryptRequest. It sends
 * the result with the certificate string, an Authorization header and the device value, and it
 * handles the reply in a callback that decrypts the body with the same encryptionKey. Both
 * directions resolve the key in the same way: decryptWithKeystoreKey turns the encrypted key name
 * into a configuration name, and AppConfig supplies the key that JoseCodec uses. fetchKeyResponse
 * is the one call whose reply is not decrypted, and it keeps its latest call in pendingCall.
 */
package unnamed;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.request.KeyRequest;
import com.lk.efutures.dto.response.KeyResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.text.ParseException;

import javax.net.ssl.SSLPeerUnverifiedException;

public class CseRequestClient implements RequestContract {

    /**
     * Api instance
     */
    public EncryptedApi api;

    /**
     * Holds the latest key request
     */
    public Call<KeyResponse> pendingCall;

    /**
     * The api supplies every call this client makes; pendingCall starts null and is first set by
     * fetchKeyResponse.
     */
    public CseRequestClient(EncryptedApi api) {
        this.api = api;
    }

    /**
     * Build response callback which decrypts a successful response
     *
     * @param callback      Response callback
     * @param encryptionKey Encrypted key name used to decrypt the response
     * @return ApiCallback
     */
    private Callback<String> buildCallback(ContractCallback callback,
                                              String encryptionKey) {
        // The returned callback captures both the caller's callback and encryptionKey, so the
        // reply is decrypted with the key name given to the submit method.
        return new Callback<String>() {
            @Override public void onResponse(Call<String> call,
                                             Response<String> response) {

                // There are three outcomes. A 2xx reply with a body is decrypted, a 2xx reply
                // without a body gets the default error message, and any other status goes to
                // onServerError with text from ErrorFormatter.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            // decryptResponse throws ApiException when decryption yields nothing,
                            // and that message turns into an onFailure instead of an onSuccess.
                            String data = decryptResponse(CseRequestClient.this, encryptionKey, response.body());
                            // onSuccess gets the decrypted text as a String; no parsing happens
                            // here.
                            callback.onSuccess(data);
                        } catch (ApiException e) {
                            callback.onFailure(e.getMessage());
                        }
                    } else {
                        callback.onFailure(
                                DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
                    }
                } else {
                    callback.onServerError(
                            ErrorFormatter.getInstance().format(response.code()));
                }
            }

            @Override public void onFailure(Call<String> call, Throwable t) {
                // Transport failures are turned into messages by handleError.
                handleError(CseRequestClient.this, callback, t);
            }
        };
    }

    /**
     * Reports a failed call to the callback
     *
     * @param client    Client which made the call
     * @param callback  Response callback
     * @param throwable Error
     */
    public static void handleError(CseRequestClient client, ContractCallback callback, Throwable throwable) {

        // Only two exception types get fixed dialog messages. Any other throwable passes its own
        // message, which may be null, to onFailure.
        if (throwable instanceof SocketTimeoutException) {
            callback.onFailure(
                    DialogMessage.TIMED_OUT_REQUEST.toMessageObject().getMessage());
        } else if (throwable instanceof SSLPeerUnverifiedException) {
            // If certificate pinning is failed
            callback.onFailure(
                    DialogMessage.SSL_PINNING_FAILED.toMessageObject().getMessage());
        } else {
            callback.onFailure(throwable.getMessage());
        }
    }

    /**
     * Response returns encrypted.
     * The encryption key name is decrypted with the keystore key and
     * the key itself is read from the application configurations.
     *
     * @param client          Client which made the call
     * @param encryptionKey   Encrypted key name
     * @param encryptResponse Encrypted response
     * @return Decrypted response
     */
    public static String decryptResponse(CseRequestClient client,
                                         String encryptionKey,
                                         String encryptResponse) throws ApiException {
        // Starts empty so that any caught exception, or a codec result of empty text, ends in the
        // ApiException below.
        String decryptedResponse = "";

        try {
            // There are two steps. The keystore private key decrypts encryptionKey into a
            // configuration name, and AppConfig maps that name to the key passed to JoseCodec.
            String decryptedKey = client.decryptWithKeystoreKey(encryptionKey);

            decryptedResponse = JoseCodec.getInstance()
                    .decrypt(encryptResponse, AppConfig.getInstance().getValue(decryptedKey, ""));

        } catch (KeyStoreException
                | CertificateException
                | IOException
                | NoSuchAlgorithmException
                | UnrecoverableEntryException
                | NetworkException
                | ParseException e) {
            // Each listed exception is only printed; the caller learns of it through the
            // empty-result check, not through the exception itself.
            e.printStackTrace();
        }

        if (decryptedResponse.isEmpty()) {
            throw new ApiException(
                    DialogMessage.PLEASE_TRY_AGAIN.toMessageObject().getMessage());
        }

        return decryptedResponse;
    }

    /**
     * Encrypts the data with the key read from the application configurations
     *
     * @param encryptionKey Encrypted key name
     * @param data          Data to be encrypted
     */
    public final String encryptRequest(String encryptionKey,
                                       String data) throws ApiException {
        String encryptedData = "";

        try {
            // Key resolution matches decryptResponse, so for the same encryptionKey a request and
            // its reply use the same configured key.
            String decryptedKey = decryptWithKeystoreKey(encryptionKey);

            encryptedData = JoseCodec.getInstance()
                    .encrypt(data, AppConfig.getInstance().getValue(decryptedKey, ""));

        } catch (KeyStoreException
                | CertificateException
                | IOException
                | NoSuchAlgorithmException
                | UnrecoverableEntryException
                | NetworkException e) {
            e.printStackTrace();
        }

        // Failures above are printed and turned into an ApiException here, which each submit
        // method converts into onFailure before any call is sent.
        if (encryptedData.isEmpty()) {
            throw new ApiException(
                    DialogMessage.PLEASE_TRY_AGAIN.toMessageObject().getMessage());
        }

        return encryptedData;
    }

    /**
     * Decrypts the data with the keystore private key
     *
     * @param encryptedData Encrypted data
     */
    public final String decryptWithKeystoreKey(String encryptedData)
            throws KeyStoreException,
            CertificateException,
            NoSuchAlgorithmException,
            IOException, UnrecoverableEntryException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore instance must be loaded before use; it takes no input stream, hence
        // null.
        keyStore.load(null);
        // The alias must exist and hold a private key entry. A missing alias is reported as a
        // KeyStoreException, and any other entry type fails the cast, which is not one of the
        // checked exceptions declared here.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(
                "self.cse.com", null);
        if (entry == null) {
            throw new KeyStoreException("No private key entry for alias");
        }

        // KeyStoreManager decrypts with the entry's private key, and getData() gives the plain
        // text that both codec paths use as a configuration name.
        return KeyStoreManager.getInstance()
                .decrypt(entry.getPrivateKey(), encryptedData).getData();
    }

    /**
     * Sends the KeyRequest unencrypted and hands the KeyResponse back as is, with no decryption
     * step.
     */
    @Override public void fetchKeyResponse(CSEBaseRequest request, KeyCallback callback) {

        // Only the latest key request is kept: a new call cancels the previous one, whose callback
        // then reports through onFailure and handleError.
        if (pendingCall != null) {
            pendingCall.cancel();
        }

        // The cast requires request.getData() to be a KeyRequest. The header value is the word
        // Authorization, a space and the token, so token abc gives "Authorization abc".
        pendingCall = api.fetchKey((KeyRequest) request.getData(), request.getCertString(),
                                   new StringBuilder().append("Authorization ")
                                           .append(request.getAccessToken()).toString(),
                                   request.getDevice());

        // Callbacks run asynchronously after enqueue, so fetchKeyResponse returns at once.
        pendingCall.enqueue(new Callback<KeyResponse>() {
            @Override
            public void onResponse(
                    Call<KeyResponse> call,
                    Response<KeyResponse> response) {

                // A 2xx reply with a null body counts as a failure with the default error message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFailure(
                                DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
                    }
                } else {
                    int code = response.code();
                    // Status 499 is routed to onSpecialError, and every other non-2xx status goes
                    // to onServerError, both with ErrorFormatter text for the code.
                    if (code == 499) {
                        callback.onSpecialError(ErrorFormatter.getInstance().format(code));
                    } else {
                        callback.onServerError(ErrorFormatter.getInstance().format(code));
                    }
                }
            }

            @Override public void onFailure(Call<KeyResponse> call,
                                            Throwable t) {
                handleError(CseRequestClient.this, callback, t);
            }
        });
    }

    @Override
    public void submitEncryptedA(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Gson turns the data into JSON, encryptRequest encrypts it, and buildCallback handles
            // the reply; if encryption fails, onFailure is called and nothing is sent.
            api.postA(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            // The ApiException message here is the PLEASE_TRY_AGAIN text from encryptRequest.
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedB(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postB.
            api.postB(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedC(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postC.
            api.postC(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedD(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postD.
            api.postD(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedE(CSEBaseRequest request,
                                 String encryptionKey,
                                 KeyCallback callback) {
        try {

            // This method reports to a KeyCallback and builds its own callback so that status 403
            // can reach onSpecialError; success and body handling match buildCallback.
            api.postE(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(new Callback<String>() {
                        @Override public void onResponse(Call<String> call,
                                                         Response<String> response) {

                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    try {
                                        String data = decryptResponse(CseRequestClient.this, encryptionKey, response.body());
                                        callback.onSuccess(data);
                                    } catch (ApiException e) {
                                        callback.onFailure(e.getMessage());
                                    }
                                } else {
                                    callback.onFailure(
                                            DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject()
                                                    .getMessage());
                                }
                            } else {
                                int code = response.code();
                                // 403 goes to onSpecialError; other non-2xx codes, such as 500, go
                                // to onServerError.
                                if (code == 403) {
                                    callback.onSpecialError(ErrorFormatter.getInstance().format(code));
                                } else {
                                    callback.onServerError(ErrorFormatter.getInstance().format(code));
                                }
                            }

                        }

                        @Override public void onFailure(Call<String> call,
                                                        Throwable t) {
                            // Network failures share handleError, so a KeyCallback is accepted
                            // wherever a ContractCallback is expected.
                            handleError(CseRequestClient.this, callback, t);
                        }
                    });
        } catch (ApiException e) {
            // Encryption failure reaches the KeyCallback's onFailure, and no request is sent.
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedF(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postF.
            api.postF(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedG(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postG.
            api.postG(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitPlainHeaders(CSEBaseRequest request,
                                   String encryptionKey,
                                   ContractCallback callback) {
        // No request body is sent and nothing is encrypted, yet the reply still goes through
        // buildCallback and is decrypted with encryptionKey.
        api.postPlainHeaders(request.getCertString(),
                             "Authorization " + request.getAccessToken(),
                             request.getDevice())
                .enqueue(buildCallback(callback, encryptionKey));
    }

    @Override
    public void submitEncryptedH(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postH.
            api.postH(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedI(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postI.
            api.postI(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }

    @Override
    public void submitEncryptedJ(CSEBaseRequest request,
                                 String encryptionKey,
                                 ContractCallback callback) {
        try {

            // Identical to submitEncryptedA apart from the endpoint, postJ.
            api.postJ(encryptRequest(encryptionKey, new Gson().toJson(request.getData())),
                      request.getCertString(),
                      "Authorization " + request.getAccessToken(),
                      request.getDevice())
                    .enqueue(buildCallback(callback, encryptionKey));
        } catch (ApiException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
