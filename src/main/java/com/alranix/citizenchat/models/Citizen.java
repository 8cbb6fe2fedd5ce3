/*
 * Holds one user's profile data, such as name, contact details, counts, relationship text and
 * availability flags, in plain fields behind getters and setters, and ties equality, hashing and
 * sorting to the userID string alone. equals, hashCode (through getAsciiSum) and compareTo all
 * read userID. Two objects with the same userID therefore count as one entry in sets, maps and
 * sorted collections even when every other field differs. userID must be set before an instance is
 * compared, hashed or put into a hash or sorted collection, because each of those methods
 * dereferences it.
 */
package com.alranix.citizenchat.models;

/**
 * Implements raw Comparable, so compareTo takes Object and casts it; passing anything other than a
 * Citizen throws ClassCastException.
 */
public class Citizen implements  Comparable{
    private String ccUserID;
    private String uJid;
    private String user_Name;
    private String profileThumbnail;
    private long followCount;
    private long companyFollowCount;
    private String user_profilephoto_Url;
    private String user_Email;
    private String user_Mobileno;
    private String userID;
    private String friend_status;
    private String user_occupationname;
    private String cityname;
    private int friendscount;
    private int userprofile_like;
    private int userprofile_view;
    private boolean bestStoryStatus;
    private boolean businessPartnerStatus;
    private boolean financialSupportStatus;
    private boolean productSaleStatus;


    /**
     * Public, so callers can read or write it directly as well as through getRequest_messages and
     * setRequest_messages.
     */
    public String request_messages;
    private double nearbyDistance;
    private String accountType;
    private boolean lookForJobStatus;
    private boolean available_towork;
    private boolean offlineStatus;

    private String relationshipStatus;

    public String getProfileThumbnail() {
        return profileThumbnail;
    }

    public void setProfileThumbnail(String profileThumbnail) {
        this.profileThumbnail = profileThumbnail;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public void setRelationshipStatus(String relationshipStatus) {
        this.relationshipStatus = relationshipStatus;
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

    public boolean isBestStoryStatus() {
        return bestStoryStatus;
    }

    public void setBestStoryStatus(boolean bestStoryStatus) {
        this.bestStoryStatus = bestStoryStatus;
    }

    public String getUser_occupationname() {
        return user_occupationname;
    }

    public void setUser_occupationname(String user_occupationname) {
        this.user_occupationname = user_occupationname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getUser_profilephoto_Url() {
        return user_profilephoto_Url;
    }

    public void setUser_profilephoto_Url(String user_profilephoto_Url) {
        this.user_profilephoto_Url = user_profilephoto_Url;
    }

    public int getFriendscount() {
        return friendscount;
    }

    public void setFriendscount(int friendscount) {
        this.friendscount = friendscount;
    }

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(String friend_status) {
        this.friend_status = friend_status;
    }

    public String getUser_Email() {
        return user_Email;
    }

    public void setUser_Email(String user_Email) {
        this.user_Email = user_Email;
    }

    public String getUser_Mobileno() {
        return user_Mobileno;
    }

    public void setUser_Mobileno(String user_Mobileno) {
        this.user_Mobileno = user_Mobileno;
    }

    public String getuJid() {
        return uJid;
    }

    public void setuJid(String uJid) {
        this.uJid = uJid;
    }

    public String getRequest_messages() {
        return request_messages;
    }

    public void setRequest_messages(String request_messages) {
        this.request_messages = request_messages;
    }

    public double getNearbyDistance() {
        return nearbyDistance;
    }

    public void setNearbyDistance(double nearbyDistance) {
        this.nearbyDistance = nearbyDistance;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isLookForJobStatus() {
        return lookForJobStatus;
    }

    public void setLookForJobStatus(boolean lookForJobStatus) {
        this.lookForJobStatus = lookForJobStatus;
    }

    public boolean isAvailable_towork() {
        return available_towork;
    }

    public void setAvailable_towork(boolean available_towork) {
        this.available_towork = available_towork;
    }

    public boolean isOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(boolean offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public String getCcUserID() {
        return ccUserID;
    }

    public void setCcUserID(String ccUserID) {
        this.ccUserID = ccUserID;
    }

    public long getFollowCount() {
        return followCount;
    }

    public long getCompanyFollowCount() {
        return companyFollowCount;
    }

    /**
     * Any non-Citizen, null included, fails the instanceof test and gives false; otherwise only
     * userID is compared and every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Citizen))
        {
            return false;
        }
        else
        {
            Citizen citizen=(Citizen)obj;
            // Throws NullPointerException if this object's userID is null, while a null userID on
            // the other object just gives false through String.equals.
            return userID.equals(citizen.getUserID());
        }
    }
    /**
     * Adds up the UTF-16 char codes of s: for example "ab" gives 97 + 98 = 195, and an empty
     * string gives 0. Strings made of the same characters in another order, such as "ba", give the
     * same sum, which the hashCode contract allows because equals still tells them apart. The int
     * sum wraps around on overflow for very long strings.
     */
    public int getAsciiSum(String s)
    {
        int i;
        int sum = 0;
        int a[]= new int[s.length()];

        for( i=0; i<a.length; i++)
        {
            a[i] = (int)s.charAt(i);
            sum  +=a[i];
        }
        return sum;
    }

    /**
     * Built on userID alone, so objects that equals treats as equal get the same hash; a null
     * userID makes getAsciiSum throw NullPointerException at s.length().
     */
    @Override
    public int hashCode() {
        return getAsciiSum(userID);
    }

    /**
     * Orders citizens by userID in plain String order, comparing character codes from left to
     * right rather than numbers: "u10" sorts before "u9" because '1' (49) is less than '9' (57). A
     * non-Citizen argument throws ClassCastException, and a null userID on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Object o) {

        Citizen citizen=(Citizen)o;
        // Equal IDs return 0 here; String.compareTo would also return 0 for them, so this branch
        // only reaches the same result sooner.
        if (citizen.getUserID().equals(userID))
        {
            return 0;
        }
        else
            return userID.compareTo(citizen.getUserID());
    }

    public boolean isProductSaleStatus() {
        return productSaleStatus;
    }

    public void setProductSaleStatus(boolean productSaleStatus) {
        this.productSaleStatus = productSaleStatus;
    }
}
