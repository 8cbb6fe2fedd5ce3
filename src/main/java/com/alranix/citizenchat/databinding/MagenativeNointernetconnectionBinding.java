/*
 * Holds three TextViews, cart, conti and msg, each assigned once from the constructor arguments in
 * that order.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeNointernetconnectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView cart;
    @NonNull
    public final TextView conti;
    @NonNull
    public final TextView msg;
/**
 * _localFieldCount goes to ViewDataBinding, and the three views are stored as given.
 */
public MagenativeNointernetconnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cart, TextView conti, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cart = cart;
    this.conti = conti;
    this.msg = msg;
}
}
