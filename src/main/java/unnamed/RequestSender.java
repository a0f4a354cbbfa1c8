/*
 * Builds and sends signed requests for an authentication client's device flows: token grants, key
 * validation, enrollment, activation pre-check, authorization, rejection and token verification.
 * Each request method writes its path into the static KeyStoreCache.endpoint and fills a payload.
 * It also fills a BaseRequest with the private key, key pair, certificate, certificate header
 * type, auth type and token. It wraps both with a RequestBase in a CommonRequestContent and hands
 * that to apiClient. Results come back through an anonymous SdkRequestCallback that forwards to
 * the caller's callback and turns an AuthException thrown from onResult into onError. Several
 * methods write device and key data into the session store, and later methods read those values
 * back.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.Token;
import com.dravetro.auth.x.android.dto.base.BaseRequest;
import com.dravetro.auth.x.android.dto.base.RequestBase;
import com.dravetro.auth.x.android.dto.request.AQRValidationRequest;
import com.dravetro.auth.x.android.dto.request.AccessTokenRequest;
import com.dravetro.auth.x.android.dto.request.ActivationStatusRequest;
import com.dravetro.auth.x.android.dto.request.ActivationTokenRequest;
import com.dravetro.auth.x.android.dto.request.AuthorizationRequest;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;
import com.dravetro.auth.x.android.dto.request.EQRAuthorizationRequest;
import com.dravetro.auth.x.android.dto.request.EQRValidationRequest;
import com.dravetro.auth.x.android.dto.request.TokenRequest;
import com.dravetro.auth.x.android.dto.request.TokenVerifyRequest;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;
import com.dravetro.auth.x.android.dto.response.TokenResponse;
import com.dravetro.auth.x.android.sdk.AuthXSDK;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RequestSender implements RepositoryStore {

    /**
     * Wrapper that carries the payload of the request being built. Every request method replaces
     * it with a new RequestBase, so after a call it holds only the most recent request.
     */
    public RequestBase requestBase;
    /**
     * Transport settings for the current request: signing private key, key pair, certificate,
     * certificate header type, auth type and token. Every request method replaces it, and each
     * branch must set all of these before submitting.
     */
    public BaseRequest baseRequest;
    /**
     * Persistent store. It is read for device ID, registration state, authenticator settings and
     * stored tokens. It is written with the device JSON through setUsername and with the encrypted
     * validation response through setCountryCode, and later requests send those stored values
     * back.
     */
    public PreferencesStore session;
    /**
     * Sender that every request method ends in, either through submit with one boolean flag or
     * submitWithFlags with two.
     */
    public ArgumentList apiClient;
    /**
     * Encrypts an access token with a key pair before it is placed in the request.
     * checkActivationStatus and rejectAuthorization use it.
     */
    public TokenCrypto cipherHelper;
    /**
     * Set to the KeyStoreManager singleton by five of the eight request methods. requestEnrollment
     * and checkActivationStatus cast it back to KeyStoreManager to call getOrCreateCertificate.
     */
    public CryptoHandler certSource;
    /**
     * CryptoService singleton. validateKey, checkActivationStatus and authorize assign it just
     * before they encrypt or decrypt stored data, so it is null until one of them runs.
     */
    public CryptoService cryptoService;
    /**
     * SDK singleton that receives the pairing key generated in validateKey and validateEnrollment.
     */
    public AuthXSDK sdk;

    /**
     * Only session, apiClient and cipherHelper are filled here. The other fields stay null until a
     * request method assigns them.
     */
    public RequestSender() {
        // AppContainer.component must already be an AuthComponent, or this cast throws
        // ClassCastException. The provider names do not match the fields they fill, so go by the
        // assignments.
        AuthComponent component = (AuthComponent) AppContainer.component;
        this.session = component.preferencesProvider.get();
        this.apiClient = component.cacheProvider.get();
        this.cipherHelper = component.sessionProvider.get();
    }

    /**
     * Requests an access token from the token grant endpoint using basic auth with the given
     * accessToken. The issuer certificate goes into the certificate header, and the private key of
     * pkEntry becomes the signing key.
     */
    public void requestToken(String jwt, String accessToken, String issuerId, String issuerCert, List<String> audienceList, KeyPair keyPair, KeyStore.PrivateKeyEntry pkEntry, final SdkRequestCallback callback) throws CertificateException, IOException, ParseException, NetworkException, NoSuchProviderException, ValidationException {

        // Static, shared endpoint path. Every request method overwrites it first, so the value in
        // effect is the path of the last method called.
        KeyStoreCache.endpoint = "api/v2/Granter/Token";

        // get base request
        this.baseRequest = new BaseRequest();
        this.baseRequest.setKeyPair(keyPair);

        // resolve certificate
        String base64cert = AppConfig.getInstance().resolveCertificate(issuerCert);
        // resolveCertificate yields Base64 text, which is decoded, parsed as X.509 and re-encoded
        // without line breaks (NO_WRAP). Only input that parses as a certificate reaches the
        // header, and a parse failure surfaces before anything is sent.
        X509Certificate x509cert = CertificateParser.getInstance().parseCertificate(Base64.decode(base64cert, Base64.NO_WRAP)).getData();

        // get payload
        AccessTokenRequest payload = new AccessTokenRequest();
        payload.setUserType("");

        // set certificate source
        this.certSource = KeyStoreManager.getInstance();

        // get request base
        this.requestBase = new RequestBase<>();
        // The request base carries a TokenRequest with the device serial and the audience list.
        // The AccessTokenRequest built above is passed to the bundle separately as its payload
        // argument.
        TokenRequest request = new TokenRequest();
        request.setSerial(this.session.getDeviceId());
        request.setAudience(audienceList);
        this.requestBase.setPayload(request);

        // configure base request
        this.baseRequest.setCert(Base64.encodeToString(x509cert.getEncoded(), Base64.NO_WRAP));
        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("basic");
        this.baseRequest.setToken(accessToken);
        this.baseRequest.setPrivateKey(pkEntry.getPrivateKey());

        // prepare data to submit
        CommonRequestContent contentBundle = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);
        // set default signature
        contentBundle.getRequestBase().setSignature("");
        // The signature is set first so that the serialized request base includes it. This method
        // alone sets the request content explicitly, as the JSON of the request base.
        contentBundle.getBaseRequest().setRequestContent(new Gson().toJson(contentBundle.getRequestBase()));

        // Single-flag submit with true. requestEnrollmentToken and verifyToken submit the same
        // way.
        apiClient.submit(contentBundle, new SdkRequestCallback() {

            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                // An AuthException thrown by the caller's own onResult is reported through that
                // caller's onError instead of propagating back into apiClient.
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, true);
    }


    /**
     * Sends the scanned key for validation under bearer auth, using the access token inside
     * tokenResData. Before sending, it stores the device JSON and the encrypted validation
     * response in the session, and gives the generated pairing key to the SDK singleton.
     */
    public void validateKey(String jwt, String accessToken, String userId, String issuerCert, QRData qrData, TokenResponse tokenResData, KeyValidationResponse validateResponse, KeyPair activationKp, PrivateKey csrPk, KeyPair currentKeyPair, final SdkRequestCallback callback) throws NetworkException, CertificateException, NoSuchProviderException, IOException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, ValidationException {

        // Overwrites the shared endpoint path for this request.
        KeyStoreCache.endpoint = "api/v2/Authentication/User/KeyValidation";

        // set crypto service
        this.cryptoService = CryptoService.getInstance();

        // build payload
        AQRValidationRequest payload = new AQRValidationRequest();
        // The device description is built from jwt and accessToken. Its JSON is saved to the
        // session a few lines below.
        payload.setDevice(AppConfig.getInstance().createDevice(jwt, accessToken));
        payload.setKey(qrData.getDisplayValue());
        payload.setUserID(userId);
        // SecureRandom.nextInt covers the whole int range, so the pairing key is a signed decimal
        // string between -2147483648 and 2147483647, for example "-73519" or "1048576".
        payload.setPairingKey(String.valueOf(new SecureRandom().nextInt()));

        // save device
        this.session.setUsername(new Gson().toJson(payload.getDevice()));

        // store the validation response encrypted with the current key pair
        Result<String> encryptResult = cryptoService.encrypt(currentKeyPair, new Gson().toJson(validateResponse));
        // validateResponse is serialized to JSON, encrypted with currentKeyPair and kept under the
        // country-code entry. checkActivationStatus and requestEnrollmentToken later send that
        // stored value as the client ID.
        this.session.setCountryCode(encryptResult.getData());

        this.sdk = AuthXSDK.getInstance();
        // The SDK singleton keeps the same pairing key that goes out in the payload.
        this.sdk.setPairingKey(payload.getPairingKey());

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        this.baseRequest = new BaseRequest();
        // csrPk is the signing key and activationKp is the key pair. The bearer token comes from
        // tokenResData, not from the accessToken argument.
        this.baseRequest.setPrivateKey(csrPk);
        this.baseRequest.setKeyPair(activationKp);

        String base64cert = AppConfig.getInstance().resolveCertificate(issuerCert);
        X509Certificate x509cert = CertificateParser.getInstance().parseCertificate(Base64.decode(base64cert, Base64.NO_WRAP)).getData();
        this.baseRequest.setCert(Base64.encodeToString(x509cert.getEncoded(), Base64.NO_WRAP));

        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("bearer");
        this.baseRequest.setToken(tokenResData.getToken().getAccessToken());

        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);

        // Two-flag submit with (true, false). requestEnrollment, validateEnrollment and authorize
        // use the same pair.
        apiClient.submitWithFlags(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String serializedData) {
                callback.onSuccess(serializedData);

            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, true, false);
    }

    /**
     * Sends an enrollment authorization that carries a certificate signing request for the user's
     * key. The CSR comes from the cache on old devices, from the existing key under the username
     * alias, or from a newly generated key. The request is signed with the private key held by the
     * SDK's validation response.
     */
    public void requestEnrollment(String jwt, String accessToken, String username, String userObject,
                                  String code, KeyValidationResponse validationRes, final SdkRequestCallback callback)
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException,
            InvalidAlgorithmParameterException, IOException, NetworkException, UnrecoverableEntryException,
            InvalidKeyException, InvalidKeySpecException, ValidationException {

        KeyStoreCache.endpoint = "api/v2/Registration/User/EnrollmentAuthorization";

        // get payload
        EQRAuthorizationRequest payload = new EQRAuthorizationRequest();
        payload.setDevice(AppConfig.getInstance().createDevice(jwt, accessToken));
        payload.setKey(code);
        this.session.setUsername(new Gson().toJson(payload.getDevice()));
        // The authenticator is built from the first argument "A" and the stored registration flag,
        // authentication mode, authentication type, failed-attempts value and alias. authorize and
        // rejectAuthorization build it the same way.
        payload.setAuthenticator(AppConfig.getInstance().createAuthenticator(
                "A",
                this.session.isRegistered(),
                this.session.getAuthenticationMode(),
                this.session.getAuthenticationType(),
                this.session.getFailedAttempts(),
                this.session.getAlias()));

        // The user pass is sent only when a non-empty timestamp value is stored. A null or empty
        // value leaves the field unset.
        if (this.session.getTimestamp() != null && !this.session.getTimestamp().isEmpty()) {
            payload.setUserPass(this.session.getTimestamp());
        }

        // set certificate source
        this.certSource = KeyStoreManager.getInstance();

        // Generate Csr
        String csr;

        // KeyGenParameterSpec exists only from API 23 (Marshmallow). Below that, a prebuilt CSR
        // from KeyStoreCache is used and no key is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // load default csr from cache for low level devices
            csr = KeyStoreCache.defaultCsr;
        } else {
            int failedAttempts = this.session.getFailedAttempts();
            RulesMode rulesMode = RulesMode.RULES_MODE_0;
            // The failed-attempts field holds the rules mode: only a key made under rules mode 0
            // (fingerprint on) requires user authentication. An existing key keeps the setting it
            // was created with.
            boolean userAuthRequired = failedAttempts == 0;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with a null parameter initializes the Android key store, which takes no
            // stream or password.
            keyStore.load(null);
            Result<String> csrResult;
            // If a key already exists under the username alias, the CSR reuses it. The public key
            // is taken from that alias's stored certificate, so enrolling again does not rotate
            // the key.
            if (keyStore.containsAlias(username)) {
                // reuse the existing key entry
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(username, null);
                keyStore.getKey(username, null);
                X509Certificate x509cert = (X509Certificate) keyStore.getCertificate(username);
                // The username is inserted into the CN verbatim. Characters with meaning in
                // distinguished-name syntax, such as commas or equals signs, are parsed by
                // X500Name as name structure.
                String cn = String.format("CN=%s, O=Example Org (Private) Limited, OU=Software L=Example City, C=Exampleland", username);

                // RequestSigner pairs the stored private key with a signer key resolved by
                // AppConfig. It is the content signer passed to build below.
                RequestSigner signerKey = new RequestSigner(entry.getPrivateKey(), AppConfig.getInstance().resolveSignerKey("4e531abf08f3a5f67fbb61ce82931c3e296852451dc02cde5b26886a0b8dbc31cc50cbe6"));
                JcaPKCS10CertificationRequestBuilder certificateRequestBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Name(cn), x509cert.getPublicKey());
                Hashtable<ASN1ObjectIdentifier, Extension> exts = new Hashtable<>();
                Vector<ASN1ObjectIdentifier> ossIds = new Vector<>();
                ASN1ObjectIdentifier ossId = Extension.basicConstraints;

                // One basic-constraints extension with cA set to false, marked critical, is
                // DER-encoded. It is attached through the PKCS#9 extensionRequest attribute, so
                // the CSR asks for an end-entity certificate.
                BasicConstraints basicConstraints = new BasicConstraints(false);
                byte[] derEncoded = basicConstraints.getEncoded("DER");

                if (exts.containsKey(ossId)) {
                    throw new IllegalArgumentException("extension " + ossId + " already added");
                }

                ossIds.addElement(ossId);
                exts.put(ossId, new Extension(ossId, true, new DEROctetString(derEncoded)));

                ASN1ObjectIdentifier extensionOId = PKCSObjectIdentifiers.pkcs_9_at_extensionRequest;
                Extension[] values = new Extension[ossIds.size()];
                // Copies the extensions into an array in the order their OIDs were added to the
                // vector. With the single OID here, the array has length 1.
                for (int i = 0; i != ossIds.size(); i++) {
                    values[i] = exts.get(ossIds.elementAt(i));
                }

                certificateRequestBuilder.addAttribute(extensionOId, new Extensions(values));

                PKCS10CertificationRequest request = certificateRequestBuilder.build(signerKey);

                // write the request as PEM
                StringWriter sw = new StringWriter();
                PemWriter pemWriter = new PemWriter(sw);
                // The DER request is written as Base64 between BEGIN and END CERTIFICATE REQUEST
                // lines. It is flushed before closing so the StringWriter holds the complete PEM
                // text.
                pemWriter.writeObject(new PemObject("CERTIFICATE REQUEST", request.getEncoded()));
                pemWriter.flush();
                pemWriter.close();
                csrResult = new Result<>(true, sw.toString());
            } else {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);

                // create a new RSA key in the Android key store
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                // The new key is 2048-bit RSA, created inside the Android key store under the
                // username alias, and allowed to sign, verify, encrypt and decrypt with PKCS#1
                // padding and SHA-256. When userAuthRequired is true, the key is usable for 3 * 60
                // = 180 seconds after each user authentication.
                keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                        username,
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY | KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setRandomizedEncryptionRequired(false)
                        .setUserAuthenticationRequired(userAuthRequired)
                        .setUserAuthenticationValidityDurationSeconds(3 * 60)
                        .setKeySize(2048)
                        .build());

                // The private key of the generated pair never leaves the key store. The CSR below
                // is built the same way as in the reuse branch, but with this public key.
                java.security.KeyPair kp = keyPairGenerator.generateKeyPair();
                String cn = String.format("CN=%s, O=Example Org (Private) Limited, OU=Software L=Example City, C=Exampleland", username);

                RequestSigner signerKey = new RequestSigner(kp.getPrivate(), AppConfig.getInstance().resolveSignerKey("4e531abf08f3a5f67fbb61ce82931c3e296852451dc02cde5b26886a0b8dbc31cc50cbe6"));
                JcaPKCS10CertificationRequestBuilder certificateRequestBuilder = new JcaPKCS10CertificationRequestBuilder(new X500Name(cn), kp.getPublic());
                Hashtable<ASN1ObjectIdentifier, Extension> exts = new Hashtable<>();
                Vector<ASN1ObjectIdentifier> ossIds = new Vector<>();
                ASN1ObjectIdentifier ossId = Extension.basicConstraints;

                BasicConstraints basicConstraints = new BasicConstraints(false);
                byte[] derEncoded = basicConstraints.getEncoded("DER");

                if (exts.containsKey(ossId)) {
                    throw new IllegalArgumentException("extension " + ossId + " already added");
                }

                ossIds.addElement(ossId);
                exts.put(ossId, new Extension(ossId, true, new DEROctetString(derEncoded)));

                ASN1ObjectIdentifier extensionOId = PKCSObjectIdentifiers.pkcs_9_at_extensionRequest;
                Extension[] values = new Extension[ossIds.size()];
                for (int i = 0; i != ossIds.size(); i++) {
                    values[i] = exts.get(ossIds.elementAt(i));
                }

                certificateRequestBuilder.addAttribute(extensionOId, new Extensions(values));

                PKCS10CertificationRequest request = certificateRequestBuilder.build(signerKey);

                // write the request as PEM
                StringWriter sw = new StringWriter();
                PemWriter pemWriter = new PemWriter(sw);
                pemWriter.writeObject(new PemObject("CERTIFICATE REQUEST", request.getEncoded()));
                pemWriter.flush();
                pemWriter.close();
                csrResult = new Result<>(true, sw.toString());
            }
            // Both branches wrap the PEM text in a successful Result, so csr is always the PEM
            // string on API 23 and above.
            csr = csrResult.getData();
        }
        payload.setCSR(csr);

        payload.setUsername(username);
        payload.setUserObject(userObject);

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        this.baseRequest = new BaseRequest();

        // resolve key pair
        KeyValidationResponse keyRes = AuthXSDK.getInstance().getValidationRes();

        this.baseRequest.setPrivateKey(keyRes.getPrivateKey());
        this.baseRequest.setKeyPair(validationRes.getKeyPair());
        // set cert
        this.baseRequest.setCert(((KeyStoreManager) this.certSource).getOrCreateCertificate("self.user.com").getData());
        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("bearer");
        this.baseRequest.setToken(validationRes.getToken());

        CommonRequestContent commonContent = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);

        apiClient.submitWithFlags(commonContent, new SdkRequestCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) throws AuthException {
                try {
                    callback.onResult(result);
                } catch (AuthException exception) {
                    callback.onError(exception);
                }
            }
        }, true, false);
    }


    /**
     * Sends the scanned enrollment key with a fresh pairing key under bearer auth. csrPk is the
     * signing key, activationKp is the key pair, and the certificate is either the cached default
     * or the "self.user.com" certificate, depending on the API level.
     */
    public void validateEnrollment(String jwt, String accessToken, QRData qrData, Token token,
                                   KeyPair activationKp, PrivateKey csrPk, final SdkRequestCallback callback)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException,
            InvalidAlgorithmParameterException, NetworkException, ValidationException {

        KeyStoreCache.endpoint = "api/v2/Registration/User/EnrollmentValidation";

        // get payload
        EQRValidationRequest payload = new EQRValidationRequest();
        payload.setDevice(AppConfig.getInstance().createDevice(jwt, accessToken));
        payload.setKey(qrData.getDisplayValue());
        // The pairing key is a random signed int in decimal form, the same range as in
        // validateKey, and the SDK singleton receives it below.
        payload.setPairingKey(String.valueOf(new SecureRandom().nextInt()));
        this.session.setUsername(new Gson().toJson(payload.getDevice()));

        this.sdk = AuthXSDK.getInstance();
        this.sdk.setPairingKey(payload.getPairingKey());

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        this.baseRequest = new BaseRequest();
        this.baseRequest.setPrivateKey(csrPk);
        this.baseRequest.setKeyPair(activationKp);

        KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();
        this.certSource = keyStoreManager;

        // Below API 23 the cached default certificate is used. From API 23 on, the certificate
        // under "self.user.com" is fetched or created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.baseRequest.setCert(KeyStoreCache.defaultCert);
        } else {
            this.baseRequest.setCert(keyStoreManager.getOrCreateCertificate("self.user.com").getData());
        }
        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("bearer");
        this.baseRequest.setToken(token.getAccessToken());

        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);

        apiClient.submitWithFlags(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, true, false);
    }

    /**
     * Rebuilds the validation response from the JSON stored in the session. If nothing is stored,
     * Gson returns null, and callers that call getKeyPair on the result then throw
     * NullPointerException.
     */
    public KeyValidationResponse getValidationResponse() {
        return (KeyValidationResponse) new Gson().fromJson(this.session.getValidationRes(), new TypeToken<KeyValidationResponse>() {
        }.getType());
    }

    /**
     * Sends the activation pre-check with device serial, OS, signature, a numeric version and the
     * stored client ID. The certificate, the signing key and whether the token is encrypted all
     * depend on whether the session is already active. Note that tokenRes is modified by this
     * call.
     */
    public void checkActivationStatus(String signature, String alias, String authKey, String accessToken, Token tokenRes, KeyPair activationKp, final SdkRequestCallback callback) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException, NoSuchProviderException, InvalidAlgorithmParameterException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchPaddingException, NetworkException, ParseException, ValidationException {

        KeyStoreCache.endpoint = "api/v2/Granter/PreCheck";

        // set certificate source
        this.certSource = KeyStoreManager.getInstance();

        ActivationStatusRequest payload = new ActivationStatusRequest();
        payload.setClientID(this.session.getCountryCode());
        payload.setOS("Android");
        payload.setSerial(this.session.getDeviceId());
        payload.setSignature(signature);
        payload.setVersion(String.valueOf(Integer.parseInt("1.01.51.00".replace("V", "").replace(".", ""))));

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        this.baseRequest = new BaseRequest();
        this.baseRequest.setKeyPair(activationKp);

        this.cryptoService = CryptoService.getInstance();

        PrivateKey cKey;
        // In an active session, the certificate comes from the session token, decrypted with a key
        // pair derived from the stored validation response. The signing key is the Android key
        // store entry under alias.
        if (this.session.isActive()) {
            // The second key part is the last 16 characters of authKey, taken as ASCII bytes and
            // Base64-encoded, which gives 24 characters. If authKey is shorter than 16 characters,
            // substring throws StringIndexOutOfBoundsException.
            KeyPair keyPair = AppConfig.getInstance().createKeyPair(this.getValidationResponse().getKeyPair().getCipherKey(), Base64.encodeToString(authKey.substring((authKey.length() - 16)).getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP));
            // The decrypted session token is handed to resolveCertificate, so this stored value
            // must decrypt to something resolveCertificate accepts as a certificate source.
            Result<String> decrypt = this.cryptoService.decrypt(keyPair, this.session.getToken());
            String base64cert = AppConfig.getInstance().resolveCertificate(decrypt.getData());
            X509Certificate x509cert = CertificateParser.getInstance().parseCertificate(Base64.decode(base64cert, Base64.NO_WRAP)).getData();

            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            // KeyStore.getEntry returns null when the alias is missing, so the getPrivateKey call
            // on the next line then throws NullPointerException.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) ks.getEntry(alias, null);
            PrivateKey ckey = entry.getPrivateKey();

            this.baseRequest.setCert(Base64.encodeToString(x509cert.getEncoded(), Base64.NO_WRAP));
            cKey = ckey;
        } else {
            // In an inactive session, the caller's tokenRes is changed in place: its access token
            // is replaced with the version encrypted under activationKp, and that encrypted value
            // is sent below.
            tokenRes.setAccessToken(this.cipherHelper.encrypt(tokenRes.getAccessToken(), activationKp));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below API 23, the cached default private key and certificate are used, as in the
                // other methods' fallbacks.
                cKey = KeyStoreCache.defaultPrivateKey;
                this.baseRequest.setCert(KeyStoreCache.defaultCert);
            } else {
                this.baseRequest.setCert(((KeyStoreManager) this.certSource).getOrCreateCertificate("self.user.com").getData());

                KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                ks.load(null);
                // From API 23 on, the signing key is the entry under "self.user.com", the same
                // alias whose certificate was fetched or created just above.
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) ks.getEntry("self.user.com", null);
                PrivateKey ckey = entry.getPrivateKey();
                cKey = ckey;

            }
        }
        this.baseRequest.setPrivateKey(cKey);
        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("bearer");
        this.baseRequest.setToken(tokenRes.getAccessToken());

        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);

        // Two-flag submit with (false, true). This is the only method that uses this pair.
        apiClient.submitWithFlags(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);

            }

            @Override
            public void onResult(Result<String> result) {
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, false, true);
    }

    /**
     * Sends a rejection for the given key code, with the user, client, type and authenticator
     * details. validationRes supplies the signing key, the key pair and the token. The token is
     * encrypted in place before it is sent.
     */
    public void rejectAuthorization(String jwt, String accessToken, String issuerCert, String userId, String code, String authKey, String clientId, String type, KeyValidationResponse validationRes, final SdkRequestCallback callback) throws AuthException, NetworkException, CertificateException, NoSuchProviderException, IOException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, ValidationException, ParseException {

        KeyStoreCache.endpoint = "api/v2/Authentication/User/Reject";
        AppConfig.getInstance().createKeyPair(this.getValidationResponse().getKeyPair().getCipherKey(), Base64.encodeToString(authKey.substring((authKey.length() - 16)).getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP));

        AuthorizationRequest payload = new AuthorizationRequest();
        payload.setDevice(AppConfig.getInstance().createDevice(jwt, accessToken));
        payload.setKey(code);
        payload.setUserID(userId);
        payload.setClientID(clientId);

        this.session.setUsername(new Gson().toJson(payload.getDevice()));

        payload.setAuthenticator(AppConfig.getInstance().createAuthenticator(
                "A",
                this.session.isRegistered(),
                this.session.getAuthenticationMode(),
                this.session.getAuthenticationType(),
                this.session.getFailedAttempts(),
                this.session.getAlias()));

        payload.setType(type);

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        this.baseRequest = new BaseRequest();
        this.baseRequest.setPrivateKey(validationRes.getPrivateKey());
        this.baseRequest.setKeyPair(validationRes.getKeyPair());

        String base64cert = AppConfig.getInstance().resolveCertificate(issuerCert);
        X509Certificate x509cert = CertificateParser.getInstance().parseCertificate(Base64.decode(base64cert, Base64.NO_WRAP)).getData();
        this.baseRequest.setCert(Base64.encodeToString(x509cert.getEncoded(), Base64.NO_WRAP));


        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("bearer");
        // This changes the caller's validationRes. After the call it holds the encrypted token, so
        // calling again with the same object encrypts the already-encrypted value.
        validationRes.setToken(this.cipherHelper.encrypt(validationRes.getToken(), validationRes.getKeyPair()));
        this.baseRequest.setToken(validationRes.getToken());

        // The populated payload reaches the bundle only through requestBase, because the payload
        // argument here is a new, empty AuthorizationRequest. authorize does the same.
        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, new AuthorizationRequest(), this.baseRequest);

        // Two-flag submit with (true, true). This is the only method that uses this pair.
        apiClient.submitWithFlags(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, true, true);
    }

    /**
     * Requests an enrollment token under basic auth with the given private key and certificate.
     * The key pair is derived from the certificate's public key. A failed result is delivered to
     * onSuccess as error text rather than to onError.
     */
    public void requestEnrollmentToken(String jwt, String accessToken, String cert, PrivateKey privateKey, final SdkRequestCallback callback) throws CertificateException, NoSuchProviderException, IOException, ParseException, NetworkException, ValidationException {

        KeyStoreCache.endpoint = "api/v2/Granter/EnrollmentToken";

        // resolve certificate
        X509Certificate x509cert = CertificateParser.getInstance().parseCertificate(Base64.decode(cert, Base64.NO_WRAP)).getData();

        // resolve key pair
        KeyPair activationKp = AppConfig.getInstance().createKeyPair(Base64.encodeToString(x509cert.getPublicKey().getEncoded(), Base64.NO_WRAP), "");

        this.baseRequest = new BaseRequest();
        this.baseRequest.setPrivateKey(privateKey);
        this.baseRequest.setKeyPair(activationKp);
        this.baseRequest.setCert(cert);
        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("basic");
        this.baseRequest.setToken("");

        // get payload
        ActivationTokenRequest payload = new ActivationTokenRequest();
        // The client ID is the encrypted validation response that validateKey stored under the
        // country-code entry.
        payload.setClientID(this.session.getCountryCode());
        payload.setDevice(AppConfig.getInstance().createDevice(jwt, accessToken));
        payload.setSerial(this.session.getDeviceId());

        this.session.setUsername(new Gson().toJson(payload.getDevice()));

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);

        apiClient.submit(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                // A successful result is passed to the caller's onResult. A failed result reaches
                // the caller's onSuccess with result.getError(), so callers must tell the two
                // apart by content.
                if (result.getState()) {
                    try {
                        callback.onResult(result);
                    } catch (AuthException e) {
                        callback.onError(e);
                    }
                } else {
                    callback.onSuccess(result.getError());
                }
            }
        }, true);
    }

    /**
     * Sends an authorization for the given key code, with the user, client, type and authenticator
     * details. The request is signed with the Android key store key whose alias is userId. The
     * certificate comes from the decrypted session token, and the key pair and bearer token come
     * from validationRes.
     */
    public void authorize(String jwt, String accessToken, String issuerCert, String userId, String code, String authKey, String clientId, String type, KeyValidationResponse validationRes, final SdkRequestCallback callback) throws NetworkException, CertificateException, NoSuchProviderException, IOException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, ValidationException {

        KeyStoreCache.endpoint = "api/v2/Authentication/User/Authorization";
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        // The user ID also serves as the key store alias. If no entry exists under it, getEntry
        // returns null and the call to getPrivateKey below throws NullPointerException.
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) ks.getEntry(userId, null);

        // Same derivation as in checkActivationStatus: the cipher key of the stored validation
        // response plus the Base64 of the last 16 ASCII characters of authKey.
        KeyPair keyPair = AppConfig.getInstance().createKeyPair(this.getValidationResponse().getKeyPair().getCipherKey(), Base64.encodeToString(authKey.substring((authKey.length() - 16)).getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP));

        AuthorizationRequest payload = new AuthorizationRequest();
        payload.setDevice(AppConfig.getInstance().createDevice(jwt, accessToken));
        payload.setKey(code);
        payload.setUserID(userId);
        payload.setClientID(clientId);

        this.session.setUsername(new Gson().toJson(payload.getDevice()));

        payload.setAuthenticator(AppConfig.getInstance().createAuthenticator(
                "A",
                this.session.isRegistered(),
                this.session.getAuthenticationMode(),
                this.session.getAuthenticationType(),
                this.session.getFailedAttempts(),
                this.session.getAlias()));

        payload.setType(type);

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        this.baseRequest = new BaseRequest();
        this.baseRequest.setPrivateKey(entry.getPrivateKey());
        this.baseRequest.setKeyPair(validationRes.getKeyPair());

        this.cryptoService = CryptoService.getInstance();
        // The session token decrypts to the issuer certificate source, which is then resolved,
        // parsed and re-encoded like the other certificate headers.
        Result<String> decrypt = this.cryptoService.decrypt(keyPair, this.session.getToken());

        String base64cert = AppConfig.getInstance().resolveCertificate(decrypt.getData());
        X509Certificate x509cert = CertificateParser.getInstance().parseCertificate(Base64.decode(base64cert, Base64.NO_WRAP)).getData();
        this.baseRequest.setCert(Base64.encodeToString(x509cert.getEncoded(), Base64.NO_WRAP));


        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("bearer");
        // Unlike rejectAuthorization, the token is sent as stored in validationRes and is not
        // encrypted here.
        this.baseRequest.setToken(validationRes.getToken());

        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, new AuthorizationRequest(), this.baseRequest);

        apiClient.submitWithFlags(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, true, false);
    }

    /**
     * Verifies a token under basic auth. The jwt argument becomes the payload token, accessToken
     * is the authorization token, and cert, csrPk and activationKp sign and identify the request.
     */
    public void verifyToken(String jwt, String accessToken, String cert, KeyPair activationKp, PrivateKey csrPk, final SdkRequestCallback callback) throws CertificateException, NoSuchProviderException, IOException, ParseException, NetworkException, ValidationException {

        KeyStoreCache.endpoint = "api/v2/Granter/Authorize";

        // set certificate source
        this.certSource = KeyStoreManager.getInstance();

        this.baseRequest = new BaseRequest();
        this.baseRequest.setPrivateKey(csrPk);
        this.baseRequest.setKeyPair(activationKp);
        // cert is sent as given, with no parsing or re-encoding, unlike the methods that resolve
        // an issuer certificate.
        this.baseRequest.setCert(cert);
        this.baseRequest.setCertType("X-SSL-Cert");
        this.baseRequest.setAuthType("basic");
        this.baseRequest.setToken(accessToken);

        // get payload
        TokenVerifyRequest payload = new TokenVerifyRequest();
        payload.setToken(jwt);

        this.requestBase = new RequestBase<>();
        this.requestBase.setPayload(payload);

        CommonRequestContent content = new CommonRequestContent<>(this.requestBase, payload, this.baseRequest);

        // Single-flag submit with true, like requestToken and requestEnrollmentToken.
        apiClient.submit(content, new SdkRequestCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(AuthException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(Result<String> result) {
                try {
                    callback.onResult(result);
                } catch (AuthException e) {
                    callback.onError(e);
                }
            }
        }, true);

    }
}
