/*
 * Binds one video post (a DailyMoment) into a cell of the staggered grid that
 * StaggeredGridPostsAdapter shows, and sends taps on that cell back to the adapter. The holder
 * keeps the adapter it was built with and uses it for the Context, the prefManager login check and
 * the itemClickListener. Holders are reused, so bindView resets each view state it may change
 * (thumbnail, premium badge, new-comments dot) before setting it again. Taps on the name or
 * profile picture go to profileClicked; taps on the thumbnail, blurred background or whole cell go
 * to onGridItemClicked.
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

class SGridCommunityViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter, shared by every holder it creates; it supplies the Context for image loads,
     * the prefManager for the author check and the listener that all click handlers forward to.
     */
    StaggeredGridPostsAdapter mAdapter;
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
     * Post bound most recently; the grid-item click handlers read this field instead of the
     * captured parameter.
     */
    DailyMoment moment;
    String currentHashId;
    public SGridCommunityViewHolder(View itemView, StaggeredGridPostsAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        // Fills the @BindView fields from itemView; bindView uses them without null checks, so
        // this must run first.
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final DailyMoment dailyMoment) {
        moment = dailyMoment;
        thumbnailImage.setVisibility(View.VISIBLE);
        // Thumbnail source order: a stored video thumbnail first, else frame 0 of the first story
        // video URL decoded as a bitmap, else the image is cleared.
        if(dailyMoment.getVideoThumbnail() != null) {

            RemoteImage.loadGridThumbnail(mAdapter.getContext(), thumbnailImage, dailyMoment.getVideoThumbnail());
        } else if (dailyMoment.getStoryVideoUrl() != null) {
            GlideApp.with(mAdapter.getContext()).asBitmap().load(dailyMoment.getStoryVideoUrl().get(0)).frame(0).into(thumbnailImage);
        } else {
            // Clearing both the drawable and the pending Glide request keeps a reused cell from
            // showing, or later receiving, the previous post's thumbnail.
            thumbnailImage.setImageDrawable(null);
            GlideApp.with(mAdapter.getContext()).clear(thumbnailImage);
        }

        // Hidden by default so the badge does not carry over from an earlier post; shown only when
        // the account type equals "Premium" exactly, case included.
        premiumProfileImageView.setVisibility(View.GONE);

        if (moment.getAccountType() != null) {
            if (moment.getAccountType().equals("Premium")) {
                premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }
        nameTxt.setText(moment.getAuthor());

        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));

        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(),moment.getProfileThumbnail());

        // Reset before the check because holders are reused; the dot shows only when a user is
        // logged in, the stored user id equals the post's user id, and the post has new comments.
        newCommentsDot.setVisibility(View.GONE);
        if (mAdapter.prefManager.getUserLoggedIn() && mAdapter.prefManager.getUserid().equals(moment.getUserID())) {
            if (dailyMoment.isNewComments()) {
                newCommentsDot.setVisibility(View.VISIBLE);
            } else {
                newCommentsDot.setVisibility(View.GONE);
            }
        }

        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the tap happens, not at bind time, so the
                // reported position follows later inserts and removals; RecyclerView returns
                // NO_POSITION (-1) if the item is no longer in the adapter.
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });

        thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The thumbnail, blurred background and whole cell all open the same post through
                // onGridItemClicked.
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
