/*
 * Gives typed, non-null access to fifteen views of one inflated form: six Material
 * TextInputLayouts, six TextInputEditTexts, an ImageView, a TextView and an AppCompatButton. The
 * Impl subclass looks them up once and passes them to the constructor, which only stores them.
 * Reading input or showing errors happens in caller code through these references. The root
 * ScrollView is not exposed here and is held only by the subclass.
 */
package com.alranix.citizenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MagenativeSellerSearchLayoutBinding extends ViewDataBinding {
  /**
   * One of six TextInputLayout fields. Which edit text each one wraps is fixed by the layout, not
   * by this class.
   */
  @NonNull
 public final    com.google.android.material.textfield.TextInputLayout cityLayout;

 @NonNull
 public final    com.google.android.material.textfield.TextInputLayout countryLayout;

 @NonNull
 public final    android.widget.ImageView logo;

 @NonNull
 public final    com.google.android.material.textfield.TextInputEditText magenativeCity;

 @NonNull
 public final    com.google.android.material.textfield.TextInputEditText magenativeCountry;

 @NonNull
 public final    com.google.android.material.textfield.TextInputEditText magenativeDropdownState;

 /**
  * The name follows the layout ID magenative_seacrhvendor exactly, so renaming the field means
  * renaming that ID.
  */
 @NonNull
 public final    android.widget.TextView magenativeSeacrhvendor;

 @NonNull
 public final    com.google.android.material.textfield.TextInputEditText magenativeState;

 @NonNull
 public final    androidx.appcompat.widget.AppCompatButton magenativeSubmit;

 @NonNull
 public final    com.google.android.material.textfield.TextInputEditText magenativeVendorname;

 @NonNull
 public final    com.google.android.material.textfield.TextInputEditText magenativeZip;

 @NonNull
 public final    com.google.android.material.textfield.TextInputLayout stateDropdownLayout;

 @NonNull
 public final    com.google.android.material.textfield.TextInputLayout stateLayout;

 @NonNull
 public final    com.google.android.material.textfield.TextInputLayout vendornameLayout;

 @NonNull
 public final    com.google.android.material.textfield.TextInputLayout zipLayout;

  /**
   * Parameters come in ASCII name order, from cityLayout first to zipLayout last. The six
   * TextInputEditText and six TextInputLayout arguments each share one type, so two swapped
   * arguments compile silently and put a wrong view behind a field.
   */
  public MagenativeSellerSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,com.google.android.material.textfield.TextInputLayout cityLayout,com.google.android.material.textfield.TextInputLayout countryLayout,android.widget.ImageView logo,com.google.android.material.textfield.TextInputEditText magenativeCity,com.google.android.material.textfield.TextInputEditText magenativeCountry,com.google.android.material.textfield.TextInputEditText magenativeDropdownState,android.widget.TextView magenativeSeacrhvendor,com.google.android.material.textfield.TextInputEditText magenativeState,androidx.appcompat.widget.AppCompatButton magenativeSubmit,com.google.android.material.textfield.TextInputEditText magenativeVendorname,com.google.android.material.textfield.TextInputEditText magenativeZip,com.google.android.material.textfield.TextInputLayout stateDropdownLayout,com.google.android.material.textfield.TextInputLayout stateLayout,com.google.android.material.textfield.TextInputLayout vendornameLayout,com.google.android.material.textfield.TextInputLayout zipLayout
  ) {
    // super runs before any field is assigned and records the root view and the observable-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLayout = cityLayout;
    this.countryLayout = countryLayout;
    this.logo = logo;
    this.magenativeCity = magenativeCity;
    this.magenativeCountry = magenativeCountry;
    this.magenativeDropdownState = magenativeDropdownState;
    this.magenativeSeacrhvendor = magenativeSeacrhvendor;
    this.magenativeState = magenativeState;
    this.magenativeSubmit = magenativeSubmit;
    this.magenativeVendorname = magenativeVendorname;
    this.magenativeZip = magenativeZip;
    this.stateDropdownLayout = stateDropdownLayout;
    this.stateLayout = stateLayout;
    this.vendornameLayout = vendornameLayout;
    this.zipLayout = zipLayout;


  }
}
