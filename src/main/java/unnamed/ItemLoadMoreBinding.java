package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of item_load_more.
 */
public class ItemLoadMoreBinding extends LayoutBinding {

    public ItemLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
