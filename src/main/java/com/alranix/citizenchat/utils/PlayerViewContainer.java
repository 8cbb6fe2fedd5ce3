/*
 * A thin subclass of the Toro Container that keeps the three standard view constructors, so it can
 * be created in code or inflated from layouts. It overrides window-visibility changes only to pass
 * them unchanged to the parent class.
 */
package com.alranix.citizenchat.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.ene.toro.widget.Container;

public class PlayerViewContainer extends Container {
    public PlayerViewContainer(@NonNull Context context) {
        super(context);
    }

    public PlayerViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
