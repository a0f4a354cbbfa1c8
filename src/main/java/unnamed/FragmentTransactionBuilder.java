package unnamed;

import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction on the given manager: each step is handed on to an androidx
 * FragmentTransaction, which commit adds to the back stack when asked and commits.
 */
public class FragmentTransactionBuilder {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;
    public static final int OP_DETACH = 6;
    public static final int OP_ATTACH = 7;

    public final FragmentHostManager manager;
    public final FragmentTransaction transaction;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    public FragmentTransactionBuilder(FragmentHostManager manager) {
        this.manager = manager;
        this.transaction = manager.fragmentManager.beginTransaction();
    }

    public void addOp(PendingTransaction.Operation operation) {
        if (operation.command == OP_DETACH) {
            transaction.detach(operation.fragment);
        } else if (operation.command == OP_ATTACH) {
            transaction.attach(operation.fragment);
        }
    }

    /**
     * Adds the fragment to the container, or replaces what the container shows, and records the
     * manager the fragment is now attached through.
     */
    public void doAddOp(int containerViewId, BaseFragment fragment, String tag, int command) {
        fragment.fragmentManager = manager;
        if (command == OP_REPLACE) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public int commit() {
        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        }
        return transaction.commit();
    }
}
