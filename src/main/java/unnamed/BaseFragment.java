package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The base of the home screen's content fragments.
 */
public class BaseFragment extends Fragment {
}
