/*
 * Shows DailyMomentNews items, where position 0 is an add-moment tile and every other position
 * shows an author name and profile picture. getItemViewType picks the kind by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder and
 * attaches a click listener. Taps on the tile image or on a profile picture both go to the one
 * listener, with the position at tap time and the bound item. The tile is itself an entry of the
 * submitted list, so an empty list shows no tile.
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
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMomentNews;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyMomentsNewsImageAdapter extends ListAdapter<DailyMomentNews,DailyMomentsNewsImageAdapter.MyViewHolder> {

    PrefManager prefManager;
    /**
     * Same scheme as the news feed adapter: equals decides identity and compareTo equal to 0
     * decides unchanged content.
     */
    public static DiffUtil.ItemCallback<DailyMomentNews> diffCallback=new DiffUtil.ItemCallback<DailyMomentNews>() {
        @Override
        public boolean areItemsTheSame(@NonNull DailyMomentNews oldItem, @NonNull DailyMomentNews newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DailyMomentNews oldItem, @NonNull DailyMomentNews newItem){
            return oldItem.compareTo(newItem)==0;
        }
    };
    DailyMomentsNewsImageClickListener imageClickListener;
    Context mContext;
    public interface DailyMomentsNewsImageClickListener {
        void onImageClicked(int position, DailyMomentNews momentNews);
    }
    public DailyMomentsNewsImageAdapter(Context mContext,DailyMomentsNewsImageClickListener imageClickListener) {
        super(diffCallback);
        this.mContext = mContext;
        this.imageClickListener = imageClickListener;
        prefManager=PrefManager.getInstance();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_pic)
        CircleImageView profilePic;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;
        @BindView(R.id.tv_circleImage)
        TextView tv_circleImag;

        @BindView(R.id.dummy)
        ImageView addMomentImage;

        public MyViewHolder(View view,int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    // The first item is the "add moment" tile and uses its own layout.
    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 1; a list of four items yields types 1, 2, 2, 2.
        if(position==0){
            return 1;
        }else{
            return 2;
        }
    }
    /**
     * Holds only the view inflated by the most recent onCreateViewHolder call; each call
     * overwrites it.
     */
    View itemView=null;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the tile layout daily_moment_image_item_1, any other type inflates
        // daily_moment_image_item.
        if(viewType==1){
           itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_moment_image_item_1, parent, false);
            return new MyViewHolder(itemView,viewType);
        }else {
             itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_moment_image_item, parent, false);
        }
        return new MyViewHolder(itemView,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final DailyMomentNews momentNews = getItem(position);
        if(holder.getAdapterPosition()!=0){
            // The premium image is hidden on every author row; the name text and the picture are
            // then loaded from the author and the profile thumbnail URL.
            holder.premiumProfileImageView.setVisibility(View.GONE);
            holder.tv_circleImag.setText(momentNews.getAuthor());
            RemoteImage.loadCenterInsideProfilePic(mContext,holder.profilePic,momentNews.getAuthor(), momentNews.getProfileThumbnail());
        }else if(position==0){
            // The dark mode preference is read on every bind, so rebinding picks up a change; only
            // the value "on" selects the dark artwork, and any other value selects the normal one.
            if(prefManager.getDarkModeStatus().equals("on")){
                holder.addMomentImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_moment_dark));
            }else{
                holder.addMomentImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_moment_normal));
            }
        }

        // The listener is set on a different view per row type: the add-moment image on the tile,
        // the profile picture on author rows, so a tap elsewhere in the row does nothing.
        if(position!=0) {
            holder.profilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the holder at tap time and may be -1 if the row was
                    // removed after binding, while momentNews is the item captured at bind time.
                    imageClickListener.onImageClicked(holder.getAdapterPosition(),momentNews);
                }
            });
        }else{
            holder.addMomentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageClickListener.onImageClicked(holder.getAdapterPosition(),momentNews);
                }
            });
        }
    }
}
