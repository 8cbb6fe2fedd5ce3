/*
 * Lists product or service names with a round selection icon, checked only on the row whose ID
 * equals the selected ID. filter rebuilds the displayed list from the snapshot by case-insensitive
 * substring match, then redraws. Tapping the icon or the row records that item's ID and reports it
 * to the listener with its current adapter position. The icons change only when rows are next
 * bound, such as after filter.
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
import com.alranix.citizenchat.models.AddProductService;

import java.util.ArrayList;
import java.util.List;

public class AddProductServiceNameAdapter extends RecyclerView.Adapter<AddProductServiceNameAdapter.MyViewHolder> {
    /**
     * productServiceList is the caller's list, and filter rewrites it. productServiceListCopy is a snapshot
     * taken in the constructor, so items added to the caller's list afterwards are dropped on the
     * next filter.
     */
    private List<AddProductService> productServiceList, productServiceListCopy = new ArrayList<>();
    AddProdServiceSelectionListener categorySelectionListener;
    Context context;
    String selectedProductServiceID = null;


    /**
     * A null selectedProductServiceID leaves every row unchecked.
     */
    public AddProductServiceNameAdapter(List<AddProductService> productServiceList, Context context, AddProdServiceSelectionListener categorySelectionListener, String selectedProductServiceID) {
        this.productServiceList = productServiceList;
        this.context = context;
        this.categorySelectionListener = categorySelectionListener;
        productServiceListCopy.addAll(productServiceList);
        if (selectedProductServiceID != null){
            this.selectedProductServiceID = selectedProductServiceID;
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Empty text restores the full snapshot; otherwise both sides are lowercased, so "cam" or
     * "CAM" matches "Camera Repair". The list is cleared first, so text that matches nothing
     * leaves it empty.
     */
    public void filter(String text) {
        productServiceList.clear();
        if (text.isEmpty()) {
            productServiceList.addAll(productServiceListCopy);
        } else {
            text = text.toLowerCase();
            for (AddProductService item : productServiceListCopy) {
                if (item.getAddProdServiceName().toLowerCase().contains(text)) {
                    productServiceList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AddProductService productService = productServiceList.get(holder.getAdapterPosition());
        holder.countryName.setText(productService.getAddProdServiceName());
        // The gray icon is set on every bind first, because a recycled holder may still show the
        // check from an earlier item.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if (selectedProductServiceID != null){
            if (productService.getAddProdServiceID().equals(selectedProductServiceID)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }
        // Both the icon and the whole row select the item, and each reads the position at click
        // time through getAdapterPosition.
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProductServiceID = productService.getAddProdServiceID();
                categorySelectionListener.onCategorySelect(productService, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProductServiceID = productService.getAddProdServiceID();
                categorySelectionListener.onCategorySelect(productService, holder.getAdapterPosition());

            }
        });
    }


    @Override
    public int getItemCount() {
        return productServiceList.size();
    }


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


    /**
     * Called on each tap with the tapped item and its adapter position.
     */
    public interface AddProdServiceSelectionListener{
        void onCategorySelect(AddProductService productService, int position);
    }
}
