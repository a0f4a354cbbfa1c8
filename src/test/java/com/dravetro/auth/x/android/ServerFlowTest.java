/*
 * Drives the SDK's request senders against the server object the base class provides and checks
 * each reply through one shared callback. Every callback method writes into answer[0], and each
 * test polls with StandIns.waitFor until that slot is filled. deviceCert and deviceKey return the
 * certificate and private key kept under one key store alias, so a test can sign with that key and
 * send either the matching certificate or another one. aWrongPinIsRefused chains four calls:
 * enrollment token, enrollment validation, the pushed notification, then a signed authorization
 * request. It clears answer[0] before each later call.
 */
package com.dravetro.auth.x.android;

import android.content.Intent;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.Token;
import com.dravetro.auth.x.android.dto.base.BaseRequest;
import com.dravetro.auth.x.android.dto.push.ExtraTags;
import com.dravetro.auth.x.android.dto.base.RequestBase;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;
import com.dravetro.auth.x.android.dto.request.EQRAuthorizationRequest;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.lk.efutures.StandIns;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AuthException;
import unnamed.KeyStoreManager;
import unnamed.RequestSender;
import unnamed.SdkRequestCallback;
import unnamed.SignedRequestSender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's signed requests against the server stand-in: enrollment's first request from the
 * biometric screen, a signature that doesn't match the certificate, an expired token, the pushed
 * enrollment request and a wrong pin.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerFlowTest extends SdkTestBase {
    /**
     * Single slot for the latest reply; null means no reply yet, which is what the waits poll for.
     * A test must set it back to null before waiting on a second call, or the earlier reply would
     * end that wait at once.
     */
    public final Result<?>[] answer = new Result<?>[1];
    /**
     * All three methods fill the same slot. onSuccess and onError build a Result from the message
     * string alone, while onResult keeps the Result as given, with its state, data and status
     * code, which the expired-token and wrong-pin checks read.
     */
    public final SdkRequestCallback callback = new SdkRequestCallback() {
        @Override
        public void onSuccess(String message) {
            answer[0] = new Result<>(message);
        }

        @Override
        public void onError(AuthException error) {
            answer[0] = new Result<>(error.getMessage());
        }

        @Override
        public void onResult(Result<String> result) {
            answer[0] = result;
        }
    };

    /**
     * Returns the certificate for the alias "self.user.com", which getOrCreateCertificate makes on
     * first use; this same string is the key the server uses in its devices and deviceKeys maps.
     */
    public String deviceCert() throws Exception {
        return (String) KeyStoreManager.getInstance().getOrCreateCertificate("self.user.com").getData();
    }

    /**
     * Calls deviceCert first so the alias exists before its entry is read; load(null) must run
     * before the AndroidKeyStore can be queried.
     */
    public PrivateKey deviceKey() throws Exception {
        deviceCert();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return ((KeyStore.PrivateKeyEntry) keyStore.getEntry("self.user.com", null)).getPrivateKey();
    }

    @Test
    public void enrollmentRegistersTheDeviceByItsSignedRequest() throws Exception {
        // The intent carries the extras BiometricActivity reads to start enrollment: the
        // enrollment type, the user name and the QR data.
        Intent intent = new Intent(activity, BiometricActivity.class).putExtra("ENROLLMENT_TYPE_DATA", 1000)
                .putExtra("USERNAME_DATA", "alice").putExtra("QR_DATA", new QRData(1000, "CODE", 15));
        BiometricActivity screen = Robolectric.buildActivity(BiometricActivity.class, intent).setup().get();
        // setup() creates, starts and resumes the screen, and the screen begins enrollment by
        // itself; the test waits up to 10 seconds for the view model's key-pair result.
        assertTrue(StandIns.waitFor(() -> screen.viewModel.keyPairResult.getValue() != null, 10000));
        assertTrue(screen.viewModel.keyPairResult.getValue().getState());
        // Enrollment passed when the server holds this device's certificate and has sent a push
        // carrying an AccessToken.
        assertTrue(server.devices.containsKey(deviceCert()));
        assertTrue(server.pushes.stream().anyMatch(push -> push.containsKey("AccessToken")));
    }

    @Test
    public void aSignatureThatDoesNotMatchTheCertificateIsRefused() throws Exception {
        // The key belongs to "self.user.com" but the certificate sent is for "other.device", so
        // the server can't verify the signature with it.
        PrivateKey deviceKey = deviceKey();
        String otherCert = (String) KeyStoreManager.getInstance().getOrCreateCertificate("other.device").getData();
        new RequestSender().requestEnrollmentToken("device-1", "push-token-1", otherCert, deviceKey, callback);
        assertTrue(StandIns.waitFor(() -> answer[0] != null, 10000));
        assertEquals("Signature verification failed", answer[0].getError());
    }

    @Test
    public void anExpiredTokenIsReportedExpired() throws Exception {
        KeyPair keyPair = AppConfig.getInstance().createKeyPair("", "");
        // The token is issued with -1000, where aWrongPinIsRefused uses 60000 for a usable token.
        new RequestSender().verifyToken(server.issueToken(-1000L), "", deviceCert(), keyPair, deviceKey(), callback);
        assertTrue(StandIns.waitFor(() -> answer[0] != null, 10000));
        // An expired token comes back as a successful reply with "Expired":true in its JSON data,
        // not as an error.
        assertTrue(answer[0].getState());
        assertTrue(((String) answer[0].getData()).contains("\"Expired\":true"));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        // First registers the device, so the server's deviceKeys map holds a key for this
        // certificate before it is read below.
        new RequestSender().requestEnrollmentToken("device-1", "push-token-1", deviceCert(), deviceKey(), callback);
        assertTrue(StandIns.waitFor(() -> answer[0] != null, 10000));
        KeyPair deviceKeyPair = AppConfig.getInstance().createKeyPair(server.deviceKeys.get(deviceCert()), "");
        Token token = new Token();
        token.setAccessToken(server.issueToken(60000L));
        // The code is issued for user bob with pin 1234; the authorization request below sends
        // 4321, so it must be refused.
        String code = server.enrollmentCode("bob", "1234");
        answer[0] = null;
        new RequestSender().validateEnrollment("device-1", "push-token-1", new QRData(1000, code, 15), token, deviceKeyPair, deviceKey(), callback);
        assertTrue(StandIns.waitFor(() -> answer[0] != null, 10000));
        // On failure the message carries the error and the server's request log.
        assertTrue(answer[0].getError() + " " + server.requests, answer[0].getState());
        // The server's enrollment request comes by push, with the pairing key as its nonce.
        Map<String, String> push = server.pushes.get(server.pushes.size() - 1);
        assertEquals("Reg", push.get("Type"));
        // The push is fed to the SDK as an FCM message; the SDK then starts an activity whose
        // ExtraTags key must equal the enrollment code.
        sdk.onNotification(new RemoteMessage.Builder("server@push").setData(push).build());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(code, ((ExtraTags) started.getParcelableExtra("FCM_EXTRAS_DATA")).getKey());

        EQRAuthorizationRequest payload = new EQRAuthorizationRequest();
        payload.setKey(code);
        payload.setUserPass("4321");
        RequestBase<EQRAuthorizationRequest> base = new RequestBase<>();
        base.setPayload(payload);
        BaseRequest request = new BaseRequest(null, "bearer", token.getAccessToken(), deviceCert(), "X-SSL-Cert", null, deviceKeyPair, deviceKey());
        answer[0] = null;
        // The endpoint is a static field and is set here, before the request is submitted.
        unnamed.KeyStoreCache.endpoint = "api/v2/Registration/User/EnrollmentAuthorization";
        new SignedRequestSender().submitWithFlags(new CommonRequestContent<>(base, payload, request), callback, true, false);
        assertTrue(StandIns.waitFor(() -> answer[0] != null, 10000));
        // A wrong pin is refused with the message "Wrong pin" and HTTP status 400.
        assertEquals("Wrong pin", answer[0].getError());
        assertEquals(400, answer[0].getStatusCode());
    }
}
