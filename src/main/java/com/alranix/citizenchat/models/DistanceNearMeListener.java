package com.alranix.citizenchat.models;

/**
 * Callback for a chosen near-me distance
 */
public interface DistanceNearMeListener {
    /**
     * The chosen model's nearDistance may be null if built without arguments.
     */
    void distanceNextClicked(Distance model);
}
