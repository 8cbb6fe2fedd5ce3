/*
 * Shows a list of products as clickable cards in a RecyclerView. The list is supplied through
 * ListAdapter's submitList, which compares it with the current one using diffCallback.
 * onCreateViewHolder inflates a card, and MyViewHolder binds its views by id. onBindViewHolder
 * then fills them from the product at that position and routes clicks on the card or its picture
 * to the ProductListListener passed to the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Product;

import java.util.List;

public class CompanyProductListViewAdapter extends ListAdapter<Product,CompanyProductListViewAdapter.MyViewHolder> {
    private List<Product> productList;
     Context context;
    ProductListListener productListListener;
    View itemView=null;
    /**
     * DiffUtil uses the first check to pair an old item with a new one and the second to decide
     * whether a paired row must be rebound; both rest entirely on Product's own equals and
     * compareTo.
     */
    public static DiffUtil.ItemCallback<Product> diffCallback=new DiffUtil.ItemCallback<Product>() {
        @Override
        public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };
    public CompanyProductListViewAdapter(Context context,ProductListListener productListListener) {
        super(diffCallback);
       this.context=context;
       this.productListListener=productListListener;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView productPic;
        @BindView(R.id.title)
        TextView productTitle;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.offpercentage)
        TextView offpercentage;
        int selectedOption;
        @BindView(R.id.currencytype)
        TextView currencytype;
        @BindView(R.id.card_view)
        androidx.cardview.widget.CardView card_view;
        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);

        }



    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated view is also kept in itemView, which each call replaces, so it only ever
        // holds the most recently created card.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_product_card_item, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Product product=getItem(position);
        // The first image is loaded only when the image list is non-null, non-empty and its first
        // entry is non-null. Otherwise any pending Glide request on this recycled view is cleared,
        // so an earlier product's image cannot arrive late, and the placeholder is shown.
        if(product.getProductImage()!=null&&product.getProductImage().size()>0&&product.getProductImage().get(0)!=null){
            GlideApp.with(context).load(product.getProductImage().get(0)).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(holder.productPic);

        }else{
            GlideApp.with(context).clear(holder.productPic);
            holder.productPic.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
        }
        holder.productTitle.setText(product.getProductName());
        holder.description.setText(product.getProductDescription());
        holder.currencytype.setText(product.getCurrencyType());

        // The product cost is shown as String.valueOf renders it, in the view named offpercentage
        // rather than a cost field.
        holder.offpercentage.setText(String.valueOf(product.getProductCost()));

        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // getAdapterPosition is read at click time, so it reflects any moves since binding,
               // while product is the item captured when this row was bound.
               productListListener.onProductCardCllicked(holder.getAdapterPosition(),product);
            }
        });
        holder.productPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productListListener.onProductCardCllicked(holder.getAdapterPosition(),product);
            }
        });
    }

    public interface ProductListListener{
        void onProductCardCllicked(int position,Product product);
    }
}
