/*
 * Shows a searchable, single-choice list of service sub-categories in a RecyclerView. The
 * constructor keeps the caller's list as the live data and snapshots it into a second list. filter
 * rebuilds the live list from that snapshot and redraws. onBindViewHolder checks the row whose
 * category ID equals selectedCategoryID. A tap on the row or on its button records that ID and
 * reports the item to the listener.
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
import com.alranix.citizenchat.models.ServiceSubCategory;

import java.util.ArrayList;
import java.util.List;

public class ServiceSubCategoryNameAdapter extends  RecyclerView.Adapter<ServiceSubCategoryNameAdapter.MyViewHolder>{
    private List<ServiceSubCategory> subCategoryList;
    Context context;
    ServiceSubCategorySelectionListener categorySelectionListener;
    /**
     * This snapshot is taken once in the constructor, and filter always rebuilds from it. Items
     * added to the caller's list afterwards are therefore dropped by the next filter call.
     */
    private List<ServiceSubCategory> subCategoryListCopy = new ArrayList<>();
    /**
     * Null means no row is checked. It is set from the constructor's old ID and again on every
     * tap.
     */
    String selectedCategoryID=null;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.country_name)
        TextView countryName;

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public ServiceSubCategoryNameAdapter(List<ServiceSubCategory> subCategoryList, Context context, ServiceSubCategorySelectionListener categorySelectionListener, String oldSubCatId) {
        this.subCategoryList = subCategoryList;
        this.context=context;
        this.categorySelectionListener=categorySelectionListener;
        subCategoryListCopy.addAll(subCategoryList);
        if(oldSubCatId!=null){
            this.selectedCategoryID=oldSubCatId;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    public void filter(String text) {
        // This clears the very list the caller passed in, because the adapter shares that
        // reference rather than holding its own.
        subCategoryList.clear();
        if(text.isEmpty()){
            subCategoryList.addAll(subCategoryListCopy);
        } else{
            // The match is a case-insensitive substring test. For example, text "PAINT" becomes
            // "paint" and keeps "Painting" but not "Plumbing".
            text = text.toLowerCase();
            for(ServiceSubCategory item: subCategoryListCopy){
                if(item.getSubCategoryName().toLowerCase().contains(text)){
                    subCategoryList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ServiceSubCategory subCategoryObject = subCategoryList.get(holder.getAdapterPosition());
        holder.countryName.setText(subCategoryObject.getSubCategoryName());
        // The unchecked drawable is set first so that a recycled holder does not keep a previous
        // row's check mark.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedCategoryID!=null&&subCategoryObject.getCategoryID().equals(selectedCategoryID))
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field changes here; the adapter does not rebind rows itself, so the
                // check mark moves when rows are next bound.
                selectedCategoryID=subCategoryObject.getCategoryID();
                // The reported position is the row's index in the current, possibly filtered,
                // list, not in the full snapshot.
                categorySelectionListener.onServiceSubCategorySelect(subCategoryObject,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCategoryID=subCategoryObject.getCategoryID();
                categorySelectionListener.onServiceSubCategorySelect(subCategoryObject,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }


    public interface ServiceSubCategorySelectionListener {
        void onServiceSubCategorySelect(ServiceSubCategory subCategory, int position);
    }
}
