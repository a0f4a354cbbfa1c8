/*
 * ViewModel that combines stored device-enrollment data with the Android key store. The repository
 * supplies the enrollment JSON, the device id and the session token. buildKeyRequest and
 * loadAccessToken each parse that JSON into a DeviceEnrollmentResponse: the first builds a
 * KeyRequest for the enrolled user, and the second unwraps the encrypted access token. The
 * LiveData fields carry messages, errors and completion to observers, and isAccountRegistered asks
 * DeviceHelper for the account state.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.Result;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.KeyRequest;
import com.lk.efutures.dto.response.DeviceEnrollmentResponse;
import com.lk.efutures.dto.sub.Accounts;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.text.ParseException;

public class EnrollmentViewModel<T> extends ViewModel {

    public SubscriptionManager repository;
    public LanguageManager languageManager;
    public RequestContract authService;
    public T data;
    public MutableLiveData<Boolean> enrolled = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage=new MutableLiveData<>();
    public MutableLiveData<String> successMessage = new MutableLiveData<>();

    public MutableLiveData<String> statusMessage = new MutableLiveData<>();

    public boolean isFetching = false, isSyncing = false, isBusy;

    public MutableLiveData<Resource<String>> resultMessage=new MutableLiveData<>();
    public MutableLiveData<Resource<String>> errorResult=new MutableLiveData<>();
    public MutableLiveData<Resource<Boolean>> completion=new MutableLiveData<>();

    public String getDeviceId() {
        return repository.getDeviceId();
    }

    /**
     * Parses the stored enrollment again on each call. publicCert and signature go into the
     * request unchanged, and the OS is fixed to "Android".
     */
    public KeyRequest buildKeyRequest(String publicCert, String signature) throws IllegalStateException {
        DeviceEnrollmentResponse enrollmentResponse = (DeviceEnrollmentResponse)
                new Gson().fromJson(repository.getEnrollment(), new TypeToken<DeviceEnrollmentResponse>() {
                }.getType());

        KeyRequest keyRequest = new KeyRequest();
        keyRequest.setUserID(enrollmentResponse.getUserID());
        keyRequest.setPublicCert(publicCert);
        keyRequest.setOS("Android");
        keyRequest.setSignature(signature);

        return keyRequest;
    }

    /**
     * The result keeps its initial value unless the whole decryption chain completes; each listed
     * checked exception is printed and swallowed, not rethrown.
     */
    public String loadAccessToken() {
        String at = "";
        DeviceEnrollmentResponse enrollmentResponse =
                (DeviceEnrollmentResponse) new Gson()
                        .fromJson(repository.getEnrollment(), new TypeToken<DeviceEnrollmentResponse>() {
                        }.getType());
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore must be loaded before entries can be read; it takes no stream or
            // password, hence null.
            keyStore.load(null);
            KeyStore.PrivateKeyEntry privateKeyEntry =
                    (KeyStore.PrivateKeyEntry) keyStore.getEntry("self.cse.com", null);
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            KeyStoreManager keyStoreManager = KeyStoreManager.getInstance();
            // This is a two-stage unwrap. The device private key decrypts the stored secret key,
            // and the result's data is taken as a string holding a second private key. That key,
            // built into a KeyPair, then decrypts the access token through JoseCodec.
            Result<?> result = keyStoreManager.decrypt(privateKey, enrollmentResponse.getSecretKey());
            String privateKeyStr = (String)result.getData();

            JoseCodec jo = JoseCodec.getInstance();
            KeyPair keyPair = AppConfig.getInstance().toKeyPair(privateKeyStr, "");
            at = jo.decrypt(enrollmentResponse.getAccessToken(), keyPair);


        } catch (KeyStoreException | CertificateException | IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NetworkException e) {
            e.printStackTrace();
        }

        return at;
    }

    public void postMessage(String message) {
       // Passes the message to TextUtils2.postSuccess, which fills resultMessage.
       TextUtils2.postSuccess(message, resultMessage);
    }

    public void notifyCompleted() {
        // postValue, unlike setValue, may be called from a background thread; the posted Resource
        // always carries true.
        completion.postValue(new Resource<>(true));
    }
    public boolean isAccountRegistered(int id) {
        CSEResult<Accounts> result = DeviceHelper.getInstance().fetchAccounts(repository.getSessionToken(), id);
        // True only when fetchAccounts reports success and the MyCSE entry of the returned
        // accounts is registered; the && skips getData when the state is false.
        return result.getState() && result.getData().getMyCSE().isRegistered();
    }
    @Override
    public void onCleared() {
        super.onCleared();

    }
}
