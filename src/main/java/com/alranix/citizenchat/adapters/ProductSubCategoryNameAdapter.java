/*
 * Backs a searchable single-choice subcategory list whose rows use the shared country row layout.
 * The constructor snapshots every item into subCategoryListCopy, filter rebuilds the live
 * subCategoryList from that snapshot, and onBindViewHolder draws rows from the live list. Clicks
 * on the button or on the row store the item's category ID and report the item and its current
 * position to the SubCategorySelectionListener.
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
import com.alranix.citizenchat.models.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable single-choice list of subcategories. A row is checked when its getCategoryID() equals
 * selectedCategoryID.
 */
public class ProductSubCategoryNameAdapter  extends RecyclerView.Adapter<ProductSubCategoryNameAdapter.MyViewHolder>
{
    /**
     * This is the caller's own list: filter clears and refills it in place, so the caller sees the
     * filtered contents as well.
     */
    private List<SubCategory> subCategoryList;

    Context context;

    /**
     * Snapshot of the full list taken at construction. filter never changes it, which is how
     * clearing the search brings every item back, and items the caller adds later are not in it.
     */
    private List<SubCategory> subCategoryListCopy = new ArrayList<>();

    String selectedCategoryID = null;

    SubCategorySelectionListener categorySelectionListener;

    public ProductSubCategoryNameAdapter(List<SubCategory> subCategoryList, Context context, SubCategorySelectionListener categorySelectionListener, String selectedCategoryID) {
        this.subCategoryList = subCategoryList;
        this.context = context;

        this.categorySelectionListener = categorySelectionListener;

        subCategoryListCopy.addAll(subCategoryList);

        if(selectedCategoryID != null)
        {
            this.selectedCategoryID = selectedCategoryID;
        }

    }


    @Override
    public ProductSubCategoryNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent, false);


        return new ProductSubCategoryNameAdapter.MyViewHolder(itemView);
    }

    /**
     * Keeps items whose name contains the query, ignoring case; for example "Ph" becomes "ph" and
     * keeps "Phones" and "Graphics" but drops "Tablets". An empty query restores the whole
     * snapshot, and a null query throws NullPointerException at isEmpty.
     */
    public void filter(String str)
    {

        // Clearing first means a query with no matches leaves the list empty.
        subCategoryList.clear();
        if (str.isEmpty()) {
            subCategoryList.addAll(subCategoryListCopy);
        } else {
            str = str.toLowerCase();

            for (SubCategory category : subCategoryListCopy) {
                if (category.getSubCategoryName().toLowerCase().contains(str)) {
                    subCategoryList.add(category);
                }
            }
        }
        // A full refresh is used because any number of rows may have appeared or vanished.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSubCategoryNameAdapter.MyViewHolder holder, int position) {

        // Reads the item at the holder's adapter position rather than the position argument.
        final SubCategory subCategory = subCategoryList.get(holder.getAdapterPosition());
        holder.countryName.setText(subCategory.getSubCategoryName());
        // Reset to unchecked before the match test, since the holder may be recycled from a
        // checked row.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));

        if(selectedCategoryID != null)
        {
            if(subCategory.getCategoryID().equals(selectedCategoryID))
            {
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Stores the same category ID the check test compares, so a later rebind of this
                // row draws it checked.
                selectedCategoryID = subCategory.getCategoryID();

                categorySelectionListener.onSubCategorySelect(subCategory, holder.getAdapterPosition());


            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                selectedCategoryID = subCategory.getCategoryID();

                categorySelectionListener.onSubCategorySelect(subCategory, holder.getAdapterPosition());


            }
        });

    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        @BindView(R.id.country_name)
        TextView countryName;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface SubCategorySelectionListener
    {
        void onSubCategorySelect(SubCategory selectedSubCategory, int position);
    }
}
