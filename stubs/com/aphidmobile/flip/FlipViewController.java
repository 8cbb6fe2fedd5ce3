// Stand-in for FlipView (com.aphidmobile.flip, openaphid FlipView), which no registry here serves: shows one adapter page at a time and turns pages on a fling, without the OpenGL page-flip effect.
package com.aphidmobile.flip;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class FlipViewController extends FrameLayout {

    private static final int VERTICAL = 0;

    private final boolean vertical;
    private final GestureDetector gestureDetector;
    private Adapter adapter;
    private int position;

    /** flipOrientation: VERTICAL (0) turns pages by flinging up and down, anything else sideways. */
    public FlipViewController(Context context, int flipOrientation) {
        super(context);
        vertical = flipOrientation == VERTICAL;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = vertical ? velocityY : velocityX;
                float across = vertical ? velocityX : velocityY;
                if (Math.abs(velocity) <= Math.abs(across)) {
                    return false;
                }
                showPage(velocity < 0 ? position + 1 : position - 1);
                return true;
            }
        });
    }

    /**
     * No DataSetObserver is registered, so later adapter changes show only after another
     * setAdapter call, unlike the library, which observes its adapter.
     */
    public void setAdapter(Adapter adapter, int activeIndex) {
        this.adapter = adapter;
        showPage(activeIndex);
    }

    private void showPage(int index) {
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        position = index;
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        addView(adapter.getView(index, old, this));
    }

    /** The views inside a page get every touch; a fling over them turns the page. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    /** Nothing to resume: this stand-in has no render thread. */
    public void onResume() {
    }

    /** Nothing to pause: this stand-in has no render thread. */
    public void onPause() {
    }
}
