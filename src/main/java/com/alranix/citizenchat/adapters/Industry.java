/*
 * Holds one industry choice: its id, its display name and a selected flag, all settable after
 * construction.
 */
package com.alranix.citizenchat.adapters;

public class Industry {
    private String industryID;
    private String industryName;
    private boolean selectedStatus;

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public Industry(String idustryId, String industryName, boolean selectedStatus) {
        this.industryID = idustryId;
        this.industryName = industryName;
        this.selectedStatus = selectedStatus;
    }

    public String getIndustryID() {
        return industryID;
    }
    public void setIndustryID(String industryID) {
        this.industryID = industryID;
    }

    /**
     * Reads the same field as getIndustryName; both spellings read and write industryName. The
     * industry list adapter's filter uses this one.
     */
    public String getIndustryname() {
        return industryName;
    }

    public void setIndustryname(String industryName) {
        this.industryName = industryName;
    }

    /**
     * The adapter in this package draws the tick from its own stored id, not from this flag.
     */
    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
