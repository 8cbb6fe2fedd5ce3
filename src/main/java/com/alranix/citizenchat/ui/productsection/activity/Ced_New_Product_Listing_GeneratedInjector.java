/*
 * Single-method interface that takes a Ced_New_Product_Listing instance for injection.
 */
package com.alranix.citizenchat.ui.productsection.activity;

public interface Ced_New_Product_Listing_GeneratedInjector {
  public void injectCed_New_Product_Listing(Ced_New_Product_Listing Ced_New_Product_Listing);
}
