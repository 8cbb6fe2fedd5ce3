/*
 * Holds one user's account data as strings: name, address, area, email, mobile, password fields,
 * registration and login messages, one-time codes, profile image, location, notification settings
 * and device details. Every method is a bare getter or setter with no validation or derived
 * values, so each field is null until set, and callers decide which fields a given request or
 * response carries.
 */
package com.alranix.citizenchat.models;

public class User {

    private String cname;
    private String caddressline1;
    private  String carea;
    private  String cemail ;
    private  String cpassword;
    /**
     * Several fields are declared below their accessors further down; Java resolves field names
     * anywhere in the class, so moving the declarations does not change behavior.
     */
    private  String cmobile ;

    public String getFcmID() {
        return fcmID;
    }

    public void setFcmID(String fcmID) {
        this.fcmID = fcmID;
    }

    /**
     * Stored only as an opaque string; this class never builds or checks it.
     */
    private String fcmID;

    public String getClick_action() {
        return click_action;
    }

    public void setClick_action(String click_action) {
        this.click_action = click_action;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public String getMobilestatus() {
        return mobilestatus;
    }

    public void setMobilestatus(String mobilestatus) {
        this.mobilestatus = mobilestatus;
    }

    private  String click_action;
    private  String customertype;
    private String mobilestatus;
    /**
     * Kept as text; no set of allowed values is enforced here.
     */
    private String relationshipStatus;

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
    }


    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCaddressline1() {
        return caddressline1;
    }

    public void setCaddressline1(String caddressline1) {
        this.caddressline1 = caddressline1;
    }

    public String getCemail() {
        return cemail;
    }

    public void setCemail(String cemail) {
        this.cemail = cemail;
    }

    public String getCpassword() {
        return cpassword;
    }

    public void setCpassword(String cpassword) {
        // Stores whatever string it is given; nothing here links cpassword to encryptpassword, so
        // setting one leaves the other unchanged.
        this.cpassword = cpassword;
    }

    public String getCmobile() {
        return cmobile;
    }

    public void setCmobile(String cmobile) {
        this.cmobile = cmobile;
    }

    public String getCarea() {
        return carea;
    }

    public void setCarea(String carea) {
        this.carea = carea;
    }

    public String getReg_message() {
        return reg_message;
    }

    public void setReg_message(String reg_message) {
        this.reg_message = reg_message;
    }

    public String getReg_status() {
        return reg_status;
    }

    public void setReg_status(String reg_status) {
        this.reg_status = reg_status;
    }

    /**
     * reg_message and reg_status are independent strings; reading reg_status gives no guarantee
     * that reg_message was set in the same step.
     */
    private String reg_message;
    private String reg_status;

    public String getReg_otp() {
        return reg_otp;
    }

    public void setReg_otp(String reg_otp) {
        this.reg_otp = reg_otp;
    }

    /**
     * reg_otp and enteredotp sit side by side, but no method compares them; any match check
     * happens outside this class.
     */
    private  String reg_otp;

    public String getEnteredotp() {
        return enteredotp;
    }

    public void setEnteredotp(String enteredotp) {
        this.enteredotp = enteredotp;
    }

    private  String enteredotp;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    private String customerID;


    public String getLogin_message() {
        return login_message;
    }

    public void setLogin_message(String login_message) {
        this.login_message = login_message;
    }

    private String login_message;

    public String getEncryptpassword() {
        return encryptpassword;
    }

    public void setEncryptpassword(String encryptpassword) {
        this.encryptpassword = encryptpassword;
    }

    private  String encryptpassword;

    public String getImagetype() {
        return imagetype;
    }

    public void setImagetype(String imagetype) {
        this.imagetype = imagetype;
    }

    /**
     * imagetype is independent of profilepic; setting the picture does not set its type.
     */
    private String imagetype;

    public String getUpdate_message() {
        return update_message;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    /**
     * Separate from reg_message and login_message; each message field is set on its own.
     */
    private String update_message;

    public String getProfilepic() {
        return profilepic;
    }

    public void setProfilepic(String profilepic) {
        this.profilepic = profilepic;
    }

    private String profilepic;
    /**
     * Declared here while its getter and setter sit at the end of the class; any string is
     * accepted.
     */
    private String accountType;

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    private String zipcode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    private String city;

    public String getNotifications() {
        return notifications;
    }

    public void setNotifications(String notifications) {
        this.notifications = notifications;
    }

    /**
     * notifications and smsalerts are strings, not booleans, so whatever text the caller stores is
     * returned unparsed.
     */
    private String notifications;

    public String getSmsalerts() {
        return smsalerts;
    }

    public void setSmsalerts(String smsalerts) {
        this.smsalerts = smsalerts;
    }

    private String smsalerts;

    public String getTrackingID() {
        return trackingID;
    }

    public void setTrackingID(String trackingID) {
        this.trackingID = trackingID;
    }

    private String trackingID;

    public String getSproviderid() {
        return sproviderid;
    }

    public void setSproviderid(String sproviderid) {
        this.sproviderid = sproviderid;
    }

    private String sproviderid;

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    /**
     * Free-form string; no platform values are checked here.
     */
    private String os_type;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
