/*
 * Wraps one thumbnail URL string behind a getter and setter, with no checks.
 */
package com.alranix.citizenchat.models;

/**
 * A picture in a profile's see-all grid.
 */
public class ProfileSeeAllModel {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
