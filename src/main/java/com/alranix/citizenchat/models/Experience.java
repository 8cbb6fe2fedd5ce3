/*
 * Holds one work-experience option: an ID, start and end values, a range label and a selection
 * flag. Its only constructor requires all five values.
 */
package com.alranix.citizenchat.models;

public class Experience {

    /**
     * The ID, start and end fields are public, so code can change them without the setters; the
     * range label and the flag can be changed only through theirs.
     */
    public String experinceID;
    public String job_expstart;
    public String job_expend;
    private boolean selectedStatus;
    private String experincerange;

    public String getExperinceID() {
        return experinceID;
    }

    public void setExperinceID(String experinceID) {
        this.experinceID = experinceID;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public String getExperincerange() {
        return experincerange;
    }

    public void setExperincerange(String experincerange) {
        this.experincerange = experincerange;
    }

    public String getJob_expstart() {
        return job_expstart;
    }

    public void setJob_expstart(String job_expstart) {
        this.job_expstart = job_expstart;
    }

    public String getJob_expend() {
        return job_expend;
    }

    public void setJob_expend(String job_expend) {
        this.job_expend = job_expend;
    }

    /**
     * The ID, start, end and range label are all Strings, so passing them in the wrong order still
     * compiles.
     */
    public Experience(String experinceID, String job_expstart, String job_expend, boolean selectedStatus, String experincerange) {
        this.experinceID = experinceID;
        this.job_expstart = job_expstart;
        this.job_expend = job_expend;
        this.selectedStatus = selectedStatus;
        this.experincerange = experincerange;
    }
}
