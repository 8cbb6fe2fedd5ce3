/*
 * Bundles opportunity search criteria: an index and a job type as ints, plus a country, a city, an
 * occupation and an experience start and end as strings. The constructor takes all seven values at
 * once, and the class has no setters.
 */
package com.alranix.citizenchat.events;

public class SearchByOppurtunity {

    int index,jobtype;

    public String getJob_expend() {
        return job_expend;
    }

    public String getJob_expstart() {
        return job_expstart;
    }

    /**
     * Fields are package-private, so classes in this package can change them directly. The
     * experience bounds are plain strings with no parsing or ordering check.
     */
    String countryID,cityId,occupationId,job_expstart,job_expend;
    public SearchByOppurtunity(int index, int jobtype, String countryID, String cityId, String occupationId,String job_expstart,String job_expend) {
       this.index=index;
       this.jobtype=jobtype;
       this.countryID=countryID;
       this.cityId=cityId;
       this.occupationId=occupationId;
        this.job_expstart=job_expstart;
        this.job_expend=job_expend;

    }

    public int getIndex() {
        return index;
    }

    public int getJobtype() {
        return jobtype;
    }

    public String getCountryID() {
        return countryID;
    }

    public String getCityId() {
        return cityId;
    }

    public String getOccupationId() {
        return occupationId;
    }
}
