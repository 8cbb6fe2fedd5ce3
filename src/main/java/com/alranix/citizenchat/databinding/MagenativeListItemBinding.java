/*
 * Gives typed access to seven views of magenative_list_item: five TextViews, a LinearLayout and a
 * RelativeLayout. inflate and bind both pass this layout id to DataBindingUtil, which returns the
 * concrete binding. The protected constructor stores each view once, in parameter order, and the
 * fields are final from then on.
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
 * Binding of magenative_list_item: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeListItemBinding extends ViewDataBinding {
    /**
     * Typed as TextView, like MageNativeBottomline, MageNativeLblListItem, MageNativeLblListItemid
     * and MageNativeUpperline, so callers can set their text without a cast.
     */
    @NonNull
    public final android.widget.TextView MageNativeApprovedtag;
    @NonNull
    public final android.widget.TextView MageNativeBottomline;
    @NonNull
    public final android.widget.TextView MageNativeLblListItem;
    @NonNull
    public final android.widget.TextView MageNativeLblListItemid;
    /**
     * Typed as LinearLayout, so its children can be added or read in order without a cast.
     */
    @NonNull
    public final android.widget.LinearLayout MageNativeMainsequence;
    /**
     * Typed as RelativeLayout. Any subclass also fits, but code that needs another layout type
     * must cast it.
     */
    @NonNull
    public final android.widget.RelativeLayout MageNativeSubrelat;
    @NonNull
    public final android.widget.TextView MageNativeUpperline;

    /**
     * The seven view parameters are positional. Whoever constructs this must pass them in exactly
     * this order, or views land in the wrong fields, because nothing checks them by id here.
     */
    protected MagenativeListItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView MageNativeApprovedtag
        , android.widget.TextView MageNativeBottomline
        , android.widget.TextView MageNativeLblListItem
        , android.widget.TextView MageNativeLblListItemid
        , android.widget.LinearLayout MageNativeMainsequence
        , android.widget.RelativeLayout MageNativeSubrelat
        , android.widget.TextView MageNativeUpperline) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeApprovedtag = MageNativeApprovedtag;
        this.MageNativeBottomline = MageNativeBottomline;
        this.MageNativeLblListItem = MageNativeLblListItem;
        this.MageNativeLblListItemid = MageNativeLblListItemid;
        this.MageNativeMainsequence = MageNativeMainsequence;
        this.MageNativeSubrelat = MageNativeSubrelat;
        this.MageNativeUpperline = MageNativeUpperline;
    }

    /**
     * When attachToRoot is true, the inflated item is added to root. When it is false, root only
     * supplies layout parameters, and the caller attaches the item later.
     */
    @NonNull
    public static MagenativeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_list_item, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout parameters are not resolved against any container.
     */
    @NonNull
    public static MagenativeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_list_item, null, false);
    }

    /**
     * Binds a view already inflated from this layout, cast from the general ViewDataBinding
     * result.
     */
    public static MagenativeListItemBinding bind(@NonNull View view) {
        return (MagenativeListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_list_item);
    }
}
