/*
 * Holds final references to the ten id'd views of one list-row layout, so callers can reach them
 * without findViewById. MagenativeOrderplacedListBindingImpl resolves each view and passes it to
 * the constructor, which stores it once. The row's outer LinearLayout is not exposed here;
 * mainlayout is an inner ConstraintLayout.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeOrderplacedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout MageNativeConfioption;

  @NonNull
  public final TextView MageNativeProdId;

  @NonNull
  public final ImageView MageNativeProdImg;

  @NonNull
  public final TextView MageNativeProdName;

  @NonNull
  public final AppCompatTextView MageNativeProdQuantity;

  @NonNull
  public final TextView MageNativeProdRowSubtotal;

  @NonNull
  public final TextView MageNativeProdType;

  @NonNull
  public final AppCompatTextView MageNativeQtyText;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout mainlayout;

  /**
   * Parameter order must match the argument order in the subclass's super call exactly. Several
   * parameters share the TextView type, so swapping two would still compile but put the wrong view
   * in a field.
   */
  public MagenativeOrderplacedListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout MageNativeConfioption, TextView MageNativeProdId,
      ImageView MageNativeProdImg, TextView MageNativeProdName,
      AppCompatTextView MageNativeProdQuantity, TextView MageNativeProdRowSubtotal,
      TextView MageNativeProdType, AppCompatTextView MageNativeQtyText, View divider4,
      ConstraintLayout mainlayout) {
    // The subclass passes a local field count of 0, so ViewDataBinding tracks no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeConfioption = MageNativeConfioption;
    this.MageNativeProdId = MageNativeProdId;
    this.MageNativeProdImg = MageNativeProdImg;
    this.MageNativeProdName = MageNativeProdName;
    this.MageNativeProdQuantity = MageNativeProdQuantity;
    this.MageNativeProdRowSubtotal = MageNativeProdRowSubtotal;
    this.MageNativeProdType = MageNativeProdType;
    this.MageNativeQtyText = MageNativeQtyText;
    this.divider4 = divider4;
    this.mainlayout = mainlayout;
  }
}
