/*
 * Holds a service's texts, category and sub-category ids and names, owning user and user type,
 * cost, image URLs and a picker flag. Identity is serviceID alone: equals, hashCode and compareTo
 * read nothing else, so a list or hash set treats two services with one id as the same item
 * whatever their other fields hold.
 */
package com.alranix.citizenchat.models;

/**
 * A company's service. selected is set by the app when the service is ticked in a picker.
 */
public class Service implements Comparable {
    private String serviceID;
    private String serviceName;
    private String serviceDescription;
    private String serviceSpecification;
    private String currencyType;
    private String categoryID;
    private String categoryName;
    private String subCategoryID;
    private String subCategoryName;
    private String userID;
    /**
     * typeof_user is stored as given; nothing here checks or interprets its value.
     */
    private String typeof_user;
    /**
     * serviceCost is a boxed Double and may be null; unboxing a null cost into a double throws
     * NullPointerException.
     */
    private Double serviceCost;
    /**
     * The setter keeps the caller's list and the getter hands back that same list, so edits
     * through either reference change this service's images.
     */
    private java.util.ArrayList<String> serviceImages;
    /**
     * selected plays no part in equals or hashCode, so toggling it keeps the service's place in
     * hash sets.
     */
    private boolean selected;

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

    public String getServiceSpecification() {
        return serviceSpecification;
    }

    public void setServiceSpecification(String serviceSpecification) {
        this.serviceSpecification = serviceSpecification;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategoryID(String subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public java.util.ArrayList<String> getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(java.util.ArrayList<String> serviceImages) {
        this.serviceImages = serviceImages;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Two items are equal when their serviceID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Service))
            return false;
        Service other = (Service) o;
        // A null serviceID never matches, so such a service equals nothing, not even itself;
        // instanceof turns away null and other types.
        return serviceID != null && serviceID.equals(other.serviceID);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0; equal services share the String hash of their id.
        return serviceID != null ? serviceID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        // Example: two services with serviceID "s1" compare as 0 even with different costs, while
        // "s1" against "s2" gives 1 in both directions.
        return equals(o) ? 0 : 1;
    }

}
