/*
 * Holds a ListView and the LinearLayout root of one layout, both set once by the constructor.
 * Callers reach the root through sortSheetLayout because this parent class has a field for it.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeSortitemlistBinding extends ViewDataBinding {
  @NonNull
 public final   ListView MageNativeSortlistview;

 @NonNull
 public final   LinearLayout sortSheetLayout;

  public MagenativeSortitemlistBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,ListView MageNativeSortlistview,LinearLayout sortSheetLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeSortlistview = MageNativeSortlistview;
    this.sortSheetLayout = sortSheetLayout;


  }
}
