/*
 * Shows a single-choice country list with a text filter over nationality names, marking the row
 * whose nationality ID equals selectedCountryID. Tapping a row or its button records that ID and
 * hands the country and its position to the listener. Recording the ID does not redraw anything in
 * this adapter; the checked mark moves only when rows are bound again.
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
import com.alranix.citizenchat.models.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryNameAdapter extends RecyclerView.Adapter<CountryNameAdapter.MyViewHolder> {

    private List<Country> countryList;
    Context context;
    CountrySelectionListener countrySelectionListener;
    private List<Country> countryListCopy = new ArrayList<>();
    /**
     * Nationality ID of the chosen country, or null when nothing is chosen. Each bind compares
     * against it and each click overwrites it.
     */
    String selectedCountryID = null;

    public CountryNameAdapter(List<Country> countryList, Context context, CountrySelectionListener countrySelectionListener, String selectedCountryID) {
        this.countryList = countryList;
        this.context = context;
        this.countrySelectionListener=countrySelectionListener;
        countryListCopy.addAll(countryList);
        if (selectedCountryID != null){
            this.selectedCountryID = selectedCountryID;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent,
                        false);
        return new MyViewHolder(v);
    }

    /**
     * Keeps nationality names containing the text, ignoring case, and searches the snapshot taken
     * at construction. Empty text restores every country. The list that gets cleared is the one
     * the caller passed in.
     */
    public void filter(String text) {
        countryList.clear();
        if (text.isEmpty()) {
            countryList.addAll(countryListCopy);
        } else {
            text = text.toLowerCase();
            for (Country country : countryListCopy) {
                if (country.getNationalityname().toLowerCase().contains(text)) {
                    countryList.add(country);
                }}
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Country country = countryList.get(holder.getAdapterPosition());
        holder.countryName.setText(country.getNationalityname());
        // The row is reset to the unchecked circle first, so a recycled row loses an earlier check
        // mark. Only a row whose ID equals selectedCountryID gets the checked drawable, and with a
        // null selection no row does.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if (selectedCountryID!=null){
            // equals is called on the country's own ID, so that ID must not be null while a
            // selection exists.
            if (country.getNationalityID().equals(selectedCountryID)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is stored before the listener runs, so a listener that refreshes the list
                // sees the new selection when rows bind again.
                selectedCountryID = country.getNationalityID();
                countrySelectionListener.onCountrySelected(country,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCountryID = country.getNationalityID();
                countrySelectionListener.onCountrySelected(country,holder.getAdapterPosition());
            }
        });
    }

    /**
     * Counts the displayed list, which shrinks while a filter is active.
     */
    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_name)
        TextView countryName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CountrySelectionListener{
        void onCountrySelected(Country country, int position);
    }


}
