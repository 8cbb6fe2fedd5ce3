/*
 * Returns CheckoutViewModel's fully qualified class name as a fixed string.
 */
package com.alranix.citizenchat.ui.checkoutsection.viewmodel;

public final class CheckoutViewModel_HiltModules$KeyModule {
    public static String provide() {

      return "com.alranix.citizenchat.ui.checkoutsection.viewmodel.CheckoutViewModel";
    }
}
