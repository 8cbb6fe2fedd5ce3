/*
 * Declares one method that fills the injectable members of a Ced_Weblink.
 */
package com.alranix.citizenchat.ui.websection;

public interface Ced_Weblink_GeneratedInjector {
  void injectCed_Weblink(Ced_Weblink ced_Weblink);
}
