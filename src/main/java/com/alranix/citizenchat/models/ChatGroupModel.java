package com.alranix.citizenchat.models;

/**
 * A row of the chat group list; image and status are drawable resource ids.
 */
public class ChatGroupModel {
    private int image;
    private String name;
    private String place;
    private int status;
    private String relationshipStatus;

    public ChatGroupModel(int image, String name, String place, int status) {
        this.image = image;
        this.name = name;
        this.place = place;
        this.status = status;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public int getStatus() {
        return status;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }
}
