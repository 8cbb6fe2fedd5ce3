/*
 * Holds a language's ID, name, selected flag and index, all set by the constructor and changeable
 * afterwards through setters. No field is validated, so null names or negative indexes are stored
 * as given.
 */
package com.alranix.citizenchat.models;

public class LanguageName {
    private String languageID;
    private String languagename;
    private boolean selectedStatus;
    /**
     * Stored as given; nothing here keeps index values unique or in range across LanguageName
     * objects.
     */
    private int index;

    public LanguageName(String languageID, String languagename, boolean selectedStatus, int index) {
        this.languageID = languageID;
        this.languagename = languagename;
        this.selectedStatus = selectedStatus;
        this.index = index;
    }

    public String getLanguageID() {
        return languageID;
    }

    public void setLanguageID(String languageID) {
        this.languageID = languageID;
    }

    public String getLanguagename() {
        return languagename;
    }

    public void setLanguagename(String languagename) {
        this.languagename = languagename;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
