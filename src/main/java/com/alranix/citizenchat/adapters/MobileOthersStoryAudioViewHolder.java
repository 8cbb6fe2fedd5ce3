/*
 * Binds an audio moment's card. It sets a background chosen by the dark-mode setting and a cover
 * image taken from the moment's first image URL or from a bundled drawable. It also sets a click
 * listener that reports the moment to the adapter's listener. The adapter calls bindView each time
 * a recycled holder is rebound.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chibde.visualizer.SquareBarVisualizer;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;

class MobileOthersStoryAudioViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;

    @BindView(R.id.visualizer)
    SquareBarVisualizer circleBarVisualizer;

    /**
     * Marked nullable, so Butter Knife leaves these null when the inflated layout lacks the id.
     */
    @Nullable
    @BindView(R.id.audioBgImage)
    ImageView audioBgImageView;

    @Nullable
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;

    private boolean isMute = false;
    float currentVolume = 0;
    private boolean more = true;

    String currentHashId;
    MobileOthersDailyMomentsAdapter mAdapter;
    private boolean isAlreadyTapped = false;


    public MobileOthersStoryAudioViewHolder(@NonNull View itemView, MobileOthersDailyMomentsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // ButterKnife.bind runs MobileOthersStoryAudioViewHolder_ViewBinding, which fills the
        // @BindView fields; they stay null until this line runs.
        ButterKnife.bind(this, itemView);
    }
    /**
     * Kept as a field so the click listener reads whichever moment was bound last.
     */
    DailyMoment dailyMoment;

    public void bindView(DailyMoment dailyMoment) {
        this.dailyMoment = dailyMoment;
        // getDarkModeStatus must return non-null here, and only the exact string "on" picks the
        // dark background.
        if(mAdapter.prefManager.getDarkModeStatus().equals("on"))
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        else
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));

        // Only the first URL is shown. For ["a.GIF","b.jpg"] the lowercased "a.gif" ends in
        // ".gif", so the GIF loader is used and b.jpg is ignored; a null or empty list falls back
        // to the bundled audio drawable.
        if(this.dailyMoment.getStoryImageUrl() != null && this.dailyMoment.getStoryImageUrl().size()>0) {

            String imageURL = this.dailyMoment.getStoryImageUrl().get(0);
            if (imageURL.toLowerCase().endsWith(".gif"))
                RemoteImage.loadMomentsGif(mAdapter.getContext(), audioBgImageView, imageURL);
            else
                RemoteImage.loadMomentsImage(mAdapter.getContext(), audioBgImageView, imageURL);
        } else {
            RemoteImage.loadDrawableCenterCrop(mAdapter.getContext(), audioBgImageView, mAdapter.getContext().getResources().getDrawable(R.drawable.audio_moment_bg));
        }
        // The listener reads the dailyMoment field at click time, so it reports the moment bound
        // most recently. getAdapterPosition() gives the position at click time, not at bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.itemClickListener.onItemClick(getAdapterPosition(), MobileOthersStoryAudioViewHolder.this.dailyMoment);
            }
        });
    }


}
