package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The update prompt's choice: updateLiveData turns true for "update", dismissLiveData for
 * "later".
 */
public class UpdateViewModel extends ViewModel {
    public MutableLiveData<Boolean> updateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dismissLiveData = new MutableLiveData<>();
}
