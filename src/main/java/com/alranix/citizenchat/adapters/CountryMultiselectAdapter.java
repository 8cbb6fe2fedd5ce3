/*
 * Lists countries in a RecyclerView with a check box per row and a text filter over country names.
 * Each row shows a filled box when its CountryName is marked selected and an empty box otherwise.
 * Tapping either the box or the row passes the country and its position to the listener. The
 * adapter never changes a country's selected flag itself, so a box changes only after that flag
 * changes and the row is bound again.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.CountryName;

import java.util.ArrayList;
import java.util.List;

public class CountryMultiselectAdapter extends RecyclerView.Adapter<CountryMultiselectAdapter.MyViewHolder> {

    private List<CountryName> countriesList;
    Context context;
    CountriesSelectionListener countriesSelectionListener;
    /**
     * Snapshot taken at construction, which filter reads from. countriesList is the caller's own
     * list, and filter clears and refills it.
     */
    private List<CountryName> countriesListCopy = new ArrayList<>();

    public CountryMultiselectAdapter(List<CountryName> countriesList, Context context, CountriesSelectionListener countriesSelectionListener) {
        this.countriesList = countriesList;
        this.context = context;
        this.countriesSelectionListener=countriesSelectionListener;
        countriesListCopy.addAll(countriesList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_multi_select_layout, parent,
                        false);
        return new MyViewHolder(v);
    }

    /**
     * Keeps countries whose name contains the text, ignoring case. For example, "IND" becomes
     * "ind" and keeps both "India" and "Indonesia". Empty text restores the full snapshot.
     */
    public void filter(String text) {
        countriesList.clear();
        if (text.isEmpty()) {
            countriesList.addAll(countriesListCopy);
        } else {
            text = text.toLowerCase();
            for (CountryName countryName : countriesListCopy) {
                if (countryName.getCountryname().toLowerCase().contains(text)) {
                    countriesList.add(countryName);
                }}
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position rather than by the position
        // argument.
        final CountryName countries = countriesList.get(holder.getAdapterPosition());
        holder.countriesName.setText(countries.getCountryname());
        // The empty box is set first, so a recycled holder that showed a checked box is reset
        // before the selected flag is read.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_empty));
        if (countries.isSelectedStatus()){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_square));
        }
        // The listener reads the holder's position when the click happens. It therefore gets the
        // row's current position even if rows shifted after binding.
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countriesSelectionListener.onCountriesSelected(countries,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countriesSelectionListener.onCountriesSelected(countries,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return countriesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.countries_name)
        TextView countriesName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CountriesSelectionListener{
        void onCountriesSelected(CountryName countries, int position);
    }


}
