/*
 * Fills a RecyclerView with notification categories. Each row is inflated from item_noti_category
 * through data binding, shows the category's name, and has a switch set from the category's enrol
 * flag. Switch changes go to a NotificationCategoryToggleListener made for each holder. The
 * holder's ready flag is false while onBindViewHolder writes the stored state into the row. The
 * list is kept as passed, so the rows follow its contents once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.lk.efutures.dto.NotificationCategory;

import java.util.ArrayList;

/**
 * The notification categories, each with a switch that enrolls the user in it or not.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<NotificationCategory> categories;
    public final CategoryActionListener host;

    public CategoryAdapter(Context context, ArrayList<NotificationCategory> categories, CategoryActionListener host) {
        this.context = context;
        this.categories = categories;
        this.host = host;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNotiCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_noti_category, parent, false);
        ViewHolder holder = new ViewHolder(this, binding);
        // The listener is attached once, when the holder is made, so binding a recycled row again
        // adds no second listener.
        binding.categorySwitch.setOnCheckedChangeListener(new NotificationCategoryToggleListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationCategory category = categories.get(position);
        // Showing the stored state is not a change the user made.
        holder.ready = false;
        holder.binding.categoryName.setText(category.getCategoryName());
        // setChecked fires the switch's change listener when the checked state differs, for
        // example a recycled row moving from an enrolled category to one that is not. That is why
        // ready is false around this call.
        holder.binding.categorySwitch.setChecked(category.isEnroll());
        holder.ready = true;
    }

    @Override
    public int getItemCount() {
        // The row count is always the list's current size, so the list must not change without a
        // notify call.
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryAdapter outer;
        public final ItemNotiCategoryBinding binding;
        /**
         * Switch changes count only once the row shows its category.
         */
        public boolean ready;

        public ViewHolder(CategoryAdapter outer, ItemNotiCategoryBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
