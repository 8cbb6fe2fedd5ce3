/*
 * Holds a reply's status text, message and success flag behind plain getters and setters; nothing
 * here compares status with any value.
 */
package com.alranix.citizenchat.models.community;

/**
 * The plain answer of the community calls: status ("OK"), success flag and message.
 */
public class CommunitySsucces {
    private String status;
    private String message;
    /**
     * success is a primitive boolean, so it reads false until set and can never be null.
     */
    private boolean success;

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

}
