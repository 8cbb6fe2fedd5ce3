/*
 * Gives typed access to the one ImageView, MageNativeGalleryimage, in magenative_gallerycards_2.
 * inflate and bind pass this layout id to DataBindingUtil. The Impl subclass finds the view by id
 * and hands it to the protected constructor, which sets the final field once.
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
 * Binding of magenative_gallerycards_2: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeGallerycards2Binding extends ViewDataBinding {
    /**
     * The Impl casts slot 1 to ImageView, so if the view at this id changes type in the layout,
     * this field type and that cast must change together.
     */
    @NonNull
    public final android.widget.ImageView MageNativeGalleryimage;

    protected MagenativeGallerycards2Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView MageNativeGalleryimage) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeGalleryimage = MageNativeGalleryimage;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static MagenativeGallerycards2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_gallerycards_2, root, attachToRoot);
    }

    /**
     * Without a parent, the caller must attach the returned root to a hierarchy itself.
     */
    @NonNull
    public static MagenativeGallerycards2Binding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_gallerycards_2, null, false);
    }

    /**
     * Binds a view already inflated from this layout, cast from the general ViewDataBinding
     * result.
     */
    public static MagenativeGallerycards2Binding bind(@NonNull View view) {
        return (MagenativeGallerycards2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_gallerycards_2);
    }
}
