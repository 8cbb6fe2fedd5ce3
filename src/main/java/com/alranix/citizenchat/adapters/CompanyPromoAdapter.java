/*
 * Lists offers as cards and reports the tapped offer to a listener as JSON text. ListAdapter
 * compares each submitted list with the current one using diffCallback. onCreateViewHolder
 * inflates a card whose views MyViewHolder binds by id. onBindViewHolder fills in the name, type,
 * description, discount and image, then makes both the whole card and its image serialize the
 * offer with Gson and pass it to the CompanyofferListener given to the constructor.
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

import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Offer;

public class CompanyPromoAdapter extends ListAdapter<Offer, CompanyPromoAdapter.MyViewHolder> {
    View itemView=null;
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    /**
     * Rows are paired across lists by Offer.equals and rebound only when compareTo reports a
     * non-zero difference.
     */
    public static DiffUtil.ItemCallback<Offer> diffCallback=new DiffUtil.ItemCallback<Offer>() {
        @Override
        public boolean areItemsTheSame(@NonNull Offer oldItem, @NonNull Offer newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Offer oldItem, @NonNull Offer newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };
 Context context;
 CompanyofferListener companyofferListener;

    public CompanyPromoAdapter(Context context, CompanyofferListener companyofferListener) {
        super(diffCallback);
         this.context=context;
         this.companyofferListener=companyofferListener;
    }

  class MyViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.offername)
      TextView productnameTxt;
      @BindView(R.id.type)
      TextView typeTxt;
      @BindView(R.id.offerdetails)
    TextView productDetailsTxt;
      @BindView(R.id.offpercentage)
      TextView offpercentage;
      @BindView(R.id.offerrelatedimage)
      ImageView offerrelatedimage;
      public MyViewHolder(View view,int viewType) {
            super(view);
        ButterKnife.bind(this, view);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_promo_item,parent,false);
        return new MyViewHolder(itemView,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Offer offerCard=getItem(position);
        holder.productnameTxt.setText(offerCard.getOfferName());
        holder.productDetailsTxt.setText(offerCard.getOfferDescription());
        holder.typeTxt.setText(offerCard.getType());
        // Percentage offers show the value, a space, a percent sign and then the localized off
        // string with no space before it, so a value of 20 gives "20 %" followed by that string.
        // Other offers show the value, one space, then the same string.
        if(offerCard.isPercentageOffer()){
            holder.offpercentage.setText(offerCard.getOfferValue()+" %"+context.getString(R.string.off));
        }else {
            holder.offpercentage.setText(offerCard.getOfferValue().toString()+" "+context.getString(R.string.off));
        }
        // Glide shows the placeholder until the offer image has loaded into this recycled view.
        GlideApp.with(context).load(offerCard.getOfferImage()).centerInside().
                placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(holder.offerrelatedimage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offer is passed on as a JSON string that Gson builds at click time from the
                // Offer captured at bind time, not as the object itself.
                Gson gson=new Gson();
                String offerjson=gson.toJson(offerCard);
                companyofferListener.onOfferDetailsClicked(offerjson);
            }
        });
        holder.offerrelatedimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson=new Gson();
                String offerjson=gson.toJson(offerCard);
                companyofferListener.onOfferDetailsClicked(offerjson);
            }
        });
    }
    public interface CompanyofferListener{
        void onOfferDetailsClicked(String offer);
    }
}
