/*
 * Holds final references to six views of one layout: a DrawerLayout root, a Toolbar with an image
 * view and a text view, a FrameLayout and a BottomNavigationView. The subclass
 * MagenativeNavMainBindingImpl passes them in. The constructor hands the binding component, root
 * and observed-field count to ViewDataBinding, then stores each view once.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MagenativeNavMainBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The root of the layout; the subclass passes slot 0, which holds the root view.
     */
    @NonNull
    public final DrawerLayout MageNativeDrawerLayout;
    @NonNull
    public final FrameLayout MageNativeFrameContainer;
    @NonNull
    public final Toolbar MageNativeToolbar;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ImageView toolimage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tooltext;

    /**
     * Callers must keep this parameter order; each view type appears only once here, so a swap
     * breaks compilation instead of binding the wrong view.
     */
    public MagenativeNavMainBinding(Object bindingComponent, View root_, int localFieldCount
        , DrawerLayout MageNativeDrawerLayout
        , FrameLayout MageNativeFrameContainer
        , Toolbar MageNativeToolbar
        , BottomNavigationView bottomNavigation
        , ImageView toolimage
        , androidx.appcompat.widget.AppCompatTextView tooltext
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.MageNativeDrawerLayout = MageNativeDrawerLayout;
        this.MageNativeFrameContainer = MageNativeFrameContainer;
        this.MageNativeToolbar = MageNativeToolbar;
        this.bottomNavigation = bottomNavigation;
        this.toolimage = toolimage;
        this.tooltext = tooltext;
    }

}
