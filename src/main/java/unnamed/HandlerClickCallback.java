package unnamed;

import android.view.View;

/**
 * A click listener of a binding: hands each click on to the binding with the id of the view's
 * callback.
 */
public final class HandlerClickCallback implements View.OnClickListener {

    public interface Listener {
        void handleClick(int id, View view);
    }

    public final Listener listener;
    public final int id;

    public HandlerClickCallback(Listener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(id, view);
    }
}
