/*
 * Returns AddVendorReviewViewModel's fully qualified class name as a fixed string key.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

public final class AddVendorReviewViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.alranix.citizenchat.ui.sellersection.viewmodel.AddVendorReviewViewModel";
  }
}
