/*
 * Holds one user's profile as a mutable bean: identity, personal details, location, counters,
 * status flags, job and certification data, and lists of hobby, language, skill, gallery and block
 * entries. Fields are read and written through plain getter and setter pairs, except the two job
 * Date fields, which are stored as Date but read back as dd-MM-yyyy strings through formatDate. No
 * method checks fields or links them to each other, so id fields and their matching name fields or
 * lists must be kept in step by the caller. Setters store collections and Dates by reference, and
 * getters return those same objects.
 */
package com.alranix.citizenchat.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UserProfile {
    private String userID;
    private int reportingtime;
    private String user_Name;
    /**
     * Stored apart from user_Nationalityname, and nothing here keeps the two in step: setting one
     * leaves the other as it was. The same holds for the other value and name pairs below, such as
     * occupation, country and city.
     */
    private String user_Nationality;
    private String user_Nationalityname;
    private String user_profilephoto_Url;
    private String user_Mobileno;
    /**
     * Any int is accepted, including zero or a negative number; no range check is made.
     */
    private int user_Age;
    private String user_Gender;
    private String user_Bio;
    private String user_Introductionvideo_Ulr;
    /**
     * Intro video like and view counts are separate from userprofile_like, userprofile_view and
     * the total counts further down; nothing in this class adds one into another.
     */
    private int introductionvideo_Nolike;
    private int introductionvideo_Numberofview;
    private String user_occupationname;
    private String user_Countryofresidencename;
    private String cityname;
    private String user_Cityofresidence;
    private int followCount;
    private String user_occupationid;
    private boolean available_towork;
    private boolean currently_working;
    /**
     * The four lists below form two pairs, hobbies with hobby names and languages with language
     * names, each filled by its own setter; no code here checks that paired lists have the same
     * length or the same order.
     */
    private ArrayList<String> user_hobbiesnamelist;
    private ArrayList<String> user_hobbies;
    private ArrayList<String> user_Languages;
    private ArrayList<String> user_Languagesname;
    private double introductionvideo_duriation;
    private String resume_Url;
    private String user_currentjob;
    private int recommendation_count;
    /**
     * These job dates are plain strings with no parsing or format check, unlike
     * job_currentFromdate and job_currentTodate, which are Date objects formatted on read.
     */
    private String job_expstartdate;
    private String jobID;
    private String job_expstart;
    private String job_expend;
    private String job_Company;
    private String job_Role;
    private String jobstatus;
    private String uJid;
    private String job_expenddate;
    /**
     * An int kept on its own; it is not computed from the job date strings.
     */
    private int job_totalExperince;
    /**
     * Because the field name starts with get, its accessors are getGetUserCertifications and
     * setGetUserCertifications; code looking for this property must use that doubled name. The
     * same applies to getUserskilldetails and getuserjobdetails.
     */
    private ArrayList<UserCertifications> getUserCertifications;
    private String user_Certificationname;
    private String user_CertificationYear;
    private String user_Certificationid;
    private String friend_status;
    private ArrayList<String> user_Galaryphotolist;
    private ArrayList<SkillName> getUserskilldetails;
    /**
     * Stored as Date but read back as a dd-MM-yyyy String through formatDate, so the getter and
     * setter types differ and a value can't be passed straight from one to the other.
     */
    private Date job_currentFromdate;
    private Date job_currentTodate;
    private ArrayList<String> blocklist;
    private String user_Selected_Languageid;
    private int friendscount;
    private String user_Email;
    private int userprofile_like;
    private int userprofile_view;
    private ArrayList<String> user_Skilllist;
    private ArrayList<String> user_Skilllistname;
    private ArrayList<String> user_Certificationlist;
    private ArrayList<String> user_Certificationlistname;
    private String recommendation_notification;
    private String accountType;
    private String coverPageThemeUrl;
    /**
     * Five independent flags; any mix of them can be true at once, since no setter clears or sets
     * another.
     */
    private boolean bestStoryStatus;
    private boolean lookForJobStatus;
    private boolean financialSupportStatus;
    private boolean businessPartnerStatus;
    private boolean offlineStatus;
    /**
     * Package-private, with explicit defaults of 0 and false, which are the same values Java gives
     * unset fields. This count is a long, unlike the int counters elsewhere in this class.
     */
    long profileCommentsCount = 0;
    boolean profileCommentsPrivate = false;

    /**
     * Kept apart from friendscount, userprofile_like and userprofile_view; nothing here derives a
     * total from those fields or the reverse.
     */
    private int totalLikeCount;
    private int totalViewCount;

    private int totalFriendCount;
    private String moodStatusUrl;
    /**
     * Independent of followCount; neither value is derived from the other.
     */
    private int companyFollowCount;
    private String relationshipStatus;

    private String ccUserID;


    /**
     * Package-private and false until set, so same-package code can read or change them without
     * the accessors.
     */
    boolean newComments;
    boolean storyNewComments;




    /**
     * Leaves every field at its default: null for object fields, 0 for numbers and false for
     * flags. No list is created, so each list getter returns null until its setter runs.
     */
    public UserProfile(){

    }

    public String getCcUserID() {
        return ccUserID;
    }

    public void setCcUserID(String ccUserID) {
        this.ccUserID = ccUserID;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }

    public int getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalLikeCount(int totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

    public int getTotalViewCount() {
        return totalViewCount;
    }

    public void setTotalViewCount(int totalViewCount) {
        this.totalViewCount = totalViewCount;
    }

    public int getTotalFriendCount() {
        return totalFriendCount;
    }

    public void setTotalFriendCount(int totalFriendCount) {
        this.totalFriendCount = totalFriendCount;
    }

    public String getMoodStatusUrl() {
        return moodStatusUrl;
    }

    public void setMoodStatusUrl(String moodStatusUrl) {
        this.moodStatusUrl = moodStatusUrl;
    }

    public String getUser_Countryofresidence() {
        return user_Countryofresidence;
    }

    public void setUser_Countryofresidence(String user_Countryofresidence) {
        this.user_Countryofresidence = user_Countryofresidence;
    }

    /**
     * Declared after its accessors; a Java field is visible to the whole class wherever it sits,
     * so this order has no effect.
     */
    private String user_Countryofresidence;

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    public String getJob_expstart() {
        return job_expstart;
    }

    public void setJob_expstart(String job_expstart) {
        this.job_expstart = job_expstart;
    }

    public String getJob_expend() {
        return job_expend;
    }

    public void setJob_expend(String job_expend) {
        this.job_expend = job_expend;
    }

    public String getJob_Company() {
        return job_Company;
    }

    public void setJob_Company(String job_Company) {
        this.job_Company = job_Company;
    }

    public String getJob_Role() {
        return job_Role;
    }

    public void setJob_Role(String job_Role) {
        this.job_Role = job_Role;
    }

    public String getJobstatus() {
        return jobstatus;
    }

    public void setJobstatus(String jobstatus) {
        this.jobstatus = jobstatus;
    }

    public String getuJid() {
        return uJid;
    }

    public void setuJid(String uJid) {
        this.uJid = uJid;
    }

    public String getUser_Selected_Languageid() {
        return user_Selected_Languageid;
    }

    public void setUser_Selected_Languageid(String user_Selected_Languageid) {
        this.user_Selected_Languageid = user_Selected_Languageid;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getReportingtime() {
        return reportingtime;
    }

    public void setReportingtime(int reportingtime) {
        this.reportingtime = reportingtime;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUser_Nationality() {
        return user_Nationality;
    }

    public void setUser_Nationality(String user_Nationality) {
        this.user_Nationality = user_Nationality;
    }

    public String getUser_Nationalityname() {
        return user_Nationalityname;
    }

    public void setUser_Nationalityname(String user_Nationalityname) {
        this.user_Nationalityname = user_Nationalityname;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public String getUser_Mobileno() {
        return user_Mobileno;
    }

    public void setUser_Mobileno(String user_Mobileno) {
        this.user_Mobileno = user_Mobileno;
    }

    public int getUser_Age() {
        return user_Age;
    }

    public void setUser_Age(int user_Age) {
        this.user_Age = user_Age;
    }

    public String getUser_Gender() {
        return user_Gender;
    }

    public void setUser_Gender(String user_Gender) {
        this.user_Gender = user_Gender;
    }

    public String getUser_Bio() {
        return user_Bio;
    }

    public void setUser_Bio(String user_Bio) {
        this.user_Bio = user_Bio;
    }

    public String getUser_Introductionvideo_Ulr() {
        return user_Introductionvideo_Ulr;
    }

    public void setUser_Introductionvideo_Ulr(String user_Introductionvideo_Ulr) {
        this.user_Introductionvideo_Ulr = user_Introductionvideo_Ulr;
    }

    public int getIntroductionvideo_Nolike() {
        return introductionvideo_Nolike;
    }

    public void setIntroductionvideo_Nolike(int introductionvideo_Nolike) {
        this.introductionvideo_Nolike = introductionvideo_Nolike;
    }

    public int getIntroductionvideo_Numberofview() {
        return introductionvideo_Numberofview;
    }

    public void setIntroductionvideo_Numberofview(int introductionvideo_Numberofview) {
        this.introductionvideo_Numberofview = introductionvideo_Numberofview;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getUser_Countryofresidencename() {
        return user_Countryofresidencename;
    }

    public void setUser_Countryofresidencename(String user_Countryofresidencename) {
        this.user_Countryofresidencename = user_Countryofresidencename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_Cityofresidence() {
        return user_Cityofresidence;
    }

    public void setUser_Cityofresidence(String user_Cityofresidence) {
        this.user_Cityofresidence = user_Cityofresidence;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getCompanyFollowCount() {
        return companyFollowCount;
    }

    public void setCompanyFollowCount(int companyFollowCount) {
        this.companyFollowCount = companyFollowCount;
    }

    public String getUser_occupationid() {
        return user_occupationid;
    }

    public void setUser_occupationid(String user_occupationid) {
        this.user_occupationid = user_occupationid;
    }

    public boolean isAvailable_towork() {
        return available_towork;
    }

    public void setAvailable_towork(boolean available_towork) {
        this.available_towork = available_towork;
    }

    public boolean isCurrently_working() {
        return currently_working;
    }

    public void setCurrently_working(boolean currently_working) {
        this.currently_working = currently_working;
    }

    public ArrayList<String> getUser_hobbiesnamelist() {
        return user_hobbiesnamelist;
    }

    public void setUser_hobbiesnamelist(ArrayList<String> user_hobbiesnamelist) {
        this.user_hobbiesnamelist = user_hobbiesnamelist;
    }

    public ArrayList<String> getUser_hobbies() {
        return user_hobbies;
    }

    public void setUser_hobbies(ArrayList<String> user_hobbies) {
        this.user_hobbies = user_hobbies;
    }

    public ArrayList<String> getUser_Languages() {
        return user_Languages;
    }

    public void setUser_Languages(ArrayList<String> user_Languages) {
        this.user_Languages = user_Languages;
    }

    public ArrayList<String> getUser_Languagesname() {
        return user_Languagesname;
    }

    public void setUser_Languagesname(ArrayList<String> user_Languagesname) {
        this.user_Languagesname = user_Languagesname;
    }

    public double getIntroductionvideo_duriation() {
        return introductionvideo_duriation;
    }

    public void setIntroductionvideo_duriation(double introductionvideo_duriation) {
        this.introductionvideo_duriation = introductionvideo_duriation;
    }

    public String getResume_Url() {
        return resume_Url;
    }

    public void setResume_Url(String resume_Url) {
        this.resume_Url = resume_Url;
    }

    public String getUser_currentjob() {
        return user_currentjob;
    }

    public void setUser_currentjob(String user_currentjob) {
        this.user_currentjob = user_currentjob;
    }

    public int getRecommendation_count() {
        return recommendation_count;
    }

    public void setRecommendation_count(int recommendation_count) {
        this.recommendation_count = recommendation_count;
    }

    public String getJob_expstartdate() {
        return job_expstartdate;
    }

    public void setJob_expstartdate(String job_expstartdate) {
        this.job_expstartdate = job_expstartdate;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * profile directly.
     */
    public ArrayList<Userjobs> getGetuserjobdetails() {
        return getuserjobdetails;
    }

    public void setGetuserjobdetails(ArrayList<Userjobs> getuserjobdetails) {
        this.getuserjobdetails = getuserjobdetails;
    }

    private ArrayList<Userjobs> getuserjobdetails;

    public String getJob_expenddate() {
        return job_expenddate;
    }

    public void setJob_expenddate(String job_expenddate) {
        this.job_expenddate = job_expenddate;
    }

    public int getJob_totalExperince() {
        return job_totalExperince;
    }

    public void setJob_totalExperince(int job_totalExperince) {
        this.job_totalExperince = job_totalExperince;
    }

    public ArrayList<UserCertifications> getGetUserCertifications() {
        return getUserCertifications;
    }

    public void setGetUserCertifications(ArrayList<UserCertifications> getUserCertifications) {
        this.getUserCertifications = getUserCertifications;
    }

    public String getUser_Certificationname() {
        return user_Certificationname;
    }

    public void setUser_Certificationname(String user_Certificationname) {
        this.user_Certificationname = user_Certificationname;
    }

    public String getUser_CertificationYear() {
        return user_CertificationYear;
    }

    public void setUser_CertificationYear(String user_CertificationYear) {
        this.user_CertificationYear = user_CertificationYear;
    }

    public String getUser_Certificationid() {
        return user_Certificationid;
    }

    public void setUser_Certificationid(String user_Certificationid) {
        this.user_Certificationid = user_Certificationid;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public ArrayList<String> getUser_Galaryphotolist() {
        return user_Galaryphotolist;
    }

    public void setUser_Galaryphotolist(ArrayList<String> user_Galaryphotolist) {
        this.user_Galaryphotolist = user_Galaryphotolist;
    }

    public ArrayList<SkillName> getGetUserskilldetails() {
        return getUserskilldetails;
    }

    public void setGetUserskilldetails(ArrayList<SkillName> getUserskilldetails) {
        this.getUserskilldetails = getUserskilldetails;
    }
    /**
     * Builds a new SimpleDateFormat on each call with the default locale and time zone, so no
     * formatter object is shared between calls. Day and month are zero-padded to two digits and
     * the year is written with at least four, which gives ten characters for a four-digit year. A
     * null date would throw, which is why both job date getters test for null first.
     */
    public String formatDate(Date date){
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
        String strDate = sdf.format(date);
        return strDate;

    }
    /**
     * Returns the formatted string, not the Date. It returns null if the from-date was never set.
     */
    public String getJob_currentFromdate() {
        // Only day, month and year reach the string: the hours and minutes in the Date are dropped
        // from the output, while the stored Date keeps them.
        return job_currentFromdate == null ? null : formatDate(job_currentFromdate);

    }

    /**
     * Stores the caller's Date object itself, so a later change to that object alters what the
     * getter returns.
     */
    public void setJob_currentFromdate(Date job_currentFromdate) {
        this.job_currentFromdate = job_currentFromdate;
    }

    /**
     * Same as the from-date getter: a formatted string, and null if the to-date is null.
     */
    public String getJob_currentTodate() {
      // The zone used is the JVM default at call time, so the same stored Date can give a
      // different day string when the default zone differs.
      return job_currentTodate == null ? null : formatDate(job_currentTodate);

    }

    public void setJob_currentTodate(Date job_currentTodate) {
        this.job_currentTodate = job_currentTodate;
    }

    /**
     * Returned by reference: adding to the returned list changes this profile's block list
     * directly.
     */
    public ArrayList<String> getBlocklist() {
        return blocklist;
    }

    public void setBlocklist(ArrayList<String> blocklist) {
        this.blocklist = blocklist;
    }

    public int getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(int friendscount) {
        this.friendscount = friendscount;
    }

    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public int getUserprofile_like() {
        return userprofile_like;
    }

    public void setUserprofile_like(int userprofile_like) {
        this.userprofile_like = userprofile_like;
    }

    public int getUserprofile_view() {
        return userprofile_view;
    }

    public void setUserprofile_view(int userprofile_view) {
        this.userprofile_view = userprofile_view;
    }

    /**
     * Skill ids and skill names, and below them certification ids and certification names, are
     * kept in separate lists with no check that they line up by index.
     */
    public ArrayList<String> getUser_Skilllist() {
        return user_Skilllist;
    }

    public void setUser_Skilllist(ArrayList<String> user_Skilllist) {
        this.user_Skilllist = user_Skilllist;
    }

    public ArrayList<String> getUser_Skilllistname() {
        return user_Skilllistname;
    }

    public void setUser_Skilllistname(ArrayList<String> user_Skilllistname) {
        this.user_Skilllistname = user_Skilllistname;
    }

    public ArrayList<String> getUser_Certificationlist() {
        return user_Certificationlist;
    }

    public void setUser_Certificationlist(ArrayList<String> user_Certificationlist) {
        this.user_Certificationlist = user_Certificationlist;
    }

    public ArrayList<String> getUser_Certificationlistname() {
        return user_Certificationlistname;
    }

    public void setUser_Certificationlistname(ArrayList<String> user_Certificationlistname) {
        this.user_Certificationlistname = user_Certificationlistname;
    }

    public String getRecommendation_notification() {
        return recommendation_notification;
    }

    public void setRecommendation_notification(String recommendation_notification) {
        this.recommendation_notification = recommendation_notification;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCoverPageThemeUrl() {
        return coverPageThemeUrl;
    }

    public void setCoverPageThemeUrl(String coverPageThemeUrl) {
        this.coverPageThemeUrl = coverPageThemeUrl;
    }

    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    public boolean isLookForJobStatus() {
        return lookForJobStatus;
    }

    public void setLookForJobStatus(boolean lookForJobStatus) {
        this.lookForJobStatus = lookForJobStatus;
    }

    public boolean isFinancialSupportStatus() {
        return financialSupportStatus;
    }

    public void setFinancialSupportStatus(boolean financialSupportStatus) {
        this.financialSupportStatus = financialSupportStatus;
    }

    public boolean isBusinessPartnerStatus() {
        return businessPartnerStatus;
    }

    public void setBusinessPartnerStatus(boolean businessPartnerStatus) {
        this.businessPartnerStatus = businessPartnerStatus;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    /**
     * Returned as a long, so a caller that stores it in an int has to narrow it explicitly.
     */
    public long getProfileCommentsCount() {
        return profileCommentsCount;
    }

    public void setProfileCommentsCount(long profileCommentsCount) {
        this.profileCommentsCount = profileCommentsCount;
    }

    public boolean isProfileCommentsPrivate() {
        return profileCommentsPrivate;
    }

    public void setProfileCommentsPrivate(boolean profileCommentsPrivate) {
        this.profileCommentsPrivate = profileCommentsPrivate;
    }

    public boolean isNewComments() {
        return newComments;
    }

    public void setNewComments(boolean newComments) {
        this.newComments = newComments;
    }

    public boolean isStoryNewComments() {
        return storyNewComments;
    }

    public void setStoryNewComments(boolean storyNewComments) {
        this.storyNewComments = storyNewComments;
    }
}
