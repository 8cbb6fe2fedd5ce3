/*
 * Sets a Ced_CompareList's viewModelFactory field directly, which requires that field to be
 * reachable from this package.
 */
package com.alranix.citizenchat.ui.product_compare_section.activity;

import com.alranix.citizenchat.utils.ViewModelFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Ced_CompareList_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider2;

  public static void injectViewModelFactory(Ced_CompareList instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any factory already present, and a null argument is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
