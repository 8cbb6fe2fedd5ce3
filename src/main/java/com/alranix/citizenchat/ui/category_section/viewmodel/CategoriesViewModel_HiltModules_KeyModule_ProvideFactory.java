/*
 * Exposes the CategoriesViewModel key string as a Provider; provide reads it from the key module
 * and rejects null through Preconditions.
 */
package com.alranix.citizenchat.ui.category_section.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoriesViewModel_HiltModules$KeyModule.provide());
  }
}
