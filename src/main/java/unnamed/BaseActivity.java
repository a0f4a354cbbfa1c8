package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The base of every screen: the screen's view model and the factory it is built with.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    public VM viewModel;
    public ViewModelProvider.Factory viewModelFactory;
}
