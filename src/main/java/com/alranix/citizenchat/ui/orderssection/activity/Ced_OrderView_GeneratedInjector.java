/*
 * Hilt entry-point interface for injecting members into a Ced_OrderView.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

public interface Ced_OrderView_GeneratedInjector {
    void injectCed_OrderView(Ced_OrderView ced_OrderView);
}
