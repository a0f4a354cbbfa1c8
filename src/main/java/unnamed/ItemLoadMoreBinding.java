package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of item_load_more, the row that loads the next page of notifications.
 */
public class ItemLoadMoreBinding extends LayoutBinding {
    public final TextView loadMoreText;

    public ItemLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        loadMoreText = root.findViewById(R.id.loadMoreText);
    }
}
