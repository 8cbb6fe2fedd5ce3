/*
 * Declares one method that takes a MageNative_HomePageNewTheme instance and injects its
 * dependencies into it.
 */
package com.alranix.citizenchat.ui.newhomesection.activity;

public interface MageNative_HomePageNewTheme_GeneratedInjector {
  void injectMageNative_HomePageNewTheme(
      MageNative_HomePageNewTheme mageNative_homePageNewTheme);
}
