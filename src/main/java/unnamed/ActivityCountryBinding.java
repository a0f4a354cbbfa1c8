/*
 * Finds the country list and gives it a vertical LinearLayoutManager in the constructor, so the
 * RecyclerView can lay out rows as soon as setAdapter supplies the CountryAdapter. setViewModel
 * takes the view model but links nothing to it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;

/**
 * The binding of activity_country: the list of countries.
 */
public class ActivityCountryBinding extends LayoutBinding {
    public final View toolbar;
    public final RecyclerView recyclerView;

    public ActivityCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public void setAdapter(CountryAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setViewModel(CountryViewModel viewModel) {
    }
}
