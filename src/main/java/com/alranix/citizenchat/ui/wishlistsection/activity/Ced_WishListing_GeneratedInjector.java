/*
 * Declares one method that fills the injectable members of a Ced_WishListing.
 */
package com.alranix.citizenchat.ui.wishlistsection.activity;

public interface Ced_WishListing_GeneratedInjector {
  void injectCed_WishListing(Ced_WishListing ced_WishListing);
}
