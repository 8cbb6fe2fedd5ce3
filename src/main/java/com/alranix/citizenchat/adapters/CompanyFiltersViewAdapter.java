/*
 * Shows company cards with a logo, name, bio, offer count and job count. It is backed by
 * ListAdapter, so each list passed to submitList is diffed with diffCallback, and only changed
 * rows are bound again. The two constructors suit two callers. One takes a CompanyFiltersListener
 * for card taps. The other takes a FriendRequestListener and reads the user type from PrefManager.
 * Each tap target on a card reports the card's item to the CompanyFiltersListener when one was
 * given.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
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
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.CompanyFilters;

import java.util.List;

/**
 * Rows come from the list submitted to the ListAdapter through getItem, not from the companyList
 * field.
 */
public class CompanyFiltersViewAdapter extends ListAdapter<CompanyFilters, CompanyFiltersViewAdapter.MyViewHolder> {
    /**
     * Holds only the row most recently inflated, because each onCreateViewHolder call overwrites
     * it.
     */
    View itemView=null;
    Context context;
    CompanyFiltersListener companyFiltersListener;
    FriendRequestListener friendRequestListener;
    private List<CompanyFilters> companyList;
    PrefManager prefManager;
    String USER_TYPE;
    /**
     * Shared by every instance. Items count as the same entry when equals holds, and as unchanged
     * when compareTo returns 0, so a matching item is rebound only when compareTo reports a
     * difference.
     */
    public static DiffUtil.ItemCallback<CompanyFilters> diffCallback=new DiffUtil.ItemCallback<CompanyFilters>() {
        @Override
        public boolean areItemsTheSame(@NonNull CompanyFilters oldItem, @NonNull CompanyFilters newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CompanyFilters oldItem, @NonNull CompanyFilters newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };

    /**
     * Constructor for company cards; card clicks are sent to companyFiltersListener.
     */
    public CompanyFiltersViewAdapter(Context context, CompanyFiltersListener companyFiltersListener, List<CompanyFilters> companyList) {
        super(diffCallback);
        this.context = context;
        this.companyFiltersListener = companyFiltersListener;
        this.companyList = companyList;
    }

    /**
     * With this constructor companyFiltersListener stays null, so every tap handler below does
     * nothing. The user type is read once here from the PrefManager singleton.
     */
    public CompanyFiltersViewAdapter(Context context, FriendRequestListener friendRequestListener) {
        super(diffCallback);
        this.context = context;
        this.friendRequestListener = friendRequestListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE=prefManager.getUserType();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int selectedOption;

        @BindView(R.id.thumbnail)
        ImageView productPic;
        @BindView(R.id.title)
        TextView productTitle;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceSymbol)
        TextView priceSymbol;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.jobCount)
        TextView jobCount;
        @BindView(R.id.card_view)
        CardView card_view;


        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    @NonNull
    @Override
    public CompanyFiltersViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false leaves adding the row to RecyclerView while the parent still supplies
        // layout params.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_filters_card_item, parent, false);

        return new CompanyFiltersViewAdapter.MyViewHolder(itemView, viewType);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(CompanyFiltersViewAdapter.MyViewHolder holder,
                                 int position) {
        // getItem reads from the current submitted list, so position must lie within that list's
        // size.
        final CompanyFilters companyCard = getItem(position);
        // A null logo skips the load and clears any image left over from a previous binding.
        if (companyCard.getCompanylogo()!=null) {
            GlideApp.with(context).load(companyCard.getCompanylogo())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))
                    .into(holder.productPic);
        } else {
            GlideApp.with(context).clear(holder.productPic);
            holder.productPic.setImageDrawable(null);
        }

        holder.productTitle.setText(companyCard.getCompanyName());
        holder.companyName.setText(companyCard.getCompanyBio());
        // Concatenation turns the count into text: a count of 3 becomes "3", a space, then the
        // product_offers string.
        holder.description.setText(""+companyCard.getOfferCount()+" "+
                context.getResources().getString(R.string.product_offers));
        holder.jobCount.setText(""+companyCard.getJobCount()+" "+
                context.getResources().getString(R.string.jobs));
        // Each null check keeps taps harmless for adapters built with the FriendRequestListener
        // constructor.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyFiltersListener != null) companyFiltersListener.onProductCardCllicked(companyCard);

            }
        });

        // Replaces the listener set just above on the same card, and behaves identically.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyFiltersListener != null) companyFiltersListener.onProductCardCllicked(companyCard);

            }
        });

        // Catches taps on parts of the row outside the card and sends the same card item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyFiltersListener != null) companyFiltersListener.onProductCardCllicked(companyCard);

            }
        });

        // The logo gets its own listener so a tap on the image also reports the card.
        holder.productPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyFiltersListener != null) companyFiltersListener.onProductCardCllicked(companyCard);

            }
        });

    }



    public interface FriendRequestListener{
        void onConnectionClicked(int position, String answerByCitizenID);
        void onPersonalDetailsClicked(Citizen citizen);
        void onprofileImageCllicked(String profilePicUrl);
    }

    /**
     * Receives the CompanyFilters item whose card, row or logo was tapped.
     */
    public interface CompanyFiltersListener{
        void onProductCardCllicked(CompanyFilters companyCard);

    }

}
