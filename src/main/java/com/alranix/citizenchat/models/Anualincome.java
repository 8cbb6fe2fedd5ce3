/*
 * Holds an ID, a range string and a selection flag, plus a second pair of old and new selection
 * flags, all behind plain accessors. Neither constructor sets every field, so the group a
 * constructor skips keeps its defaults of null or false.
 */
package com.alranix.citizenchat.models;

public class Anualincome {

    private String turnoverCountID;
    private String turnoverrange;
    private boolean selectedStatus;

    private boolean oldselectedanualincome;
    private boolean newselectedanualincome;

    /**
     * Fills the ID, range and selection flag; the old and new selection flags stay false until
     * their setters run.
     */
    public Anualincome(String anualincomeID, String anualincomename, boolean status ) {
        turnoverCountID = anualincomeID;
        turnoverrange = anualincomename;
        selectedStatus = status;

    }

    public boolean isOldselectedanualincome() {
        return oldselectedanualincome;
    }

    public void setOldselectedanualincome(boolean oldselectedanualincome) {
        this.oldselectedanualincome = oldselectedanualincome;
    }

    public boolean isNewselectedanualincome() {
        return newselectedanualincome;
    }

    public void setNewselectedanualincome(boolean newselectedanualincome) {
        this.newselectedanualincome = newselectedanualincome;
    }



    /**
     * Sets only the old and new flags, so on an instance built this way getAnualincomeID and
     * getAnualincomename return null and isSelectedStatus returns false.
     */
    public Anualincome(boolean oldselectedincome, boolean newseelctedincome) {
        oldselectedanualincome = oldselectedincome;
        newselectedanualincome = newseelctedincome;

    }


    /**
     * Reads turnoverCountID, the same field the first constructor fills from its first argument.
     */
    public String getAnualincomeID() {
        return turnoverCountID;
    }

    public void setAnualincomeID(String anualincomeID) {
        this.turnoverCountID = anualincomeID;
    }

    public String getAnualincomename() {
        return turnoverrange;
    }

    public void setAnualincomename(String anualincomename) {
        this.turnoverrange = anualincomename;
    }


    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

}
