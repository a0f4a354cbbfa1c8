package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The steps of a fragment transaction.
 */
public final class PendingTransaction {

    /**
     * One step: the command (1 add, 2 replace, 6 detach, 7 attach) and its fragment.
     */
    public static final class Operation {
        public final int command;
        public final Fragment fragment;

        public Operation(int command, Fragment fragment) {
            this.command = command;
            this.fragment = fragment;
        }
    }
}
