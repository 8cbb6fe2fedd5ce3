/*
 * Holds one hobby name as a mutable string, set through the constructor or setter; the no-argument
 * constructor leaves it null.
 */
package com.alranix.citizenchat.models;

public class UserHobbies {

    private String Hobiesname;

    public UserHobbies( String hobiesname) {
        this.Hobiesname = hobiesname;
    }

    public UserHobbies()
    {

    }

    public String getHobiesname() {
        return Hobiesname;
    }

    public void setHobiesname(String hobiesname) {
        Hobiesname = hobiesname;
    }
}
