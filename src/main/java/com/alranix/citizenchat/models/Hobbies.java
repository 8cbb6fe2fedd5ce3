/*
 * Holds one hobby name, read and written through getBadgeName and setBadgeName.
 */
package com.alranix.citizenchat.models;

public class Hobbies {
    private String hobbiesName;

    public String getBadgeName() {
        return hobbiesName;
    }

    public void setBadgeName(String hobbiesName) {
        this.hobbiesName = hobbiesName;
    }
}
