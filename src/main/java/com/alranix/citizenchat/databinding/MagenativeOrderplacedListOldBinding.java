/*
 * Holds final references to the twelve id'd views of a list-row layout, including a CardView and
 * separate price and amount text views. The row's root LinearLayout is itself the mainlayout
 * field. MagenativeOrderplacedListOldBindingImpl resolves the views and passes them to the
 * constructor, which stores each once; no data is bound here.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeOrderplacedListOldBinding extends ViewDataBinding {
  @NonNull
  public final TextView MageNativeAmountTxt;

  @NonNull
  public final LinearLayout MageNativeConfioption;

  @NonNull
  public final TextView MageNativeProdId;

  @NonNull
  public final ImageView MageNativeProdImg;

  @NonNull
  public final TextView MageNativeProdName;

  @NonNull
  public final TextView MageNativeProdPrice;

  @NonNull
  public final AppCompatTextView MageNativeProdQuantity;

  @NonNull
  public final TextView MageNativeProdRowSubtotal;

  @NonNull
  public final TextView MageNativeProdType;

  @NonNull
  public final AppCompatTextView MageNativeQtyText;

  @NonNull
  public final CardView MageNativeView;

  @NonNull
  public final LinearLayout mainlayout;

  /**
   * Parameters must come in exactly this order. Six of them are TextViews, so passing two of those
   * swapped would compile yet leave fields pointing at the wrong views.
   */
  public MagenativeOrderplacedListOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView MageNativeAmountTxt, LinearLayout MageNativeConfioption,
      TextView MageNativeProdId, ImageView MageNativeProdImg, TextView MageNativeProdName,
      TextView MageNativeProdPrice, AppCompatTextView MageNativeProdQuantity,
      TextView MageNativeProdRowSubtotal, TextView MageNativeProdType,
      AppCompatTextView MageNativeQtyText, CardView MageNativeView, LinearLayout mainlayout) {
    // Java requires the super call first; each final field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeAmountTxt = MageNativeAmountTxt;
    this.MageNativeConfioption = MageNativeConfioption;
    this.MageNativeProdId = MageNativeProdId;
    this.MageNativeProdImg = MageNativeProdImg;
    this.MageNativeProdName = MageNativeProdName;
    this.MageNativeProdPrice = MageNativeProdPrice;
    this.MageNativeProdQuantity = MageNativeProdQuantity;
    this.MageNativeProdRowSubtotal = MageNativeProdRowSubtotal;
    this.MageNativeProdType = MageNativeProdType;
    this.MageNativeQtyText = MageNativeQtyText;
    this.MageNativeView = MageNativeView;
    this.mainlayout = mainlayout;
  }
}
