/*
 * Turns off all touch handling of the ViewPager, so the user can't swipe between pages, while code
 * can still move pages with setCurrentItem.
 */
package com.alranix.citizenchat.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's page holder. Pages change only through the bottom navigation bar
 * (setCurrentItem), never by swiping.
 */
public class BottomNavigationViewPager extends ViewPager {

    public BottomNavigationViewPager(Context context) {
        super(context);
    }

    public BottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the child pages, so buttons and lists inside them
        // still work.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never starts a drag of its own.
        return false;
    }
}
