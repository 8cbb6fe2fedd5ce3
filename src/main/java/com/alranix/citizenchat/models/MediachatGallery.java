/*
 * Holds one profile image string, exposed through getProfileImage and setProfileImage.
 */
package com.alranix.citizenchat.models;

public class MediachatGallery {
    private String profile_image;

    public String getProfileImage() {
        return profile_image;
    }

    public void setProfileImage(String profile_image) {
        this.profile_image = profile_image;
    }
}
