package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.AbstractList;
import java.util.List;

/**
 * The activity's fragment manager as the home screen uses it: transactions are made on the
 * androidx FragmentManager, and its back stack is read through backStack.
 */
public class FragmentHostManager {
    public final FragmentManager fragmentManager;

    /**
     * The back stack entries, read from the fragment manager each time.
     */
    public final List<FragmentManager.BackStackEntry> backStack = new AbstractList<FragmentManager.BackStackEntry>() {
        @Override
        public FragmentManager.BackStackEntry get(int index) {
            return fragmentManager.getBackStackEntryAt(index);
        }

        @Override
        public int size() {
            return fragmentManager.getBackStackEntryCount();
        }
    };

    public FragmentHostManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
