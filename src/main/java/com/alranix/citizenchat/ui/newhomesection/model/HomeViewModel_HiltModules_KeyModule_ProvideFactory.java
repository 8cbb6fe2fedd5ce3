/*
 * Provider around the key module: get delegates to provide, which checks that the returned key is
 * not null.
 */
package com.alranix.citizenchat.ui.newhomesection.model;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules$KeyModule.provide());
  }
}
