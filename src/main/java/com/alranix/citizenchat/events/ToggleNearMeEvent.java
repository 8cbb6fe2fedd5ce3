/*
 * Carries one boolean toggle state, set by the constructor and changeable through setToggleStatus
 * or directly by code in the same package.
 */
package com.alranix.citizenchat.events;

public class ToggleNearMeEvent {
    public ToggleNearMeEvent(boolean toggleStatus) {
        this.toggleStatus = toggleStatus;
    }

    public boolean isToggleStatus() {
        return toggleStatus;
    }

    public void setToggleStatus(boolean toggleStatus) {
        this.toggleStatus = toggleStatus;
    }

    boolean toggleStatus;
}
