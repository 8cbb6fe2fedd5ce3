/*
 * Lists cities for picking one, with a text filter and a check mark on the selected city. cityList
 * is the list shown and is the same list object the caller passed in, so filter clears and refills
 * the caller's list; cityListCopy keeps every city given at construction and is the source for
 * each filter pass. Tapping a row or its button stores that city's id and tells the
 * CitySelectionListener; the check mark moves only when rows are bound again.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.City;

import java.util.ArrayList;
import java.util.List;

public class CityNameAdapter extends RecyclerView.Adapter<CityNameAdapter.MyViewHolder> {
    /**
     * Shared with the caller; filter changes its contents in place.
     */
    private List<City> cityList;
    /**
     * Snapshot of every city at construction; filter reads it and never changes it.
     */
    private List<City> cityListCopy = new ArrayList<>();
    Context context;
    CitySelectionListener citySelectionListener;
    /**
     * Id of the city shown with a check mark; null means no city is marked.
     */
    String selectedCityID = null;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        TextView cityName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CityNameAdapter(List<City> cityList, Context context, CitySelectionListener citySelectionListener, String selectedCityID) {
        this.cityList = cityList;
        this.context = context;
        this.citySelectionListener = citySelectionListener;
        cityListCopy.addAll(cityList);
        if (selectedCityID != null )
            this.selectedCityID = selectedCityID ;
    }

    @NonNull
    @Override
    public CityNameAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item_layout, parent, false);

        return new CityNameAdapter.MyViewHolder(itemView);
    }

    /**
     * Case-insensitive substring match on the city name: "an" keeps "Santa" and "Andheri", and an
     * empty string restores the full list.
     */
    public void filter(String charText) {
        cityList.clear();
        if (charText.isEmpty()) {
            cityList.addAll(cityListCopy);
        } else {
            charText = charText.toLowerCase();
            for (City city : cityListCopy) {
                if (city.getCityname().toLowerCase().contains(charText)) {
                    cityList.add(city);
                }
            }
        }
        // The filtered list can be any subset, so the whole list is redrawn rather than single
        // rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CityNameAdapter.MyViewHolder holder, int position) {
        // The holder's adapter position is used here instead of the position argument.
        City city = cityList.get(holder.getAdapterPosition());
        holder.cityName.setText(city.getCityname());
        // Every row starts unchecked because holders are reused; only the row whose id equals
        // selectedCityID gets the checked image.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if (selectedCityID != null) {
            if (city.getCityID().equals(selectedCityID))
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new selection is stored without notifying the adapter, so the check mark
                // stays on the old row until rows are rebound.
                selectedCityID = city.getCityID();
                citySelectionListener.onCitySelected(city, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCityID = city.getCityID();
                citySelectionListener.onCitySelected(city, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Receives the chosen city and the row position read at click time.
     */
    public interface CitySelectionListener {
        void onCitySelected(City city, int position);
    }

    /**
     * Counts the filtered list, so the row count shrinks and grows with filter.
     */
    @Override
    public int getItemCount() {
        return cityList.size();
    }
}
