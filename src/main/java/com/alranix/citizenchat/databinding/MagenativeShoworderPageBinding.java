/*
 * Wraps a layout whose only exposed view is a RecyclerView, stored non-null by the constructor so
 * callers can attach an adapter and layout manager to it directly.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MagenativeShoworderPageBinding extends ViewDataBinding {
  @NonNull
 public final   RecyclerView MageNativeOrderlist;

  public MagenativeShoworderPageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,RecyclerView MageNativeOrderlist
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeOrderlist = MageNativeOrderlist;


  }
}
