/*
 * Describes one skill on a user profile: identifiers for the user, the skill, a givenuserID and a
 * language, plus names, a description, an endorsement count and flag, and a list of gallery
 * strings, each with a getter and setter.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class Userskilldetails {
    private String userID,skillID,givenuserID;
    private  String skillname,languageID;
    /**
     * These two fields are public as well as having accessors, so they can change without going
     * through setLanguagename or setBasename.
     */
    public String languagename;
    public String basename;
    /**
     * Both endorsement fields start at the Java defaults, 0 and false, until set.
     */
    private int noofendorsement;
    private  String skill_Description;
    /**
     * Stored and returned by reference, and null until setSkill_GalleryLists is called.
     */
    private ArrayList<String> skill_GalleryLists;
    private boolean endorsementstatus;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getGivenuserID() {
        return givenuserID;
    }

    public void setGivenuserID(String givenuserID) {
        this.givenuserID = givenuserID;
    }

    public String getSkillID() {
        return skillID;
    }

    public void setSkillID(String skillID) {
        this.skillID = skillID;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public String getLanguageID() {
        return languageID;
    }

    public void setLanguageID(String languageID) {
        this.languageID = languageID;
    }

    public String getLanguagename() {
        return languagename;
    }

    public void setLanguagename(String languagename) {
        this.languagename = languagename;
    }

    public String getBasename() {
        return basename;
    }

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public int getNoofendorsement() {
        return noofendorsement;
    }

    public void setNoofendorsement(int noofendorsement) {
        this.noofendorsement = noofendorsement;
    }

    public String getSkill_Description() {
        return skill_Description;
    }

    public void setSkill_Description(String skill_Description) {
        this.skill_Description = skill_Description;
    }

    public ArrayList<String> getSkill_GalleryLists() {
        return skill_GalleryLists;
    }

    public void setSkill_GalleryLists(ArrayList<String> skill_GalleryLists) {
        this.skill_GalleryLists = skill_GalleryLists;
    }

    /**
     * Because the boolean getter uses the is prefix, bean-style tools see the property as
     * endorsementstatus.
     */
    public boolean isEndorsementstatus() {
        return endorsementstatus;
    }

    public void setEndorsementstatus(boolean endorsementstatus) {
        this.endorsementstatus = endorsementstatus;
    }
}
