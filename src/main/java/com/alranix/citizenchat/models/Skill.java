/*
 * Holds one skill record as plain state: name, description, IDs for the skill, its owner and a
 * second user, a language, three single image strings, two string lists and endorsement data.
 * Every method is a getter or setter with no checks, so any field stays null until it is set, and
 * callers may fill and read fields in any order.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class Skill {


    /**
     * Public and also exposed by getBasename and setBasename, so a write through either route
     * lands in the same field.
     */
    public String basename;


    public String languagename;


    private  String  skillimageone;
    private  String  skillimagetwo;
    private  String  skillimagethree;
    /**
     * Package-private with no initializer, so it stays null until setPiclist runs; the setter
     * keeps the caller's list reference, so later changes to that list show through getPiclist.
     */
    ArrayList<String> piclist;
    /**
     * Boxed Boolean that starts as false rather than null, but setEndorsementstatus accepts null,
     * and unboxing the getter's result after such a call throws NullPointerException.
     */
    private Boolean endorsementstatus=false;

    public ArrayList<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(ArrayList<String> piclist) {
        this.piclist = piclist;
    }

    public ArrayList<String> getSkill_GalleryLists() {
        return skill_GalleryLists;
    }

    public void setSkill_GalleryLists(ArrayList<String> skill_GalleryLists) {
        this.skill_GalleryLists = skill_GalleryLists;
    }

    /**
     * The endorsement count is kept as text; nothing here parses it or ties it to
     * endorsementstatus.
     */
    private  String  noofendorsement;
    private ArrayList<String> skill_GalleryLists;

    public String getNoofendorsement() {
        return noofendorsement;
    }

    public void setNoofendorsement(String noofendorsement) {
        this.noofendorsement = noofendorsement;
    }

    public String getSkillimageone() {
        return skillimageone;
    }

    public void setSkillimageone(String skillimageone) {
        this.skillimageone = skillimageone;
    }

    public String getSkillimagetwo() {
        return skillimagetwo;
    }

    public void setSkillimagetwo(String skillimagetwo) {
        this.skillimagetwo = skillimagetwo;
    }

    public String getSkillimagethree() {
        return skillimagethree;
    }

    public void setSkillimagethree(String skillimagethree) {
        this.skillimagethree = skillimagethree;
    }

    private String  skillname;
    private String skill_Description;

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public String getSkill_Description() {
        return skill_Description;
    }



    private String  skillID;
    private String userID;
    private String givenuserID;

    /**
     * getSkillid/setSkillid and getSkillID/setSkillID read and write the same skillID field, so a
     * value set through one pair is returned by the other.
     */
    public String getSkillid() {
        return skillID;
    }

    public void setSkillid(String skillid) {
        this.skillID = skillid;
    }

    public Boolean getEndorsementstatus() {
        return endorsementstatus;
    }

    public void setEndorsementstatus(Boolean endorsementstatus) {
        this.endorsementstatus = endorsementstatus;
    }

    public void setSkill_Description(String skill_Description) {
        this.skill_Description = skill_Description;
    }

    public String getSkillID() {
        return skillID;
    }

    public void setSkillID(String skillID) {
        this.skillID = skillID;
    }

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

    private String languageID;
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

}
