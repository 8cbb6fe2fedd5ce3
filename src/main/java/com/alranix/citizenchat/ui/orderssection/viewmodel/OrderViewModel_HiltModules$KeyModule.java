/*
 * Supplies the fully qualified OrderViewModel class name as a string key.
 */
package com.alranix.citizenchat.ui.orderssection.viewmodel;

public final class OrderViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.alranix.citizenchat.ui.orderssection.viewmodel.OrderViewModel";
  }
}
