/*
 * Exposes the SellerShopViewModel key string as a Provider; get and provide both pass it through
 * Dagger's checkNotNullFromProvides, which throws if the value is null.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SellerShopViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SellerShopViewModel_HiltModules$KeyModule.provide());
  }
}
