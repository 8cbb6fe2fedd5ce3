/*
 * Carries a skill as a selectable list entry: the same skill fields as a plain skill record, plus
 * a selected flag and a position index. The only constructor sets skillID, skillname,
 * selectedStatus and index; every other field stays null (or false for endorsementstatus) until
 * its setter runs. Accessors do no checks, so callers can toggle selection and change the index
 * freely after construction.
 */
package com.alranix.citizenchat.models;

import java.util.ArrayList;

public class SkillName {

    /**
     * Public and also reachable through getBasename and setBasename; both routes share one field.
     */
    public String basename;


    public String languagename;


    private  String  skillimageone;
    private  String  skillimagetwo;
    private  String  skillimagethree;
    /**
     * Package-private list, null until setPiclist assigns a reference; it is separate from
     * skill_GalleryLists, which has its own accessors.
     */
    ArrayList<String> piclist;
    /**
     * Starts false, but the boxed setter accepts null, and unboxing getEndorsementstatus after
     * that throws NullPointerException.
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
     * Endorsement count stored as text, with no parsing here.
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

    private String userID;
    private String givenuserID;
    /**
     * The accessors may read fields declared later in the class, since Java resolves them
     * regardless of order. With no no-argument constructor, each instance must supply these four
     * values; for example, new SkillName("7", "Drawing", false, 0) leaves userID, languageID and
     * the image fields null.
     */
    public SkillName(String skillID, String skillname, boolean selectedStatus, int index) {
        this.skillID = skillID;
        this.skillname = skillname;
        this.selectedStatus = selectedStatus;
        this.index=index;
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

    private String skill_Description;

    public String getSkill_Description() {
        return skill_Description;
    }

    public void setSkill_Description(String skill_Description) {
        this.skill_Description = skill_Description;
    }

    private String  skillID;
    public String getSkillID() {
        return skillID;
    }

    public void setSkillID(String skillID) {
        this.skillID = skillID;
    }

    private String  skillname;
    public Boolean getEndorsementstatus() {
        return endorsementstatus;
    }

    public void setEndorsementstatus(Boolean endorsementstatus) {
        this.endorsementstatus = endorsementstatus;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    /**
     * Primitive flag, so unlike endorsementstatus it can never be null; isSelectedStatus returns
     * exactly what the constructor or setter last stored.
     */
    private boolean selectedStatus;

    /**
     * Stored as given, with no range check; a negative or stale value is kept until setIndex
     * replaces it.
     */
    private int index;

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
