/*
 * Shows posted offers through a ListAdapter, which holds the list and uses diffCallback to work
 * out row changes when a new list is submitted. Each row shows the offer name, its usage text, an
 * image loaded through GlideApp with a placeholder, and a value label on the button. Tapping the
 * card passes the offer and its current position to PostedOfferListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.alranix.citizenchat.models.Offer;

public class PostedOffersListAdapters extends ListAdapter<Offer, PostedOffersListAdapters.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1, TYPE_PLAY = 2;
    /**
     * Matching and content are compared separately. Rows are paired by equals, and a paired item
     * is rebound only when compareTo is nonzero, so both methods on Offer decide how updates
     * appear.
     */
    public static DiffUtil.ItemCallback<Offer> diffCallback = new DiffUtil.ItemCallback<Offer>() {
        @Override
        public boolean areItemsTheSame(Offer oldItem, Offer newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Offer oldItem, Offer newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
    Context context;
    PostedOfferListener postedOfferListener;
    View itemView= null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImg)
        ImageView productImg;
        @BindView(R.id.postedOfferCards)
        CardView postedOfferCards;
        @BindView(R.id.productnameTxt)
        TextView productnameTxt;
        @BindView(R.id.productDetailsTxt)
        TextView productDetailsTxt;
        @BindView(R.id.btn_confirm)
        Button btnconfirm;
        int selectedOption;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public PostedOffersListAdapters(Context context, PostedOfferListener postedOfferListener) {
        super(diffCallback);
        this.context = context;
        this.postedOfferListener =  postedOfferListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_item_layout, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads from the list most recently submitted to the ListAdapter.
        final Offer offerCard = getItem(position);
        holder.productnameTxt.setText(offerCard.getOfferName());
        holder.productDetailsTxt.setText(offerCard.getHowToUse());

        GlideApp.with(context).load(offerCard.getOfferImage())
                .centerCrop().placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(holder.productImg);

        // Example: a value of 20 shows "20% OFF" for a percentage offer and "20" otherwise. In the
        // second case getOfferValue must not be null, because toString is called on it.
        if (offerCard.isPercentageOffer()) {
            holder.btnconfirm.setText(offerCard.getOfferValue() + "% OFF");
        } else {
            holder.btnconfirm.setText(offerCard.getOfferValue().toString());

        }

        holder.postedOfferCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The offer is the one captured at bind time, while the position is read at tap
                // time.
                postedOfferListener.onOfferDetailsClicked(offerCard, holder.getAdapterPosition());
            }
        });



    }

    public interface PostedOfferListener {
        void onOfferDetailsClicked(Offer card, int position);
    }
}
