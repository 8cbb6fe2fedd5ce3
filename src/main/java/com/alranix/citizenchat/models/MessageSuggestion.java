/*
 * Holds one suggested message string and whether it is selected; these start as null and false
 * until set.
 */
package com.alranix.citizenchat.models;

public class MessageSuggestion {
    private String message;
    private boolean selectedStatus;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
