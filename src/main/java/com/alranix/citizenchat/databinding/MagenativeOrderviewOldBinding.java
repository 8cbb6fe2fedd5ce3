/*
 * Holds final references to the 40 id'd views of a layout whose fields include a NestedScrollView,
 * a RecyclerView, an AppCompatButton, four layout containers and many TextViews. A subclass
 * resolves the views and passes them to the constructor, which stores each once and does nothing
 * else. Compared with MagenativeOrderviewBinding, it adds MageNativePaymentMethod, paidamount,
 * orderInfo2Layout and line2, line4, line5 and line6, and lacks label, orderedItemView,
 * priceSection and totalItem. Code written against one of these two classes therefore cannot use
 * those fields on the other.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MagenativeOrderviewOldBinding extends ViewDataBinding {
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
   * The only field here typed as a scroll container, unlike the text and layout fields around it.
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
  public final TextView MageNativePaymentMethod;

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

  /**
   * The lineN fields are numbered 1, 2, 4, 5, 6 and 7, with no line3; each needs its own view id
   * in the layout.
   */
  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  @NonNull
  public final TextView line6;

  @NonNull
  public final TextView line7;

  @NonNull
  public final LinearLayout orderAddressLayout;

  @NonNull
  public final RelativeLayout orderInfo2Layout;

  @NonNull
  public final RelativeLayout orderInfoLayout;

  /**
   * This binding sets no adapter; any adapter has to be attached through this field.
   */
  @NonNull
  public final RecyclerView ordersRecycler;

  @NonNull
  public final TextView paidamount;

  /**
   * Only the reference is held; no click listener is set here.
   */
  @NonNull
  public final AppCompatButton reorderBtn;

  @NonNull
  public final LinearLayout shipPayInfoLayout;

  @NonNull
  public final ImageView shippedIcon;

  /**
   * Forty view parameters follow the root and the field count, and 31 of them are TextViews.
   * Swapping two of those arguments in a subclass's super call would compile but bind the wrong
   * views, so that call must follow this order exactly.
   */
  public MagenativeOrderviewOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView MageNativeCity, TextView MageNativeCountry,
      TextView MageNativeDiscount, TextView MageNativeDiscountChargesTxt,
      TextView MageNativeGrandTotal, TextView MageNativeGrandTotalTxt,
      NestedScrollView MageNativeMainScrollView, TextView MageNativeMethod,
      TextView MageNativeMobile, TextView MageNativeOrderDate, TextView MageNativeOrderId,
      TextView MageNativePaymentMethod, TextView MageNativePincode, TextView MageNativeShipTo,
      TextView MageNativeShippingCharges, TextView MageNativeShippingChargesTxt,
      TextView MageNativeShippingText, TextView MageNativeState, TextView MageNativeStreet,
      TextView MageNativeSubtotal, TextView MageNativeSubtotalText, TextView MageNativeTaxAmount,
      TextView MageNativeTaxAmountTxt, ImageView itemsIcon, TextView itemsText,
      TextView itemsTextValue, TextView line1, TextView line2, TextView line4, TextView line5,
      TextView line6, TextView line7, LinearLayout orderAddressLayout,
      RelativeLayout orderInfo2Layout, RelativeLayout orderInfoLayout, RecyclerView ordersRecycler,
      TextView paidamount, AppCompatButton reorderBtn, LinearLayout shipPayInfoLayout,
      ImageView shippedIcon) {
    // Java requires the super call first; each final field below is then assigned exactly once.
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
    this.MageNativePaymentMethod = MageNativePaymentMethod;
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
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.orderAddressLayout = orderAddressLayout;
    this.orderInfo2Layout = orderInfo2Layout;
    this.orderInfoLayout = orderInfoLayout;
    this.ordersRecycler = ordersRecycler;
    this.paidamount = paidamount;
    this.reorderBtn = reorderBtn;
    this.shipPayInfoLayout = shipPayInfoLayout;
    this.shippedIcon = shippedIcon;
  }
}
