/*
 * Toggles a DrawerLayout given through setDrawerLayout. When the button is also registered as that
 * drawer's listener, it enables itself only while the drawer is at rest. side defaults to the
 * start edge and has no setter, so the button always works the start drawer.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Side-menu button: changeState opens the drawer it is given when closed and closes it when open.
 * It listens to the drawer too (addDrawerListener(button)) and is disabled while the drawer slides.
 */
public class CustomDrawerButton extends AppCompatButton implements DrawerLayout.DrawerListener {

    private DrawerLayout mDrawerLayout;
    private int side = GravityCompat.START;

    public CustomDrawerButton(Context context) {
        super(context);
    }

    public CustomDrawerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void changeState() {
        // Nothing happens until a drawer has been set.
        if (mDrawerLayout == null)
            return;
        if (mDrawerLayout.isDrawerOpen(side))
            mDrawerLayout.closeDrawer(side);
        else
            mDrawerLayout.openDrawer(side);
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.mDrawerLayout = drawerLayout;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        setEnabled(true);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        setEnabled(true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // The button is disabled while the drawer is dragged or settling, so a tap can't reverse a
        // slide midway; STATE_IDLE enables it again.
        setEnabled(newState == DrawerLayout.STATE_IDLE);
    }
}
