/*
 * Holds one filter-result product: id, name, description, currency, company name, thumbnail URL
 * and cost. Identity is productID alone, shared by equals, hashCode and compareTo, so entries with
 * the same id collapse into one in hash sets.
 */
package com.alranix.citizenchat.models;

/**
 * A product in the product filter results.
 */
public class ProductFilters implements Comparable {
    private String productID;
    private String productName;
    private String productDescription;
    private String currencyType;
    private String companyName;
    private String productThumbnail;
    /**
     * productCost is a primitive double, so it reads 0.0 until set and can never be null, unlike
     * Product's boxed cost.
     */
    private double productCost;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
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

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public double getProductCost() {
        return productCost;
    }

    public void setProductCost(double productCost) {
        this.productCost = productCost;
    }

    /**
     * Two items are equal when their productID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProductFilters))
            return false;
        ProductFilters other = (ProductFilters) o;
        // A null productID never matches, so such an entry equals nothing, itself included;
        // instanceof turns away null and other classes.
        return productID != null && productID.equals(other.productID);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0; entries with equal ids share one hash.
        return productID != null ? productID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        // Example: two entries with productID "p1" give 0 even with different costs, while "p1"
        // against "p2" gives 1 either way round.
        return equals(o) ? 0 : 1;
    }

}
