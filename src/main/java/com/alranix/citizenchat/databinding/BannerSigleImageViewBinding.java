/*
 * Gives typed access to the single image view of banner_sigle_image_view. The two inflate methods
 * and bind all go through DataBindingUtil, which returns the implementing subclass, so image1 is
 * final and set before any caller sees the binding. bind expects a view that was inflated from
 * this same layout.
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
 * Binding of banner_sigle_image_view: one final reference per view the code uses, set once in the constructor.
 */
public abstract class BannerSigleImageViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image1;

    /**
     * localFieldCount is the number of observable fields the binding tracks; the implementing
     * subclass passes 0.
     */
    protected BannerSigleImageViewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image1) {
        super(bindingComponent, root, localFieldCount);
        this.image1 = image1;
    }

    @NonNull
    public static BannerSigleImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.banner_sigle_image_view, root, attachToRoot);
    }

    @NonNull
    public static BannerSigleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root the layout's own root layout parameters are not applied, so the caller
        // has to set them when adding the view.
        return DataBindingUtil.inflate(inflater, R.layout.banner_sigle_image_view, null, false);
    }

    public static BannerSigleImageViewBinding bind(@NonNull View view) {
        return (BannerSigleImageViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.banner_sigle_image_view);
    }
}
