/*
 * Holds a single-item reply: status text, message, success flag and one CommunityListModel.
 */
package com.alranix.citizenchat.models.community;

/**
 * The answer of the community details call: status, success flag, message and the community.
 */
public class GetCommunityDetails {
    private String status;
    private String message;
    /**
     * success is primitive and reads false until set.
     */
    private boolean success;
    /**
     * data is one object rather than a list, and getData returns null until setData runs.
     */
    private CommunityListModel data;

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

    public CommunityListModel getData() {
        return data;
    }

    public void setData(CommunityListModel data) {
        this.data = data;
    }

}
