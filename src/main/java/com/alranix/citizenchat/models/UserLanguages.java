/*
 * Holds one language name as a mutable string, set through the constructor or setter; the
 * no-argument constructor leaves it null.
 */
package com.alranix.citizenchat.models;

public class UserLanguages {

    private String Languagename;

    public UserLanguages(String languagename) {
        Languagename = languagename;
    }

    public UserLanguages(){

    }

    public String getLanguagename() {
        return Languagename;
    }

    public void setLanguagename(String languagename) {
        Languagename = languagename;
    }
}
