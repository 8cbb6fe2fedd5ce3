/*
 * Row holder that shows the add-moment image, picking the dark or normal drawable from the dark
 * mode setting kept in the adapter's PrefManager.
 */
package com.alranix.citizenchat.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.DailyMoment;

class HashPageAddNewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.dummy)
    ImageView momentImage;


    HashPageAdapter mAdapter;

    public HashPageAddNewViewHolder(View view, HashPageAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        // Fills momentImage from the row, throwing if the layout has no view with the dummy id.
        ButterKnife.bind(this, view);

    }

    public void bindView(DailyMoment dailyMoment) {
        // Any status other than exactly "on" selects the normal drawable.
        if (mAdapter.prefManager.getDarkModeStatus().equals("on")) {
            momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_moment_dark));
        } else {
            momentImage.setImageDrawable(mAdapter.getContext().getResources().getDrawable(R.drawable.add_moment_normal));
        }

    }


}
