/*
 * Pages through gallery photos in a ViewPager. Each page is inflated from the slide layout, and
 * Glide fills its zoomable image from the entry's photo value, showing a placeholder while it
 * loads. The page view itself is returned as the key object.
 */
package com.alranix.citizenchat.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Workgallery;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;

public class ImageSlideAdaptor extends PagerAdapter
{
    private Activity _activity;
    private ArrayList<Workgallery> _imagePaths;
    private LayoutInflater inflater;

    public ImageSlideAdaptor(Activity activity,
                             ArrayList<Workgallery> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so the view returned by instantiateItem is matched by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.image_slide_item, container,
                false);

        TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.fullimage);
        GlideApp.with(_activity)
                .load(_imagePaths.get(position).getUser_Galaryphotolist())
                .placeholder(_activity.getResources().getDrawable(R.drawable.ic_placeholder))
                .into(imgDisplay);

        // The page must be added to the container here, since it was inflated with attachToRoot
        // false.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the slide layout's root to be a ConstraintLayout; any other root type
        // would throw ClassCastException here.
        container.removeView((ConstraintLayout) object);

    }
}
