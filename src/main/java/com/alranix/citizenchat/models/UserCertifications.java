/*
 * Holds a resume certification in five independent strings: user_Certificationid,
 * user_Certificationname, user_CertificationYear, cerficatename and certificateyear. Each has its
 * own getter and setter, and nothing copies between the two name fields or the two year fields, so
 * a reader gets a value only from the field the object was filled through.
 */
package com.alranix.citizenchat.models;

/**
 * A certification on a user's resume.
 */
public class UserCertifications {
    private String user_Certificationid;
    private String user_Certificationname;
    private String user_CertificationYear;
    private String cerficatename;
    /**
     * Years are strings, so no numeric or range check happens here.
     */
    private String certificateyear;

    public String getUser_Certificationid() {
        return user_Certificationid;
    }

    public void setUser_Certificationid(String user_Certificationid) {
        this.user_Certificationid = user_Certificationid;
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

    public String getCerficatename() {
        return cerficatename;
    }

    public void setCerficatename(String cerficatename) {
        this.cerficatename = cerficatename;
    }

    public String getCertificateyear() {
        return certificateyear;
    }

    public void setCertificateyear(String certificateyear) {
        this.certificateyear = certificateyear;
    }

}
