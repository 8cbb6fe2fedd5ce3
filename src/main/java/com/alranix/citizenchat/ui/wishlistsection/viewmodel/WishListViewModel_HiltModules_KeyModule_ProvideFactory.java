/*
 * Exposes the class-name key as a Provider. provide() runs the key through Dagger's null check,
 * which throws on null.
 */
package com.alranix.citizenchat.ui.wishlistsection.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WishListViewModel_HiltModules$KeyModule.provide());
  }
}
