package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The consent screen's answer: consentGiven turns true when the user agrees, consentError when
 * the user declines.
 */
public class ConsentViewModel extends ViewModel {
    public MutableLiveData<Boolean> consentGiven = new MutableLiveData<>();
    public MutableLiveData<Boolean> consentError = new MutableLiveData<>();
}
