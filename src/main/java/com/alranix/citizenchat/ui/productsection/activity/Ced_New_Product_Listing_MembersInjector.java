/*
 * Fills the viewModelFactory field of a Ced_New_Product_Listing instance from a
 * Provider<ViewModelFactory>. injectMembers asks the provider once per call and passes the result
 * to the static injectViewModelFactory, which callers can also use directly with a factory they
 * already have.
 */
package com.alranix.citizenchat.ui.productsection.activity;

import com.alranix.citizenchat.utils.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Ced_New_Product_Listing_MembersInjector implements MembersInjector<Ced_New_Product_Listing> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public Ced_New_Product_Listing_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<Ced_New_Product_Listing> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new Ced_New_Product_Listing_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Ced_New_Product_Listing instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Plain assignment to the field; an earlier value is overwritten, and a null factory is stored
  // as is.
  @InjectedFieldSignature("com.alranix.citizenchat.ui.productsection.activity.Ced_New_Product_Listing.viewModelFactory")
  public static void injectViewModelFactory(Ced_New_Product_Listing instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
