/*
 * Declares one method that fills the injectable members of a Ced_Scanner.
 */
package com.alranix.citizenchat.utils;

public interface Ced_Scanner_GeneratedInjector {
  void injectCed_Scanner(Ced_Scanner ced_Scanner);
}
