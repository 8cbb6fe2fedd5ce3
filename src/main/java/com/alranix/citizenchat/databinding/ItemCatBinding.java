/*
 * Exposes the seven views of a category row, including a nested subcategory container, as final
 * public fields. Code gets an instance by inflating item_cat or by binding an existing tree of
 * that layout. In either case the library uses the layout id to pick the concrete class, whose
 * constructor finds the views and passes them to the protected constructor here. The fields are
 * assigned exactly once and never reassigned.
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
 * Binding of item_cat: one final reference per view the code uses, set once in the constructor.
 */
public abstract class ItemCatBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView catIcon;
    @NonNull
    public final android.widget.TextView catId;
    @NonNull
    public final android.widget.TextView catName;
    @NonNull
    public final android.widget.TextView json;
    @NonNull
    public final android.widget.RelativeLayout maincatSection;
    @NonNull
    public final android.widget.ImageView rotateimage;
    @NonNull
    public final android.widget.LinearLayout subcatsSection;

    /**
     * Arguments arrive in the concrete class's slot order, 1 to 7, so adding a view means changing
     * that order and this list together.
     */
    protected ItemCatBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView catIcon
        , android.widget.TextView catId
        , android.widget.TextView catName
        , android.widget.TextView json
        , android.widget.RelativeLayout maincatSection
        , android.widget.ImageView rotateimage
        , android.widget.LinearLayout subcatsSection) {
        // The parent must be set up before the fields; localFieldCount is 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.catIcon = catIcon;
        this.catId = catId;
        this.catName = catName;
        this.json = json;
        this.maincatSection = maincatSection;
        this.rotateimage = rotateimage;
        this.subcatsSection = subcatsSection;
    }

    @NonNull
    public static ItemCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cat, root, attachToRoot);
    }

    @NonNull
    public static ItemCatBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cat, null, false);
    }

    /**
     * Only valid for a view inflated from item_cat; the cast assumes the library returns this
     * binding type for that layout id.
     */
    public static ItemCatBinding bind(@NonNull View view) {
        return (ItemCatBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_cat);
    }
}
