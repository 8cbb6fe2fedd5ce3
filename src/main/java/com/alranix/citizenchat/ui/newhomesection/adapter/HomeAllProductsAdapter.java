/*
 * Binds a list of ProductDataModel rows into product cards with image, wishlist mark, name, offer,
 * special and regular price, and tier price lines. Tapping the image opens the product view for
 * that row's id. The list passed in is held by reference, and setData appends to that same list.
 * One LayoutInflater is created on the first onCreateViewHolder and reused later to inflate tier
 * lines during binding.
 */
package com.alranix.citizenchat.ui.newhomesection.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.HomeAllProductListItemBinding;
import com.alranix.citizenchat.databinding.TierTextDynamicBinding;
import com.alranix.citizenchat.ui.newhomesection.activity.MageNative_HomePageNewTheme;
import com.alranix.citizenchat.ui.newhomesection.datamodel.ProductDataModel;
import com.alranix.citizenchat.ui.newhomesection.datamodel.TierPriceDataModel;
import com.alranix.citizenchat.ui.productsection.activity.Ced_NewProductView;

import java.util.List;

public class HomeAllProductsAdapter extends RecyclerView.Adapter<HomeAllProductsAdapter.HomeAllProductsAdapterViewHolder> {
    private final Context context;
    public List<ProductDataModel> jsonArray;
    /**
     * This is created lazily in onCreateViewHolder, and onBindViewHolder uses it for tier lines;
     * that works because a holder is always created before it is bound.
     */
    public LayoutInflater layoutInflater;

    public HomeAllProductsAdapter(Context context, List<ProductDataModel> jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }

    @Override
    public HomeAllProductsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        HomeAllProductListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.home_all_product_list_item, parent, false);
        return new HomeAllProductsAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HomeAllProductsAdapterViewHolder holder, int position) {
        // A non-recyclable holder is not reused, so views hidden for one product, such as the
        // wishlist icon or offer text, do not carry over to another product.
        holder.setIsRecyclable(false);
        // Any exception here, including a null field such as inWishList, stops binding this row
        // and is only printed.
        try {
            ProductDataModel productDataModel = jsonArray.get(position);
            Glide.with(context).load(productDataModel.getProductImage()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(holder.binding.productImage);
            // Only the exact value IN shows the red heart, and any other value hides the icon.
            if (productDataModel.getInWishList().equals("IN")) {
                holder.binding.wishlistIcon.setImageResource(R.drawable.wishred);
            } else {
                holder.binding.wishlistIcon.setVisibility(View.GONE);
            }
            holder.binding.productName.setText(productDataModel.getProductName());
            if (productDataModel.getOffer() != null) {
                holder.binding.offerText.setText(productDataModel.getOffer() + "% off");
            } else {
                holder.binding.offerText.setVisibility(View.GONE);
            }


            if (productDataModel.getSpecialPrice() != null) {
                holder.binding.specialPrice.setVisibility(View.VISIBLE);
                holder.binding.specialPrice.setText(productDataModel.getSpecialPrice());
            } else {
                holder.binding.specialPrice.setVisibility(View.GONE);
            }
            // Example: a special of 80 with a regular of 100 shows 80 and a struck-through 100. A
            // null special, or no_special in any letter case, hides the special price and shows
            // 100 plain. A real special with a null regular hides the regular price.
            if (productDataModel.getSpecialPrice() == null || productDataModel.getSpecialPrice().equalsIgnoreCase("no_special")) {
                holder.binding.specialPrice.setVisibility(View.GONE);
                holder.binding.regularPrice.setText(productDataModel.getRegularPrice());
            } else {
                if (productDataModel.getRegularPrice() != null) {
                    holder.binding.regularPrice.setText(productDataModel.getRegularPrice());
                    // The strike-through flag is added to the special price view's current flags,
                    // and the result is applied to the regular price view.
                    holder.binding.regularPrice.setPaintFlags(holder.binding.specialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.binding.regularPrice.setVisibility(View.GONE);
                }
            }

            // This opens Ced_NewProductView with the row's product_id and plays the slide
            // animation, and the cast needs the context to be MageNative_HomePageNewTheme.
            holder.binding.productImage.setOnClickListener(view -> {
                Intent i = new Intent(context, Ced_NewProductView.class);
                i.putExtra("product_id", jsonArray.get(position).getProductId());
                context.startActivity(i);
                ((MageNative_HomePageNewTheme) context).overridePendingTransition(R.anim.magenative_slide_in, R.anim.magenative_slide_out);
            });
            // When tiers exist, the offer text is hidden and earlier tier lines are cleared first,
            // so a rebind does not duplicate them.
            if (productDataModel.getTierPrice() != null) {
                holder.binding.tierTextLayout.removeAllViews();
                holder.binding.offerText.setVisibility(View.GONE);
                for (int i = 0; i < productDataModel.getTierPrice().size(); i++) {
                    TierPriceDataModel tier = productDataModel.getTierPrice().get(i);
                    // A quantity-1 tier replaces whichever price is showing: the special price if
                    // it is visible, otherwise the regular price.
                    if (tier.getQty() == 1) {
                        if (holder.binding.specialPrice.getVisibility() == View.VISIBLE) {
                            holder.binding.specialPrice.setText(tier.getPrice());
                        } else {
                            holder.binding.regularPrice.setText(tier.getPrice());
                        }
                    } else {
                        TierTextDynamicBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.tier_text_dynamic, null, false);
                        // The tier container becomes visible only when at least one tier has a
                        // quantity other than 1.
                        holder.binding.tierTextLayout.setVisibility(View.VISIBLE);
                        // Example: quantity 3 and price 25 give the buy string, then "3 for 25",
                        // then the each string.
                        itemBinding.tierText.setText(context.getResources().getString(R.string.buy) + " " + tier.getQty() + " for " + tier.getPrice() + " " + context.getResources().getString(R.string.each));
                        holder.binding.tierTextLayout.addView(itemBinding.getRoot());
                    }
                }
            } else {
                holder.binding.tierTextLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }

    /**
     * This appends to the held list without notifying the adapter, so new rows appear only after
     * the caller sends a change notification.
     */
    public void setData(List<ProductDataModel> result) {
        jsonArray.addAll(result);
    }

    public static class HomeAllProductsAdapterViewHolder extends RecyclerView.ViewHolder {

        public HomeAllProductListItemBinding binding;

        public HomeAllProductsAdapterViewHolder(HomeAllProductListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
