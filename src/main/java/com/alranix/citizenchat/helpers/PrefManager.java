/*
 * Persists the app's login state, tokens, profile data, settings toggles and usage counters in one
 * private SharedPreferences file, and hands out a single lazily created instance through
 * getInstance. Every setter puts its value through the one shared editor and commits at once, so
 * each change is written synchronously and the very next getter sees it, with no separate save
 * step. Getters never fail on a missing entry; each returns its own fixed default instead, and
 * those defaults differ by key (null, empty string, "NO", "on"/"off", true or false, 0 or 1). The
 * user and company profiles are stored as Gson JSON strings, a few values live only in memory on
 * the instance, and clearSession wipes every stored key in one commit.
 */
package com.alranix.citizenchat.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.models.Company;
import com.alranix.citizenchat.models.UserProfile;

/**
 * Holds one SharedPreferences handle and one Editor for the file named by PREF_NAME, and every
 * keyed getter and setter goes through those two fields. The four plain fields near the end are
 * the exception: they keep values in memory only and are never written to the file.
 */
public class PrefManager
{
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "CitizenChat";
    /**
     * Each constant below is the key string under which a value is stored. Renaming a constant is
     * harmless, but changing its string value leaves existing data under the old key, and the
     * matching getter then falls back to its default.
     */
    private static final String AGREE_PROJECT_TERMS = "termsAgreeclicked";
    private static final String KEY_USERID = "userid";
    private static final String KEY_CCUSERID = "ccUserID";
    private static final String KEY_VIDEO_ID = "videoid";
    private static final String KEY_VIDEO_QUIZ_ID = "videoQuizId";
    private static final String KEY_PRODUCTSERVICE= "prodorservice";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_MOBILE_NUMBER = "mobile";
    private static final String IS_PREMIUM_PROFILE = "isPremiumProfile";
    private static final String COMPANY_INDUSTRYID = "industryID";
    private static final String COMPANY_INDUSTRYNAME = "industry";
    private static final String SELECTED_LANGUAGES_LIST = "selectedLanguages";
    private static final String SELECTED_CATEGORYS_LIST = "selectedCategories";
    private static final String CHAT_WALLPAPER_URL = "chatWallUrl";
    private static final String CHAT_WALL_GALLERY_URL = "chatWallGalleryUrl";
    private static final String USER_PROFILE = "user_profile";
    private static final String COMPANY_PROFILE = "company_profile";
    private static final String CHAT_WALL_FROM = "chatWallFrom";
    private static final String CHAT_WALLPAPER_RANDOM_INTERVAL = "chatWallRandomInterval";
    private static final String CHAT_WALLPAPER_RANDOM_INTERVAL_CLICK_TIME = "chatWallRandomIntervalClickTime";
    private static final String CHAT_WALLS_URLS = "chatWallsUrls";
    private static final String KEY_USERTYPE = "usertype";
    private static final String User_profile_pic = "user_profilephoto_Url";
    private static final String KEY_NOTIFICATIONS_COUNT = "notificationsCount";
    private static final String KEY_NEW_POST_ADDED = "newpostadded";
    private static final String KEY_SELECTED_COUNTRY_ID = "selectedCountryID";
    private static final String KEY_SELECTED_COUNTRY_NAME = "selectedCountryName";
    private static final String KEY_COUNTRY_CODE = "countryCode";
    private static final String KEY_FCM_ID = "fcmID";
    private static final String KEY_SELECTED_NATIONALITY = "selectedNationalityId";
    private static final String KEY_SELECTED_NATIONALITY_NAME = "selectedNationalityName";
    /**
     * This key has the same string as KEY_CITY_OF_RESIDENCE_ID on the next line. getSelectedCityId
     * reads this constant and setSelectedCityId writes the other, so both act on one stored entry.
     */
    private static final String KEY_CITY_OF_RESIDENCE = "selectedCityID";
    private static final String KEY_CITY_OF_RESIDENCE_ID = "selectedCityID";
    /**
     * KEY_SELECTED_COUNTRY_ID, KEY_SELECTED_COUNTRY and KEY_COUNTRY_OF_RESIDENCE all hold the same
     * string. As a result getSelectedCountryID and getSelectedCountryId return the same entry, and
     * setSelectedCountryID and setSelectedCountryId overwrite each other.
     */
    private static final String KEY_SELECTED_COUNTRY = "selectedCountryID";
    private static final String KEY_COUNTRY_OF_RESIDENCE = "selectedCountryID";
    private static final String KEY_CITY_OF_RESIDENCE_NAME = "selectedCityName";
    /**
     * This key shares its string with KEY_SELECTED_COUNTRY_NAME, so both constants name one stored
     * entry.
     */
    private static final String KEY_COUNTRY_OF_RESIDENCE_NAME = "selectedCountryName";
    private static final String KEY_EMPLOYEE_RANGE = "selectedEmprangeName";
    private static final String KEY_EMPLOYEE_RANGE_ID = "selectedemprangeId";
    /**
     * This key shares its string with KEY_SELECTED_NATIONALITY, and the next line shares its
     * string with KEY_SELECTED_NATIONALITY_NAME. The nationality getters and setters go through
     * those other two constants, but the stored entries are the same.
     */
    private static final String KEY_NATIONALITYID = "selectedNationalityId";
    private static final String KEY_NATIONALITYNAME = "selectedNationalityName";
    private static final String KEY_CURRENTLY_OPENED_USER = "friendJID";
    private static final String KEY_IS_LOGGED = "isloggedin";
    private static final String KEY_AUTO_DOWNLOAD_MODE = "autoDownloadMode";
    private static final String KEY_IS_AWS_LOGGED = "isAWSUserloggedin";
    private static final String KEY_IS_LOGGEDIN_WITH_OAUTH = "isLoggedinWithOAuth";
    private static final String KEY_IS_DATA_MIGRATED = "dbMigrated";
    private static final String KEY_COMPANY_ID = "company_ID";

    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_NOTIFICATION = "notificationstatus";
    private static final String SHARE_PROFLIE_PUBLIC = "shareProfilePublic";
    private static final String SHARE_MOBILE_PUBLIC = "shareMobilePublic";
    private static final String PROFILE_THUMBNAIL = "profileThumbnail";
    private static final String RELATIONSHIP_STATUS = "relationshipStatus";
    private static final String DARK_MODE = "darkMode";
    private static final String profileThemeUrl = "profileThemeUrl";
    private static final String POINTS = "points";

    private static final String RECOMENDATION_NOTIFICATION = "recomendationnotification";
    private static final String UPDATE_GROUPS_JOINED_STATUS = "groupJoinedStatus";
    private static final String DO_NOT_SHOW_AGAIN_COVID_DIALOG = "isDonotShowEnabled";
    private static final String FRIENDS_ID_LIST_SYNC_STATUS_NEW = "friendsIdListSyncStatusNew";
    private static final String FRIENDS_COMPLETE_DATA_SYNC_STATUS_NEW = "friendsCompleteDataSyncStatusNewone";
    private static final String MISSED_CALL_STATUS = "missed_call_status";
    private static final String LAST_CONTACT_SYNC_TIME = "lastAutoContactSyncTime";
    private static final String CONTACT_SYNC_STATUS = "autoSyncStatus";

