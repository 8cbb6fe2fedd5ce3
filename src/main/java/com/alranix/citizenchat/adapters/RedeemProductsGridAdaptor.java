/*
 * Renders a grid of reward products, each with an image, a name, a point cost and a redeem button.
 * Lists handed to the ListAdapter base are compared with diffCallback, and only the cells that
 * changed are rebound, with getItem supplying each cell's reward. A redeem tap passes only the row
 * position to the listener, which has to map it back to a reward itself.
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

import java.util.ArrayList;

public class RedeemProductsGridAdaptor extends ListAdapter<Rewards, RedeemProductsGridAdaptor.MyViewHolder> {
    Context context;
    RedeemClickListener redeemClickListener;
    private ArrayList<Rewards> productList;

    public RedeemProductsGridAdaptor(Context context, RedeemClickListener redeemClickListener) {
        super(diffCallback);
        this.context = context;
        this.redeemClickListener = redeemClickListener;
    }

    /**
     * Identity uses equals and content uses compareTo, so Rewards must be comparable. Two rewards
     * that are equal but compare nonzero count as the same cell with changed content, which makes
     * the cell rebind in place.
     */
    public static DiffUtil.ItemCallback<Rewards> diffCallback = new DiffUtil.ItemCallback<Rewards>() {
        @Override
        public boolean areItemsTheSame(@NonNull Rewards oldItem, @NonNull Rewards newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Rewards oldItem,
                                          @NonNull Rewards newItem) {
            return (oldItem.compareTo(newItem) == 0) ? true : false;
        }
    };

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImage;
        @BindView(R.id.product_name_tv)
        TextView productName;
        @BindView(R.id.points_tv)
        TextView pointsTv;
        @BindView(R.id.redeem_btn)
        TextView redeemBtn;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext());
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.redeem_product_grid_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Rewards rewards = getItem(position);
        // Glide loads the image URL asynchronously into the cell and shows the placeholder until
        // it arrives. fitCenter scales the image to fit inside the view without cropping.
        GlideApp.with(context).load(rewards.getItemurl())
                .fitCenter()
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(holder.productImage);
        holder.productName.setText(rewards.getItemName());
        // A point value of 250 is shown as "250 Pts".
        holder.pointsTv.setText(String.valueOf(rewards.getItemPointsValue()) + " Pts");

        holder.redeemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the button is tapped, so it matches the current list
                // even after the diff has moved the cell.
                redeemClickListener.onRedeemClicked(holder.getAdapterPosition());
            }
        });

    }

    public interface RedeemClickListener {
        void onRedeemClicked(int position);
    }
}
