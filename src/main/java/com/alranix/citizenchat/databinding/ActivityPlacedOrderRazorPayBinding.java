/*
 * Stores the two id'd views of this layout, an ImageView and a TextView, as final fields that the
 * subclass constructor fills once, after the base constructor receives the root and the
 * observed-field count.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlacedOrderRazorPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final android.widget.TextView warning;
    public ActivityPlacedOrderRazorPayBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView check
        , android.widget.TextView warning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.warning = warning;
    }

}
