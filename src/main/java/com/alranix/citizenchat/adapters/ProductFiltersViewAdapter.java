/*
 * Shows product filter cards through ListAdapter, which takes lists from submitList, compares them
 * with diffCallback on a background thread and then updates only the changed rows. Each card shows
 * a thumbnail loaded with Glide, the title, company, description, cost and currency text. Taps on
 * the card, the item view or the picture all report the product to ProductFiltersListener when one
 * is set. One constructor takes a FriendRequestListener and reads the user type from PrefManager;
 * the other takes a ProductFiltersListener and a list.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.ProductFilters;

import java.util.List;

public class ProductFiltersViewAdapter extends ListAdapter<ProductFilters, ProductFiltersViewAdapter.MyViewHolder>  {

    private List<ProductFilters> productList;
    Context context;
    FriendRequestListener friendRequestListener;
    ProductFiltersListener productListListener;
    String USER_TYPE;
    /**
     * Holds the view from the latest onCreateViewHolder call and is overwritten on each one.
     */
    View itemView = null;
    PrefManager prefManager;


    /**
     * Leaves productListListener null, so card taps do nothing with this constructor.
     */
    public ProductFiltersViewAdapter(Context context,FriendRequestListener friendRequestListener) {
        super(diffCallback);
        this.context = context;
        this.friendRequestListener = friendRequestListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();
    }

    /**
     * Leaves prefManager and USER_TYPE null; rows come from getItem, so they show the list last
     * given to submitList.
     */
    public ProductFiltersViewAdapter(Context context, ProductFiltersListener productListListener, List<ProductFilters> productList) {
        super(diffCallback);
        this.context = context;
        this.productListListener = productListListener;
        this.productList = productList;
    }
    /**
     * Static and shared by all instances. ProductFilters.equals decides whether two entries are
     * the same item, and compareTo returning 0 means its contents are unchanged, so the row is not
     * rebound.
     */
    public static DiffUtil.ItemCallback<ProductFilters> diffCallback =
            new DiffUtil.ItemCallback<ProductFilters>() {
                @Override
                public boolean areItemsTheSame(ProductFilters oldItemPost, ProductFilters newItemPost) {
                    return oldItemPost.equals(newItemPost);
                }

                @Override
                public boolean areContentsTheSame(ProductFilters oldProdutcItem, ProductFilters newProductItem) {
                    return oldProdutcItem.compareTo(newProductItem) == 0;
                }
            };


    @Override
    public ProductFiltersViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.company_product_filters_card_item, viewGroup, false);
        return new ProductFiltersViewAdapter.MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductFilters productCard = getItem(position);
        // A null thumbnail clears any pending or shown image, so a recycled holder does not keep
        // the previous product's picture; otherwise the placeholder shows until Glide finishes
        // loading.
        if(productCard.getProductThumbnail() != null){
            GlideApp.with(context)
                    .load(productCard.getProductThumbnail())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                    .into(holder.productPic);

        }else{
            GlideApp.with(context).clear(holder.productPic);
        }
        holder.productTitle.setText(productCard.getProductName());
        holder.companyName.setText(productCard.getCompanyName());
        holder.description.setText(productCard.getProductDescription());
        // String.valueOf turns the cost into text, so setText does not treat a number as a
        // resource id.
        holder.price.setText(String.valueOf(productCard.getProductCost()));
        if(productCard.getCurrencyType() == null){
            // An empty symbol is set on purpose, so a recycled card does not keep the previous
            // product's currency.
            holder.priceSymbol.setText("");
        }else{
            holder.priceSymbol.setText(String.format(productCard.getCurrencyType()));
        }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productListListener != null) productListListener.onProductCardCllicked(productCard);
            }
        });
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productListListener != null) productListListener.onProductCardCllicked(productCard);
            }
        });
        // Each handler captures productCard from this bind, and binding the holder again replaces
        // all of them, so a tap always reports the product the row shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productListListener != null) productListListener.onProductCardCllicked(productCard);
            }
        });
        holder.productPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productListListener != null) productListListener.onProductCardCllicked(productCard);
            }
        });
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        int selectedOption;
        @BindView(R.id.thumbnail)
        ImageView productPic;
        @BindView(R.id.tv_title)
        TextView productTitle;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceSymbol)
        TextView priceSymbol;
        @BindView(R.id.card_view)
        CardView card_view;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
    public interface FriendRequestListener {
        void onConnectionClicked(int position, String connectionStatus);
        void onprofileImageCllicked(String profileImageUrl);
        void onPersonalDetailsClicked(Citizen citizen);
    }

    public interface ProductFiltersListener {
        void onProductCardCllicked(ProductFilters productItem);
    }
}
