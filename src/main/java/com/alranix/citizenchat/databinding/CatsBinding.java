/*
 * Gives typed access to the category section container of the cats layout. Callers either inflate
 * the layout, with or without a parent, or bind a view already inflated from it; either way
 * DataBindingUtil returns the implementing subclass with MageNativeCatsection already set.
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
 * Binding of cats: one final reference per view the code uses, set once in the constructor.
 */
public abstract class CatsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout MageNativeCatsection;

    protected CatsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout MageNativeCatsection) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeCatsection = MageNativeCatsection;
    }

    @NonNull
    public static CatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once; false only uses root for the
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.cats, root, attachToRoot);
    }

    @NonNull
    public static CatsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cats, null, false);
    }

    /**
     * The view must come from the cats layout; the layout id tells DataBindingUtil which binding
     * class to build.
     */
    public static CatsBinding bind(@NonNull View view) {
        return (CatsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cats);
    }
}
