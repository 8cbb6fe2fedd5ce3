/*
 * Pairs a vendor name with its shipping method; the fields are public and mutable, and the getters
 * return them unchanged.
 */
package com.alranix.citizenchat.ui.checkoutsection.model;

public class ShippingMethods {
    public String vendorName;
    public String shippingMethod;

    public ShippingMethods(String vendorName, String shippingMethod) {
        this.vendorName = vendorName;
        this.shippingMethod = shippingMethod;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }
}
