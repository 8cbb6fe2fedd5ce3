/*
 * Holds the names picked for a filter: category, country, city, product, service, offer and job
 * opportunity, each null until its setter runs. It implements the raw Comparable type with a
 * compareTo that treats every pair as equal.
 */
package com.alranix.citizenchat.models;

public class FilterResult implements Comparable {

    private String categoryName;
    private String countryName;
    private String cityName;
    private String productName;
    private String servicesName;
    private String offersName;
    private String jobopportunitiesName;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProductName() {
        return productName;
    }

    public String getServicesName() {
        return servicesName;
    }

    public String getOffersName() {
        return offersName;
    }

    public String getJobopportunitiesName() {
        return jobopportunitiesName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServicesName(String servicesName) {
        this.servicesName = servicesName;
    }

    public void setOffersName(String offersName) {
        this.offersName = offersName;
    }

    public void setJobopportunitiesName(String jobopportunitiesName) {
        this.jobopportunitiesName = jobopportunitiesName;
    }

    /**
     * Returns 0 for any argument, including null. A stable sort such as Collections.sort therefore
     * keeps the input order, and a TreeSet keeps only the first element it is given.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
