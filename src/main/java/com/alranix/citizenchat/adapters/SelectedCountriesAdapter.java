/*
 * Lists the countries a user has chosen, each with a name and a remove button, and reports removal
 * requests to RemoveSelectionCountriesListener. A tap on the button or on the whole row sends the
 * same callback, with the country captured at bind time and the holder's current position. The
 * adapter removes nothing itself, so the listener has to change countriesList and notify the
 * adapter before the row goes away.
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
import com.alranix.citizenchat.models.CountryName;

import java.util.ArrayList;
import java.util.List;

public class SelectedCountriesAdapter extends RecyclerView.Adapter<SelectedCountriesAdapter.MyViewHolder> {
    /**
     * Held by reference. getItemCount and binds read it directly, so the listener's edits show
     * after a notify call.
     */
    private List<CountryName> countriesList;
    Context context;
    RemoveSelectionCountriesListener countriesSelectionListener;
    private List<CountryName> countriesListCopy = new ArrayList<>();

    public SelectedCountriesAdapter(List<CountryName> countriesList, Context context, RemoveSelectionCountriesListener countriesSelectionListener) {
        this.countriesList = countriesList;
        this.context = context;
        this.countriesSelectionListener = countriesSelectionListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_countries_item_layout, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Reads via the position parameter, which is the position being bound. The captured
        // country stays fixed for this bind's listeners.
        final CountryName countries = countriesList.get(position);
        holder.countriesName.setText(countries.getCountryname());
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This position can differ from the bind-time one after earlier removals. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                countriesSelectionListener.onCloseBtnClicked(countries, holder.getAdapterPosition());
            }
        });
        // The whole row is a second target for the same removal request.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countriesSelectionListener.onCloseBtnClicked(countries, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list, so it changes with the caller's edits.
        return countriesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.countries_name)
        TextView countriesName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * One callback serves both tap targets.
     */
    public interface RemoveSelectionCountriesListener {
        void onCloseBtnClicked(CountryName country, int position);
    }
}
