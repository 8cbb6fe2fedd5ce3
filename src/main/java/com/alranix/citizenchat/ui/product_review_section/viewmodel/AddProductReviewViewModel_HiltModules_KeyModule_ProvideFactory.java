/*
 * Supplies, as a Factory<String>, the key string returned by the key module's provide method, and
 * fails through Dagger's null check if that is null; every create call returns one shared factory.
 */
package com.alranix.citizenchat.ui.product_review_section.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddProductReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddProductReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddProductReviewViewModel_HiltModules$KeyModule.provide());
  }

  // Holder idiom: INSTANCE is built when create first touches this class, once per class loader.
  private static final class InstanceHolder {
    static final AddProductReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
