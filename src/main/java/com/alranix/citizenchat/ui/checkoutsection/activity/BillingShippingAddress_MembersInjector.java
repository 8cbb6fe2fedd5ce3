/*
 * Sets the viewModelFactory field of a BillingShippingAddress instance to the given
 * ViewModelFactory. The field must be visible from this package for the direct assignment to
 * compile.
 */
package com.alranix.citizenchat.ui.checkoutsection.activity;

import com.alranix.citizenchat.utils.ViewModelFactory;

import javax.inject.Provider;

public final class BillingShippingAddress_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider2;

  public static void injectViewModelFactory(BillingShippingAddress instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
