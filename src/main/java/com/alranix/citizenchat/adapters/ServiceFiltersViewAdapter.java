/*
 * Displays service cards from a list held by ListAdapter, which diffs each submitted list against
 * the current one using diffCallback. Binding loads the thumbnail with Glide and fills in the
 * name, description, cost, company and currency. It shows the premium marker for cards whose user
 * type is "USER". Clicks on the card, the row or the picture report the card to
 * serviceFiltersListener when one was given. The first constructor instead stores a
 * FriendRequestListener and the user type from preferences.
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
import com.alranix.citizenchat.models.ServiceFilters;

import java.util.List;

public class ServiceFiltersViewAdapter extends ListAdapter<ServiceFilters, ServiceFiltersViewAdapter.MyViewHolder> {
    public interface FriendRequestListener {
        public void onConnectionClicked(int position, String type);
        public void onprofileImageCllicked(String url);
        public void onPersonalDetailsClicked(Citizen citizen);
    }

    public static DiffUtil.ItemCallback<ServiceFilters> diffCallback = new DiffUtil.ItemCallback<ServiceFilters>() {
        @Override
        public boolean areItemsTheSame(ServiceFilters oldItem, ServiceFilters newItem) {
            // Identity rests on ServiceFilters.equals, so its definition decides whether a changed
            // card animates as an update or as a removal plus an insertion.
            return oldItem.equals(newItem) ;
        }

        @Override
        public boolean areContentsTheSame(ServiceFilters oldItem, ServiceFilters newItem) {
            // Contents count as equal when compareTo returns 0; only then does DiffUtil skip
            // rebinding an item it already judged the same.
            return  oldItem.compareTo(newItem) == 0;
        }
    };
    Context context;
    ServiceFiltersListener serviceFiltersListener;
    /**
     * Holds the most recently inflated card view; each onCreateViewHolder call overwrites it.
     */
    View itemView = null;
    FriendRequestListener friendRequestListener;
    PrefManager prefManager;
    String USER_TYPE;
    private List<ServiceFilters> serviceList;

    public ServiceFiltersViewAdapter(Context context, FriendRequestListener listener) {
        super(diffCallback);
        this.context = context;
        this.friendRequestListener = listener;
        // The user type is read once here, so a later change in preferences is not seen by this
        // adapter.
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();
    }

    /**
     * Only this constructor sets serviceFiltersListener, which receives every card click.
     */
    public ServiceFiltersViewAdapter(Context context, ServiceFiltersListener listener, List<ServiceFilters> serviceList) {
        super(diffCallback);
        this.context = context;
        this.serviceFiltersListener = listener;
        // The list is stored, but rows come from getItem(), so cards appear only after a list is
        // submitted to ListAdapter.
        this.serviceList = serviceList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView productPic;
        @BindView(R.id.premium_profile_img)
        ImageView premium_user_symbol;
        @BindView(R.id.title)
        TextView productTitle;
        @BindView(R.id.tv_text)
        TextView companyName;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceSymbol)
        TextView priceSymbol;
        @BindView(R.id.card_view)
        CardView card_view;
        int selectedOption=0;

        /**
         * position receives the view type from onCreateViewHolder; ButterKnife binds to the
         * holder's own itemView, which super(view) has just set.
         */
        public MyViewHolder(View view, int position) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_service_filters_card_item, parent, false);
        return new MyViewHolder(itemView, viewType);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ServiceFilters serviceCard = getItem(position);
       // A null thumbnail clears any pending Glide load for the recycled image view, so an earlier
       // card's picture is not shown for this one.
       if(serviceCard.getServiceThumbnail() != null){
            GlideApp.with(context).load(serviceCard.getServiceThumbnail())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                    .into(holder.productPic);
        }else{
            GlideApp.with(context).clear(holder.productPic);
        }
        holder.productTitle.setText(serviceCard.getServiceName());
        holder.description.setText(serviceCard.getServiceDescription());
        holder.price.setText(String.valueOf(serviceCard.getServiceCost()));
        holder.companyName.setText(serviceCard.getCompanyName());
        // The marker is hidden first, then shown only when the user type equals "USER"; the type
        // must be non-null or the comparison throws.
        holder.premium_user_symbol.setVisibility(View.GONE);
        if (serviceCard.getTypeof_user().equals("USER")) {
            holder.premium_user_symbol.setVisibility(View.VISIBLE);
        } else {
            holder.premium_user_symbol.setVisibility(View.GONE);
        }
       // A null currency leaves the symbol empty, so a recycled row drops the previous card's
       // symbol.
       if(serviceCard.getCurrencyType() == null){
           holder.priceSymbol.setText("");
       } else {
           holder.priceSymbol.setText(String.format(serviceCard.getCurrencyType()));
       }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing when the adapter was built with the FriendRequestListener
                // constructor, since serviceFiltersListener is then null.
                if (serviceFiltersListener != null) serviceFiltersListener.onProductCardCllicked(serviceCard);

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serviceFiltersListener != null) serviceFiltersListener.onProductCardCllicked(serviceCard);

            }
        });

        // The picture reports the same card as the card and the row body do.
        holder.productPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serviceFiltersListener != null) serviceFiltersListener.onProductCardCllicked(serviceCard);

            }
        });

    }

    public interface ServiceFiltersListener {
        public void onProductCardCllicked(ServiceFilters serviceFilters);
    }
}
