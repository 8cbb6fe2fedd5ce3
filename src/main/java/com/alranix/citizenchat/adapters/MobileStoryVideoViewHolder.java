/*
 * Binds one video daily moment into a list row. It chooses the card background from the dark-mode
 * preference, shows the thumbnail, and picks the stream URL, which it parses into mediaUri. Taps
 * on the row are forwarded to the adapter's item click listener. The stream URL starts as the
 * first story video URL and switches to the CF video URL once the moment is old enough, measured
 * from its posted time.
 */
package com.alranix.citizenchat.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;

import im.ene.toro.exoplayer.ExoPlayerViewHelper;

class MobileStoryVideoViewHolder extends RecyclerView.ViewHolder {

    ExoPlayerViewHelper helper;
    private Uri mediaUri;
    MobileDailyMomentsUserAdapter mAdapter;
    DailyMoment dailyMoment;

    @BindView(R.id.thumbnail_img)
    ImageView thumbnailImage;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    private boolean isMute=false;
    float currentVolume = 0;
    private boolean more=true;
    private boolean isAlreadyTapped=false;
    String currentHashId;
    String streamURL = "";

    public MobileStoryVideoViewHolder(View itemView, MobileDailyMomentsUserAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);

    }

    public void bindView(final DailyMoment dailyMoment) {
        this.dailyMoment = dailyMoment;
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")){
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        }
        else {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }
        // The thumbnail is made visible on every bind so a reused holder shows it again; with a
        // null thumbnail URL it stays visible with whatever image it last held.
        thumbnailImage.setVisibility(View.VISIBLE);
        if (dailyMoment.getVideoThumbnail() != null) {
            RemoteImage.loadVideoThumbnail(mAdapter.getContext(), thumbnailImage, dailyMoment.getVideoThumbnail());
        }

        // When the video list is null, streamURL and mediaUri keep their values from this holder's
        // previous binding.
        if (dailyMoment.getStoryVideoUrl() != null) {
            streamURL = dailyMoment.getStoryVideoUrl().get(0);
            // After five minutes the CDN copy of the video is used instead
            if (dailyMoment.getCfVideoUrl() != null && dailyMoment.getCfVideoUrl().length() > 0) {
                // Age in milliseconds; 300000 ms is five minutes, so a moment posted 240000 ms ago
                // keeps the first story URL and one posted 360000 ms ago switches to the CF URL;
                // an empty CF URL never replaces it.
                long timeDifference = System.currentTimeMillis() - dailyMoment.getPostedTime();
                if (timeDifference > 300000) {
                    streamURL = dailyMoment.getCfVideoUrl();
                }
            }
            // Parses whichever URL was chosen above, so mediaUri always matches the final value of
            // streamURL.
            mediaUri = Uri.parse(streamURL);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the field, so it reports the moment from the latest bindView
                // together with the position at tap time.
                mAdapter.itemClickListener.onItemClick(getAdapterPosition(), MobileStoryVideoViewHolder.this.dailyMoment);
            }
        });

    }
}
