/*
 * Prepares, sends and decodes signed authentication requests. encryptRequest signs the JSON
 * payload with the request's certificate and private key, may encrypt it, and stores the result on
 * the request. Both submit methods call it, then send through authenticate, subscribing on the io
 * scheduler and delivering on the main thread. decodeResponse decrypts, verifies and unwraps the
 * signed token as its flags allow, then maps the status code to a Result.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.util.Base64;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;
import com.dravetro.auth.x.android.dto.response.ErrorResponse;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.Objects;

import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.StandardCharset;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.internal.util.ActionSubscriber;
import rx.schedulers.Schedulers;

public class SignedRequestSender implements ArgumentList {
    public static ArgumentList instance;
    public TokenCrypto cryptoHelper;
    public AuthRequester apiService;
    public PreferencesStore keyStore;

    public SignedRequestSender() {
        // Dependencies come from the global component, which must be an AuthComponent or the cast
        // throws ClassCastException.
        AuthComponent authComponent = (AuthComponent) AppContainer.component;
        this.cryptoHelper = authComponent.sessionProvider.get();
        this.apiService = authComponent.dialogProvider.get();
        this.keyStore = authComponent.preferencesProvider.get();
    }

    @Override
    public void submit(CommonRequestContent content, SdkRequestCallback callback, boolean requiresSignature) throws CertificateException, IOException, NetworkException, ValidationException {
        // true skips encryption, so this path sends the payload signed but not encrypted.
        boolean status = true;
        // Runs synchronously: a signing failure or an empty result throws to the caller before any
        // network call is made.
        encryptRequest(content, status);

        Observable<Result<String>> observable = apiService.authenticate(content, keyStore.getPassword());

        // One subscription: the response goes to the consumer, a failure to the error handler.
        GetTimeStampCallback errorHandler = new GetTimeStampCallback(callback);
        ActionSubscriber subscriber = new ActionSubscriber<>(new SuppressOEMInfo(this, callback, requiresSignature), errorHandler, Actions.empty());
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submitWithFlags(CommonRequestContent content, SdkRequestCallback callback, boolean input, boolean inputSkip) throws CertificateException, IOException, NetworkException, ValidationException {
        // false means the signed payload is also encrypted with the request's key pair.
        boolean status = false;
        encryptRequest(content, status);

        Observable<Result<String>> observable = apiService.authenticate(content, keyStore.getPassword());

        StringConsumer errorHandler = new StringConsumer(callback);
        // The success consumer gets the request content and both flags, while submit passes only
        // the signature flag.
        ActionSubscriber subscriber = new ActionSubscriber<>(new AuthResultConsumer(this, callback, content, input, inputSkip), errorHandler, Actions.empty());
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public final void encryptRequest(CommonRequestContent content, boolean skipEncryption) throws CertificateException, IOException, NetworkException, ValidationException {
        String json = new Gson().toJson(content.getRequestBase().getPayload());

        CertificateParser certificateParser = CertificateParser.getInstance();
        // Flag 2 is Base64.NO_WRAP; the decoded bytes go to CertificateParser, and the certificate
        // it yields is used for signing.
        byte[] decode = Base64.decode(content.getBaseRequest().getCert(), 2);
        X509Certificate certificate = certificateParser.parseCertificate(decode).getData();
        String requestContent = cryptoHelper.sign(json, certificate, content.getBaseRequest().getPrivateKey());

        if (!skipEncryption) {
            requestContent = cryptoHelper.encrypt(requestContent, content.getBaseRequest().getKeyPair());
        }
        // An empty result after signing, and after encryption when it runs, is rejected with the
        // default error message and never sent.
        if (requestContent.isEmpty()) {
            throw new ValidationException(MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage());
        }
        // The request object is changed in place, and the caller then sends that same content.
        content.getBaseRequest().setRequestContent(requestContent);
    }

    public final <T> Result<String> decodeResponse(KeyPair keyPair, Result<String> response, boolean encrypted, boolean base64Payload, boolean skipVerification) throws AuthException {
        boolean responseContent = true;
        // Client errors are always decrypted and verified, whatever the caller passed. Example:
        // status 404 with skipVerification true is still verified and parsed as an ErrorResponse.
        if (response.getStatusCode() >= 400 && response.getStatusCode() < 500) {
            skipVerification = false;
        }
        // A failed response skips all processing and returns its own error at the end.
        if (response.getState()) {
            String cipherText;
            // Encrypted responses are decrypted with the key pair before verification.
            if (!skipVerification && encrypted) {
                try {
                    cipherText = this.cryptoHelper.decrypt(response.getData(), keyPair);
                } catch (ParseException | NetworkException e) {
                    throw new AuthException(e.getMessage(), e);
                }
            } else {
                // Unencrypted responses, and any response when verification is skipped, are used
                // exactly as received.
                cipherText = response.getData();
            }
            try {
                if (!skipVerification && !this.cryptoHelper.verify(cipherText)) {
                    return new Result<>(MessageType.SIGNATURE_VERIFICATION_FAILED.toSdkMessage().getMessage());
                }
                // Verified text is a signed token whose payload replaces the text; the payload is
                // decoded from Base64URL when base64Payload is set.
                if (!skipVerification) {
                    JWSObject token = this.cryptoHelper.parseToken(cipherText);
                    if (base64Payload) {
                        String payload = token.getPayload().toString();
                        Base64URL value = null;
                        // A null payload leaves value null, and requireNonNull throws a
                        // NullPointerException, which the catch below does not handle.
                        if (payload != null) {
                            value = new Base64URL(payload);
                        }
                        Objects.requireNonNull(value);
                        cipherText = value.decodeToString();
                    } else {
                        cipherText = token.getPayload().toString();
                    }
                }
                // Example: status 200 with skipVerification true returns the raw data as a
                // successful result.
                if (response.getStatusCode() >= 200 && response.getStatusCode() < 300) {
                    return new Result<>(responseContent, cipherText);
                }
                if (response.getStatusCode() >= 400 && response.getStatusCode() < 500) {
                    ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(cipherText, new TypeToken<ErrorResponse>() {
                    }.getType());
                    // Only 400, 406 and 491 keep the status code in the result. Example: 404
                    // returns the error text alone, while 406 returns it together with 406.
                    if (response.getStatusCode() != 400 && response.getStatusCode() != 406 && response.getStatusCode() != 491) {
                        return new Result<>(errorResponse.getError());
                    }
                    return new Result<>(errorResponse.getError(), response.getStatusCode());
                }
                // Any other status, such as 302 or 500, gives the invalid-response message even
                // when the body was read without error.
                return new Result<>(MessageType.INVALID_RESPONSE.toSdkMessage().getMessage());
            } catch (ParseException | NetworkException | CertificateException | IllegalStateException e) {
                // Parse, network and certificate failures and IllegalStateException are rethrown
                // as AuthException, keeping the original as the cause.
                throw new AuthException(e.getMessage(), e);
            }
        }
        return new Result<>(response.getError());
    }

}
