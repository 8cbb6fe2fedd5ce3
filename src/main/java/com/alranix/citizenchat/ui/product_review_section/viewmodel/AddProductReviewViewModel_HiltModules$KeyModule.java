package com.alranix.citizenchat.ui.product_review_section.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This class should only be referenced by generated code! This class contains key(s) to allow Hilt
 * to create instances of AddProductReviewViewModel.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class AddProductReviewViewModel_HiltModules$KeyModule {
  /**
   * Private, so the module is never instantiated. Its provider is static.
   */
  private AddProductReviewViewModel_HiltModules$KeyModule() {
  }

  /**
   * Key and value are both this view model's fully qualified class name. Moving or renaming the
   * class means changing both strings.
   */
  @Provides
  @IntoMap
  @StringKey("com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel")
  public static String provide() {
    return "com.alranix.citizenchat.ui.product_review_section.viewmodel.AddProductReviewViewModel";
  }
}
