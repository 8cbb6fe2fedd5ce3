/*
 * Binds a text moment; the adapter also routes ADD_NEW, null and unknown types here. It shows the
 * description in occTxt when it has text and hides that view otherwise, then sets a click listener
 * that reports the moment. The two background image views are bound but not changed here.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.utils.NoScrollTextView;

class MobileOthersStoryTextViewHolder extends RecyclerView.ViewHolder {


    @Nullable
    @BindView(R.id.occTxt)
    NoScrollTextView occTxt;

    @Nullable
    @BindView(R.id.cardBgImage)
    ImageView cardBgImage;


    @Nullable
    @BindView(R.id.textBgImage)
    ImageView textBgImageView;

    MobileOthersDailyMomentsAdapter mAdapter;




    public MobileOthersStoryTextViewHolder(@NonNull View itemView, MobileOthersDailyMomentsAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);

    }

    public void bindView(DailyMoment dailyMoment) {

        String dailyMomentText = dailyMoment.getStoryDescrp();

        // Null and empty descriptions both hide the view, so a recycled holder never shows the
        // previous moment's text.
        if (dailyMomentText != null && dailyMomentText.length() > 0) {
            occTxt.setVisibility(View.VISIBLE);
            occTxt.setText(dailyMomentText);

            occTxt.setText(dailyMomentText);

        } else {
            occTxt.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the bindView parameter captured by this listener and the position read at
                // click time.
                mAdapter.itemClickListener.onItemClick(getAdapterPosition(), dailyMoment);
            }
        });
    }


}
