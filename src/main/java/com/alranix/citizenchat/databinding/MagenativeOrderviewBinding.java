/*
 * Holds final references to the 37 id'd views of a scrollable layout rooted in the
 * NestedScrollView field MageNativeMainScrollView. Among them are a RecyclerView, a button,
 * several layout containers and many text views. MagenativeOrderviewBindingImpl resolves every
 * view from the inflated layout and passes them to the constructor, which stores each exactly
 * once. Nothing here fills text, sets an adapter or attaches a listener, so any of those must be
 * applied through these fields from outside.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MagenativeOrderviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView MageNativeCity;

  @NonNull
  public final TextView MageNativeCountry;

  @NonNull
  public final TextView MageNativeDiscount;

  @NonNull
  public final TextView MageNativeDiscountChargesTxt;

  @NonNull
  public final TextView MageNativeGrandTotal;

  @NonNull
  public final TextView MageNativeGrandTotalTxt;

  /**
   * Root of the layout: the subclass passes slot 0 here, so every other field is a descendant of
   * this view.
   */
  @NonNull
  public final NestedScrollView MageNativeMainScrollView;

  @NonNull
  public final TextView MageNativeMethod;

  @NonNull
  public final TextView MageNativeMobile;

  @NonNull
  public final TextView MageNativeOrderDate;

  @NonNull
  public final TextView MageNativeOrderId;

  @NonNull
  public final TextView MageNativePincode;

  @NonNull
  public final TextView MageNativeShipTo;

  @NonNull
  public final TextView MageNativeShippingCharges;

  @NonNull
  public final TextView MageNativeShippingChargesTxt;

  @NonNull
  public final TextView MageNativeShippingText;

  @NonNull
  public final TextView MageNativeState;

  @NonNull
  public final TextView MageNativeStreet;

  @NonNull
  public final TextView MageNativeSubtotal;

  @NonNull
  public final TextView MageNativeSubtotalText;

  @NonNull
  public final TextView MageNativeTaxAmount;

  @NonNull
  public final TextView MageNativeTaxAmountTxt;

  @NonNull
  public final ImageView itemsIcon;

  @NonNull
  public final TextView itemsText;

  @NonNull
  public final TextView itemsTextValue;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line7;

  @NonNull
  public final LinearLayout orderAddressLayout;

  @NonNull
  public final RelativeLayout orderInfoLayout;

  @NonNull
  public final ConstraintLayout orderedItemView;

  /**
   * This binding sets no adapter; any adapter has to be attached through this field before rows
   * can appear.
   */
  @NonNull
  public final RecyclerView ordersRecycler;

  @NonNull
  public final ConstraintLayout priceSection;

  /**
   * Only the view reference is held here; no click listener is set by this binding.
   */
  @NonNull
  public final AppCompatButton reorderBtn;

  @NonNull
  public final LinearLayout shipPayInfoLayout;

  @NonNull
  public final ImageView shippedIcon;

  /**
   * Typed as AppCompatTextView, so the matching view in the layout must be of that class for the
   * subclass's cast of slot 22 to succeed.
   */
  @NonNull
  public final AppCompatTextView totalItem;

  /**
   * The argument order in the subclass's super call must follow this signature exactly. Twenty-six
   * of the parameters are plain TextViews, so swapping two of them would compile but bind each
   * field to the wrong view.
   */
  public MagenativeOrderviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MageNativeCity, TextView MageNativeCountry, TextView MageNativeDiscount,
      TextView MageNativeDiscountChargesTxt, TextView MageNativeGrandTotal,
      TextView MageNativeGrandTotalTxt, NestedScrollView MageNativeMainScrollView,
      TextView MageNativeMethod, TextView MageNativeMobile, TextView MageNativeOrderDate,
      TextView MageNativeOrderId, TextView MageNativePincode, TextView MageNativeShipTo,
      TextView MageNativeShippingCharges, TextView MageNativeShippingChargesTxt,
      TextView MageNativeShippingText, TextView MageNativeState, TextView MageNativeStreet,
      TextView MageNativeSubtotal, TextView MageNativeSubtotalText, TextView MageNativeTaxAmount,
      TextView MageNativeTaxAmountTxt, ImageView itemsIcon, TextView itemsText,
      TextView itemsTextValue, TextView label, TextView line1, TextView line7,
      LinearLayout orderAddressLayout, RelativeLayout orderInfoLayout,
      ConstraintLayout orderedItemView, RecyclerView ordersRecycler, ConstraintLayout priceSection,
      AppCompatButton reorderBtn, LinearLayout shipPayInfoLayout, ImageView shippedIcon,
      AppCompatTextView totalItem) {
    // Runs first, as Java requires, with a local field count of 0 from the subclass, so no
    // observable fields are tracked. Each final field below is then set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.MageNativeCity = MageNativeCity;
    this.MageNativeCountry = MageNativeCountry;
    this.MageNativeDiscount = MageNativeDiscount;
    this.MageNativeDiscountChargesTxt = MageNativeDiscountChargesTxt;
    this.MageNativeGrandTotal = MageNativeGrandTotal;
    this.MageNativeGrandTotalTxt = MageNativeGrandTotalTxt;
    this.MageNativeMainScrollView = MageNativeMainScrollView;
    this.MageNativeMethod = MageNativeMethod;
    this.MageNativeMobile = MageNativeMobile;
    this.MageNativeOrderDate = MageNativeOrderDate;
    this.MageNativeOrderId = MageNativeOrderId;
    this.MageNativePincode = MageNativePincode;
    this.MageNativeShipTo = MageNativeShipTo;
    this.MageNativeShippingCharges = MageNativeShippingCharges;
    this.MageNativeShippingChargesTxt = MageNativeShippingChargesTxt;
    this.MageNativeShippingText = MageNativeShippingText;
    this.MageNativeState = MageNativeState;
    this.MageNativeStreet = MageNativeStreet;
    this.MageNativeSubtotal = MageNativeSubtotal;
    this.MageNativeSubtotalText = MageNativeSubtotalText;
    this.MageNativeTaxAmount = MageNativeTaxAmount;
    this.MageNativeTaxAmountTxt = MageNativeTaxAmountTxt;
    this.itemsIcon = itemsIcon;
    this.itemsText = itemsText;
    this.itemsTextValue = itemsTextValue;
    this.label = label;
    this.line1 = line1;
    this.line7 = line7;
    this.orderAddressLayout = orderAddressLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.orderedItemView = orderedItemView;
    this.ordersRecycler = ordersRecycler;
    this.priceSection = priceSection;
    this.reorderBtn = reorderBtn;
    this.shipPayInfoLayout = shipPayInfoLayout;
    this.shippedIcon = shippedIcon;
    this.totalItem = totalItem;
  }
}
