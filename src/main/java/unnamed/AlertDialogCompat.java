package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's message dialog: a title, a message and up to two buttons.
 */
public class AlertDialogCompat extends AlertDialog {

    public AlertDialogCompat(Context context) {
        super(context);
    }

    public static class Params {
        public CharSequence title;
        public CharSequence message;
    }

    public static class Builder {
        public final Context context;
        public final Params params = new Params();
        public CharSequence positiveText, negativeText;
        public DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialogCompat create() {
            AlertDialogCompat dialog = new AlertDialogCompat(context);
            dialog.setTitle(params.title);
            dialog.setMessage(params.message);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        public AlertDialogCompat show() {
            AlertDialogCompat dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
