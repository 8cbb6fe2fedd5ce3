/*
 * Holds one near-me distance option as text.
 */
package com.alranix.citizenchat.models;

public class Distance {

     String nearDistance;

    public Distance(String nearDistance) {
        this.nearDistance = nearDistance;
    }

    /**
     * Leaves nearDistance null until setNearDistance is called.
     */
    public Distance() {

    }

    public String getNearDistance() {
        return nearDistance;
    }

    public void setNearDistance(String nearDistance) {
        this.nearDistance = nearDistance;
    }

    // Selection state is not stored
    public void setSelectedStatus(boolean selectedStatus) {
    }

}
