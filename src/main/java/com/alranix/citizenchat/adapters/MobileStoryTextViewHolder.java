/*
 * Binds one text daily moment into a list row. The story description is shown in occTxt when it is
 * present, and the view is hidden otherwise. Taps on the row are passed to the adapter's item
 * click listener.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NoScrollTextView;

class MobileStoryTextViewHolder extends RecyclerView.ViewHolder {

    MobileDailyMomentsUserAdapter mAdapter;
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;
    @BindView(R.id.textBgImage)
    ImageView textBgImageView;

    public MobileStoryTextViewHolder(View itemView, MobileDailyMomentsUserAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // Must run before bindView, since bindView uses occTxt directly.
        ButterKnife.bind(this, itemView);

    }

    public void bindView(final DailyMoment dailyMoment){
        String storyDescrp = dailyMoment.getStoryDescrp();
        // A null or empty description hides the text with GONE, so it takes no space; visibility
        // is set in both branches because a reused holder may still carry the other state.
        if (storyDescrp != null && storyDescrp.length()>0) {
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(storyDescrp);
            occTxt.setText(storyDescrp);
        }
        else {
            occTxt.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The moment comes from the captured parameter, and the position is read when the
                // tap happens.
                mAdapter.itemClickListener.onItemClick(getAdapterPosition(), dailyMoment);
            }
        });
    }
}
