/*
 * Shows products as a single-choice list in a RecyclerView, each row holding the product name and
 * a round button that is drawn checked when the product's ID matches selectedProductID.
 * onCreateViewHolder inflates the row layout, MyViewHolder attaches its views through ButterKnife,
 * and onBindViewHolder fills them from productList. A click on the button or anywhere on the row
 * records that product's ID and reports the product and the holder's current position to the
 * ProductSelectionListener.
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
import com.alranix.citizenchat.models.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductOfferAdapter extends RecyclerView.Adapter<ProductOfferAdapter.MyViewHolder>
{
   /**
    * Assigned without copying, so getItemCount and binding follow any later changes the caller
    * makes to this same list.
    */
   private List<Product> productList;

    Context context;

    private List<Product> productListCopy = new ArrayList<>();

    /**
     * ID of the checked product, where null means no row is checked. Clicks overwrite it, so rows
     * bound afterwards show the new choice.
     */
    String selectedProductID = null;

    ProductSelectionListener productSelectionListener;

    public ProductOfferAdapter(List<Product> productList, Context context, ProductSelectionListener productSelectionListener, String selectedProductID) {
        this.productList = productList;
        this.context = context;

        this.productSelectionListener = productSelectionListener;

        productListCopy.addAll(productList);

        if(selectedProductID != null)
        {
            this.selectedProductID = selectedProductID;
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productoffer_item_layout, parent, false);


        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

                final Product product = productList.get(position);
                holder.productname.setText(product.getProductName());
                // Resets the button to the unchecked circle first, because a recycled holder may
                // still show the check from another product.
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));

                // The null test guards the equals call below, and with no selection every row
                // stays unchecked.
                if(selectedProductID != null)
                {
                    if(product.getProductID().equals(selectedProductID))
                    {
                        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
                    }
                }

                holder.selectedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The product is captured at bind time, so the click records the product
                        // this row showed when it was last bound.
                        selectedProductID = product.getProductID();

                        // getAdapterPosition is read at click time, so it reflects moves made
                        // since binding, and it is RecyclerView.NO_POSITION (-1) while the row is
                        // being removed.
                        productSelectionListener.onProductSelect(product, holder.getAdapterPosition());
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        selectedProductID = product.getProductID();

                        productSelectionListener.onProductSelect(product, holder.getAdapterPosition());
                    }
                });

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        @BindView(R.id.offer_name)
        TextView productname;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ProductSelectionListener
    {
        void onProductSelect(Product selectedProduct, int position);
    }

}
