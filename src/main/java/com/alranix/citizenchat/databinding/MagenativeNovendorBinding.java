/*
 * Holds three views, magenativeCanceldata as an AppCompatImageView, msg as a TextView and
 * noproduct as an ImageView, each assigned once.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeNovendorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView magenativeCanceldata;
    @NonNull
    public final TextView msg;
    @NonNull
    public final ImageView noproduct;
/**
 * The views arrive after _localFieldCount in field order and are stored unchanged, while the count
 * itself goes to ViewDataBinding.
 */
public MagenativeNovendorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView magenativeCanceldata, TextView msg, ImageView noproduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magenativeCanceldata = magenativeCanceldata;
    this.msg = msg;
    this.noproduct = noproduct;
}
}
