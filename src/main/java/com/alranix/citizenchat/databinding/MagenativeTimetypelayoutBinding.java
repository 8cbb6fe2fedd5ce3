/*
 * Declares five view references for one layout: four TextViews and a TimePicker, all set once in
 * the constructor. Callers read the chosen hour and minute from the TimePicker field and set text
 * on the rest.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeTimetypelayoutBinding extends ViewDataBinding {
  @NonNull
 public final   TextView MageNativeOptionid;

 @NonNull
 public final   TextView MageNativeRequired;

 @NonNull
 public final   TextView MageNativeTimetittle;

 @NonNull
 public final   TimePicker MageNativeTimevalue;

 @NonNull
 public final   TextView MageNativeTypecustomoption;

  /**
   * Parameters are in name order, MageNativeOptionid to MageNativeTypecustomoption. Only the
   * fourth is a TimePicker, so a swap among the four TextViews compiles unnoticed.
   */
  public MagenativeTimetypelayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,TextView MageNativeOptionid,TextView MageNativeRequired,TextView MageNativeTimetittle,TimePicker MageNativeTimevalue,TextView MageNativeTypecustomoption
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeOptionid = MageNativeOptionid;
    this.MageNativeRequired = MageNativeRequired;
    this.MageNativeTimetittle = MageNativeTimetittle;
    this.MageNativeTimevalue = MageNativeTimevalue;
    this.MageNativeTypecustomoption = MageNativeTypecustomoption;


  }
}
