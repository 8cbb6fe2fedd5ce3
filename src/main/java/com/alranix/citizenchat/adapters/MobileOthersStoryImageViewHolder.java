/*
 * Binds an image moment. It sets the card background from the dark-mode setting and, for an IMAGE
 * moment with a URL list, fills a CarouselView with one page per URL. Pages are filled as the
 * carousel asks for them, through an ImageListener. The listener loads the URL at that page's
 * index and attaches a click listener that reports the adapter position and this moment.
 */
package com.alranix.citizenchat.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.DailyMoment;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

class MobileOthersStoryImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.media_layout)
    ConstraintLayout mediaLayout;

    @Nullable
    @BindView(R.id.carouselView)
    CarouselView carouselView;

    @Nullable
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;

    String currentHashId;
    MobileOthersDailyMomentsAdapter mAdapter;
    private boolean more = true;


    public MobileOthersStoryImageViewHolder(@NonNull View itemView, MobileOthersDailyMomentsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // ButterKnife.bind fills the annotated view fields through the matching _ViewBinding
        // class, so they are set before any bindView call.
        ButterKnife.bind(this, itemView);
    }

    public void bindView(DailyMoment dailyMoment) {

        String storyType = dailyMoment.getStoryType();
        dailyMoment.getUserID();
        if(mAdapter.prefManager.getDarkModeStatus().equals("on"))
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_dark));
        else
            RemoteImage.loadDrawable(mAdapter.getContext(), cardBgImage, mAdapter.getContext().getResources().getDrawable(R.drawable.moment_bg_normal));

        // Both checks are needed before the list is read. When either fails, mediaLayout and the
        // carousel keep whatever state an earlier bind left.
        if (storyType != null && storyType.equals("IMAGE") && dailyMoment.getStoryImageUrl() != null) {
            mediaLayout.setVisibility(View.VISIBLE);
            ImageListener imageListener = new ImageListener() {
                @Override
                public void setImageForPosition(int position, ImageView imageView) {

                    // position is the carousel page index, from 0 to the page count minus one, so
                    // it indexes the same list whose size set the page count.
                    String imageURL = dailyMoment.getStoryImageUrl().get(position);

                    // GIFs keep their own bounds; still images adjust their bounds to their aspect
                    // ratio on a black background.
                    if (imageURL.toLowerCase().endsWith(".gif")) {
                        imageView.setAdjustViewBounds(false);
                        RemoteImage.loadMomentsGif(mAdapter.getContext(), imageView, imageURL);
                    }
                    else {
                        imageView.setAdjustViewBounds(true);
                        imageView.setBackgroundColor(Color.parseColor("#000000"));
                        RemoteImage.loadMomentsImage(mAdapter.getContext(), imageView, imageURL);
                    }

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Captures the bindView parameter, so each page reports the moment it
                            // was built for, with the position read at click time.
                            mAdapter.itemClickListener.onItemClick(getAdapterPosition(), dailyMoment);
                        }
                    });
                }
            };

            carouselView.invalidate();
            // Example: three URLs give pages 0 to 2 with the indicator shown; setImageListener
            // then loads index 0, 1 or 2 as each page is displayed.
            carouselView.setPageCount(dailyMoment.getStoryImageUrl().size());
            // Hide the page indicator when there is only a single image
            if(dailyMoment.getStoryImageUrl().size() == 1)
                carouselView.setIndicatorVisibility(View.GONE);
            else
                carouselView.setIndicatorVisibility(View.VISIBLE);

            carouselView.setImageListener(imageListener);
            carouselView.requestLayout();

        }
    }


}
