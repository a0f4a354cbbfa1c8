package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The base of the home screen's content fragments.
 */
public class BaseFragment extends Fragment {
    /**
     * The manager that the home screen's last transaction attached this fragment through.
     */
    public FragmentHostManager fragmentManager;
}
