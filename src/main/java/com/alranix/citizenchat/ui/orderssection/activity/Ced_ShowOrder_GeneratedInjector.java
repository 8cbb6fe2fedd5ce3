/*
 * Hilt entry-point interface for injecting members into a Ced_ShowOrder.
 */
package com.alranix.citizenchat.ui.orderssection.activity;

public interface Ced_ShowOrder_GeneratedInjector {
    void injectCed_ShowOrder(Ced_ShowOrder ced_ShowOrder);
}
