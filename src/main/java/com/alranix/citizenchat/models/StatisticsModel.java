/*
 * Pairs a population ID with its description as two strings, both null until their setters run;
 * there is no validation or other logic.
 */
package com.alranix.citizenchat.models;

public class StatisticsModel  {

    private  String populationid;
    private  String populationdescription;

    public String getPopulationid() {
        return populationid;
    }

    public void setPopulationid(String populationid) {
        this.populationid = populationid;
    }

    public String getPopulationdescription() {
        return populationdescription;
    }

    public void setPopulationdescription(String populationdescription) {
        this.populationdescription = populationdescription;
    }


}
