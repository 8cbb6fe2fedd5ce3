/*
 * Holds a typed reference to the WebView MageNativeLoaddescriptanddetail in
 * magenative_fragment_load_description. Instances come from inflate or bind, which go through
 * DataBindingUtil with this layout id. The Impl subclass looks the WebView up by id, casts it and
 * passes it to the protected constructor, which sets the final field once.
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
 * Binding of magenative_fragment_load_description: one final reference per view the code uses, set once in the constructor.
 */
public abstract class MagenativeFragmentLoadDescriptionBinding extends ViewDataBinding {
    /**
     * Typed as WebView to match the Impl's cast of slot 1. If the view at this id changes type in
     * the layout, this type and that cast must change together, or construction throws
     * ClassCastException.
     */
    @NonNull
    public final android.webkit.WebView MageNativeLoaddescriptanddetail;

    protected MagenativeFragmentLoadDescriptionBinding(Object bindingComponent, View root, int localFieldCount
        , android.webkit.WebView MageNativeLoaddescriptanddetail) {
        super(bindingComponent, root, localFieldCount);
        this.MageNativeLoaddescriptanddetail = MageNativeLoaddescriptanddetail;
    }

    /**
     * When attachToRoot is true, the inflated layout is added as a child of root. When it is
     * false, root only supplies layout parameters.
     */
    @NonNull
    public static MagenativeFragmentLoadDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_load_description, root, attachToRoot);
    }

    @NonNull
    public static MagenativeFragmentLoadDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.magenative_fragment_load_description, null, false);
    }

    /**
     * Binds a view that was already inflated from this layout. The cast narrows the library's
     * general ViewDataBinding result.
     */
    public static MagenativeFragmentLoadDescriptionBinding bind(@NonNull View view) {
        return (MagenativeFragmentLoadDescriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.magenative_fragment_load_description);
    }
}
