/*
 * Retrofit interface of the backend's POST endpoints, each path relative to the base URL the
 * Retrofit instance is built with. Methods returning an rx Observable run when subscribed, those
 * returning Call run when executed or enqueued, and String bodies and answers hold the text sent
 * and received.
 */
package unnamed;

import com.lk.efutures.dto.request.DeviceEnrollmentRequest;
import com.lk.efutures.dto.request.KeyRequest;
import com.lk.efutures.dto.response.DeviceEnrollmentResponse;
import com.lk.efutures.dto.response.KeyResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The backend's endpoints. The encrypted calls send and receive JWE text; each request carries
 * the caller's certificate string, its "Authorization " token and the device id as headers.
 */
public interface EncryptedApi {
    /**
     * Header names shared by the methods below; Retrofit sends each annotated argument's value
     * under the name given here.
     */
    String CERT = "X-SSL-Cert";
    String AUTH = "Authorization";
    String DEVICE = "Device";

    /**
     * Unlike the others, enrollment sends only the certificate and device headers, no
     * Authorization, and gets a typed DeviceEnrollmentResponse back.
     */
    @POST("device/enroll")
    Observable<DeviceEnrollmentResponse> enrollDevice(@Body DeviceEnrollmentRequest request, @Header(CERT) String cert,
                                                      @Header(DEVICE) String device);

    /**
     * The key fetch is the one Call with typed request and response objects; the other Call
     * methods send and receive plain strings.
     */
    @POST("device/key")
    Call<KeyResponse> fetchKey(@Body KeyRequest request, @Header(CERT) String cert, @Header(AUTH) String auth,
                               @Header(DEVICE) String device);

    @POST("user/auth")
    Observable<String> updateUserAuth(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth,
                                      @Header(DEVICE) String device);

    @POST("user/fetch")
    Call<String> fetchUser(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("user/disenroll")
    Call<String> disEnroll(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("user/email")
    Call<String> postEncrypted(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("notification/list")
    Call<String> fetchNotificationList(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    /**
     * No body is sent here: only the three headers travel with the request.
     */
    @POST("plain")
    Call<String> postPlainHeaders(@Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    /**
     * The calls from here on share one shape, a string body and the three headers, and differ only
     * in their path.
     */
    @POST("a")
    Call<String> postA(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("b")
    Call<String> postB(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("c")
    Call<String> postC(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("d")
    Call<String> postD(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("e")
    Call<String> postE(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("f")
    Call<String> postF(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("g")
    Call<String> postG(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("h")
    Call<String> postH(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("i")
    Call<String> postI(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);

    @POST("j")
    Call<String> postJ(@Body String body, @Header(CERT) String cert, @Header(AUTH) String auth, @Header(DEVICE) String device);
}
