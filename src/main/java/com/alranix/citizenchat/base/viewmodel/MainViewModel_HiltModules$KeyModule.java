/*
 * Returns MainViewModel's fully qualified class name as a constant string.
 */
package com.alranix.citizenchat.base.viewmodel;

public final class MainViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.alranix.citizenchat.base.viewmodel.MainViewModel";
  }
}
