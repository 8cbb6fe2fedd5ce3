/*
 * Shows daily moments as a row of author avatars and reports taps to a listener. A moment with a
 * profile photo URL shows the photo; otherwise it shows a round badge with the author's initials.
 * The ListAdapter base diffs submitted lists with the shared callback. getItemViewType gives
 * positions 0 and 9 their own codes, and onCreateViewHolder uses those codes to choose one of
 * three layouts, each of which must hold the three ids the holder binds.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.DimensionsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class DailyMomentsImageAdapter extends ListAdapter<DailyMoment, DailyMomentsImageAdapter.MyViewHolder> {

    Context mContext;
    DailyMomentsImageClickListener imageClickListener;
    /**
     * Same item when equals holds, and unchanged contents when compareTo returns 0, both as
     * defined in DailyMoment.
     */
    public static DiffUtil.ItemCallback<DailyMoment> diffCallback = new DiffUtil.ItemCallback<DailyMoment>() {
        @Override
        public boolean areItemsTheSame(DailyMoment oldItem, DailyMoment newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(DailyMoment oldItem, DailyMoment newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
    View itemView = null;

    public DailyMomentsImageAdapter(Context context, DailyMomentsImageClickListener imageClickListener) {
        super(diffCallback);
        this.mContext = context;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 (position 0) and type 10 (position 9) get their own layouts; any other value,
        // which is 2 in practice, gets the shared one.
        if(viewType == 1){
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_moment_image_item_1, parent, false);
        }
        else if(viewType == 10){
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_moment_image_item_2, parent, false);
        }
        else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.daily_moment_image_item, parent, false);
        }
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DailyMoment dailyMoment = getItem(position);
        // The premium badge is hidden on every row.
        holder.premiumProfileImageView.setVisibility(View.GONE);
        holder.tv_circleImag.setText(dailyMoment.getAuthor());

        // A photo is used only when the URL is non-null and non-empty.
        if(dailyMoment.getUser_profilephoto_Url()!=null && dailyMoment.getUser_profilephoto_Url().length()>0){
            // Cancels any load still pending for this recycled view, so an earlier row's image
            // can't arrive here late.
            GlideApp.with(mContext).clear(holder.profilePic);
            GlideApp.with(mContext).load(dailyMoment.getUser_profilephoto_Url()).centerInside()
                    .placeholder(mContext.getResources().getDrawable(R.drawable.avatar))
                    .into(holder.profilePic);
        }
        else {
            try {

                // The colour is derived from the author name, so the same name gets the same
                // colour each time.
                int color = ColorGenerator.MATERIAL.getColor(dailyMoment.getAuthor());
                StringBuilder sb = new StringBuilder();
                // Takes the first character of each space-separated word: "anna maria" gives "am",
                // shown as "AM" by toUpperCase. Two spaces in a row leave an empty part, where
                // charAt(0) throws, and the catch below falls back to the avatar drawable.
                String[] parts = dailyMoment.getAuthor().split(" ");

                for (String part : parts) {
                    sb.append(part.charAt(0));
                }
                // Builds a round badge 50dp wide and high with 20dp text, with each size converted
                // to pixels.
                TextDrawable drawable = TextDrawable.builder().beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20)) /* size in px */
                        .width((int) DimensionsUtil.dpToPx(50))  // width in px
                        .height((int) DimensionsUtil.dpToPx(50))// height in px
                        .useFont(ResourcesCompat.getFont(mContext, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(sb.toString(), color);
                holder.profilePic.setImageDrawable(drawable);
            } catch (Exception e) {
                // Any exception while building the initials badge shows the plain avatar instead.
                holder.profilePic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.avatar));
            }
        }
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position read at tap time, together with the moment captured at bind.
                imageClickListener.onImageClicked(holder.getAdapterPosition(), dailyMoment);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // For a list of 12 moments this gives type 1 at position 0, type 10 at position 9, and
        // type 2 everywhere else.
        if(position == 0){
            return 1;
        }
        else if(position == 9){
            return 10;
        }
        else {
            return 2;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_pic)
        CircleImageView profilePic;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;
        @BindView(R.id.tv_circleImage)
        TextView tv_circleImag;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DailyMomentsImageClickListener {
        void onImageClicked(int position, DailyMoment dailyMoment);
    }
}
