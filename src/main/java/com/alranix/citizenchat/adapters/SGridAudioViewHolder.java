/*
 * Binds one audio moment tile of the staggered posts grid from a DailyMoment. bindView sets the
 * premium badge, author name, formatted view count and profile picture, and shows the new-comments
 * dot to the moment's owner. Taps on the name and picture report a profile click. Taps on the
 * blurred background and on the whole tile report a grid item click. All of them go through the
 * owning adapter's itemClickListener.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NumberFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

class SGridAudioViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.blur_bg)
    ImageView blurBg;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    @BindView(R.id.views_count_tv)
    TextView viewsCount;
    @BindView(R.id.new_comments_dot)
    CircleImageView newCommentsDot;

    /**
     * Replaced on each bind. The grid-click listeners read this field when tapped, while the
     * profile listeners use the parameter captured at bind time, which is the same object until
     * the next bind.
     */
    DailyMoment moment;
    StaggeredGridPostsAdapter mAdapter;
    String currentHashId;

    public SGridAudioViewHolder(View view, StaggeredGridPostsAdapter adapter) {
        super(view);
        mAdapter = adapter;
        ButterKnife.bind(this, view);

    }

    public void bindView(final DailyMoment dailyMoment) {
        moment = dailyMoment;
        // Hidden first so a recycled holder that last showed a premium moment does not keep the
        // badge; only the exact value "Premium" shows it.
        premiumProfileImageView.setVisibility(View.GONE);
        if (moment.getAccountType() != null && moment.getAccountType().equals("Premium")) {
            premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        nameTxt.setText(moment.getAuthor());
        viewsCount.setText(NumberFormatUtil.formatNumber(moment.getViewCount()));
        RemoteImage.loadCenterInsideProfilePic(mAdapter.getContext(), profileimg, moment.getAuthor(), moment.getProfileThumbnail());
        // The new-comments dot is shown only when a user is signed in and the moment's user ID
        // equals theirs.
        newCommentsDot.setVisibility(View.GONE);
        if (mAdapter.prefManager.getUserLoggedIn()) {
            if (mAdapter.prefManager.getUserid().equals(moment.getUserID())) {
                if (dailyMoment.isNewComments()) {
                    newCommentsDot.setVisibility(View.VISIBLE);
                } else {
                    newCommentsDot.setVisibility(View.GONE);
                }
            }
       }

        nameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so it reflects list changes since
                // binding; it is NO_POSITION (-1) when the holder is no longer in the adapter.
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
            }
        });
        profileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.itemClickListener.profileClicked(getAdapterPosition(), dailyMoment);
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
