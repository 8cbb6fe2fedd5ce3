/*
 * Holds the nine views of the order confirmation screen as final public fields: an image, order id
 * and message text with their headings, a details section, and three buttons for continuing,
 * rating and sharing. Callers inflate magenative_activity_view_order or bind an existing tree of
 * it. The library chooses the concrete class by layout id, and that class passes every view once
 * through the protected constructor. The buttons are typed as Button, so click handlers and text
 * can be set without casting.
 */
package com.alranix.citizenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alranix.citizenchat.R;

/**
 * Binding of magenative_activity_view_order: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeActivityViewOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView MageNativeImageView3;
    @NonNull
    public final android.widget.TextView MageNativeOrderId;
    /**
     * Typed as View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final android.view.View detailsSection;
    /**
     * One of three Button fields; click listeners attach directly since the type is known.
     */
    @NonNull
    public final android.widget.Button mageNativeContinueWithDefault;
    @NonNull
    public final android.widget.TextView mageNativeOrderIdHeading;
    @NonNull
    public final android.widget.TextView mageNativeOrderMsg;
    @NonNull
    public final android.widget.TextView mageNativeOrderMsgHeading;
    @NonNull
    public final android.widget.Button mageNativeRateOurApp;
    @NonNull
    public final android.widget.Button mageNativeShareOurApp;

    /**
     * The concrete class passes views in slot order 1 to 9, so the parameter list and its id table
     * must change together.
     */
    protected MagenativeActivityViewOrderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView MageNativeImageView3
        , android.widget.TextView MageNativeOrderId
        , android.view.View detailsSection
        , android.widget.Button mageNativeContinueWithDefault
        , android.widget.TextView mageNativeOrderIdHeading
        , android.widget.TextView mageNativeOrderMsg
        , android.widget.TextView mageNativeOrderMsgHeading
        , android.widget.Button mageNativeRateOurApp
        , android.widget.Button mageNativeShareOurApp) {
        // localFieldCount goes to the parent before any field is set; it is 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.MageNativeImageView3 = MageNativeImageView3;
        this.MageNativeOrderId = MageNativeOrderId;
        this.detailsSection = detailsSection;
        this.mageNativeContinueWithDefault = mageNativeContinueWithDefault;
        this.mageNativeOrderIdHeading = mageNativeOrderIdHeading;
        this.mageNativeOrderMsg = mageNativeOrderMsg;
        this.mageNativeOrderMsgHeading = mageNativeOrderMsgHeading;
        this.mageNativeRateOurApp = mageNativeRateOurApp;
        this.mageNativeShareOurApp = mageNativeShareOurApp;
    }

    @NonNull
    public static MagenativeActivityViewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_activity_view_order, root, attachToRoot);
    }

    @NonNull
    public static MagenativeActivityViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_activity_view_order, null, false);
    }

    /**
     * The view must come from magenative_activity_view_order; the layout id decides the binding
     * class, and the result is cast to this type.
     */
    public static MagenativeActivityViewOrderBinding bind(@NonNull View view) {
        return (MagenativeActivityViewOrderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_activity_view_order);
    }
}
