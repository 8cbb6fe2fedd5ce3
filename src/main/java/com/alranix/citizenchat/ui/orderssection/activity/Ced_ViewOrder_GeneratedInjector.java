/*
 * Hilt entry-point interface for injecting members into a Ced_ViewOrder.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

public interface Ced_ViewOrder_GeneratedInjector {
    void injectCed_ViewOrder(Ced_ViewOrder ced_ViewOrder);
}
