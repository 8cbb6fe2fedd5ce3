/*
 * Supplies the fully qualified class name of CategoriesViewModel as a string key.
 */
package com.alranix.citizenchat.ui.category_section.viewmodel;

public final class CategoriesViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.alranix.citizenchat.ui.category_section.viewmodel.CategoriesViewModel"; 
  }
}