    private static final String PREFERRED_TRANSLATION_LANGUAGE = "prefered_translation_language";
    private static final String PREFERRED_TRANSLATION_LANGUAGE_COMMON_NAME = "prefered_translation_language_common";
    private static final String PREFERRED_TRANSLATION_LANGUAGE_CODE = "prefered_translation_language_code";
    private static final String USER_SELECTED_LANGUAGE_ID = "user_selected_language_id";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_SELECTED_LANGUAGE = "selectedLanguage";
    private static final String KEY_XMPP_LOGGEDIN = "isxmpploggedin";
    private static final String KEY_APP_OPENED_FIRSTTIME = "first_time_opened";
    private static final String KEY_SELECTED_OCCUPATION_ID = "occupationId";
    private static final String KEY_OCCUPATION_NAME = "occupationName";

    /**
     * The single instance, built on the first getInstance call and kept for the rest of the
     * process. clearSession empties the file but leaves this object in place and still usable.
     */
    private static PrefManager instance;
    /**
     * This field and the three after it are plain in-memory values. They are never written to the
     * file, start as null or false in a fresh process, are shared by every caller of getInstance,
     * and are not reset by clearSession.
     */
    String companyName;
    boolean isCompanyNameChanged;
    boolean isProfilePicChanged;
    String profilePicUrl;

    // Constructor
    private PrefManager(Context context)
    {
        this._context = context;
        // If the context is null, this call throws NullPointerException. The exception propagates
        // out of getInstance before instance is assigned, so a later call tries again.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The one editor every setter shares. It is never replaced, not even by clearSession,
        // which only clears it and commits.
        editor = pref.edit();
    }


    public void setAgreeProjectTerms(boolean val)
    {
        editor.putBoolean(AGREE_PROJECT_TERMS, val);
        // commit writes to storage synchronously on the calling thread, so a caller on the main
        // thread waits for the disk write before continuing.
        editor.commit();
    }

    public boolean getAgreeProjectTerms()
    {
        // Stays false until setAgreeProjectTerms(true) is committed, and returns to false after
        // clearSession removes the key.
        return pref.getBoolean(AGREE_PROJECT_TERMS,false);
    }

