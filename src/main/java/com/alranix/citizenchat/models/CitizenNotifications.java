/*
 * Holds the display values of one notification entry: an int profile image value, a friend's name,
 * a connections text, a notification text, a time string and an int call value. The constructor
 * sets all of them together, and matching getters and setters later read or replace them.
 */
package com.alranix.citizenchat.models;

public class CitizenNotifications {
    /**
     * An int, not a URL string like the profile photo fields of the other models.
     */
    private int imgv_profilepic;
    private String nearme_friend_name;
    private String nearme_friend_connections1;
    private String tv_notificationCall;


    private String time_tv;
    private int phonecall;
    /**
     * The connections text is the last parameter even though its field is declared second, so
     * positional callers must pass it after phonecall.
     */
    public CitizenNotifications(int imgv_profilepic, String nearme_friend_name, String tv_notificationCall, String time_tv, int phonecall, String nearme_friend_connections1) {
        this.imgv_profilepic=imgv_profilepic;
        this.nearme_friend_name=nearme_friend_name;
        this.tv_notificationCall=tv_notificationCall;
        this.time_tv=time_tv;
        this.phonecall=phonecall;
        this.nearme_friend_connections1=nearme_friend_connections1;

    }

    public int getImgv_profilepic() {
        return imgv_profilepic;
    }

    public void setImgv_profilepic(int imgv_profilepic) {
        this.imgv_profilepic = imgv_profilepic;
    }

    public String getNearme_friend_name() {
        return nearme_friend_name;
    }

    public void setNearme_friend_name(String nearme_friend_name) {
        this.nearme_friend_name = nearme_friend_name;
    }

    public String getTv_notificationCall() {
        return tv_notificationCall;
    }

    public void setTv_notificationCall(String tv_notificationCall) {
        this.tv_notificationCall = tv_notificationCall;
    }

    public String getTime_tv() {
        return time_tv;
    }

    public void setTime_tv(String time_tv) {
        this.time_tv = time_tv;
    }

    public int getPhonecall() {
        return phonecall;
    }

    public void setPhonecall(int phonecall) {
        this.phonecall = phonecall;
    }

    public String getNearme_friend_connections1() {
        return nearme_friend_connections1;
    }

    public void setNearme_friend_connections1(String nearme_friend_connections1) {
        this.nearme_friend_connections1 = nearme_friend_connections1;
    }
}
