package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of item_noti_category.
 */
public class ItemNotiCategoryBinding extends LayoutBinding {

    public ItemNotiCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
