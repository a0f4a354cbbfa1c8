package unnamed;

import android.view.View;

/**
 * A binding's click listener: passes the click on with the id of the view it was made for.
 */
public final class BindingClickListener implements View.OnClickListener {
    public interface Listener {
        void onItemClick(int sourceId, View view);
    }

    public final Listener listener;
    public final int sourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }
}
