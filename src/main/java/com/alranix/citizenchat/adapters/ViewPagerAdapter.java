/*
 * Supplies one ViewPager page per image URL; each page is an inflated layout whose ImageView Glide
 * fills from the list. The pager asks instantiateItem for a page and gets back the page view
 * itself as its key. It later passes that key to destroyItem, which removes the view. Because
 * getCount reads the list on every call, the pager must be notified when the list changes.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;


    private LayoutInflater layoutInflater;
    ViewPagerAdapter.Produckimageclicklistener produckimageclicklistener;
    // Image URLs shown on the pages
    private ArrayList<String> imageList;


    public ViewPagerAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList=imageList;

    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero pages.
        return this.imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the inflated view itself as the page key.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
       // The layout is inflated with no parent, so the layout_* attributes on its root are not
       // applied against the pager.
       layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        ImageView pageImage = (ImageView) view.findViewById(R.id.imageView);

        GlideApp.with(context)
                .load(imageList.get(position)) // image url
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey))// Default image
                .into(pageImage);

        ((ViewPager) container).addView(view, 0);
        // The view was added at the front of the container first; it is also the key the pager
        // hands back to destroyItem and isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    public interface Produckimageclicklistener {
        void productImageClicked(int position, String image);

    }
}
