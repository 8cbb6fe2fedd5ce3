/*
 * Gives typed access to two ImageViews of magenative_fragment_show_zoom_image, MageNativeCross and
 * MageNativeImage. Instances come from inflate or bind, which pass this layout id to
 * DataBindingUtil. The Impl subclass looks both views up, casts them and hands them to the
 * protected constructor, which sets the final fields once.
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
 * Binding of magenative_fragment_show_zoom_image: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeFragmentShowZoomImageBinding extends ViewDataBinding {
    /**
     * The Impl casts slot 1 to ImageView, so the view at MageNative_cross must be an ImageView.
     * Slot 2 and MageNativeImage follow the same rule.
     */
    @NonNull
    public final android.widget.ImageView MageNativeCross;
    @NonNull
    public final android.widget.ImageView MageNativeImage;

    /**
     * Parameters are matched by position, so the order must be cross first and then image, the
     * same order in which the Impl passes bindings[1] and bindings[2].
     */
    protected MagenativeFragmentShowZoomImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView MageNativeCross
        , android.widget.ImageView MageNativeImage) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeCross = MageNativeCross;
        this.MageNativeImage = MageNativeImage;
    }

    /**
     * When attachToRoot is true, the inflated layout becomes a child of root. When it is false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static MagenativeFragmentShowZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_show_zoom_image, root, attachToRoot);
    }

    /**
     * With a null parent and attachToRoot false, the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static MagenativeFragmentShowZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_show_zoom_image, null, false);
    }

    /**
     * Binds a view that was already inflated from this layout, cast from the library's general
     * result.
     */
    public static MagenativeFragmentShowZoomImageBinding bind(@NonNull View view) {
        return (MagenativeFragmentShowZoomImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_fragment_show_zoom_image);
    }
}
