/*
 * Call start after the activity's window is attached, and call close when done. On each layout
 * pass of the invisible popup, the screen height minus the bottom of the popup's visible frame
 * becomes the keyboard height. That height goes to the observer, with the orientation, only when
 * it changed.
 */
package com.alranix.citizenchat.tiktok.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alranix.citizenchat.tiktok.fragments.MasterProcessorEffects;

/**
 * Measures the soft keyboard's height: an invisible full-height popup resizes with the keyboard,
 * and the part of the screen it no longer covers is the keyboard. The observer hears every change.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private MasterProcessorEffects.KeyboardHeightObserver observer;
    /**
     * Starts at -1 so the first measurement, even 0, counts as a change and reaches the observer.
     */
    private int lastHeight = -1;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::handleOnGlobalLayout;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink to the space above the keyboard, which is
        // what the visible frame then measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Shows the popup; the activity's window must be attached, so callers post this.
     */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // Without a window token showAtLocation would fail, and the isShowing check keeps a second
        // call from showing the popup again.
        if (!isShowing() && parent != null && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        dismiss();
    }

    public void setKeyboardHeightObserver(MasterProcessorEffects.KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // Example: a screen height of 2000 px and a visible bottom of 1200 px give 800 px; with no
        // keyboard the bottom reaches the screen edge and the result is 0.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        // lastHeight is updated only while an observer is set, so a change seen without one is
        // still reported on a later pass.
        if (keyboardHeight != lastHeight && observer != null) {
            lastHeight = keyboardHeight;
            observer.onKeyboardHeightChanged(keyboardHeight, activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
        }
    }
}
