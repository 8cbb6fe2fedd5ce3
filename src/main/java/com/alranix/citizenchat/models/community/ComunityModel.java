/*
 * Holds a list reply: status text, message, success flag and the CommunityListModel entries.
 */
package com.alranix.citizenchat.models.community;

/**
 * The answer of the community list calls: status, success flag, message and the communities.
 */
public class ComunityModel {
    private String status;
    private String message;
    /**
     * success reads false until set.
     */
    private boolean success;
    /**
     * data is null until set; the setter keeps the caller's list and the getter returns it, so
     * both sides share one list.
     */
    private java.util.ArrayList<CommunityListModel> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public java.util.ArrayList<CommunityListModel> getData() {
        return data;
    }

    public void setData(java.util.ArrayList<CommunityListModel> data) {
        this.data = data;
    }

}
