/*
 * Holds final references to seven views of one layout: two LinearLayouts, two image views and
 * three text views. The subclass MagenativeMaincategorysectionBindingImpl locates them and passes
 * them to the single constructor. That constructor gives ViewDataBinding the binding component,
 * root and observed-field count, then stores each view once.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class MagenativeMaincategorysectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView MageNativeExpandxlose;
    @NonNull
    public final TextView MageNativeLblListHeader;
    /**
     * The root LinearLayout; the subclass passes slot 0, which holds the root view.
     */
    @NonNull
    public final LinearLayout MageNativeMaincat;
    @NonNull
    public final TextView MageNativeMaincatid;
    @NonNull
    public final TextView MageNativeOpenclose;
    @NonNull
    public final LinearLayout MageNativeSubcategorysection;
    /**
     * Typed as AppCompatImageView, so the layout's view must be of that class or a subclass for
     * the subclass cast to succeed.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView catIcon;

    /**
     * Callers must keep this parameter order, because the three TextView parameters could be
     * swapped without a compile error and would then bind the wrong views.
     */
    public MagenativeMaincategorysectionBinding(Object bindingComponent, View root_, int localFieldCount
        , ImageView MageNativeExpandxlose
        , TextView MageNativeLblListHeader
        , LinearLayout MageNativeMaincat
        , TextView MageNativeMaincatid
        , TextView MageNativeOpenclose
        , LinearLayout MageNativeSubcategorysection
        , androidx.appcompat.widget.AppCompatImageView catIcon
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.MageNativeExpandxlose = MageNativeExpandxlose;
        this.MageNativeLblListHeader = MageNativeLblListHeader;
        this.MageNativeMaincat = MageNativeMaincat;
        this.MageNativeMaincatid = MageNativeMaincatid;
        this.MageNativeOpenclose = MageNativeOpenclose;
        this.MageNativeSubcategorysection = MageNativeSubcategorysection;
        this.catIcon = catIcon;
    }

}
