/*
 * Carries one boolean, showGrid, fixed at construction because the class has no setter.
 */
package com.alranix.citizenchat.events;

public class GridListToggleEvent {

    private boolean showGrid;

    public GridListToggleEvent(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public boolean isShowGrid() {
        return showGrid;
    }
}
