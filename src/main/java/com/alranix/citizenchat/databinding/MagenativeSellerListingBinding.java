/*
 * Keeps typed, non-null references to the twelve views of one inflated layout, so callers reach
 * each view through a field instead of a lookup by ID. The Impl subclass finds the views once,
 * casts them and passes them to the only constructor, which just stores them. Nothing here reads
 * or writes view content. The root RelativeLayout is exposed as main.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MagenativeSellerListingBinding extends ViewDataBinding {
  @NonNull
 public final  androidx.core.widget.NestedScrollView nestedscroll;

 @NonNull
 public final  RecyclerView sellerlistRecyclerview;

 @NonNull
 public final   LinearLayout sorting;

 @NonNull
 public final   TextView MageNativeSortproduct;

 @NonNull
 public final   LinearLayout sortsection;

 @NonNull
 public final   ImageView sort;

 @NonNull
 public final   RelativeLayout MagenativeMainviewseller;

  @NonNull
  public final   ImageView MageNativeFilterproductimage;


  @NonNull
  public final   LinearLayout find;

  @NonNull
  public final   TextView MageNativeFilterproduct;


  @NonNull
  public final   ImageView magenativeMarketplacebannerHeader;

  /**
   * Receives slot 0 of the subclass's mapped array, which is the root view itself.
   */
  @NonNull
  public final   RelativeLayout main;

  /**
   * Views arrive in ASCII name order, upper case first, not in field order:
   * MageNativeFilterproduct is first and sortsection is last. Several arguments share a type, so a
   * caller passing them by position must keep this order or the wrong view lands in a field
   * without a compile error.
   */
  public MagenativeSellerListingBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,TextView MageNativeFilterproduct,ImageView MageNativeFilterproductimage,TextView MageNativeSortproduct,
                                          RelativeLayout MagenativeMainviewseller,LinearLayout find,ImageView magenativeMarketplacebannerHeader, RelativeLayout main, androidx.core.widget.NestedScrollView nestedscroll, RecyclerView sellerlistRecyclerview,ImageView sort,LinearLayout sorting,LinearLayout sortsection
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedscroll = nestedscroll;
    this.sellerlistRecyclerview = sellerlistRecyclerview;
    this.sorting = sorting;
    this.MageNativeSortproduct = MageNativeSortproduct;
    this.sortsection = sortsection;
    this.sort = sort;
    this.MagenativeMainviewseller = MagenativeMainviewseller;
    this.MageNativeFilterproductimage = MageNativeFilterproductimage;
    this.find = find;
    this.MageNativeFilterproduct=MageNativeFilterproduct;
    this.magenativeMarketplacebannerHeader = magenativeMarketplacebannerHeader;
    this.main = main;


  }
}
