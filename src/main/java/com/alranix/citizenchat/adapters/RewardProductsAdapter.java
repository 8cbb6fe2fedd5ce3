/*
 * Lists reward products in a RecyclerView through ListAdapter. A static DiffUtil callback decides
 * item identity by equals and unchanged content by compareTo returning 0. Each bound row shows the
 * product image, name, description and points. A tap on the row hands that product to the
 * ProductItemClickListener supplied at construction.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Rewards;

import java.util.List;

public class RewardProductsAdapter extends ListAdapter<Rewards, RewardProductsAdapter.MyViewHolder> {

    Context mContext;
    List<Rewards> productList;
    View itemView = null;
    ProductItemClickListener productItemClickListener;

    public static DiffUtil.ItemCallback<Rewards> diffCallback = new DiffUtil.ItemCallback<Rewards>() {
        @Override
        public boolean areItemsTheSame(@NonNull Rewards oldItem, @NonNull Rewards newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Rewards oldItem, @NonNull Rewards newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public RewardProductsAdapter(Context mContext, ProductItemClickListener productItemClickListener) {
        super(diffCallback);
        this.mContext = mContext;
        this.productItemClickListener = productItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // itemView is overwritten on every inflation, so it refers only to the latest row created.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_view, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardProductsAdapter.MyViewHolder holder, int position) {
        final Rewards product = getItem(position);

        // Clearing before either branch cancels a pending Glide load on a recycled view. That load
        // therefore cannot overwrite this product's image, including the plain rewards_bg used
        // when there is no URL.
        GlideApp.with(mContext).clear(holder.productImg);
        if (product.getItemurl() != null) {
            GlideApp.with(mContext)
                    .load(product.getItemurl()).fitCenter().placeholder(mContext.getResources().getDrawable(R.drawable.rewards_bg)).into(holder.productImg);
        } else {
            holder.productImg.setImageResource(R.drawable.rewards_bg);
        }
        holder.productTitleTv.setText(product.getItemName());
        holder.productDescriptionTv.setText(product.getItemDesc());
        // Prefixing with "" turns the points into a String; an int passed directly would be read
        // by setText as a string resource id.
        holder.productPointsTv.setText("" + product.getItemPointsValue());
        // The listener is replaced on each bind and captures that bind's product, so a tap reports
        // the product the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productItemClickListener.onProductClicked(product);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_img)
        ImageView productImg;
        @BindView(R.id.product_title_tv)
        TextView productTitleTv;
        @BindView(R.id.product_description)
        TextView productDescriptionTv;
        @BindView(R.id.points_number_tv)
        TextView productPointsTv;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ProductItemClickListener {
        void onProductClicked(Rewards product);
    }
}
