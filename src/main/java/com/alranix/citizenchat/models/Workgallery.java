/*
 * Holds one gallery item with a getter and setter for each of its parts: an id, a name, a profile
 * image, an image-name string, a gallery photo string and a selection flag for deletion.
 */
package com.alranix.citizenchat.models;

public class Workgallery {

    private String id;
    private String profile_image;
    private String name;
    private String imageNames,user_Galaryphotolist;
    /**
     * A boxed Boolean that starts at false. The only setter takes a primitive, so the field never
     * becomes null and unboxing in getSelectedImagesToDelete cannot throw.
     */
    private Boolean IsSelectedImage=false;

    public String getUser_Galaryphotolist() {
        return user_Galaryphotolist;
    }

    public void setUser_Galaryphotolist(String user_Galaryphotolist) {
        this.user_Galaryphotolist = user_Galaryphotolist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * The setter is named setID while the getter is getId.
     */
    public void setID(String id) {
        this.id = id;
    }

    public String getImgName() {
        return imageNames;
    }

    public void setImgName(String imageNames) {
        this.imageNames = imageNames;
    }

    public boolean getSelectedImagesToDelete() {
        return IsSelectedImage;
    }

    public void setSelectedImagesToDelete(boolean IsSelectedImage) {
        this.IsSelectedImage = IsSelectedImage;
    }
    public String getProfileImage() {
        return profile_image;
    }

    public void setProfileImage(String profile_image) {
        this.profile_image = profile_image;
    }

}
