/*
 * Displays gift offers as rows with an image, a name and usage text, plus either a claim label or
 * referral progress depending on the offer's claiming status. Lists are supplied through
 * ListAdapter, which compares the old and new lists with diffCallback off the main thread and then
 * calls onBindViewHolder only for rows that changed. A tap on a row hands the bound Offer to the
 * GiftCouponClickListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Offer;

public class GiftCouponsAdaptor extends ListAdapter <Offer, GiftCouponsAdaptor.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    GiftCouponClickListener giftCouponClickListener;
    View itemView = null;
    Context context;

    public GiftCouponsAdaptor(Context context, GiftCouponClickListener giftCouponClickListener) {
        // diffCallback is static, so it already exists when it is passed to the superclass
        // constructor, before any instance field is set.
        super(diffCallback);
        this.context = context;
        this.giftCouponClickListener=giftCouponClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item, parent, false);

        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(GiftCouponsAdaptor.MyViewHolder holder, final
    int position) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        final Offer giftCoupon = getItem(position);
        GlideApp.with(context)
                .load(giftCoupon.getOfferImage())
                .centerCrop()
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(holder.couponImage);
        holder.couponName.setText(giftCoupon.getOfferName());
        holder.couponDescription.setText(giftCoupon.getHowToUse());
        // A missing status is written back onto the Offer itself as "inProgress", so that same
        // object then reports the new status to anyone else holding it.
        if(giftCoupon.getClamingStatus()==null){
            giftCoupon.setClamingStatus("inProgress");
        }

        // "pending" and "completed" show a label and hide the progress area, and "inProgress" does
        // the reverse. Any other value matches no case, so the row's views keep the state they had
        // before.
        switch(giftCoupon.getClamingStatus()){
            case "pending":
                holder.claimedStatuTv.setText(context.getResources().getString(R.string.claim));
                holder.progressLayout.setVisibility(View.GONE);
                holder.claimedStatuTv.setVisibility(View.VISIBLE);
                break;

            case "completed":
                holder.claimedStatuTv.setText(context.getResources().getString(R.string.claimed));
                holder.progressLayout.setVisibility(View.GONE);
                holder.claimedStatuTv.setVisibility(View.VISIBLE);
                break;

            case "inProgress":
                holder.claimedStatuTv.setVisibility(View.GONE);
                holder.progressLayout.setVisibility(View.VISIBLE);
                holder.referNumberTv.setText(giftCoupon.getReferredCount()+"/"+giftCoupon.getOfferNumOfReferrals());
                // The referred count over the required referrals, as a percentage truncated to a
                // whole number: 3 of 8 gives 37.5, which shows as 37, with the label "3/8".
                double percent=(Double.valueOf(giftCoupon.getReferredCount())*100)/(Double.valueOf(giftCoupon.getOfferNumOfReferrals()));
                int percentInt=(int)percent;
                holder.progressBar.setProgress(percentInt);
                break;

        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Passes the Offer captured at bind time, not the row position.
               giftCouponClickListener.onGiftCouponClick(giftCoupon);
            }
        });

    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_image)
        ImageView couponImage;
        @BindView(R.id.gift_name)
        TextView couponName;
        @BindView(R.id.gift_description)
        TextView couponDescription;
        @BindView(R.id.refer_number_tv)
        TextView referNumberTv;
        @BindView(R.id.referal_progress)
        ProgressBar progressBar;
        @BindView(R.id.claim_status_tv)
        TextView claimedStatuTv;
        @BindView(R.id.progress_layout)
        ConstraintLayout progressLayout;

        public MyViewHolder(View view, int type) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface GiftCouponClickListener {
        void onGiftCouponClick(Offer offer);
    }

    /**
     * Rows count as the same item when equals holds, and as unchanged when compareTo returns 0; a
     * row whose contents differ is rebound.
     */
    public static DiffUtil.ItemCallback<Offer> diffCallback = new DiffUtil.ItemCallback<Offer>() {
        /**
         * Called to check whether two objects represent the same item.
         *
         * @return True if the two items represent the same object or false if they are different.
         */
        @Override
        public boolean areItemsTheSame(@NonNull Offer oldItem, @NonNull Offer newItem) {
            return oldItem.equals(newItem);
        }

        /**
         * Called to check whether two items have the same data.
         *
         * @return True if the two items have the same data or false if they are different.
         */
        @Override
        public boolean areContentsTheSame(@NonNull Offer oldItem, @NonNull Offer newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

}
