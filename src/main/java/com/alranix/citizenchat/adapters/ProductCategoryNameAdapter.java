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
import com.alranix.citizenchat.models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of categories that can be searched by name. The chosen category ID decides
 * which row shows the checked icon.
 */
public class ProductCategoryNameAdapter extends RecyclerView.Adapter<ProductCategoryNameAdapter.MyViewHolder> {
    Context context;
    CategorySelectionListener categorySelectionListener;
    /**
     * Copy of all categories taken at construction. filter rebuilds countryList from it.
     */
    private List<Category> countryListCopy = new ArrayList<>();
    private List<Category> countryList;
    String selectedCountryID = null;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_name)
        TextView countryName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * selectedCountryID may be null, which means no row starts checked.
     */
    public ProductCategoryNameAdapter(List<Category> countryList, Context context, CategorySelectionListener categorySelectionListener, String selectedCountryID) {
        this.countryList = countryList;
        this.context = context;
        this.categorySelectionListener = categorySelectionListener;
        this.countryListCopy.addAll(countryList);
        if(selectedCountryID != null){
            this.selectedCountryID = selectedCountryID;
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * Clears and refills the list passed to the constructor, so the caller sees the filtered
     * result. Matching is a case-insensitive substring test on the category name, and an empty
     * query restores all categories.
     */
    public void filter(String characterText) {
        countryList.clear();

        if (characterText.isEmpty()) {
            countryList.addAll(countryListCopy);
        } else {
            characterText = characterText.toLowerCase();
            for (Category item: countryListCopy) {
                if (item.getCategoryName().toLowerCase().contains(characterText)) {
                    countryList.add(item);
                }
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Category country = countryList.get(holder.getAdapterPosition());

        holder.countryName.setText(country.getCategoryName());
        // Reset to the unchecked icon first, because a recycled holder may still show the check.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedCountryID != null){
            if(country.getCategoryID().equals(selectedCountryID)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the choice without notifying the adapter, so check icons change only
                // when rows are next bound.
                selectedCountryID = country.getCategoryID();
                categorySelectionListener.onCategorySelect(country,holder.getAdapterPosition());
            }
        });
        // A tap anywhere on the row selects the category the same way the button does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCountryID = country.getCategoryID();
                categorySelectionListener.onCategorySelect(country,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public interface CategorySelectionListener{
        void onCategorySelect(Category country, int position);
    }
}
