/*
 * Shows offer notifications as RecyclerView rows built from the item_offers layout, with
 * ListAdapter comparing old and new lists through diffCallback. onCreateViewHolder inflates a row,
 * and the holder binds its views. onBindViewHolder takes the OfferNotification at the position and
 * shows the sender's photo, or a round initials badge when there is no photo. It then fills in the
 * sender, company and offer names and forwards taps to the OfferItemClickListener supplied by the
 * host.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.OfferNotification;
import com.alranix.citizenchat.utils.DimensionsUtil;

public class NoficationCenterOffersAdapter extends ListAdapter<OfferNotification, NoficationCenterOffersAdapter.MyViewHolder> {
    Context context;
    OfferItemClickListener offerItemClickListener;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View itemView=null;
    PrefManager prefManager;
    public NoficationCenterOffersAdapter(Context context, OfferItemClickListener offerItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.offerItemClickListener = offerItemClickListener;
        prefManager = PrefManager.getInstance();
    }

    /**
     * Shared by every instance. Both checks rely on the model's own equals and compareTo, so what
     * counts as the same offer is decided by OfferNotification.
     */
    public static DiffUtil.ItemCallback<OfferNotification> diffCallback = new DiffUtil.ItemCallback<OfferNotification>() {
        @Override
        public boolean areItemsTheSame(OfferNotification oldItem, OfferNotification newItem) {
            // When this is false for two entries, the diff treats them as a removal plus an
            // insertion rather than a change in place.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(OfferNotification oldItem, OfferNotification newItem) {

            // Asked only for pairs already judged to be the same item; a nonzero compareTo makes
            // the row rebind with the new content.
            return oldItem.compareTo(newItem) == 0;
        }
    };

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, since RecyclerView
        // adds the row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offers, parent,
                false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final OfferNotification offerNotification = getItem(position);

        // Any pending Glide request on this recycled ImageView is cleared before the new load or
        // the initials. Otherwise an earlier row's image could arrive late and replace this one.
        GlideApp.with(context).clear(holder.profilePic);
        // A null URL goes to the initials branch. A non-null URL is loaded through Glide, which
        // shows the avatar drawable until the image arrives.
        if(offerNotification.getFromUserProfilephotoUrl()!=null) {
            GlideApp.with(context)
                    .load(offerNotification.getFromUserProfilephotoUrl()).
                    centerInside().placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profilePic);
        }else{
            try {
                // The colour is derived from the name, so the same sender always gets the same
                // badge colour.
                int color1 = ColorGenerator.MATERIAL.getColor(offerNotification.getFromUserName());
                StringBuilder sb = new StringBuilder();
                // Takes the first character of each space-separated word: "jane doe" gives "jd",
                // which the badge shows as "JD" because of toUpperCase below.
                String[] names = offerNotification.getFromUserName().split(" ");
                for (String part : names) {
                    // An empty word, from a leading or doubled space or an empty name, makes
                    // charAt(0) throw; a null name throws even earlier. In both cases the catch
                    // shows the plain avatar.
                    char c = part.charAt(0);
                    sb.append(c);
                }
                TextDrawable drawable = TextDrawable.builder().beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(sb.toString(), color1);
                holder.profilePic.setImageDrawable(drawable);
            }catch (Exception e){
                // Fallback for any failure while building the badge.
                holder.profilePic.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
            }
        }
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than using the bound one, since later list
                // updates can move this row; it can be RecyclerView.NO_POSITION while the row is
                // being removed.
                offerItemClickListener.onProfilePicClick(holder.getAdapterPosition(), offerNotification);
            }
        });
        holder.userName.setText(offerNotification.getFromUserName());
        holder.companynamereferredname.setText(offerNotification.getCompanyName());
        holder.companynamereferredname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerItemClickListener.onCompanyNameClick(holder.getAdapterPosition(), offerNotification);
            }
        });
        holder.offeranme.setText(offerNotification.getOfferName());
        holder.offeranme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerItemClickListener.onOfferNameClick(holder.getAdapterPosition(), offerNotification);
            }
        });
        // A tap anywhere else on the row is reported as a company-name tap, through the same
        // callback as the company label.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerItemClickListener.onCompanyNameClick(holder.getAdapterPosition(), offerNotification);
            }
        });


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        ImageView profilePic;
        @BindView(R.id.companynamereferredname)
        TextView companynamereferredname;
        @BindView(R.id.name_tv)
        TextView userName;
        @BindView(R.id.offername)
        TextView offeranme;
        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        int selectedOption;
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must run before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host; each method receives the adapter position at tap time and the
     * tapped OfferNotification.
     */
    public interface OfferItemClickListener {
        void onCompanyNameClick(int position, OfferNotification offerNotification);

        void onOfferNameClick(int position, OfferNotification offerNotification);

        void onProfilePicClick(int position, OfferNotification offerNotification);
    }
}
