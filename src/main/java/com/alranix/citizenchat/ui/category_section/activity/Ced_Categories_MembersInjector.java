/*
 * Sets the injected ViewModelFactory on a Ced_Categories instance through a static helper that
 * writes its public viewModelFactory field directly.
 */
package com.alranix.citizenchat.ui.category_section.activity;

import com.alranix.citizenchat.utils.ViewModelFactory;

import javax.inject.Provider;

public final class Ced_Categories_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider2;

  public static void injectViewModelFactory(Ced_Categories instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
