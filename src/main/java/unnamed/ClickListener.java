/*
 * Click listener fixed to one list position: each click calls the item listener with the position
 * captured at construction and the view that was clicked.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final int position;
    
    public final ClickListener.OnItemClickListener listener;

    @Override
    public void onClick(
            View view) {
        this.listener.onItemClick(this.position, view);
    }

    public ClickListener(
            ClickListener.OnItemClickListener listener,
            int position) {
        this.listener = listener;
        this.position = position;
    }

    public interface OnItemClickListener {


        /**
         * Receives the position stored in the listener that fired and the clicked view.
         */
        void onItemClick(
                int i,
                View view);
    }
}
