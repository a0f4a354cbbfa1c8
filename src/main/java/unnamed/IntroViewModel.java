package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The intro screen's state: status turns true when the user goes on to sign up or sign in.
 */
public class IntroViewModel extends ViewModel {
    public MutableLiveData<Boolean> status = new MutableLiveData<>();
}
