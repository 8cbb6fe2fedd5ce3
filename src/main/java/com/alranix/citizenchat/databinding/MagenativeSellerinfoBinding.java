/*
 * Holds the eight views of one layout as public final references: six TextViews, one ImageView and
 * the RelativeLayout root. The Impl subclass fills them once at construction, after which callers
 * set text and images on them directly. No data is bound through this type.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeSellerinfoBinding extends ViewDataBinding {
  @NonNull
 public final    android.widget.TextView line;

 @NonNull
 public final    android.widget.TextView magenativeAddress;

 @NonNull
 public final    android.widget.TextView magenativeAveragerating;

 @NonNull
 public final    android.widget.TextView magenativeReviewcount;

 @NonNull
 public final    android.widget.TextView magenativeShopId;

 @NonNull
 public final    android.widget.ImageView magenativeShopImage;

 @NonNull
 public final    android.widget.TextView magenativeShopName;

 @NonNull
 public final    android.widget.RelativeLayout maincontainer;

  /**
   * Parameters are in ASCII name order, from line first to maincontainer last. Six TextView
   * parameters sit together with one type, so swapping two of them compiles without error and
   * shows text in the wrong view.
   */
  public MagenativeSellerinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,android.widget.TextView line,android.widget.TextView magenativeAddress,android.widget.TextView magenativeAveragerating,android.widget.TextView magenativeReviewcount,android.widget.TextView magenativeShopId,android.widget.ImageView magenativeShopImage,android.widget.TextView magenativeShopName,android.widget.RelativeLayout maincontainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.magenativeAddress = magenativeAddress;
    this.magenativeAveragerating = magenativeAveragerating;
    this.magenativeReviewcount = magenativeReviewcount;
    this.magenativeShopId = magenativeShopId;
    this.magenativeShopImage = magenativeShopImage;
    this.magenativeShopName = magenativeShopName;
    this.maincontainer = maincontainer;


  }
}
