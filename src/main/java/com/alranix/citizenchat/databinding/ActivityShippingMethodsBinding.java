/*
 * Stores final references to the four id'd views of the shipping methods layout (a card view, a
 * linear layout, an image view and a text view) for screen code to use directly.
 * ActivityShippingMethodsBindingImpl supplies them already cast. The constructor assigns them
 * once, after the base constructor receives the root and the observed-field count.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShippingMethodsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView MageNativeView;
    @NonNull
    public final android.widget.LinearLayout allshippingmethodsParent;
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final android.widget.TextView continueshipping;
    public ActivityShippingMethodsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.cardview.widget.CardView MageNativeView
        , android.widget.LinearLayout allshippingmethodsParent
        , android.widget.ImageView check
        , android.widget.TextView continueshipping
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MageNativeView = MageNativeView;
        this.allshippingmethodsParent = allshippingmethodsParent;
        this.check = check;
        this.continueshipping = continueshipping;
    }

}
