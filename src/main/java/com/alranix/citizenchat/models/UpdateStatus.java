/*
 * Carries version and update settings as plain state: three int versions that default to 0, a
 * message, and two boolean flags that default to false. No method compares the versions or reads
 * the flags, so callers make any decision about updating.
 */
package com.alranix.citizenchat.models;

public class UpdateStatus {

    /**
     * The setters accept any int, so nothing here keeps min_version at or below max_version, or
     * current_version between them.
     */
    private int min_version;

    private int max_version;
    private int current_version;

    private String update_message;
    private boolean is_force;
    private boolean show_dialog;

    public int getMin_version() {
        return min_version;
    }

    public void setMin_version(int min_version) {
        this.min_version = min_version;
    }

    public int getMax_version() {
        return max_version;
    }

    public void setMax_version(int max_version) {
        this.max_version = max_version;
    }

    public int getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(int current_version) {
        this.current_version = current_version;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public boolean isShow_dialog() {
        return show_dialog;
    }

    public void setShow_dialog(boolean show_dialog) {
        this.show_dialog = show_dialog;
    }


}
