/*
 * Declares the method through which Hilt injects dependencies into Ced_Illustration.
 */
package com.alranix.citizenchat.ui.introsection.activity;

public interface Ced_Illustration_GeneratedInjector {
  void injectCed_Illustration(Ced_Illustration ced_Illustration);
}
