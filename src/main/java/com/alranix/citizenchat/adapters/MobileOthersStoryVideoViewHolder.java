/*
 * Binds a video moment's card: a background chosen by the dark-mode setting, a thumbnail image,
 * and a stream URL picked from the moment's video URLs and parsed into mediaUri. Clicks on the
 * item report the last bound moment and its adapter position to the adapter's listener.
 */
package com.alranix.citizenchat.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;

import im.ene.toro.exoplayer.ExoPlayerViewHelper;

class MobileOthersStoryVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail_img)
    ImageView thumbnailImage;

    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;

    private boolean isMute = false;
    float currentVolume = 0;
    private boolean more = true;

    String currentHashId;
    MobileOthersDailyMomentsAdapter mAdapter;
    ExoPlayerViewHelper helper;
    String streamURL ="";
    private Uri mediaUri;
    private boolean isAlreadyTapped = false;



    public MobileOthersStoryVideoViewHolder(@NonNull View itemView, MobileOthersDailyMomentsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }
    /**
     * Read by the click listener at click time, not captured at bind time.
     */
    DailyMoment dailyMoment;

    public void bindView(DailyMoment dailyMoment) {
        this.dailyMoment = dailyMoment;

        if(mAdapter.prefManager.getDarkModeStatus().equals("on"))
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        else
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));

        // The thumbnail is made visible on every bind; when the thumbnail URL is null, the view
        // keeps whatever image a previous bind loaded.
        thumbnailImage.setVisibility(View.VISIBLE);
        if(dailyMoment.getVideoThumbnail() != null) {
            RemoteImage.loadVideoThumbnail(mAdapter.getContext(), thumbnailImage, dailyMoment.getVideoThumbnail());
        }

        // With a null or empty list, streamURL and mediaUri keep the values an earlier bind left.
        if (this.dailyMoment.getStoryVideoUrl() != null && !this.dailyMoment.getStoryVideoUrl().isEmpty()) {
            streamURL = this.dailyMoment.getStoryVideoUrl().get(0);
            // Switch to the alternative video URL once the moment is older than five minutes
            if(this.dailyMoment.getCfVideoUrl() != null && this.dailyMoment.getCfVideoUrl().length() > 0 && (System.currentTimeMillis() - this.dailyMoment.getPostedTime()) > (1000 * 60 * 5)) {
                streamURL = this.dailyMoment.getCfVideoUrl();
            }
            mediaUri = Uri.parse(streamURL);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onItemClick(getAdapterPosition(), MobileOthersStoryVideoViewHolder.this.dailyMoment);
            }
        });
    }

}
