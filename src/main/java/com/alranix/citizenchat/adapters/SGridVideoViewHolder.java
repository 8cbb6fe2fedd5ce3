/*
 * Binds one DailyMoment video post into a grid cell owned by a StaggeredGridPostsAdapter. It picks
 * a thumbnail source, shows the premium badge, the author, a formatted view count and the profile
 * picture, and shows a new-comments dot to the post's owner. Views are looked up once in the
 * constructor, and bindView runs again each time the holder is reused, so every view it changes is
 * first reset rather than left from the previous post. All taps go to the adapter's
 * itemClickListener with the position read at tap time.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NoScrollTextView;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

class SGridVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.views_img)
    ImageView viewsImg;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.thumbnail_img)
    ImageView thumbnailImage;
    @BindView(R.id.blur_bg)
    ImageView blurBg;

    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;
    /**
     * Owning adapter. It supplies the Context for image loads, prefManager for the owner check and
     * itemClickListener for taps.
     */
    StaggeredGridPostsAdapter mAdapter;
    /**
     * Post from the latest bindView. The grid-item listeners read this field when tapped, while
     * the profile listeners use the captured parameter, which is the same object.
     */
    DailyMoment moment;
    String currentHashId;


    public SGridVideoViewHolder(View view, StaggeredGridPostsAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        // Fills the @BindView fields from the item view. This must happen before bindView, which
        // uses them directly.
        ButterKnife.bind(this, view);
    }

    public void bindView(final DailyMoment dailyMoment) {
        moment = dailyMoment;
        // Made visible on every bind because a reused holder can carry state from another post.
        thumbnailImage.setVisibility(View.VISIBLE);
        // The thumbnail source is chosen in this order: stored thumbnail, then frame 0 of the
        // first video URL, else cleared. For example, a post with a null thumbnail and a one-entry
        // URL list loads the first frame of that URL.
        if(dailyMoment.getVideoThumbnail() != null) {
            RemoteImage.loadGridThumbnail(mAdapter.getContext(), thumbnailImage, dailyMoment.getVideoThumbnail());
        }else if(dailyMoment.getStoryVideoUrl() != null){

            // No thumbnail available: show the first frame of the video
            GlideApp.with(mAdapter.getContext())
                    .asBitmap()
                    .load(dailyMoment.getStoryVideoUrl().get(0))
                    .frame(0)
                    .into(thumbnailImage);
        }
        else{
            // Both the drawable and Glide's request are cleared, so a recycled cell neither shows
            // nor later receives the previous post's image.
            thumbnailImage.setImageDrawable(null);
            GlideApp.with(mAdapter.getContext()).clear(thumbnailImage);
        }
        // Hidden first so a recycled cell drops an earlier post's badge. Only the exact,
        // case-sensitive string "Premium" shows it.
        premiumProfileImageView.setVisibility(View.GONE);
        if(moment.getAccountType() != null) {
            if (moment.getAccountType().equals("Premium")) {
                premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }
        nameTxt.setText(moment.getAuthor());
        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));

        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(),
                moment.getProfileThumbnail());
        // The dot is only shown when the logged-in user owns this post.
        newCommentsDot.setVisibility(View.GONE);
        // Needs both the logged-in flag and the stored user id equal to the post's user id. If
        // either fails, the dot stays hidden from the reset above.
        if(mAdapter.prefManager.getUserLoggedIn() && mAdapter.prefManager.getUserid().equals(moment.getUserID())
        ){

            if(dailyMoment.isNewComments()){
                newCommentsDot.setVisibility(View.VISIBLE);
            }
            else{
                newCommentsDot.setVisibility(View.GONE);
            }

        }
        // The name and the profile picture both report a profile tap with the dailyMoment captured
        // at this bind.
        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);

            }
        });

        // The thumbnail, blurred background and whole cell all report a grid-item tap.
        // getAdapterPosition is read when tapped, so it follows moves since binding, and it is
        // RecyclerView.NO_POSITION (-1) for a row being removed.
        thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onGridItemClicked(getAdapterPosition(), moment);

            }
        });
        blurBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onGridItemClicked(getAdapterPosition(), moment);


            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.onGridItemClicked(getAdapterPosition(), moment);

            }
        });
    }
}
