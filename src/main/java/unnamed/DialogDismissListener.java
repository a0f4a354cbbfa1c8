package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.status.StatusActivity;

/**
 * A singleton implementation of {@link DialogInterface.OnClickListener}
 * that dismisses the dialog when a button is clicked.
 *
 * <p>This listener is used by {@link StatusActivity}.</p>
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Singleton instance of this listener.
     *
     * <p>Since this listener contains no state and only performs
     * a simple dismiss action, a single instance can safely be reused.</p>
     */
    public static final DialogDismissListener INSTANCE =
            new DialogDismissListener();

    /**
     * Called when a button on the dialog is clicked.
     *
     * <p>This implementation simply closes the dialog without
     * performing any additional actions.</p>
     *
     * @param dialog the dialog that received the click
     * @param which  the identifier of the button that was clicked
     *               (e.g., {@link DialogInterface#BUTTON_POSITIVE})
     */
    @Override
    public final void onClick(
            DialogInterface dialog,
            int which
    ) {
        // Dismiss the dialog when the user clicks any button
        dialog.dismiss();
    }
}
