/*
 * Exposes two TextViews of one small layout through final fields that the subclass fills once. The
 * constructor takes them in name order, MageNativeSortDirection before MageNativeSortLabel, and
 * swapping these two same-typed arguments compiles silently.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeSortComponentsBinding extends ViewDataBinding {
  @NonNull
 public final   TextView MageNativeSortDirection;

 @NonNull
 public final   TextView MageNativeSortLabel;

  public MagenativeSortComponentsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,TextView MageNativeSortDirection,TextView MageNativeSortLabel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeSortDirection = MageNativeSortDirection;
    this.MageNativeSortLabel = MageNativeSortLabel;


  }
}
