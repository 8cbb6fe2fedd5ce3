/*
 * Single-method interface that takes a Ced_MyDownloadableProducts instance for injection.
 */
package com.alranix.citizenchat.ui.productsection.activity;

public interface Ced_MyDownloadableProducts_GeneratedInjector {
  public void injectCed_MyDownloadableProducts(Ced_MyDownloadableProducts Ced_MyDownloadableProducts);
}
