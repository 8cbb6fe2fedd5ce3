/*
 * Exposes the AddVendorReviewViewModel key string as a Provider; get and provide both route it
 * through Dagger's checkNotNullFromProvides, which throws if the value is null.
 */
package com.alranix.citizenchat.ui.sellersection.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddVendorReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddVendorReviewViewModel_HiltModules$KeyModule.provide());
  }
}
