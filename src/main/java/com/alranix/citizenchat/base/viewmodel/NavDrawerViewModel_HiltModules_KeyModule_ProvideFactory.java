/*
 * Provider that returns the NavDrawerViewModel class-name string from the key module. It passes
 * the string through Dagger's checkNotNullFromProvides, so a null result fails at once.
 */
package com.alranix.citizenchat.base.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavDrawerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NavDrawerViewModel_HiltModules$KeyModule.provide());
  }
}
