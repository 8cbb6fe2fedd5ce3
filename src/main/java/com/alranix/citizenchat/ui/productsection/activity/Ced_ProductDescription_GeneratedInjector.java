/*
 * Single-method interface that takes a Ced_ProductDescription instance for injection.
 */
package com.alranix.citizenchat.ui.productsection.activity;

public interface Ced_ProductDescription_GeneratedInjector {
  public void injectCed_ProductDescription(Ced_ProductDescription Ced_ProductDescription);
}
