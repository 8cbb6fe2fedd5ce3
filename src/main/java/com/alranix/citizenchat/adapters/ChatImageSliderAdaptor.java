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
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.List;

public class ChatImageSliderAdaptor extends PagerAdapter {

    private Activity _activity;
    private List<ChatMessage> _imagePaths;
    private LayoutInflater inflater;
    private int selectedIndex=0;


    // constructor
    public ChatImageSliderAdaptor(Activity activity,
                                  List<ChatMessage> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    /**
     * Finds the message through ChatMessage.equals and returns its pager index, or -1 if it is
     * absent. The result is also stored in selectedIndex.
     */
    public int getSelectedIndex(ChatMessage messageContent) {

        selectedIndex = _imagePaths.indexOf(messageContent);
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns each page's root view as its key, so the key and the view are
        // the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.image_slide_item, container,
                false);

        TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.fullimage);


        // Loading with the application context ties the request to the app rather than to this
        // activity's lifecycle.
        GlideApp.with(_activity.getApplicationContext()).load(_imagePaths.get(position).getAttachmentPath()).placeholder(_activity.getResources().getDrawable(R.drawable.placeholder)).into(imgDisplay);

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of image_slide_item to be a ConstraintLayout. Any other root
        // type throws ClassCastException here.
        container.removeView((ConstraintLayout) object);

    }


}
