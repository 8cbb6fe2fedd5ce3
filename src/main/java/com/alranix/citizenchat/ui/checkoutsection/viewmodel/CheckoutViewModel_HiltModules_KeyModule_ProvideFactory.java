/*
 * Wraps that class-name string as a Provider. Both get() and provide() return it after Dagger's
 * non-null check, which throws if the value is null.
 */
package com.alranix.citizenchat.ui.checkoutsection.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckoutViewModel_HiltModules$KeyModule.provide());
  }
}
