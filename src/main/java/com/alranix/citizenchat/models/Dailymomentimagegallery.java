/*
 * Holds one gallery image entry: an id, image names, a profile image, a photo list string and a
 * selection flag that starts false.
 */
package com.alranix.citizenchat.models;

public class Dailymomentimagegallery {
    private String id;
    private String imageNames;
    private String profile_image;
    private String user_Galaryphotolist;
    private Boolean IsSelectedImage=false;

    public String getImageNames() {
        return imageNames;
    }

    public void setImageNames(String imageNames) {
        this.imageNames = imageNames;
    }

    /**
     * Returns a boxed Boolean, which is null if null was passed to a setter.
     */
    public Boolean getSelectedImage() {
        return IsSelectedImage;
    }

    public void setSelectedImage(Boolean selectedImage) {
        IsSelectedImage = selectedImage;
    }
    public String getProfile_image()
    {
        return profile_image;
    }
    public void setProfile_image(String profile_image)
    {
        this.profile_image=profile_image;
    }
    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id=id;
    }
    public String getUser_Galaryphotolist() {
        return user_Galaryphotolist;
    }

    public void setUser_Galaryphotolist(String user_Galaryphotolist) {
        this.user_Galaryphotolist = user_Galaryphotolist;
    }

    /**
     * Writes the same flag as setSelectedImage, so the two setters cannot hold separate states.
     */
    public void setSelectedImagesToDelete(boolean selectedImagesToDelete) {
        this.IsSelectedImage = selectedImagesToDelete;
    }



}
