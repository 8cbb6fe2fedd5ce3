/*
 * Supplies the view model's fully qualified class name as a string key.
 */
package com.alranix.citizenchat.ui.wishlistsection.viewmodel;

public final class WishListViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.alranix.citizenchat.ui.wishlistsection.viewmodel.WishListViewModel";
  }
}
