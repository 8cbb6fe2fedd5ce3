/*
 * Holds a contact's name and mobile number as free text; neither setter checks format, length or
 * null, so numbers are stored exactly as given.
 */
package com.alranix.citizenchat.models;

/**
 * A phone contact: name and mobile number.
 */
public class PersonContact {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
