/*
 * Exposes the OrderViewModel key string as a Provider; get() and provide() return the same value,
 * and checkNotNullFromProvides throws if the key module returns null.
 */
package com.alranix.citizenchat.ui.orderssection.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderViewModel_HiltModules$KeyModule.provide());
  }
}
