/*
 * Gives typed, non-null access to the Gallery and the ViewPager2 of
 * magenative_content_zoom_image_pager. Callers get an instance from inflate or bind, which hand
 * this layout id to DataBindingUtil. MagenativeContentZoomImagePagerBindingImpl then passes the
 * views it found to the protected constructor, and after that the two fields never change.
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
 * Binding of magenative_content_zoom_image_pager: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeContentZoomImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Gallery MageNativeProductgallery;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPagerTwo;

    /**
     * The view parameters are taken by position. They must stay in the same order in which the
     * Impl casts bindings[1] and bindings[2], or each view lands in the wrong field.
     */
    protected MagenativeContentZoomImagePagerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Gallery MageNativeProductgallery
        , androidx.viewpager2.widget.ViewPager2 viewPagerTwo) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeProductgallery = MageNativeProductgallery;
        this.viewPagerTwo = viewPagerTwo;
    }

    @NonNull
    public static MagenativeContentZoomImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_content_zoom_image_pager, root, attachToRoot);
    }

    /**
     * With no parent, the layout parameters of the root from the layout are not resolved against
     * any container, so the caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static MagenativeContentZoomImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_content_zoom_image_pager, null, false);
    }

    /**
     * Wraps a view that was already inflated from this layout. The cast narrows the general
     * ViewDataBinding that the library call returns.
     */
    public static MagenativeContentZoomImagePagerBinding bind(@NonNull View view) {
        return (MagenativeContentZoomImagePagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_content_zoom_image_pager);
    }
}
