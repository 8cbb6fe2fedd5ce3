package com.alranix.citizenchat.ui.product_compare_section.viewmodel;

/**
 * The module that provides the ViewModel map key.
 */
public final class CompareItemViewModel_HiltModules$KeyModule {
  private CompareItemViewModel_HiltModules$KeyModule() {
  }

  /**
   * Returns the fully qualified class name, used as this view model's map key.
   */
  public static String provide() {
    return "com.alranix.citizenchat.ui.product_compare_section.viewmodel.CompareItemViewModel";
  }
}
