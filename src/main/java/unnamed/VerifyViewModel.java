package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lk.efutures.dto.CSEResult;

/**
 * The new mobile number of the profile's "change mobile number": checked here (9 digits for +94,
 * else 7 to 12), then verified by SMS on the next screen.
 */
public class VerifyViewModel extends ViewModel {
    public MutableLiveData<String> dialCode = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> mobileNumber = new MutableLiveData<>();

    /** The number passed the check: go and verify it. */
    public MutableLiveData<Boolean> verification = new MutableLiveData<>();
    /** Why the number was refused. */
    public MutableLiveData<String> error = new MutableLiveData<>();
    /** This screen makes no request; the progress and result of one would come here. */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<CSEResult<Boolean>> result = new MutableLiveData<>();

    public void submit() {
        String number = mobileNumber.getValue() == null ? "" : mobileNumber.getValue().replace(" ", "");
        if ("+94".equals(dialCode.getValue()) && !number.matches("[0-9]{9}")) {
            error.setValue(DialogMessage.INVALID_SRILANKAN_PHONE_NUMBER.toMessageObject().getMessage());
        } else if (!number.matches("[0-9]{7,12}")) {
            error.setValue(DialogMessage.INVALID_PHONE_NUMBER.toMessageObject().getMessage());
        } else {
            mobileNumber.setValue(number);
            verification.setValue(true);
        }
    }
}
