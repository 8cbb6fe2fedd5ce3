/*
 * Binds one image daily moment into a list row as a swipeable carousel, with one page per story
 * image URL, over a dark or light card background. The carousel is configured only when the story
 * type is exactly "IMAGE" and the URL list is non-null. In that case the list size sets the page
 * count and whether the indicator shows. A listener then loads each page as it is requested,
 * sending GIFs and stills to different loaders. A tap on any page goes to the adapter's item click
 * listener together with the holder's current position.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

class MobileStoryImageViewHolder extends RecyclerView.ViewHolder {

    MobileDailyMomentsUserAdapter mAdapter;
    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    private boolean more=true;
    String currentHashId;

    public MobileStoryImageViewHolder(View itemView, MobileDailyMomentsUserAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final DailyMoment dailyMoment){
        String storyType = dailyMoment.getStoryType();
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")){
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        }
        else {
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));
        }
        // For any other story type, mediaLayout's visibility and the carousel are left as they
        // are, so a reused holder keeps whatever its previous binding set.
        if (storyType != null && storyType.equals("IMAGE") && dailyMoment.getStoryImageUrl() != null ) {
            mediaLayout.setVisibility(View.VISIBLE);
            // The listener captures this call's dailyMoment, so each page reads its URL from the
            // list bound here; position runs from 0 to the page count minus one.
            ImageListener momentImageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    String storyImageURL = dailyMoment.getStoryImageUrl().get(position);
                    // The test is case-insensitive: "a.GIF" and "a.gif" both take the GIF branch.
                    if (storyImageURL.toLowerCase().endsWith(".gif")) {
                        imageView.setAdjustViewBounds(false);
                        RemoteImage.loadMomentsGif(mAdapter.getContext(), imageView, storyImageURL);
                    }
                    else {
                        // Stills turn on adjustViewBounds and get a black background, so any area
                        // the scaled image leaves uncovered shows black; GIF pages turn
                        // adjustViewBounds off and keep their background.
                        imageView.setAdjustViewBounds(true);
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                        RemoteImage.loadMomentsImage(mAdapter.getContext(), imageView, storyImageURL);
                    }
                    // Each page gets its own click listener, and getAdapterPosition is read at tap
                    // time, so the reported position matches the row's current place in the list.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAdapter.itemClickListener.onItemClick(getAdapterPosition(), dailyMoment);
                        }
                    });
                }
            };
            carouselView.invalidate();
            // The page count comes from the URL list size. For example, 3 URLs give pages 0 to 2
            // with the indicator shown, and 1 URL hides the indicator. An empty list gives 0
            // pages, and because its size is not 1 the indicator stays visible.
            carouselView.setPageCount(dailyMoment.getStoryImageUrl().size());
            if (dailyMoment.getStoryImageUrl().size() == 1) {
                carouselView.setIndicatorVisibility(View.GONE);
            }
            else {
                carouselView.setIndicatorVisibility(View.VISIBLE);
            }
            carouselView.setImageListener(momentImageListener);
            // Asks for a fresh layout pass now that the page count and indicator have changed.
            carouselView.requestLayout();
        }
    }
}
