/*
 * Assigns a ViewModelFactory into a Ced_OrderView by writing its field directly, so that field
 * must stay visible within the package for this static helper to compile.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

import com.alranix.citizenchat.utils.ViewModelFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Ced_OrderView_MembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider2;

  // Stores the given factory on the instance as is, without a null check, replacing any earlier
  // value.
  public static void injectViewModelFactory(Ced_OrderView instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
