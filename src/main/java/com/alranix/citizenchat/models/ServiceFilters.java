/*
 * Holds one filter-result service: id, name, description, currency, company name, thumbnail URL,
 * user type and cost. Identity is serviceID alone, shared by equals, hashCode and compareTo, so
 * entries with one id collapse into one in hash sets.
 */
package com.alranix.citizenchat.models;

/**
 * A service in the service filter results.
 */
public class ServiceFilters implements Comparable {
    private String serviceID;
    private String serviceName;
    private String serviceDescription;
    private String currencyType;
    private String companyName;
    private String serviceThumbnail;
    /**
     * typeof_user is kept as given; no value is checked here.
     */
    private String typeof_user;
    /**
     * serviceCost is a boxed Double and null until set, unlike the primitive cost in
     * ProductFilters; unboxing a null throws NullPointerException.
     */
    private Double serviceCost;

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getServiceThumbnail() {
        return serviceThumbnail;
    }

    public void setServiceThumbnail(String serviceThumbnail) {
        this.serviceThumbnail = serviceThumbnail;
    }

    public String getTypeof_user() {
        return typeof_user;
    }

    public void setTypeof_user(String typeof_user) {
        this.typeof_user = typeof_user;
    }

    public Double getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(Double serviceCost) {
        this.serviceCost = serviceCost;
    }

    /**
     * Two items are equal when their serviceID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceFilters))
            return false;
        ServiceFilters other = (ServiceFilters) o;
        // A null serviceID never matches, so such an entry equals nothing, itself included;
        // instanceof rejects null and other classes.
        return serviceID != null && serviceID.equals(other.serviceID);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0; entries with equal ids share one hash.
        return serviceID != null ? serviceID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        // Example: ids "s1" and "s1" give 0 whatever the costs; "s1" and "s2" give 1 both ways
        // round.
        return equals(o) ? 0 : 1;
    }

}
