/*
 * Holds an ID string, a name string and a selection flag, each read and written through plain
 * accessors with no checks, so nulls and duplicates pass through unchanged; the flag starts false
 * and changes only through setSelected.
 */
package com.alranix.citizenchat.models;

public class AddProductService {


    private String addProdServiceID;
    private String addProdServiceName;
    private boolean isSelected;

    public String getAddProdServiceID() {
        return addProdServiceID;
    }

    public void setAddProdServiceID(String addProdServiceID) {
        this.addProdServiceID = addProdServiceID;
    }

    public String getAddProdServiceName() {
        return addProdServiceName;
    }

    public void setAddProdServiceName(String addProdServiceName) {
        this.addProdServiceName = addProdServiceName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
