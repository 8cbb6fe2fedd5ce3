/*
 * Shows services as clickable cards themed for dark or light mode. ListAdapter compares each
 * submitted list with the current one using diffCallback. onCreateViewHolder inflates a card that
 * MyViewHolder binds by id. onBindViewHolder colours the card from the dark-mode setting in
 * PrefManager, loads the first service image, and fills in the name, description, currency and
 * cost. Taps on the card or its image go to the ServiceListListener given to the constructor.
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Service;

import java.util.List;

public class CompanyServiceListViewAdapter extends ListAdapter<Service,CompanyServiceListViewAdapter.MyViewHolder> {
    private List<Service> serviceList;
     Context context;
    ServiceListListener serviceListListener;
    View itemView=null;
    PrefManager prefManager;
    /**
     * Services are paired across lists by equals and counted as changed whenever compareTo returns
     * non-zero.
     */
    public static DiffUtil.ItemCallback<Service> diffCallback=new DiffUtil.ItemCallback<Service>() {
        @Override
        public boolean areItemsTheSame(@NonNull Service oldItem, @NonNull Service newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Service oldItem, @NonNull Service newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };
    public CompanyServiceListViewAdapter(Context context, ServiceListListener serviceListListener) {
        super(diffCallback);
       this.context=context;
       this.serviceListListener=serviceListListener;
       // The PrefManager instance is fetched once here and read on every bind, so a change to the
       // dark-mode setting reaches each row the next time that row is bound.
       prefManager=PrefManager.getInstance();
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
        @BindView(R.id.off_tv)
        TextView tv_off;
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
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_service_card_item, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Service serviceCard=getItem(position);
        // Only the exact string "on" selects the dark colours; any other value gets the light card
        // background and a black title. Both branches set both colours because a recycled card
        // would otherwise keep the colours from its previous bind.
        if(prefManager.getDarkModeStatus().equals("on")){
            holder.card_view.setCardBackgroundColor(context.getResources().getColor(R.color.darkmode_item_color));
            holder.productTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else{
            holder.card_view.setCardBackgroundColor(context.getResources().getColor(R.color.card_background));
            holder.productTitle.setTextColor(context.getResources().getColor(R.color.black));
        }
        // An image is loaded only if the image list is non-null, non-empty and its first entry is
        // non-null.
        if(serviceCard.getServiceImages()!=null&&serviceCard.getServiceImages().size()>0&&serviceCard.getServiceImages().get(0)!=null){
            GlideApp.with(context).load(serviceCard.getServiceImages().get(0)).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey)).into(holder.productPic);

        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // service's image cannot appear here. Unlike the product adapter, this branch sets no
            // placeholder.
            GlideApp.with(context).clear(holder.productPic);
        }
        holder.productTitle.setText(serviceCard.getServiceName());
        holder.description.setText(serviceCard.getServiceDescription());
        // The currency text goes into the view named offpercentage, and the cost, as
        // String.valueOf renders it, goes into tv_off.
        holder.offpercentage.setText(serviceCard.getCurrencyType());
        holder.tv_off.setText(String.valueOf(serviceCard.getServiceCost()));
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener receives the position read at click time and the Service captured
               // when the row was bound.
               serviceListListener.onProductCardCllicked(holder.getAdapterPosition(),serviceCard);
            }
        });
        holder.productPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceListListener.onProductCardCllicked(holder.getAdapterPosition(),serviceCard);
            }
        });
    }


      public interface ServiceListListener{
        void onProductCardCllicked(int position,Service service);
    }
}
