/*
 * Single-method interface that takes a SubCategory_SelectPage instance for injection.
 */
package com.alranix.citizenchat.ui.productsection.activity;

public interface SubCategory_SelectPage_GeneratedInjector {
  public void injectSubCategory_SelectPage(SubCategory_SelectPage SubCategory_SelectPage);
}
