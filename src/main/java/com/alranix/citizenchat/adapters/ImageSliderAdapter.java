/*
 * Pages through a list of image URLs in a ViewPager, loading each into a zoomable image with Glide
 * and a placeholder. URLs ending in .gif, in any letter case, load as animated GIFs and the rest
 * as still images, both scaled to fit inside the view. getSelectedIndex lets a caller find the
 * page for a given URL.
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
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter
{
    private Activity _activity;
    private ArrayList<String> _imagePaths;
    private LayoutInflater inflater;
    private int selectedIndex =0;

    public ImageSliderAdapter(Activity activity,
                              ArrayList<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    public int getSelectedIndex(String currentUrl){
        // indexOf uses equals, so the URL must match an entry exactly. An absent URL yields -1,
        // and that value is also stored in selectedIndex.
        selectedIndex =  _imagePaths.indexOf(currentUrl);
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.image_slide_item, container,
                false);

        TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.fullimage);
        // Only the end of the string is tested, so "cat.GIF" takes the GIF branch while
        // "cat.gif?size=2" does not.
        String currentImageUrl = _imagePaths.get(position);

        // GIFs are loaded as animated drawables
        if(currentImageUrl.toLowerCase().endsWith(".gif")){
            GlideApp.with(_activity).asGif().load(currentImageUrl)
                .centerInside()
                .placeholder(_activity.getResources().getDrawable(R.drawable.ic_place_holder_daily_moment))
                .into(imgDisplay);
        }else{
            GlideApp.with(_activity).load(currentImageUrl)
                    .centerInside()
                    .placeholder(_activity.getResources().getDrawable(R.drawable.ic_place_holder_daily_moment))
                    .into(imgDisplay);
        }

        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // As in instantiateItem, the removed object is the page view, and the cast requires the
        // slide layout's root to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);

    }
}
