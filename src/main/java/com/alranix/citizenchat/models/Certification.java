/*
 * Holds seven string fields describing a certification, with getters and setters and no other
 * logic. Several accessor names do not match their fields: getId and setId read and write
 * user_Certificationid, and getcertified and setcertified read and write cerficates.
 */
package com.alranix.citizenchat.models;

public class Certification {

    /**
     * All seven fields start as null until their setters run; several names differ only slightly,
     * so check which field an accessor touches before changing it.
     */
    private String cerficatename,certificateyear,cerficates,name,certified_year,user_Certificationid,user_CertificationYear;

    public String getUser_CertificationYear() {
        return user_CertificationYear;
    }

    public void setUser_CertificationYear(String user_CertificationYear) {
        this.user_CertificationYear = user_CertificationYear;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return user_Certificationid;
    }

    public void setId(String id) { this.user_Certificationid = id; }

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

    public String getcertified() {
        return cerficates;
    }

    public void setcertified(String cerficates) {
        this.cerficates = cerficates;
    }
}
