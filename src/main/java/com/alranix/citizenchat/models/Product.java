/*
 * Holds a product's texts, category and sub-category ids and names, cost, image URLs and a picker
 * flag. Identity is productID alone: equals, hashCode and compareTo read nothing else, so two
 * products with the same id count as one item in lists and hash sets even when name, cost or
 * selected differ.
 */
package com.alranix.citizenchat.models;

/**
 * A company's product. selected is set by the app when the product is ticked in a picker.
 */
public class Product implements Comparable {
    private String productID;
    private String productName;
    private String productDescription;
    private String productSpecification;
    private String currencyType;
    private String categoryID;
    private String categoryName;
    private String subCategoryID;
    private String subCategoryName;
    /**
     * productCost is a boxed Double and may be null; assigning a null cost to a double unboxes it
     * and throws NullPointerException.
     */
    private Double productCost;
    /**
     * The setter keeps the list it is handed and the getter returns that same list, so edits
     * through either reference change this product's images.
     */
    private java.util.ArrayList<String> productImage;
    /**
     * selected is left out of equals and hashCode, so ticking a product never changes which entry
     * it matches or its hash bucket.
     */
    private boolean selected;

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

    public String getProductSpecification() {
        return productSpecification;
    }

    public void setProductSpecification(String productSpecification) {
        this.productSpecification = productSpecification;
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

    public Double getProductCost() {
        return productCost;
    }

    public void setProductCost(Double productCost) {
        this.productCost = productCost;
    }

    public java.util.ArrayList<String> getProductImage() {
        return productImage;
    }

    public void setProductImage(java.util.ArrayList<String> productImage) {
        this.productImage = productImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Two items are equal when their productID values match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Product))
            return false;
        Product other = (Product) o;
        // A null productID matches nothing, not even this object; a null id on the other side only
        // gives false.
        return productID != null && productID.equals(other.productID);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0; equal products share their id's String hash, as equals requires.
        return productID != null ? productID.hashCode() : 0;
    }

    /**
     * 0 when the two items are equal, otherwise 1; there is no ordering.
     */
    @Override
    public int compareTo(Object o) {
        return equals(o) ? 0 : 1;
    }

}
