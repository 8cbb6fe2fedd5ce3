/*
 * Holds the single TextView field MagenativeClear, which the constructor sets after the base
 * ViewDataBinding setup.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeNoProductInShopBinding extends ViewDataBinding {
    @NonNull
    public final TextView MagenativeClear;
/**
 * The view is passed after the local field count and stored unchanged.
 */
public MagenativeNoProductInShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView MagenativeClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MagenativeClear = MagenativeClear;
}
}
