/*
 * Declares the hook that injects dependencies into a BillingShippingAddress instance.
 */
package com.alranix.citizenchat.ui.checkoutsection.activity;

public interface BillingShippingAddress_GeneratedInjector {
  void injectBillingShippingAddress(BillingShippingAddress billingShippingAddress);
}
