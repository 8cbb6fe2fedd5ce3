/*
 * Supplies the view model's map key, the fully qualified class-name string from the key module,
 * through Dagger's Provider interface.
 */
package com.alranix.citizenchat.ui.product_compare_section.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompareItemViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws NullPointerException if the key module returns null.
    return Preconditions.checkNotNullFromProvides(CompareItemViewModel_HiltModules$KeyModule.provide());
  }
}
