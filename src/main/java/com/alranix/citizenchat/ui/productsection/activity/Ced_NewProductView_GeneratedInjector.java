/*
 * Single-method interface that takes a Ced_NewProductView instance for injection.
 */
package com.alranix.citizenchat.ui.productsection.activity;

public interface Ced_NewProductView_GeneratedInjector {
  public void injectCed_NewProductView(Ced_NewProductView Ced_NewProductView);
}
