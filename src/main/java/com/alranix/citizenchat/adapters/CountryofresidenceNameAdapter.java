/*
 * Shows a searchable list of countries and marks with a check icon the one whose ID equals the
 * stored selection. The constructor snapshots the caller's list into countryListCopy. filter then
 * clears and refills the caller's own list object from that snapshot, so the caller sees the
 * filtered contents too. Tapping a row or its button stores that country's ID and passes the
 * country and the current position to the listener.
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

public class CountryofresidenceNameAdapter extends RecyclerView.Adapter<CountryofresidenceNameAdapter.MyViewHolder> {
    /**
     * Same list object the caller passed in; the RecyclerView displays it and filter rewrites it
     * in place.
     */
    private List<CountryName> countyrList;
    /**
     * Every filter call rebuilds from this snapshot, so items added to the caller's list after
     * construction disappear at the next filter.
     */
    private List<CountryName> countryListCopy = new ArrayList<>();
    Context context;
    /**
     * Null means no row shows the check icon.
     */
    String selectedCountryOfResidenceID = null;
    CountryofresidenceSelectionListener countryofresidenceSelectionListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.countryname)
        TextView country_Name;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CountryofresidenceNameAdapter(List<CountryName> countyrList, Context context, String selectedCountryOfResidenceID, CountryofresidenceSelectionListener countryofresidenceSelectionListener) {
        this.countyrList = countyrList;
        this.context = context;
        this.countryofresidenceSelectionListener = countryofresidenceSelectionListener;
        countryListCopy.addAll(countyrList);
        if (selectedCountryOfResidenceID != null) {
            this.selectedCountryOfResidenceID = selectedCountryOfResidenceID;
        }
    }

    @Override
    public CountryofresidenceNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.countryofresidence_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }
    public void filter(String text){
        countyrList.clear();
        // Empty text restores every country; otherwise this is a case-insensitive substring match,
        // e.g. "IN" becomes "in" and keeps both "India" and "Finland".
        if(text.isEmpty()){
            countyrList.addAll(countryListCopy);
        } else{
            text = text.toLowerCase();

            for(CountryName countryName: countryListCopy){
                if(countryName.getCountryname().toLowerCase().contains(text)){
                    countyrList.add(countryName);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(CountryofresidenceNameAdapter.MyViewHolder holder, int position) {
        CountryName country =countyrList.get(holder.getAdapterPosition());
        holder.country_Name.setText(country.getCountryname());
        // Set to the unchecked icon first so a recycled holder does not keep the check from the
        // row it showed before.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if (selectedCountryOfResidenceID != null && country.getCountryID().equals(selectedCountryOfResidenceID)) {
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field changes here; the icons follow it the next time rows are bound.
                selectedCountryOfResidenceID = country.getCountryID();
                // The position is read at tap time, so it reflects moves since binding, and it is
                // RecyclerView.NO_POSITION if the row was removed.
                countryofresidenceSelectionListener.onCountrySelected(country, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCountryOfResidenceID = country.getCountryID();
                countryofresidenceSelectionListener.onCountrySelected(country, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return countyrList.size();
    }
    public interface CountryofresidenceSelectionListener{
        void onCountrySelected(CountryName country, int pos);
    }
}
