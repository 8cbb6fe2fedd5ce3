/*
 * Lists service categories as rows with a circle button and draws a check on the one matching the
 * stored selection. categoryList is the caller's own list and is what rows are drawn from, while
 * categoryListCopy holds a snapshot taken in the constructor. filter() rebuilds categoryList from
 * that snapshot. A tap on the button or row records the category's ID and reports the category and
 * its current position to the listener.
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
import com.alranix.citizenchat.models.ServiceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice list of service categories with a text filter. The checked row is the one whose
 * category ID equals selectedCategoryID.
 */
public class ServiceCategoryNameAdapter extends RecyclerView.Adapter<ServiceCategoryNameAdapter.MyViewHolder> {
    Context context;
    ServiceCategorySelectionListener categorySelectionListener;
    String selectedCategoryID = null;
    private List<ServiceCategory> categoryList;
    /**
     * Snapshot of every category at construction; items added to the caller's list later never
     * reach filter().
     */
    private List<ServiceCategory> categoryListCopy = new ArrayList<>();

    public ServiceCategoryNameAdapter(List<ServiceCategory> categoryList, Context context, ServiceCategorySelectionListener listener, String selectedCategoryID) {
        this.categoryList = categoryList;
        this.context = context;
        this.categorySelectionListener = listener;
        this.categoryListCopy.addAll(categoryList);
        if(selectedCategoryID != null)
            this.selectedCategoryID = selectedCategoryID;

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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Rebuilds the displayed list in place, so the caller's list object changes too; query must be
     * non-null.
     */
    public void filter(String query) {
        categoryList.clear();
        // An empty query restores every category from the snapshot in its original order.
        if(query.isEmpty()){
            categoryList.addAll(categoryListCopy);
        } else {
            // Matching ignores case by lowercasing both sides: the query "PLU" becomes "plu" and
            // keeps a category named "Plumbing", whose lowercase form contains it.
            query = query.toLowerCase();
            for(ServiceCategory category : categoryListCopy){
                if(category.getCategoryName().toLowerCase().contains(query)){
                    categoryList.add(category);
                }
            }
        }
        // The whole list is redrawn because rows may have been both removed and added.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ServiceCategory category = categoryList.get(holder.getAdapterPosition());
        final MyViewHolder finalHolder = holder;
        holder.countryName.setText(category.getCategoryName());
        // The unchecked circle is set first on every bind, so a recycled row that showed the check
        // does not keep it.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedCategoryID != null && category.getCategoryID().equals(selectedCategoryID)){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stored ID changes here; the adapter redraws no rows itself, so the
                // check mark moves on the next bind.
                selectedCategoryID = category.getCategoryID();
                categorySelectionListener.onServiceCategorySelect(category, finalHolder.getAdapterPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategoryID = category.getCategoryID();
                categorySelectionListener.onServiceCategorySelect(category, finalHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public interface ServiceCategorySelectionListener{
        public void onServiceCategorySelect(ServiceCategory category, int position);
    }
}
