/*
 * Supplies the view model's fully qualified class name as a string key.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

public final class WriteVendorReviewViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.alranix.citizenchat.ui.sellersection.viewmodel.WriteVendorReviewViewModel";
  }
}
