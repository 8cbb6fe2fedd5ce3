/*
 * Two static setters write a Gson and a ViewModelFactory straight into the matching fields of a
 * MageNative_HomePageNewTheme instance, and a call replaces whatever value the field held before.
 */
package com.alranix.citizenchat.ui.newhomesection.activity;

import com.google.gson.Gson;
import com.alranix.citizenchat.utils.ViewModelFactory;

import javax.inject.Provider;

public final class MageNative_HomePageNewTheme_MembersInjector {
  private Provider<Gson> gsonProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  private Provider<ViewModelFactory> viewModelFactoryProvider2;

  /**
   * This works only because the activity's field can be reached from this package, and a later
   * call overwrites an earlier factory.
   */
  public static void injectViewModelFactory(MageNative_HomePageNewTheme instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGson(MageNative_HomePageNewTheme instance, Gson gson) {
    instance.gson = gson;
  }
}
