/*
 * Shows a filterable single-choice list of categories, each row with a name and a check button.
 * The caller's list is kept as the live data and a copy as the source for filter, which rebuilds
 * the live list by a case-insensitive substring match on the category name. selectedCategoryID
 * decides which row shows the checked image. A tap on the row or on its button records that
 * category's id and reports it to CategorySelectionListener; the adapter does not redraw itself,
 * so the check moves only once rows are bound again.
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
import com.alranix.citizenchat.models.Category;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryNameAdapter extends RecyclerView.Adapter<ProductCategoryNameAdapter.MyViewHolder> {
    Context context;
    CategorySelectionListener categorySelectionListener;
    /**
     * Copy of all categories taken at construction. filter rebuilds categoryList from it.
     */
    private List<Category> categoryListCopy = new ArrayList<>();
    /**
     * The caller's list by reference; filter clears and refills it, so the caller sees the
     * filtered contents.
     */
    private List<Category> categoryList;
    /**
     * Compared with equals against each row's category id; null means no row shows as checked.
     */
    String selectedCategoryID = null;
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
     * selectedCategoryID may be null, which means no row starts checked.
     */
    public ProductCategoryNameAdapter(List<Category> categoryList, Context context, CategorySelectionListener categorySelectionListener, String selectedCategoryID) {
        this.categoryList = categoryList;
        this.context = context;
        this.categorySelectionListener = categorySelectionListener;
        this.categoryListCopy.addAll(categoryList);
        if(selectedCategoryID != null){
            this.selectedCategoryID = selectedCategoryID;
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * characterText must not be null. Example: "SP" becomes "sp" and keeps "Sports" but drops
     * "Music"; an empty string restores every category from the copy.
     */
    public void filter(String characterText) {
        categoryList.clear();

        if (characterText.isEmpty()) {
            categoryList.addAll(categoryListCopy);
        } else {
            characterText = characterText.toLowerCase();
            for (Category item: categoryListCopy) {
                if (item.getCategoryName().toLowerCase().contains(characterText)) {
                    categoryList.add(item);
                }
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Category category = categoryList.get(holder.getAdapterPosition());

        holder.countryName.setText(category.getCategoryName());
        // The unchecked image is set on every bind before the check, because a recycled holder may
        // still show the checked image from an earlier row.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedCategoryID != null){
            if(category.getCategoryID().equals(selectedCategoryID)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row and button taps do the same work, so either one selects the category.
                selectedCategoryID = category.getCategoryID();
                categorySelectionListener.onCategorySelect(category,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategoryID = category.getCategoryID();
                categorySelectionListener.onCategorySelect(category,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public interface CategorySelectionListener{
        void onCategorySelect(Category category, int position);
    }
}