    public String getRefreshToken() {
        // Returns null when no refresh token was ever stored, or after clearSession.
        return pref.getString(KEY_REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String refreshToken)
    {
        // Passing null to putString removes the entry, so a null token makes getRefreshToken
        // return null again.
        editor.putString(KEY_REFRESH_TOKEN, refreshToken);
        editor.commit();
    }

    /**
     * Rebuilds the profile from the JSON string that setUserProfile stored. Each call parses again
     * and returns a new object, so changes to the returned object are not kept until it is passed
     * back to setUserProfile.
     */
    public UserProfile getUserProfile()
    {
        // create an instance of Gson
        Gson gson = new Gson();
        // A missing entry yields null, which the else branch returns unchanged instead of asking
        // Gson to parse anything.
        String json = pref.getString(USER_PROFILE,null);
        if (json != null)
        {
            // Gson fills UserProfile fields by name from the stored JSON and leaves fields absent
            // from the JSON unset. A stored string that is not valid JSON for this type makes
            // fromJson throw JsonSyntaxException rather than return null.
            UserProfile userProfile = gson.fromJson(json,UserProfile.class);
            return userProfile;
        }
        else
        {
            return null;
        }
    }

    public void setUserProfile(UserProfile profile)
    {
        Gson gson = new Gson();
        // Gson turns a null profile into the text "null", which getUserProfile later parses back
        // to null. Passing null therefore leaves the getter returning null, much like clearing the
        // profile.
        String json = gson.toJson(profile);
        editor.putString(USER_PROFILE, json);
        editor.commit();
    }

    /**
     * Follows the same JSON round trip as getUserProfile, but for a Company stored under
     * COMPANY_PROFILE. Returns null when nothing has been stored.
     */
    public Company getCompanyProfile()
    {
        // create an instance of Gson
        Gson gson = new Gson();
        String json = pref.getString(COMPANY_PROFILE,null);
        if (json != null)
        {
            Company company = gson.fromJson(json,Company.class);
            return company;
        }
        else
        {
            return null;
        }
    }

    public void setCompanyProfile(Company profile)
    {
        Gson gson = new Gson();
        // Serialises the whole Company and replaces any earlier JSON in one write. Nothing is
        // merged with the previously stored value.
        String json = gson.toJson(profile);
        editor.putString(COMPANY_PROFILE, json);
        editor.commit();
    }

    public void setRecomendationNotification(boolean recomendationNotification)
    {
        editor.putBoolean(RECOMENDATION_NOTIFICATION, recomendationNotification);
        editor.commit();
    }
    public boolean getRecomendationNotification() {
        // Because the fallback is true, removing this key, for example through clearSession,
        // switches it back to enabled rather than disabled.
        return pref.getBoolean(RECOMENDATION_NOTIFICATION, true);//by default it is ON
    }

    public void setUpdateGroupsJoinedStatus(boolean recomendationNotification)
    {
        // The parameter name does not matter here. The value is written only under
        // UPDATE_GROUPS_JOINED_STATUS, separately from the recommendation flag above.
        editor.putBoolean(UPDATE_GROUPS_JOINED_STATUS, recomendationNotification);
        editor.commit();
    }
    public boolean getUpdateGroupsJoinedStatus() {
        return pref.getBoolean(UPDATE_GROUPS_JOINED_STATUS, false);//by default it is OFF
    }

    public void setDoNotShowAgainCovidDialog(boolean isOn)
    {
        editor.putBoolean(DO_NOT_SHOW_AGAIN_COVID_DIALOG, isOn);
        editor.commit();
    }
    public boolean getDoNotShowAgainCovidDialog() {
        return pref.getBoolean(DO_NOT_SHOW_AGAIN_COVID_DIALOG, false);
    }

    public void setFriendsIdListSyncStatus(String status)
    {
        editor.putString(FRIENDS_ID_LIST_SYNC_STATUS_NEW, status);
        editor.commit();
    }
    public String getFriendsIdListSyncStatus() {
        // The status is a free string. An unset entry reads as "NO" and any other stored text is
        // returned as is, so a caller comparing with "NO" sees a missing value and an explicit
        // "NO" the same way.
        return pref.getString(FRIENDS_ID_LIST_SYNC_STATUS_NEW, "NO");
    }
    public void setFriendsCompleteDataSyncStatus(String status)
    {
        editor.putString(FRIENDS_COMPLETE_DATA_SYNC_STATUS_NEW, status);
        editor.commit();
    }
    public String getFriendsCompleteDataSyncStatus() {
        // Uses the same "NO" fallback as the friend id list status, but under its own key, so the
        // two statuses change independently.
        return pref.getString(FRIENDS_COMPLETE_DATA_SYNC_STATUS_NEW, "NO");
    }

    public void setMissedCallStatus(boolean status)
    {
        editor.putBoolean(MISSED_CALL_STATUS, status);
        editor.commit();
    }
    /**
     * Declared mid-class, but a static final field's position does not matter. Only the
     * online-status notification methods near the end use it.
     */
    private static final String IS_ONLINE_STATUS_NOTIFICATION_FIRSTTIME_AFTERLOGIN = "IsOnlineStatusNotificationFirstTimeAfterLogin";

    public boolean isPremiumProfile() {
        return pref.getBoolean(IS_PREMIUM_PROFILE, false);
    }

    public void setIsPremiumProfile(boolean isPremiumProfile)
    {
        editor.putBoolean(IS_PREMIUM_PROFILE, isPremiumProfile);
        editor.commit();
    }

    public String getChatWallpaperUrl() {
        // The null fallback lets callers tell a wallpaper that was never chosen apart from an
        // empty string.
        return pref.getString(CHAT_WALLPAPER_URL, null);
    }

    public void setChatWallpaperUrl(String selectedUrl)
    {
        editor.putString(CHAT_WALLPAPER_URL, selectedUrl);
        editor.commit();
    }

    public String getChatWallGalleryUrl() {
        return pref.getString(CHAT_WALL_GALLERY_URL, null);
    }

    public void setChatWallGalleryUrl(String selectedUrl)
    {
        editor.putString(CHAT_WALL_GALLERY_URL, selectedUrl);
        editor.commit();
    }

    public String getCompanyIndustryid() {
        return pref.getString(COMPANY_INDUSTRYID, null);
    }

    public void setCompanyIndustryid(String selectedIndustryid)
    {
        editor.putString(COMPANY_INDUSTRYID, selectedIndustryid);
        editor.commit();
    }
    public String getCompanyIndustryname() {
        return pref.getString(COMPANY_INDUSTRYNAME, null);
    }

    public void setCompanyIndustryname(String selectedIndustryname)
    {
        editor.putString(COMPANY_INDUSTRYNAME, selectedIndustryname);
        editor.commit();
    }

    public String getChatWallFrom() {
        return pref.getString(CHAT_WALL_FROM, null);
    }

    public void setChatWallFrom(String selectedFrom)
    {
        editor.putString(CHAT_WALL_FROM, selectedFrom);
        editor.commit();
    }

    /**
     * The list is kept as one opaque string, so any splitting or joining is done by callers, not
     * here. The value is null until set.
     */
    public String getSelectedLanguagesList() {
        return pref.getString(SELECTED_LANGUAGES_LIST, null);
    }
    public void setSelectedLanguagesList(String selectedFrom)
    {
        editor.putString(SELECTED_LANGUAGES_LIST, selectedFrom);
        editor.commit();
    }

    public String getSelectedCategorysList() {
        return pref.getString(SELECTED_CATEGORYS_LIST, null);
    }
    public void setSelectedCategorysList(String selectedFrom)
    {
        editor.putString(SELECTED_CATEGORYS_LIST, selectedFrom);
        editor.commit();
    }
    public String getChatWallpaperRandomInterval() {
        // The interval is stored as text, not a number, and reads as null until set.
        return pref.getString(CHAT_WALLPAPER_RANDOM_INTERVAL, null);
    }

    public void setChatWallpaperRandomInterval(String selectedInterval)
    {
        editor.putString(CHAT_WALLPAPER_RANDOM_INTERVAL, selectedInterval);
        editor.commit();
    }

    public Long getChatWallpaperRandomIntervalClickTime() {
        // Returns 1, not 0, when nothing is stored, boxed as a Long.
        return pref.getLong(CHAT_WALLPAPER_RANDOM_INTERVAL_CLICK_TIME, 1);
    }

    /**
     * putLong takes a primitive long, so passing null here throws NullPointerException during
     * unboxing before anything is written.
     */
    public void setLastContactSyncTime(Long lastContactSyncTime)
    {
        editor.putLong(LAST_CONTACT_SYNC_TIME, lastContactSyncTime);
        editor.commit();
    }

    public Long getLastContactSyncTime() {
        // Defaults to 1 rather than 0, so a state with no recorded sync, including one after
        // clearSession, reads as 1. A test for zero only matches if 0 was stored explicitly.
        return pref.getLong(LAST_CONTACT_SYNC_TIME, 1);
    }

    public void setAutoSyncStatus(boolean autoSyncStatus)
    {
        editor.putBoolean(CONTACT_SYNC_STATUS, autoSyncStatus);
        editor.commit();
    }

    public boolean getAutoSyncStatus() {
        return pref.getBoolean(CONTACT_SYNC_STATUS, false);
    }

    public void setChatWallpaperRandomIntervalClickTime(Long clickTime)
    {
        // Follows the same unboxing rule as setLastContactSyncTime: a null clickTime throws before
        // the put, and the stored value is left as it was.
        editor.putLong(CHAT_WALLPAPER_RANDOM_INTERVAL_CLICK_TIME, clickTime);
        editor.commit();
    }

    public String getChatWallURls() {
        // Holds several wallpaper URLs that the caller packed into one string. Reads as null until
        // set.
        return pref.getString(CHAT_WALLS_URLS, null);
    }

    public void setChatWallURls(String selectedInterval)
    {
        editor.putString(CHAT_WALLS_URLS, selectedInterval);
        editor.commit();
    }

    public boolean getMissedCallStatus() {
        return pref.getBoolean(MISSED_CALL_STATUS, false);
    }

    /**
     * Lazily creates the only instance. synchronized makes two threads calling for the first time
     * share one object. MyApplication.getContext() must return a non-null context on that first
     * call, or construction fails.
     */
    public static synchronized PrefManager getInstance() {
        if (instance == null) {
            instance = new PrefManager(MyApplication.getContext());
        }
        return instance;

    }

    public void setName(String name)
    {
        editor.putString(KEY_NAME, name);
        editor.commit();
    }

    public void setProductservice(String name)
    {
        // Passing null removes the entry. getProductservice then returns its empty-string fallback
        // rather than null.
        editor.putString(KEY_PRODUCTSERVICE, name);
        editor.commit();
    }

    public String getProductservice() {
        // Uses an empty-string fallback, unlike the null fallbacks of most string getters, so the
        // result can be used without a null check.
        return pref.getString(KEY_PRODUCTSERVICE, "");
    }
    public void setPreferredTranslationLanguage(String language)
    {
        editor.putString(PREFERRED_TRANSLATION_LANGUAGE, language);
        editor.commit();
    }

    public String getPreferredTranslationLanguage() {
        // This getter and the common-name getter both fall back to "English", while the code
        // getter falls back to "en". The three are stored separately and this class does not keep
        // them in step.
        return pref.getString(PREFERRED_TRANSLATION_LANGUAGE, "English");
    }

    public void setPreferredTranslationLanguageCommonName(String language)
    {
        editor.putString(PREFERRED_TRANSLATION_LANGUAGE_COMMON_NAME, language);
        editor.commit();
    }

    public String getPreferredTranslationLanguageCommonName() {
        return pref.getString(PREFERRED_TRANSLATION_LANGUAGE_COMMON_NAME, "English");
    }

    public String getRelationStatus() {
        // Returns "NO" when unset. Any other stored text comes back exactly as written.
        return pref.getString(RELATIONSHIP_STATUS, "NO");
    }

    public void setRelationStatus(String status)
    {
        editor.putString(RELATIONSHIP_STATUS, status);
        editor.commit();
    }

    public String getNotificationStatus() {
        // The toggle is stored as text with a fallback of "on". Only the exact stored string is
        // returned, so callers decide what values other than "on" and "off" mean.
        return pref.getString(KEY_NOTIFICATION, "on");
    }

    public void setNotificationStatus(String status)
    {
        editor.putString(KEY_NOTIFICATION, status);
        editor.commit();
    }


    public String getDarkModeStatus() {
        // Falls back to "off", so dark mode reads as disabled on a fresh install and after
        // clearSession.
        return pref.getString(DARK_MODE, "off");
    }

    public void setDarkModeStatus(String status)
    {
        editor.putString(DARK_MODE, status);
        editor.commit();
    }

    public String getShareProfliePublic() {
        // Falls back to "on", while the mobile-sharing toggle below falls back to "off", so the
        // two sharing settings start out opposite.
        return pref.getString(SHARE_PROFLIE_PUBLIC, "on");
    }

    public void setShareProfliePublic(String status)
    {
        editor.putString(SHARE_PROFLIE_PUBLIC, status);
        editor.commit();
    }

    public String getMobilePublic() {
        return pref.getString(SHARE_MOBILE_PUBLIC, "off");
    }

    public void setMobilePublic(String status)
    {
        editor.putString(SHARE_MOBILE_PUBLIC, status);
        editor.commit();
    }

    public String getProfileThemeUrl() {
        return pref.getString(profileThemeUrl, null);
    }

    public void setProfileThemeUrl(String status)
    {
        editor.putString(profileThemeUrl, status);
        editor.commit();
    }
    public void setPreferredTranslationLanguageCode(String code)
    {
        editor.putString(PREFERRED_TRANSLATION_LANGUAGE_CODE, code);
        editor.commit();
    }
    public String getPreferredTranslationLanguageCode() {
        return pref.getString(PREFERRED_TRANSLATION_LANGUAGE_CODE, "en");
    }

    public String getLanguageId() {
        // When no id is stored, this returns the fixed literal shown here, so callers always
        // receive a non-null language id.
        return pref.getString(USER_SELECTED_LANGUAGE_ID, "84c2613c-81c3-4477-ab38-433aaef74373");
    }
    public void setLanguageId(String status)
    {
        editor.putString(USER_SELECTED_LANGUAGE_ID, status);
        editor.commit();
    }

    public long getPoints() {
        // Points are a long that falls back to 0. setPoints replaces the value outright; there is
        // no add-to-current method for points.
        return pref.getLong(POINTS, 0);
    }
    public void setPoints(long points)
    {
        editor.putLong(POINTS, points);
        editor.commit();
    }
    public String getUser_profile_pic() {
        // Falls back to an empty string, so an unset picture URL reads as "" rather than null. The
        // same holds for the thumbnail getter below.
        return pref.getString(User_profile_pic, "");
    }
    public void setUser_profile_pic(String User_profile_pic_url)
    {
        editor.putString(User_profile_pic, User_profile_pic_url);
        editor.commit();
    }

    public String getProfileThumbnail() {
        return pref.getString(PROFILE_THUMBNAIL, "");
    }
    public void setProfileThumbnail(String ProfileThumbnail)
    {
        editor.putString(PROFILE_THUMBNAIL, ProfileThumbnail);
        editor.commit();
    }
    public String getName() {
        return pref.getString(KEY_NAME, "");
    }
    public void setEmail(String email)
    {
        editor.putString(KEY_EMAIL, email);
        editor.commit();
    }
    public String getEmail() {
        return pref.getString(KEY_EMAIL, "");
    }
    public void setPassword(String password)
    {
        // Stored as given under KEY_PASSWORD. getKeyPassword reads it back and returns null when
        // nothing is stored.
        editor.putString(KEY_PASSWORD, password);
        editor.commit();
    }
    public String getMobileNumber() {
        return pref.getString(KEY_MOBILE_NUMBER, null);
    }

    public void setMobileNumber(String mobileNumber)
    {
        editor.putString(KEY_MOBILE_NUMBER, mobileNumber);
        editor.commit();
    }
    public String getKeyPassword() {
        return pref.getString(KEY_PASSWORD, null);
    }
    public void setUserid(String userID)
    {
        editor.putString(KEY_USERID, userID);
        editor.commit();
    }
    public String getUserid() {
        // Returns null until setUserid stores a value. The CC user id below is a separate entry
        // that is set independently.
        return pref.getString(KEY_USERID, null);
    }

    public void setCCUserid(String userID)
    {
        editor.putString(KEY_CCUSERID, userID);
        editor.commit();
    }
    public String getCCUserid() {
        return pref.getString(KEY_CCUSERID, null);
    }

    public void setNotificationsCount(int count)
    {
        editor.putInt(KEY_NOTIFICATIONS_COUNT, count);
        editor.commit();
    }
    public int getNotificationsCount() {
        // Returns 0 when unset. setNotificationsCount replaces the value; it does not add to it.
        return pref.getInt(KEY_NOTIFICATIONS_COUNT, 0);
    }
    public void setSelectedLanguage(String selectedLanguage)
    {
        editor.putString(KEY_SELECTED_LANGUAGE, selectedLanguage);
        editor.commit();
    }
    public String getSelectedLanguage() {
        // Falls back to "en", the same text as the translation-code fallback, but the two are
        // separate entries.
        return pref.getString(KEY_SELECTED_LANGUAGE, "en");
    }
    public void setVideoid(String userID)
    {
        editor.putString(KEY_VIDEO_ID, userID);
        editor.commit();
    }
    public String getVideoid() {
        return pref.getString(KEY_VIDEO_ID, null);
    }

    public void setvideo_quiz_ID(String userID)
    {
        editor.putString(KEY_VIDEO_QUIZ_ID, userID);
        editor.commit();
    }
    public String getvideo_quiz_ID() {
        return pref.getString(KEY_VIDEO_QUIZ_ID, null);
    }

    public void setIsNewPostAdded(boolean userID)
    {
        // Writes KEY_NEW_POST_ADDED, which getIsPostAdded reads back further down.
        editor.putBoolean(KEY_NEW_POST_ADDED, userID);
        editor.commit();
    }

    public String getSelectedCountryID() {
        // Reads the same entry as getSelectedCountryId below, because both key constants hold the
        // same string.
        return pref.getString(KEY_SELECTED_COUNTRY_ID, null);
    }

    public void setCountryCODE(String code)
    {
        editor.putString(KEY_COUNTRY_CODE, code);
        editor.commit();
    }
    public String getCountryCODE() {
        return pref.getString(KEY_COUNTRY_CODE, null);
    }
    public void setSelectedCountryID(String ID)
    {
        editor.putString(KEY_SELECTED_COUNTRY_ID, ID);
        editor.commit();
    }
    public String getSelectedCountryName() {
        return pref.getString(KEY_SELECTED_COUNTRY_NAME, null);
    }
    public void setSelectedCountryName(String name)
    {
        editor.putString(KEY_SELECTED_COUNTRY_NAME, name);
        editor.commit();
    }
    public String getSelectedCountryId() {
        // Reads through KEY_SELECTED_COUNTRY, whose string equals KEY_SELECTED_COUNTRY_ID. It
        // therefore returns whatever setSelectedCountryID or setSelectedCountryId last wrote, or
        // null.
        return pref.getString(KEY_SELECTED_COUNTRY, null);
    }
    public void setSelectedCountryId(String countryid)
    {
        editor.putString(KEY_SELECTED_COUNTRY_ID, countryid);
        editor.commit();
    }
    public String getSelectedCityName() {
        // Falls back to an empty string, while the country getters fall back to null. Callers
        // handling both need to check for both forms.
        return pref.getString(KEY_CITY_OF_RESIDENCE_NAME, "");
    }
    public void setSelectedCityName(String keyCityOfResidence)
    {
        editor.putString(KEY_CITY_OF_RESIDENCE_NAME, keyCityOfResidence);
        editor.commit();
    }
    public String getSelectedCityId() {
        // Reads KEY_CITY_OF_RESIDENCE while setSelectedCityId writes KEY_CITY_OF_RESIDENCE_ID. The
        // strings match, so a value written by the setter is read back here. Falls back to an
        // empty string.
        return pref.getString(KEY_CITY_OF_RESIDENCE, "");
    }
    public void setSelectedCityId(String city)
    {
        editor.putString(KEY_CITY_OF_RESIDENCE_ID, city);
        editor.commit();
    }

    public String getSelectedNationalityID() {
        // Returns null until a nationality id is set. The id and the name are stored separately
        // and can differ.
        return pref.getString(KEY_SELECTED_NATIONALITY, null);
    }
    public void setSelectedNationalityID(String ID)
    {
        editor.putString(KEY_SELECTED_NATIONALITY, ID);
        editor.commit();
    }
    public String getSelectedNationalityName() {
        return pref.getString(KEY_SELECTED_NATIONALITY_NAME, null);
    }
    public void setSelectedNationalityName(String name)
    {
        editor.putString(KEY_SELECTED_NATIONALITY_NAME, name);
        editor.commit();
    }
    public String getCurrentlyOpenedUser() {
        // Passing null to setCurrentlyOpenedUser removes the entry, after which this returns null.
        return pref.getString(KEY_CURRENTLY_OPENED_USER, null);
    }
    public void setCurrentlyOpenedUser(String friendJID)
    {
        editor.putString(KEY_CURRENTLY_OPENED_USER, friendJID);
        editor.commit();
    }
    public void setFcmId(String fcmID)
    {
        editor.putString(KEY_FCM_ID, fcmID);
        editor.commit();
    }
    public String getFcmId() {
        // Returns null until setFcmId stores a value, and again after clearSession.
        return pref.getString(KEY_FCM_ID, null);
    }
    private static final String KEY_BACKGROUND_LOCATION_ENABLED = "backgroundLocationEnabled";
    public boolean getBackgroundLocationEnabled() {
        // Falls back to true, so background location reads as enabled until false is stored, and
        // clearSession makes it read as enabled again.
        return pref.getBoolean(KEY_BACKGROUND_LOCATION_ENABLED, true);
    }
    public void setBackgroundLocationEnabled(boolean selectedLanguage)
    {
        editor.putBoolean(KEY_BACKGROUND_LOCATION_ENABLED, selectedLanguage);
        editor.commit();
    }
    private static final String KEY_PROFILE_EDIT_STATUS = "profileEditStatus";
    public boolean getProfileEditStatus() {
        return pref.getBoolean(KEY_PROFILE_EDIT_STATUS, false);
    }
    public void setProfileEditStatus(boolean status)
    {
        editor.putBoolean(KEY_PROFILE_EDIT_STATUS, status);
        editor.commit();
    }

    private static final String KEY_COMPANY_PROFILE_EDIT_STATUS = "companyprofileEditStatus";
    public boolean getCompanyProfileEditStatus() {
        return pref.getBoolean(KEY_COMPANY_PROFILE_EDIT_STATUS, false);
    }
    public void setCompanyProfileEditStatus(boolean status)
    {
        editor.putBoolean(KEY_COMPANY_PROFILE_EDIT_STATUS, status);
        editor.commit();
    }


    public boolean getIsPostAdded() {
        // Reads the flag written by setIsNewPostAdded and returns false when unset.
        return pref.getBoolean(KEY_NEW_POST_ADDED, false);
    }

    public void setXMPPLoggedIn(boolean status)
    {
        editor.putBoolean(KEY_XMPP_LOGGEDIN, status);
        editor.commit();
    }
    public boolean getXMPPLoggedIn() {
        return pref.getBoolean(KEY_XMPP_LOGGEDIN, false);
    }
    public void setAppOpenedFirsttime(boolean status)
    {
        editor.putBoolean(KEY_APP_OPENED_FIRSTTIME, status);
        editor.commit();
    }
    public boolean getAppOpendFirstTime() {
        // Falls back to true, so a fresh install, or any state after clearSession, reports the app
        // as opened for the first time until setAppOpenedFirsttime(false) is committed.
        return pref.getBoolean(KEY_APP_OPENED_FIRSTTIME, true);
    }

    private static final String KEY_ADD_POST_HINT_STATUS = "posthintstatus";
    public boolean getAddpostHintStatus() {
        return pref.getBoolean(KEY_ADD_POST_HINT_STATUS, false);
    }
    public void setAddpostHintStatus(boolean status)
    {
        editor.putBoolean(KEY_ADD_POST_HINT_STATUS, status);
        editor.commit();
    }



    private static final String KEY_REQUEST_HINT_STATUS = "requiststatus";
    public boolean getRequesfirsttimeStatus() {
        // Each hint flag here falls back to false and is stored under its own key, so setting one
        // hint leaves the others unchanged.
        return pref.getBoolean(KEY_REQUEST_HINT_STATUS, false);
    }
    public void setRequesfirsttimeStatus(boolean status)
    {
        editor.putBoolean(KEY_REQUEST_HINT_STATUS, status);
        editor.commit();
    }

    private static final String KEY_EXPLORE_HINT_STATUS = "explorestatus";
    public boolean getExplorefirsttimeStatus() {
        return pref.getBoolean(KEY_EXPLORE_HINT_STATUS, false);
    }
    public void setExplorefirsttimeStatus(boolean status)
    {
        editor.putBoolean(KEY_EXPLORE_HINT_STATUS, status);
        editor.commit();
    }


    public void setUserLoggedIn(boolean status)
    {
        editor.putBoolean(KEY_IS_LOGGED, status);
        editor.commit();
    }

    public boolean getUserLoggedIn() {
        // Falls back to false, so after clearSession the user reads as logged out. The AWS, OAuth
        // and XMPP login flags are separate keys and are read independently.
        return pref.getBoolean(KEY_IS_LOGGED, false);
    }

    private static final String KEY_GROUP_LAST_RECEIVED_MESSAGE_TIME_UPDATED = "groupLastReceivedMessageTime";

    public void setGroupLastReceivedMessageTimeUpdated(boolean status)
    {
        editor.putBoolean(KEY_GROUP_LAST_RECEIVED_MESSAGE_TIME_UPDATED, status);
        editor.commit();
    }

    public boolean isGroupLastReceivedMessageTimeUpdated()
    {
        // Returns false until the flag is committed as true.
        return pref.getBoolean(KEY_GROUP_LAST_RECEIVED_MESSAGE_TIME_UPDATED, false);
    }

    public void setAWSUserLoggedIn(boolean status)
    {
        editor.putBoolean(KEY_IS_AWS_LOGGED, status);
        editor.commit();
    }
    public boolean getAWSUserLoggedIn() {
        return pref.getBoolean(KEY_IS_AWS_LOGGED, false);
    }

    public void setLoggedInWithOAuth(boolean status)
    {
        editor.putBoolean(KEY_IS_LOGGEDIN_WITH_OAUTH, status);
        editor.commit();
    }
    public boolean getLoggedInWithOAuth() {
        return pref.getBoolean(KEY_IS_LOGGEDIN_WITH_OAUTH, false);
    }

    public void setUserDataMigrated(boolean status)
    {
        editor.putBoolean(KEY_IS_DATA_MIGRATED, status);
        editor.commit();
    }
    public void setCompanyID(String companyID)
    {
        editor.putString(KEY_COMPANY_ID, companyID);
        editor.commit();
    }
    public String getCompanyId() {
        // Returns null until setCompanyID stores an id. This is separate from the in-memory
        // companyName field.
        return pref.getString(KEY_COMPANY_ID, null);
    }

    public boolean getUserDataMigrated() {
        return pref.getBoolean(KEY_IS_DATA_MIGRATED, false);
    }
    //To store user's current latitude in SharedPrefernce
    public void setLatitude(String latitude)
    {
        // Latitude is stored as text, so nothing here parses or range-checks it. Callers parse and
        // validate the value. Longitude below works the same way.
        editor.putString(KEY_LATITUDE, latitude);
        editor.commit();
    }
    public String getLatitude() {
        return pref.getString(KEY_LATITUDE, null);
    }

    //To store user's current longitude in SharedPrefernce
    public void setLongitude(String longitude)
    {
        editor.putString(KEY_LONGITUDE, longitude);
        editor.commit();
    }
    public String getLongitude() {
        return pref.getString(KEY_LONGITUDE, null);
    }


    /**
     * Removes every key in the CitizenChat file in one commit: tokens, ids, profile JSON, toggles,
     * counters and hint flags. Each getter then returns its fallback, which for some keys is true,
     * such as recommendation notifications and first-time-opened. In-memory fields such as
     * companyName and profilePicUrl, and the single instance itself, are left as they are.
     */
    public void clearSession()
    {
        editor.clear();
        editor.commit();
    }

    public String getUserType()
    {
        // Returns null until setUserType stores a value.
        return pref.getString(KEY_USERTYPE, null);
    }
    public void setUserType(String userType)
    {
        editor.putString(KEY_USERTYPE, userType);
        editor.commit();
    }



    private static final String KEY_REFERRAL_URL = "referralUrl";
    private static final String KEY_REFERRAL_CODE = "referralCode";
    public void setReferralUrl(String message)
    {
        editor.putString(KEY_REFERRAL_URL, message);
        editor.commit();

    }
    public String getReferralUrl() {
        // Falls back to an empty string, as does getReferralCode, so both are safe to display
        // without a null check.
        return pref.getString(KEY_REFERRAL_URL, "");
    }
    public void setReferralCode(String message)
    {
        editor.putString(KEY_REFERRAL_CODE, message);
        editor.commit();

    }
    public String getReferralCode() {
        return pref.getString(KEY_REFERRAL_CODE, "");
    }

    private static final String KEY_SENT_MESSAGES_COUNT = "sentMessagesCount";
    private static final String KEY_RECEIVED_MESSAGES_COUNT = "receivedMessagesCount";
    private static final String KEY_GROUP_SENT_MESSAGES_COUNT = "groupSentMessagesCount";
    private static final String KEY_GROUP_RECEIVED_MESSAGES_COUNT = "groupReceivedMessagesCount";

    private static final String KEY_DAILED_AUDIO_CALLS_COUNT = "dailedAudioCallsCount";
    private static final String KEY_RECEIVED_AUDIO_CALLS_COUNT = "receivedAudioCallsCount";

    private static final String KEY_DAILED_VIDEO_CALLS_COUNT = "dailedVideoCallsCount";
    private static final String KEY_RECEIVED_VIDEO_CALLS_COUNT = "receivedVideoCallsCount";

    private static final String KEY_APP_OPEN_COUNT = "appOpenCount";

    public int getSentMessageCount() {
        // Each counter is an int that falls back to 0. Within this class, only the increase
        // methods and resetCounts write these keys.
        return pref.getInt(KEY_SENT_MESSAGES_COUNT, 0);
    }
    public int getReceivedMessageCount() {
        return pref.getInt(KEY_RECEIVED_MESSAGES_COUNT, 0);
    }

    public int getGroupSentMessageCount() {
        return pref.getInt(KEY_GROUP_SENT_MESSAGES_COUNT, 0);
    }
    public int getGroupReceivedMessageCount() {
        return pref.getInt(KEY_GROUP_RECEIVED_MESSAGES_COUNT, 0);
    }

    public int getDailedAudioCallsCount() {
        return pref.getInt(KEY_DAILED_AUDIO_CALLS_COUNT, 0);
    }
    public int getReceivedAudioCallsCount() {
        return pref.getInt(KEY_RECEIVED_AUDIO_CALLS_COUNT, 0);
    }

    public int getDailedVideoCallsCount() {
        return pref.getInt(KEY_DAILED_VIDEO_CALLS_COUNT, 0);
    }

    public int getReceivedVideoCallsCount() {
        return pref.getInt(KEY_RECEIVED_VIDEO_CALLS_COUNT, 0);
    }

    public int getAppOpenCount() {
        return pref.getInt(KEY_APP_OPEN_COUNT, 0);
    }
    public void increaseSentMessageCount()
    {
        // Reads the current value through pref before writing through editor. This works because
        // every earlier put was already committed, so pref holds the latest count.
        int count = pref.getInt(KEY_SENT_MESSAGES_COUNT, 0);
        // Adds one and commits. With nothing stored it writes 1, and with 41 stored it writes 42.
        // At Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
        editor.putInt(KEY_SENT_MESSAGES_COUNT, count+1);
        editor.commit();
    }
    public void increaseReceivedMessageCount()
    {
        int count = pref.getInt(KEY_RECEIVED_MESSAGES_COUNT, 0);
        editor.putInt(KEY_RECEIVED_MESSAGES_COUNT, count+1);
        editor.commit();
    }

    public void increaseGroupSentMessageCount()
    {
        int count = pref.getInt(KEY_GROUP_SENT_MESSAGES_COUNT, 0);
        editor.putInt(KEY_GROUP_SENT_MESSAGES_COUNT, count+1);
        editor.commit();
    }
    public void increaseGroupReceivedMessageCount()
    {
        int count = pref.getInt(KEY_GROUP_RECEIVED_MESSAGES_COUNT, 0);
        editor.putInt(KEY_GROUP_RECEIVED_MESSAGES_COUNT, count+1);
        editor.commit();
    }

    public void increaseAudioDailedCallsCount()
    {
        // Uses the same read, add one and commit steps as increaseSentMessageCount, applied to the
        // dialed audio call count. The remaining increase methods differ only in their key.
        int count = pref.getInt(KEY_DAILED_AUDIO_CALLS_COUNT, 0);
        editor.putInt(KEY_DAILED_AUDIO_CALLS_COUNT, count+1);
        editor.commit();
    }
    public void increaseAudioReceivedCallsCount()
    {
        int count = pref.getInt(KEY_RECEIVED_AUDIO_CALLS_COUNT, 0);
        editor.putInt(KEY_RECEIVED_AUDIO_CALLS_COUNT, count+1);
        editor.commit();
    }

    public void increaseVideoDailedCallsCount()
    {
        int count = pref.getInt(KEY_DAILED_VIDEO_CALLS_COUNT, 0);
        editor.putInt(KEY_DAILED_VIDEO_CALLS_COUNT, count+1);
        editor.commit();
    }
    public void increaseVideoReceivedCallsCount()
    {
        int count = pref.getInt(KEY_RECEIVED_VIDEO_CALLS_COUNT, 0);
        editor.putInt(KEY_RECEIVED_VIDEO_CALLS_COUNT, count+1);
        editor.commit();
    }

    public void increaseAppOpenCount()
    {
        // Starts at 0 when unset, so the first call stores 1.
        int count = pref.getInt(KEY_APP_OPEN_COUNT, 0);
        editor.putInt(KEY_APP_OPEN_COUNT, count+1);
        editor.commit();
    }

    public void resetCounts()
    {
        // Zeroes the nine counters together. Points, the two posts counts and the notifications
        // count are separate entries and are not touched.
        editor.putInt(KEY_SENT_MESSAGES_COUNT, 0);
        editor.putInt(KEY_RECEIVED_MESSAGES_COUNT, 0);
        editor.putInt(KEY_GROUP_SENT_MESSAGES_COUNT, 0);
        editor.putInt(KEY_GROUP_RECEIVED_MESSAGES_COUNT, 0);
        editor.putInt(KEY_DAILED_AUDIO_CALLS_COUNT, 0);
        editor.putInt(KEY_RECEIVED_AUDIO_CALLS_COUNT, 0);
        editor.putInt(KEY_DAILED_VIDEO_CALLS_COUNT, 0);
        editor.putInt(KEY_RECEIVED_VIDEO_CALLS_COUNT, 0);
        editor.putInt(KEY_APP_OPEN_COUNT, 0);
        // A single commit covers all nine puts, so the file is written once and the counters
        // change together.
        editor.commit();
    }

    private static final String KEY_POINTS_LAST_SYNC_TIME = "pointsLastSyncTime";
    public long getPointsLastSyncTime() {
        // Falls back to 0 here, whereas getLastContactSyncTime falls back to 1.
        return pref.getLong(KEY_POINTS_LAST_SYNC_TIME, 0);
    }
    public void setPointsLastSyncTime(long point_received_time)
    {
        editor.putLong(KEY_POINTS_LAST_SYNC_TIME, point_received_time);
        editor.commit();
    }

    // Occupation Id
    public void setOccupationId(String date)
    {
        editor.putString(KEY_SELECTED_OCCUPATION_ID, date);
        editor.commit();
    }
    public String getOccupationId() {
        return pref.getString(KEY_SELECTED_OCCUPATION_ID, null);
    }

    // Occupation Name
    public void setOccupationName(String name)
    {
        editor.putString(KEY_OCCUPATION_NAME, name);
        editor.commit();
    }
    public String getOccupationName() {
        return pref.getString(KEY_OCCUPATION_NAME, null);
    }


    //Access token
    public String getAccessToken() {
        // Returns null when no access token is stored, including after clearSession.
        return pref.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken)
    {
        // A null token removes the entry, so getAccessToken returns null again.
        editor.putString(KEY_ACCESS_TOKEN, accessToken);
        editor.commit();
    }
    public boolean isCompanyNameChanged() {
        // Not stored in the file. This flag and the other in-memory values below are lost when the
        // process ends and are not reset by clearSession.
        return isCompanyNameChanged;
    }

    public void setCompanyNameChanged(boolean isCompanyNameChanged) {
        this.isCompanyNameChanged = isCompanyNameChanged;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isProfilePicChanged() {
        return isProfilePicChanged;
    }

    public void setProfilePicChanged(boolean profilePicChanged) {
        isProfilePicChanged = profilePicChanged;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public String getAutoDownloadModeStatus() {
        // Falls back to "off" and returns the stored text exactly as written.
        return pref.getString(KEY_AUTO_DOWNLOAD_MODE, "off");
    }

    public void setAutoDownloadModeStatus(String status)
    {
        editor.putString(KEY_AUTO_DOWNLOAD_MODE, status);
        editor.commit();
    }

    private static final String KEY_GLOBAL_NOTIFICATION_OFFLINE_STATUS = "isglobalnotificationoffline";
    public void setGlobalNotificationOfflineStatus(boolean status)
    {
        editor.putBoolean(KEY_GLOBAL_NOTIFICATION_OFFLINE_STATUS, status);
        editor.commit();
    }

    public boolean getGlobalNotificationOfflineStatus() {
        // Because the fallback is true, clearSession switches this back to enabled.
        return pref.getBoolean(KEY_GLOBAL_NOTIFICATION_OFFLINE_STATUS, true);//By default, it's ON
    }

    public void setIsOnlineStatusNotificationFirstTimeAfterLogin(boolean status)
    {
        editor.putBoolean(IS_ONLINE_STATUS_NOTIFICATION_FIRSTTIME_AFTERLOGIN, status);
        editor.commit();
    }

    public boolean getIsOnlineStatusNotificationFirstTimeAfterLogin() {
        // clearSession removes this key, so it reads false again until set to true.
        return pref.getBoolean(IS_ONLINE_STATUS_NOTIFICATION_FIRSTTIME_AFTERLOGIN, false);//By default, it's OFF
    }


    private static final String ENABLE_MOMENT_NOTIFICATION_STATUS = "enableMomentNotificationStatus";
    //get and set value for enable moment notification

    public boolean isEnableMomentNotificationStatus() {
        // Returns false until set. The project notification flag below is a separate key.
        return pref.getBoolean(ENABLE_MOMENT_NOTIFICATION_STATUS, false);
    }

    public  void setEnableMomentNotificationStatus(boolean value){
        editor.putBoolean(ENABLE_MOMENT_NOTIFICATION_STATUS, value );
        editor.commit();
    }

    private static final String ENABLE_PROJECT_NOTIFICATION_STATUS = "enableProjectNotificationStatus";
    //get and set value for enable Project notification

    public boolean isEnableProjectNotificationStatus() {
        return pref.getBoolean(ENABLE_PROJECT_NOTIFICATION_STATUS, false);
    }

    public  void setEnableProjectNotificationStatus(boolean value){
        editor.putBoolean(ENABLE_PROJECT_NOTIFICATION_STATUS, value );
        editor.commit();
    }

    private static final String CC_MOMENT_STATUS = "turnOffStoryStatus";
    //Get and set the turn off status for stories

    public void setCcMomentStatus(boolean status){
        editor.putBoolean(CC_MOMENT_STATUS, status );
        editor.commit();
    }

    public boolean getCcMomentStatus(){
        // Stored under CC_MOMENT_STATUS and falls back to false.
        return  pref.getBoolean(CC_MOMENT_STATUS, false);
    }


    private static final String LOOKING_FOR_STATUS = "lookForJobStatus";
    //get and set looking for other undertakings value

    public boolean getLookingForStatus(){
        // The profile-intent flags from here on (looking for, availability, best story, financial
        // support, business partner, product selling) are independent booleans that fall back to
        // false. Setting one never changes another.
        return pref.getBoolean(LOOKING_FOR_STATUS, false);
    }

    public void setLookingForStatus(boolean status){
        editor.putBoolean(LOOKING_FOR_STATUS, status);
        editor.commit();
    }



    private static final String AVAILABILITY_TO_WORK = "available_towork";
    //get and set availability to accept employment varies
    public boolean getAvailabilityToWork(){
        return  pref.getBoolean(AVAILABILITY_TO_WORK, false);
    }

    public void setAvailabilityToWork(boolean status){
        editor.putBoolean(AVAILABILITY_TO_WORK, status);
        editor.commit();
    }



    private static final String BEST_STORY_STATUS = "bestStoryStatus";
    //enable and set value for best story

    public boolean  getBestStoryStatus(){
        return  pref.getBoolean(BEST_STORY_STATUS, false);
    }

    public void setBestStoryStatus(boolean enable){
        editor.putBoolean(BEST_STORY_STATUS, enable);
        editor.commit();
    }


    private static final String FINANCIAL_SUPPORT_STATUS = "financialSupportStatus";
    //get and set value for financial support

    public boolean getFinancialSupportStatus(){
        return pref.getBoolean(FINANCIAL_SUPPORT_STATUS, false);
    }

    public void setFinancialSupportStatus(boolean status){
        editor.putBoolean(FINANCIAL_SUPPORT_STATUS, status);
        editor.commit();
    }


    private static final String BUSINESS_PARTNER_STATUS = "businessPartnerStatus";
    //get and set value for business partner

    public boolean getBusinessPartnerStatus(){
        return pref.getBoolean(BUSINESS_PARTNER_STATUS, false);
    }

    public void setBusinessPartnerStatus(boolean status){
        editor.putBoolean(BUSINESS_PARTNER_STATUS, status);
        editor.commit();
    }


    private static final String PRODUCT_SELLING_STATUS = "productSellingStatus";
    //get and set value for product and servicing selling

    public boolean getProductSellingStatus(){
        return pref.getBoolean(PRODUCT_SELLING_STATUS, false);
    }

    public void setProductSellingStatus(boolean status){
        editor.putBoolean(PRODUCT_SELLING_STATUS, status);
        editor.commit();
    }




    private static final String PERSONAL_CHAT_SYNC_STATUS = "personalChatSyncStatus";
    //get and set value for personal chat syncronise

    public boolean getPersonalChatSyncStatus(){
        // Falls back to false, and clearSession makes it read as false again. The follower chat
        // flag below is a separate key.
        return pref.getBoolean(PERSONAL_CHAT_SYNC_STATUS, false);
    }

    public void setPersonalChatSyncStatus(boolean status){
        editor.putBoolean(PERSONAL_CHAT_SYNC_STATUS, status);
        editor.commit();
    }



    private static final String FOLLOWER_CHAT_SYNC_STATUS = "followerChatSyncStatus";
    //get and set value for follower chat syncronise

    public boolean getFollowerChatSyncStatus(){
        return pref.getBoolean(FOLLOWER_CHAT_SYNC_STATUS, false);
    }

    public void setFollowerChatSyncStatus(boolean status){
        editor.putBoolean(FOLLOWER_CHAT_SYNC_STATUS, status);
        editor.commit();
    }


    private static final String MYPOSTS_COUNT = "userMomentsCount";
    //get and set value for my posts count

    public int getMypostsCount(){
        // Replaced as a whole by setMypostsCount. resetCounts does not change it.
        return pref.getInt(MYPOSTS_COUNT, 0);
    }

    public void setMypostsCount(int count){
        editor.putInt(MYPOSTS_COUNT, count);
        editor.commit();
    }


    private static final String OTHERSPOSTS_COUNT = "otheruserMomentsCount";
    //get and set value for other user posts count

    public int getOtherspostsCount(){
        // Kept separate from the my-posts count. Returns 0 until set, and resetCounts does not
        // change it either.
        return pref.getInt(OTHERSPOSTS_COUNT, 0);
    }

    public void setOtherspostsCount(int count){
        editor.putInt(OTHERSPOSTS_COUNT, count);
        editor.commit();
    }

}
