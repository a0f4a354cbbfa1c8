/*
 * View model that sends version-check, enrollment or key, and user-auth-update requests through
 * the auth service, which it casts to CseRequestClient. It publishes each outcome as a CSEResult
 * in that request's own LiveData. Enrollment branches on whether an enrollment is already stored:
 * if one is, only a key is fetched; if not, the device is enrolled and the response and secret key
 * are saved. Error and failure callbacks both go through TextUtils2, and cancellation puts false
 * into enrollmentFailed.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.lifecycle.MutableLiveData;

import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.EnumLanguage;
import com.lk.efutures.dto.request.DeviceEnrollmentRequest;
import com.lk.efutures.dto.request.VersionCheckRequest;
import com.lk.efutures.dto.response.DeviceEnrollmentResponse;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.dto.response.UserAuthUpdateRequest;
import com.lk.efutures.dto.response.VersionCheckResponse;

import java.util.Date;
import java.util.Objects;

public class DeviceViewModel extends EnrollmentViewModel {
  public MutableLiveData<CSEResult<DeviceEnrollmentResponse>> enrollmentResult;
  public MutableLiveData<CSEResult<VersionCheckResponse>> versionCheckResult;
  public MutableLiveData<CSEResult<Boolean>> authUpdateResult;
  public MutableLiveData<CSEResult<KeyResponse>> keyResult;
  /**
   * The shown callbacks only ever put false here, on a cancelled enrollment or key request.
   */
  public MutableLiveData<Boolean> enrollmentFailed = new MutableLiveData();

  /**
   * repository, authService and languageManager are inherited from EnrollmentViewModel; each
   * LiveData starts with no value.
   */
  public DeviceViewModel(SubscriptionManager repository, RequestContract authService, LanguageManager languageManager) {
    this.enrollmentResult = new MutableLiveData();
    this.versionCheckResult = new MutableLiveData();
    this.authUpdateResult = new MutableLiveData();
    this.keyResult = new MutableLiveData();
    this.repository = repository;
    this.authService = authService;
    this.languageManager = languageManager;
  }

  public void checkVersion(String requestId, String mac, String accessToken) {

    String language = this.languageManager.getLanguage();
    // "si" gives Sinhala, "ta" gives Tamil, and "en" or any other code gives English; a null
    // language throws on equals.
    String defaultLanguage = (language.equals("en"))
            ? EnumLanguage.English.name()
            : ((language.equals("si")) ? EnumLanguage.Sinhala.name() :
            (language.equals("ta") ? EnumLanguage.Tamil.name() : EnumLanguage.English.name()));

    // The version string is fixed here and goes into every check.
    String currentVersion = "3.00.45";

    VersionCheckRequest versionCheckRequest = new VersionCheckRequest();

    versionCheckRequest.setDevice(DeviceHelper.getInstance().buildDevice(mac,
            this.repository.getDeviceData()));
    versionCheckRequest.setOS("Android");
    // Removing "V" and every dot turns "3.00.45" into "30045", which parses to 30045; parsing its
    // own string form again yields the same number.
    versionCheckRequest.setVersion(Integer.parseInt(String.valueOf(Integer.parseInt(currentVersion.replace("V", "").replace(".", "")))));
    versionCheckRequest.setUsername(this.repository.getUsername());
    versionCheckRequest.setMAC(mac);
    versionCheckRequest.setLanguage(defaultLanguage);
    // The timestamp pattern uses an abbreviated month name and a numeric zone offset.
    versionCheckRequest
            .setDateTime(TimeUtils.getInstance().format(new Date(), "yyyy-MMM-dd'T'HH:mm:ssZZ"));


    CSEBaseRequest baseRequest = new CSEBaseRequest(versionCheckRequest,
            requestId, this.loadAccessToken() , this.getDeviceId());
    ((CseRequestClient) this.authService).submitEncryptedJ(baseRequest, accessToken, new RequestContract.ContractCallback() {
      @Override
      public void onError(String error) {
        TextUtils2.setCSEResult(error, DeviceViewModel.this.versionCheckResult);
      }

      @Override
      public <T> void onSuccess(T response) {
        // The response is rendered with toString and parsed again as JSON, so it must print as a
        // valid VersionCheckResponse document.
        VersionCheckResponse versionCheckResponse = (VersionCheckResponse) new Gson()
                .fromJson(response.toString(), new TypeToken<VersionCheckResponse>() {
                }.getType());
        // LiveData setValue must run on the main thread, so these callbacks must be delivered
        // there.
        DeviceViewModel.this.versionCheckResult.setValue(new CSEResult<>(true, versionCheckResponse));
      }

      @Override
      public void onFailure(String error) {
        TextUtils2.setCSEResult(error, DeviceViewModel.this.versionCheckResult);
      }
    });
  }

  public void enrollDevice(String fcmToken, String enrollmentKey, String json, String requestId, String signature) throws IllegalStateException {

    // With a stored, non-empty enrollment only a key is requested; otherwise a full enrollment
    // request is sent.
    if (this.repository.getEnrollment() != null && !this.repository.getEnrollment().isEmpty()) {
      CSEBaseRequest request = new CSEBaseRequest(buildKeyRequest(json,signature),requestId
              , this.loadAccessToken(), this.getDeviceId());
       ((CseRequestClient) this.authService).fetchKeyResponse(request, new RequestContract.KeyCallback() {
         @Override
         public void onError(String error) {
           TextUtils2.postCSEResult(error, DeviceViewModel.this.keyResult);
         }

         @Override
         public <T> void onSuccess(T response) {
           KeyResponse keyResponse = (KeyResponse) response;
           // Key callbacks use postValue, which may be called from any thread; the secret key is
           // saved before observers are notified.
           DeviceViewModel.this.repository.saveSecretKey(keyResponse.getSecretKey());
           DeviceViewModel.this.keyResult.postValue(new CSEResult<>(true, keyResponse));
         }

         @Override
         public void onFailure(String error) {
           TextUtils2.postCSEResult(error, DeviceViewModel.this.keyResult);
         }

         @Override
         public void onCancel(String error) {
           DeviceViewModel.this.enrollmentFailed.postValue(Boolean.FALSE);
         }
       });
    } else {
      DeviceEnrollmentRequest deviceEnrollmentRequest = new DeviceEnrollmentRequest();
      deviceEnrollmentRequest.setDeviceID(fcmToken);
      deviceEnrollmentRequest.setAppKey(enrollmentKey);
      deviceEnrollmentRequest.setPublicCert(json);
      deviceEnrollmentRequest.setOS("Android");
      deviceEnrollmentRequest.setSignature(signature);

      // Unlike the other requests, this one carries no access token or device ID.
      CSEBaseRequest request  = new CSEBaseRequest(deviceEnrollmentRequest, requestId);

      RequestContract.KeyCallback callback = new RequestContract.KeyCallback() {
      @Override
      public void onError(String error) {
        TextUtils2.setCSEResult(error, DeviceViewModel.this.enrollmentResult);
      }

      @Override
      public <T> void onSuccess(T response) {
        DeviceEnrollmentResponse deviceEnrollmentResponse = (DeviceEnrollmentResponse) response;
        // The full response is kept as JSON, alongside the secret key that is saved separately.
        DeviceViewModel.this.repository.saveEnrollment( (new Gson()).toJson(deviceEnrollmentResponse));
        DeviceViewModel.this.repository.saveSecretKey(deviceEnrollmentResponse.getSecretKey());
        DeviceViewModel.this.enrollmentResult.setValue(new CSEResult<>(true,
                deviceEnrollmentResponse));
      }

      @Override
      public void onFailure(String error) {
        TextUtils2.setCSEResult(error, DeviceViewModel.this.enrollmentResult);
      }

      @Override
      public void onCancel(String error) {
        // This sends the same signal as the key branch, but synchronously with setValue, so this
        // path expects main-thread delivery.
        DeviceViewModel.this.enrollmentFailed.setValue(Boolean.FALSE);
      }
    };
      CseRequestClient service = (CseRequestClient) this.authService;
      // The request goes straight to the client's API, with the data cast back to
      // DeviceEnrollmentRequest; KeyResponseSubscriber routes the outcome to the callback above.
      service.api.enrollDevice((DeviceEnrollmentRequest) request.getData(), request.getCertString(), request.getDevice())
              .subscribe(new KeyResponseSubscriber(service, callback));
    }
  }

  public void updateUserAuth(String requestId, boolean authenticationRequired, int lockoutTime, int maximumLoginAttempts, int loginAttemptInterval, String passwordPattern) {
    UserAuthUpdateRequest userAuthUpdateRequest = new UserAuthUpdateRequest(this.repository
            .getUsername(), authenticationRequired, lockoutTime, maximumLoginAttempts, loginAttemptInterval,
            passwordPattern);

    CSEBaseRequest baseRequest = new CSEBaseRequest(userAuthUpdateRequest, requestId,
            this.loadAccessToken() , this.getDeviceId());
    RequestContract contract = this.authService;
    // The same session key encrypts the body and is also passed to EncryptedResponseSubscriber.
    String sessionKey = this.repository.getSessionKey();
    RequestContract.ContractCallback callback = new RequestContract.ContractCallback() {
      @Override
      public void onError(String error) {
        TextUtils2.setCSEResult(error, DeviceViewModel.this.authUpdateResult);
      }

      @Override
      public <T> void onSuccess(T response) {
        // Success carries no payload; the raw CSEResult holds true as its data.
        DeviceViewModel.this.authUpdateResult.setValue( new CSEResult(true, true));
      }

      @Override
      public void onFailure(String error) {
        TextUtils2.setCSEResult(error, DeviceViewModel.this.authUpdateResult);
      }
    };
    CseRequestClient service = (CseRequestClient) contract;
    // A null authService fails here with NullPointerException, before anything is encrypted.
    Objects.requireNonNull(service);
    try {
      // Only the Gson-serialized request data is encrypted; the access token travels separately
      // with an "Authorization " prefix.
      service.api.updateUserAuth(service.encryptRequest(sessionKey, new Gson().toJson(baseRequest.getData())), baseRequest.getCertString(),
              "Authorization " + baseRequest.getAccessToken(), baseRequest.getDevice())
              .subscribe(new EncryptedResponseSubscriber(service, callback, sessionKey));
    } catch (ApiException e) {
      // An ApiException from the encryption or call setup reaches observers through
      // authUpdateResult, the same way a failure does.
      callback.onFailure(e.getMessage());
    }
  }
}
