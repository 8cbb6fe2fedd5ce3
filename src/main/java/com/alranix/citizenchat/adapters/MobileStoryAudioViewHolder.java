/*
 * Binds one audio daily moment into a list row. It picks the card background from the adapter's
 * dark-mode preference. It fills the large background image from the moment's first story image,
 * as a GIF or a centred still, or from a bundled default. Taps on the row go to the adapter's item
 * click listener. The bound moment is kept in a field, so the click handler reports whichever
 * moment this holder was bound to last when RecyclerView reuses it for another row.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chibde.visualizer.SquareBarVisualizer;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;

class MobileStoryAudioViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter that supplies the context, preference manager and click listener used while binding.
     */
    MobileDailyMomentsUserAdapter mAdapter;
    DailyMoment dailyMoment;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.visualizer)
    SquareBarVisualizer circleBarVisualizer;
    @BindView(R.id.audioBgImage)
    ImageView audioBgImageView;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    private boolean isMute=false;
    float currentVolume = 0;
    private boolean more=true;
    private boolean isAlreadyTapped=false;
    String currentHashId;

    public MobileStoryAudioViewHolder(View itemView, MobileDailyMomentsUserAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // Fills the @BindView fields from itemView; this has to run before bindView touches any of
        // those views.
        ButterKnife.bind(this, itemView);

    }

    public void bindView(final DailyMoment dailyMoment) {
        this.dailyMoment = dailyMoment;


        // Only the exact string "on" selects the dark card; any other value, including "On", gets
        // the normal card.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")){
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        }
        else {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }
        // Only the first URL is shown, and a null or empty list falls back to the bundled audio
        // background; the extension test is case-insensitive, so "clip.GIF" also goes to the GIF
        // loader.
        if (dailyMoment.getStoryImageUrl() != null && dailyMoment.getStoryImageUrl().size()>0) {
            String storyImageURL = dailyMoment.getStoryImageUrl().get(0);
            if (storyImageURL.toLowerCase().endsWith(".gif")) {
                RemoteImage.loadMomentsGif(mAdapter.getContext(), audioBgImageView, storyImageURL);
            } else {
                RemoteImage.loadMomentsImageCenter(mAdapter.getContext(), audioBgImageView, storyImageURL);
            }
        }
        else {
            RemoteImage.loadDrawableCenterCrop(mAdapter.getContext(), audioBgImageView, mAdapter.getContext().getResources().getDrawable(R.drawable.audio_moment_bg));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the field rather than a captured parameter, so it reports the
                // moment from the latest bindView; getAdapterPosition is looked up at tap time and
                // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                mAdapter.itemClickListener.onItemClick(getAdapterPosition(), MobileStoryAudioViewHolder.this.dailyMoment);
            }
        });
    }
}
