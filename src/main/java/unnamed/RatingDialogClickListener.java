/*
 * Dialog button handler for rating feedback: on click it reads the rating bar and the comment
 * field, then passes both, together with the subject given at construction, to the main activity's
 * view model.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lk.efutures.ui.main.MainActivity;

import java.util.Objects;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final RatingBar ratingBar;

    public final EditText commentInput;

    public final String subject;

    public RatingDialogClickListener(
            MainActivity activity,
            RatingBar ratingBar,
            EditText commentInput,
            String subject) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.subject = subject;
    }

    @Override
    public final void onClick(
            DialogInterface dialogInterface,
            int which) {
        MainActivity activity = this.activity;
        // Fails with NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        // The float rating is truncated toward zero, so 3.5 stars is sent as 3.
        int rating = (int) this.ratingBar.getRating();
        activity.viewModel.sendPromoResponse(this.commentInput.getText().toString(), this.subject, rating);
    }
}
