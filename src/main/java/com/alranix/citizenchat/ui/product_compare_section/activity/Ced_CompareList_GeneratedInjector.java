/*
 * Declares one method through which a Ced_CompareList instance receives its injected dependencies.
 */
package com.alranix.citizenchat.ui.product_compare_section.activity;

public interface Ced_CompareList_GeneratedInjector {
  void injectCed_CompareList(Ced_CompareList Ced_CompareList);
}
