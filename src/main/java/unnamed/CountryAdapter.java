/*
 * Lists countries in a RecyclerView. Each row is a country_code_item binding that shows one
 * CountryCode, and tapping a row passes that CountryCode to the listener. The list is kept as
 * passed and is indexed by adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.lk.efutures.dto.CountryCode;

import java.util.ArrayList;

/**
 * The picker's rows: a country's name and dial code; a tap selects it.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryHolder> {
    public final Context context;
    public final ArrayList<CountryCode> countries;
    public final CountrySelectListener listener;

    public CountryAdapter(Context context, ArrayList<CountryCode> countries, CountrySelectListener listener) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
    }

    public static class CountryHolder extends RecyclerView.ViewHolder {
        public final CountryCodeItemBinding binding;

        public CountryHolder(CountryCodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        CountryCodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.country_code_item, parent, false);
        return new CountryHolder(binding);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        CountryCode country = countries.get(position);
        holder.binding.setCountry(country);
        // The click listener is set again on each bind and replaces the previous one. The lambda
        // captures the country object rather than the position, so a tap reports the country the
        // row was last bound to.
        holder.binding.getRoot().setOnClickListener(v -> listener.onCountrySelected(country));
    }

    @Override
    public int getItemCount() {
        // Size of the list, read on each call.
        return countries.size();
    }
}
