/*
 * Hooks one global-layout listener onto the activity's content view per call. Every layout pass
 * measures how far the visible window frame falls short of the root view and turns that gap into
 * shown or hidden. The listener's own fields remember the last state between passes.
 */
package com.alranix.citizenchat.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes, judged from how much of the window's
 * content view the keyboard covers.
 */
public class KeyboardUtil {

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean keyboardVisible);
    }

    public static void setKeyboardVisibilityListener(Activity activity, final KeyboardVisibilityListener keyboardVisibilityListener) {
        final View contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as closed, so a keyboard that is hidden at the first layout pass is not
            // reported.
            private boolean alreadyOpen = false;
            // Smaller gaps, such as those left by system bars, count as no keyboard.
            private final int defaultKeyboardHeightDP = 100;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                int estimatedKeyboardHeight = (int) DimensionsUtil.dpToPx(defaultKeyboardHeightDP);
                contentView.getWindowVisibleDisplayFrame(rect);
                // E.g. a 2000 px root with a visible frame from 80 to 1200 leaves 2000 − 1120 =
                // 880 px, well over 100 dp at common densities, so the keyboard counts as shown.
                int heightDiff = contentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;
                // Reported only when the state changes.
                if (isShown == alreadyOpen)
                    return;
                alreadyOpen = isShown;
                keyboardVisibilityListener.onKeyboardVisibilityChanged(isShown);
            }
        });
    }
}
