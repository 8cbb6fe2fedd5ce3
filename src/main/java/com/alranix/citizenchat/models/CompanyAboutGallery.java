/*
 * Holds one gallery entry, with an id, image name fields, a name, a profile image and a selection
 * flag, each set and read through its own accessor with no checks.
 */
package com.alranix.citizenchat.models;

public class CompanyAboutGallery {

    private String id,imageNames,user_Galaryphotolist,name,profile_image;
    /**
     * Boxed Boolean set to false at creation; the setter takes a primitive boolean and the getter
     * unboxes it, so through this class it never becomes null.
     */
    private Boolean IsSelectedImage = false;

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

    public void setID(String id) {
        this.id = id;
    }

    public String getImgName() {
        return imageNames;
    }

    public void setImgName(String imgName) {
        this.imageNames = imgName;
    }

    public boolean getSelectedImagesToDelete() {
        return IsSelectedImage;
    }

    public void setSelectedImagesToDelete(boolean selected) {
        this.IsSelectedImage = selected;
    }

    public String getProfileImage() {
        return profile_image;
    }

    public void setProfileImage(String profile_image) {
        this.profile_image = profile_image;
    }

}
