/*
 * Binds one image post (a DailyMoment) into a staggered-grid cell and sends taps back to the
 * owning StaggeredGridPostsAdapter. The adapter passed to the constructor supplies the Context,
 * the prefManager used for the author check and the itemClickListener. bindView runs each time a
 * recycled holder gets a new post, so it clears the thumbnail and hides the premium badge and
 * new-comments dot before deciding what to show. Taps on the name or profile picture report
 * profileClicked; taps on the thumbnail, blurred background or whole cell report onGridItemClicked
 * with the position at tap time.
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

class SGridImageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owning adapter; source of the Context, the prefManager and the click listener for every
     * handler below.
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
     * Post bound most recently; the grid-item click handlers read it when the tap happens.
     */
    DailyMoment moment;
    String currentHashId;
    public SGridImageViewHolder(View itemView, StaggeredGridPostsAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        // Binds the annotated fields from itemView; bindView relies on them being set.
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final DailyMoment dailyMoment) {
        moment = dailyMoment;
        thumbnailImage.setVisibility(View.VISIBLE);

        // Cleared before any load, so a reused cell never shows the previous post's image while
        // the new one loads and never receives a late result from an old request.
        thumbnailImage.setImageDrawable(null);
        GlideApp.with(mAdapter.getContext()).clear(thumbnailImage);
        // Only the first story image URL is shown in the grid; when the list is null the cell
        // stays blank.
        if(dailyMoment.getStoryImageUrl() != null) {

            RemoteImage.loadGridThumbnail(mAdapter.getContext(), thumbnailImage, dailyMoment.getStoryImageUrl().get(0));
        }

        // Hidden first so a reused holder does not keep the badge; shown only for the exact
        // account type "Premium".
        premiumProfileImageView.setVisibility(View.GONE);

        if (moment.getAccountType() != null) {
            if (moment.getAccountType().equals("Premium")) {
                premiumProfileImageView.setVisibility(View.VISIBLE);
            }
        }
        nameTxt.setText(moment.getAuthor());

        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));

        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(),moment.getProfileThumbnail());

        // The new-comments dot is reset first because holders are reused. Only the signed-in
        // author of this post can have it shown here.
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
                // The position is taken at tap time, so it follows later changes to the list; it
                // is NO_POSITION (-1) if the item has been removed.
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
                // The thumbnail, blurred background and whole cell all open the post through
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
