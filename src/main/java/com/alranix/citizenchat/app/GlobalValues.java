/*
 * Gathers the string constants the app uses to reach its servers: HTTP endpoints, XMPP host names
 * and domain suffixes, storage bucket and folder names, and a few plain identifiers. Most
 * endpoints are built by joining a path onto BACKEND_URL or onto a service prefix derived from it
 * (ADMINURL, USERURL, AWS_JOBS_URL, FRIENDS_BASE_URL, FILTER_BASE_URL, RECOMMENDATION_BASE_URL,
 * ADMIN_BASE_URL, POINTSURL), so editing one prefix moves every endpoint built from that field.
 * The static final fields have constant initializers, so Java treats them as compile-time
 * constants and copies their values into each class that reads them; those classes must be
 * recompiled after any edit here. Many features appear as an older path next to a NEW_ or
 * versioned one, often under a different service, and this class holds no logic choosing between
 * them. The two fields declared without final are ordinary static variables that can be reassigned
 * at runtime.
 */
package com.alranix.citizenchat.app;

/**
 * Declares only public static fields and no constructor, so Java supplies an implicit public
 * no-argument one; an instance carries no state, and every value is reached through the class
 * name.
 */
public class GlobalValues
{
    /**
     * Root of most endpoints, written with no trailing slash, so each path joined directly onto it
     * starts with a slash: BACKEND_URL plus "/api/cc-admin/login/v1" gives NEW_LOGIN. Some fields
     * near the end of the class repeat this host as a literal instead of referencing this field,
     * and those do not follow an edit here.
     */
    public static final String BACKEND_URL = "https://backend.example";
    /**
     * A bare identifier, not a URL; nothing in this class joins it to a host or to one of the XMPP
     * domain suffixes.
     */
    public static final String SUPPORTUSERID = "citizenchatsupport";
    /**
     * Prefix for the older admin endpoints; it ends in "admin/" with a trailing slash, so suffixes
     * are joined without a leading slash. ADMIN_BASE_URL stops one segment earlier, so the same
     * kind of suffix lands in different places: CUSTOMER_LOGIN resolves to
     * /api/cc-admin/admin/customerlogin after the host, while SIGNUP_OR_LOGIN resolves to
     * /api/cc-admin/signup/v5.
     */
    public static final String ADMINURL = BACKEND_URL + "/api/cc-admin/admin/";
    /**
     * User-service prefix with a trailing slash. AWS_URL and CALLS_PUSH_URL are assigned straight
     * from this field and follow any edit to it; USER_BASE_URL holds the identical string but
     * spells it out separately, so it does not.
     */
    public static final String USERURL = BACKEND_URL + "/api/cc-user/";
    public static final String AWS_URL = USERURL;
    /**
     * Jobs prefix ending in "jobs/", one segment deeper than JOB_BASE_URL. Suffixes joined here
     * resolve under /api/cc-job/jobs/, while the v1 and v2 job endpoints written as BACKEND_URL
     * plus "/api/cc-job/..." sit directly under cc-job; ADD_TO_JOB_SHORTLIST and ADD_JOB_SHORTLIST
     * differ by that extra segment as well as by the v1 tail.
     */
    public static final String AWS_JOBS_URL = BACKEND_URL + "/api/cc-job/jobs/";
    /**
     * AWS_RECOMMENDATIONS_URL aliases this field, but RECOMMEND_FRIEND and the other lines that
     * write "/api/cc-recommendation/" after BACKEND_URL repeat the path instead, so changing only
     * this initializer would split them across two places.
     */
    public static final String RECOMMENDATION_BASE_URL = BACKEND_URL + "/api/cc-recommendation/";
    public static final String UPDATE_LOCATION = BACKEND_URL + "/api/cc-user/updateuserlatlong";
    /**
     * The v2 form appends "v2" to the last path segment with no slash, whereas NEW_UPDATE_FCM_ID
     * adds a separate "/v1" segment; the two styles are not interchangeable in these strings.
     */
    public static final String NEW_UPDATE_LONG_LAT = BACKEND_URL + "/api/cc-user/updateuserlatlongv2";
    public static final String UPDATE_FCM_ID = BACKEND_URL + "/api/cc-user/updateuserfcmid";
    public static final String NEW_UPDATE_FCM_ID = BACKEND_URL + "/api/cc-user/updateuserfcmid/v1";
    public static final String SEND_FRIEND_REQUEST = BACKEND_URL + "/api/cc-user/sendfriendrequest";
    /**
     * The NEW_ friend-request endpoints move from the cc-user service to cc-friends and append
     * "v1" to the last segment, so the old and new constants for one action differ in both service
     * and path.
     */
    public static final String NEW_SEND_FRIEND_REQUEST = BACKEND_URL + "/api/cc-friends/sendfriendrequestv1";

    public static final String ACCEPT_FRIEND_REQUEST = BACKEND_URL + "/api/cc-user/friendrequestaccept";
    public static final String NEW_ACCEPT_FRIEND_REQUEST = BACKEND_URL + "/api/cc-friends/friendrequestacceptv1";
    public static final String REJECT_FRIEND_REQUEST = BACKEND_URL + "/api/cc-user/rejectingfriend";
    public static final String NEW_REJECT_FRIEND_REQUEST = BACKEND_URL + "/api/cc-friends/rejectingfriendv1";
    public static final String COMPLETE_FRIENDS_LIST = BACKEND_URL + "/api/cc-user/getfriendlistnew";
    /**
     * The NEW_ form adds "/v2" as its own segment and changes service from cc-user to cc-friends
     * while keeping the getfriendlistnew name.
     */
    public static final String NEW_COMPLETE_FRIENDS_LIST = BACKEND_URL + "/api/cc-friends/getfriendlistnew/v2";
    public static final String RECOMMEND_FRIEND = BACKEND_URL + "/api/cc-recommendation/recommendafriend";
    public static final String NEW_RECOMMEND_FRIEND = BACKEND_URL + "/api/cc-recommendation/recommendafriendv2";
    public static final String GET_SUGGESTED_FRIENDS = BACKEND_URL + "/api/cc-recommendation/autosuggestion";
    /**
     * GET_SUGGESTED_FRIENDS, NEW_GET_SUGGESTED_FRIENDS and NEW_FRIEND_SUGGESTIONS are three
     * distinct strings; the last two differ only in letter case of the final segment, and each is
     * sent exactly as written, so keep every spelling when editing.
     */
    public static final String NEW_GET_SUGGESTED_FRIENDS = BACKEND_URL + "/api/cc-recommendation/FriendSuggestion";
    public static final String NEW_FRIEND_SUGGESTIONS = BACKEND_URL + "/api/cc-recommendation/friendsuggestion";
    public static final String UNBLOCKAFRIEND = BACKEND_URL + "/api/cc-recommendation/unblockafriend";
    public static final String NEW_UNBLOCKAFRIEND = BACKEND_URL + "/api/cc-recommendation/unblockafriendv2";
    public static final String UNFOLLOWAFRIEND = BACKEND_URL + "/api/cc-recommendation/unfollowafriend";
    public static final String NEW_UNFOLLOWAFRIEND = BACKEND_URL + "/api/cc-recommendation/unfollowafriendv2";
    public static final String GET_MESSAGE_SUGGESTIONS = BACKEND_URL + "/api/cc-admin/get/friendrequestmsgs";
    /**
     * EJABBER_URL and XMPP_URL hold the same bare host with no scheme, port or trailing slash,
     * unlike the HTTP constants around them. OLD_XMPP_URL near the end names another host, so
     * moving chat servers means choosing between these fields rather than editing one.
     */
    public static final String EJABBER_URL = "xmpp.example";
    public static final String XMPP_URL = "xmpp.example";

    /**
     * The NEW_ authentication endpoints are joined straight onto BACKEND_URL under /api/cc-admin/
     * with a /v1 or /v4 tail, whereas the unversioned ones further down are built on ADMINURL and
     * so carry its extra admin/ segment.
     */
    public static final String NEW_REGISTRATION = BACKEND_URL + "/api/cc-admin/register/v1";
    public static final String NEW_COMPANY_REGISTRATION = BACKEND_URL + "/api/cc-admin/companyregistration/v4";
    public static final String NEW_LOGIN_MOBILE = BACKEND_URL + "/api/cc-admin/login/v4";
    public static final String NEW_SIGNUP_USER_MOBILE = BACKEND_URL + "/api/cc-admin/signup/v4";
    public static final String NEW_LOGIN = BACKEND_URL + "/api/cc-admin/login/v1";
    public static final String NEW_OTP_VERIFICATION = BACKEND_URL + "/api/cc-admin/otpverification/v1";
    public static final String NEW_SIGN_UP = BACKEND_URL + "/api/cc-admin/signup/v1";
    public static final String NEW_FORGOT_PASSWORD = BACKEND_URL + "/api/cc-admin/forgotpasswordotp/v1";
    public static final String NEW_PASSWORD_RESET = BACKEND_URL + "/api/cc-admin/resetpassword/v1";
    /**
     * Versioned partner of CHECK_MOBILE_NUMBER and IS_MOBILE_NUM_EXISTS; it is written out from
     * BACKEND_URL rather than built on USERURL, though it resolves under the same cc-user path
     * with "/v1" added.
     */
    public static final String NEW_IS_MOBILE_NUM_EXISTS = BACKEND_URL + "/api/cc-user/mobilenumberexistsornot/v1";
    /**
     * Partner of RESTORE_USER, which lives under cc-user; this form is under cc-friends and
     * appends "v1" to the segment, matching NEW_ARCHIVE_USER further down.
     */
    public static final String NEW_RESTORE_USER = BACKEND_URL + "/api/cc-friends/removefromarchivedv1";
    public static final String NEW_CONTACT_SYNC = BACKEND_URL + "/api/cc-user/makefriendusingmobileno/v1";
    /**
     * These four cc-friends endpoints use camelCase segments while most neighbouring paths are
     * lower case; the strings are sent exactly as written, so case must be kept.
     */
    public static final String NEW_MOVE_TO_FOLLOW= BACKEND_URL + "/api/cc-friends/movingToFollow";
    public static final String NEW_MOVE_TO_PERSONAL= BACKEND_URL + "/api/cc-friends/movingToFriends";
    public static final String NEW_REMOVE_FROM_FOLLOW= BACKEND_URL + "/api/cc-friends/removeFromFollow";
    public static final String NEW_REMOVE_FROM_PERSONAL= BACKEND_URL + "/api/cc-friends/removeFromFriend";



    /**
     * Sits directly under cc-admin, not under ADMINURL's extra admin/ segment like the login and
     * signup constants that follow it.
     */
    public static final String LOGOUT_USER = BACKEND_URL + "/api/cc-admin/userlogout";
    public static final String CUSTOMER_LOGIN = ADMINURL + "customerlogin";
    public static final String CUSTOMER_REGISTRATION = ADMINURL + "customerregistration";
    public static final String SIGNUP = ADMINURL + "signup";
    public static final String SIGNUP_NEW = ADMINURL + "signupnew";
    public static final String SIGNUP_REFERRAL = ADMINURL + "signupreferal";
    public static final String USER_LOGIN = ADMINURL + "userLogin";
    public static final String REGISTRATION = ADMINURL + "registration";
    public static final String PASSWORD_RESET = ADMINURL + "resetpassword";
    public static final String OTP_VERIFICATION = ADMINURL + "otpverification";
    public static final String FORGOT_PASSWORD = ADMINURL + "forgotpasswordotp";
    /**
     * GETALLAVAlIABLECURRENCY reaches the currency list through ADMINURL's admin/ segment, while
     * NEW_GETALLAVAlIABLECURRENCY sits directly under cc-admin with a /v1 tail; both keep the
     * capital C inside the path.
     */
    public static final String GETALLAVAlIABLECURRENCY = ADMINURL + "getallavailableCurrency";
    public static final String NEW_GETALLAVAlIABLECURRENCY = BACKEND_URL + "/api/cc-admin/getallavailableCurrency/v1";
    /**
     * NEW_ADS_URL and ADS_URL share the final segment and differ only by ADMINURL's admin/
     * segment.
     */
    public static final String NEW_ADS_URL = BACKEND_URL + "/api/cc-admin/getcitizenchatadds";
    public static final String ADS_URL = ADMINURL + "getcitizenchatadds";
    /**
     * The NEW_ video-introduction forms add a "/v1" segment after the same name.
     * UPLOAD_PROFILE_INTRODUCTION_VIDEO and GET_VIDEOINTRODUCTION_LIKEVIEWCOUNT further down
     * repeat these exact strings without referencing them, so an edit here does not reach them.
     */
    public static final String VIDEOINTRODUCTION = USERURL + "introductionvideo";
    public static final String VIDEOINTRODUCTION_LIKECOUNT = USERURL + "introductionvideolike";
    public static final String NEW_VIDEOINTRODUCTION_LIKECOUNT = USERURL + "introductionvideolike/v1";
    public static final String NEW_UPLOAD_PROFILE_INTRODUCTION_VIDEO = USERURL + "introductionvideo/v1";
    public static final String DELETE_VIDEO_INTRODUCTION = USERURL + "deleteIntroductionVideo";
    public static final String NEW_DELETE_VIDEO_INTRODUCTION = USERURL + "deleteIntroductionVideo/v1";
    public static final String AD_URL = ADMINURL + "getccaddurl";

    /**
     * Three city-list paths: CITY_LIST_BASED_DAILCODE and NEW_CITY_LIST under cc-admin with
     * different names, and GET_CITY_LIST under ADMINURL's admin/ segment.
     */
    public static final String CITY_LIST_BASED_DAILCODE = BACKEND_URL + "/api/cc-admin/citylist";
    public static final String NEW_CITY_LIST = BACKEND_URL + "/api/cc-admin/city/v1";
    public static final String GET_CITY_LIST = ADMINURL + "getallavailablecitiesbasedoncountry";
    public static final String COUNTRY_LIST =  ADMINURL + "getallavailablecountries";
    public static final String CURRENCY = ADMINURL + "getallavailableCurrencybasedoncountry";
    public static final String LANGUAGES_LIST = ADMINURL + "getallavailablelanguages";
    public static final String NATIONALITY_LIST =  ADMINURL + "getallavailablenationalities";
    /**
     * The NEW_ lookup lists swap the getallavailable... names under ADMINURL for short resource
     * names with a /v1 tail directly under cc-admin, such as country/v1 and language/v1.
     */
    public static final String NEW_COUNTRY_LIST = BACKEND_URL + "/api/cc-admin/country/v1";
    public static final String NEW_LANGUAGE_LIST = BACKEND_URL + "/api/cc-admin/language/v1";
    public static final String NEW_NATIONALITY_LIST =  BACKEND_URL + "/api/cc-admin/nationality/v1";
    public static final String HOBBIES_LIST = ADMINURL + "getallavailablehobbies";
    public static final String NEW_HOBBIES_LIST = BACKEND_URL + "/api/cc-admin/hobbies/v1";
    public static final String OCCUPATION_LIST = ADMINURL + "getallavailableoccupations";
    /**
     * NEW_OCCUPATION_LIST and NEW_OCCUPATION_LIST_SEARCH end with a slash after v1, so anything
     * appended becomes a further path segment; most other v1 constants end without one, and
     * appended text would merge into the last segment.
     */
    public static final String NEW_OCCUPATION_LIST =  BACKEND_URL + "/api/cc-admin/occupation/v1/";
    public static final String OCCUPATION_SEARCH =  ADMINURL + "getallavailableoccupationsauto";
    public static final String NEW_OCCUPATION_LIST_SEARCH = BACKEND_URL +  "/api/cc-admin/occupation/auto/v1/";
      /**
       * Built on ADMINURL with an "auto" ending, like OCCUPATION_SEARCH; its NEW_ partner is
       * skill/v1 directly under cc-admin.
       */
      public static final String SKILLS_LIST = ADMINURL + "getallavailableskillauto";
    public static final String NEW_SKILLS_LIST = BACKEND_URL + "/api/cc-admin/skill/v1";
    /**
     * GET_REFERRAL_USER and New_GET_REFERRAL_USER end in the same segment, the second without
     * ADMINURL's admin/ segment. NEW_GET_REFERRAL_CODE further down relates to GET_REFERRAL_CODE
     * the same way.
     */
    public static final String GET_REFERRAL_CODE = ADMINURL + "referralcode";
    public static final String GET_REFERRAL_USER = ADMINURL + "referraluser";
    public static final String New_GET_REFERRAL_USER = BACKEND_URL + "/api/cc-admin/referraluser";
    /**
     * EMAIL_URL and EMAIL_SERVICE_URL hold the same string. Editing one literal does
     * not change the other.
     */
    public static final String EMAIL_URL = BACKEND_URL + "/api/cc-email-service/";
    /**
     * CONF_INVITATION and CALL_ANSWERED near the end write the same cc-email-service prefix inline
     * from BACKEND_URL instead of joining onto this field.
     */
    public static final String EMAIL_SERVICE_URL  = BACKEND_URL + "/api/cc-email-service/";
    /**
     * JOB_VIEW_COUNT and JOBVIEWCOUNT rebuild this prefix from literals rather than referencing
     * it, so they do not follow an edit here.
     */
    public static final String JOB_BASE_URL  = BACKEND_URL + "/api/cc-job/";
    /**
     * Same string as USERURL, written out separately, so editing USERURL leaves it unchanged.
     */
    public static final String USER_BASE_URL  = BACKEND_URL + "/api/cc-user/";
    public static final String FRIENDS_BASE_URL  = BACKEND_URL + "/api/cc-friends/";
    public static final String FILTER_BASE_URL  = BACKEND_URL + "/api/cc-filter-search/";
    /**
     * AWS_FILTERS_URL and AWS_RECOMMENDATIONS_URL are plain aliases assigned from the base
     * prefixes, so they always equal them.
     */
    public static final String AWS_FILTERS_URL = FILTER_BASE_URL;
    public static final String AWS_RECOMMENDATIONS_URL = RECOMMENDATION_BASE_URL;
    /**
     * Joins the region prefix "ap-south-1:" to an identifier. The same region appears in
     * IMAGE_STARTING_URL and S3_BASE_URL, so a change of storage region means editing all three
     * strings.
     */
    public static final String IMAGE_IDENTITY_POOL_ID_URL = "ap-south-1:" + "IDENTITY_POOL_ID_PLACEHOLDER";

    /**
     * Object prefix for the ccrootapp bucket, ending in a slash so a key can be appended.
     * String.format(S3_BASE_URL, BUCKET_NAME) yields this same string, but the two are maintained
     * separately.
     */
    public static final String IMAGE_STARTING_URL = "https://s3.ap-south-1.amazonaws.com/ccrootapp/";

    public static final String BUCKET_NAME = "ccrootapp";
    public static final String BUCKET_VIRTUAL_DIRECTORY = "city";
    /**
     * IMAGE_STARTING_URL plus BUCKET_VIRTUAL_DIRECTORY and a slash, ending in ccrootapp/city/, so
     * an object key inside the city folder can be appended directly.
     */
    public static final String FOLDER_IMAGE_STARTING_URL_S3 = IMAGE_STARTING_URL + BUCKET_VIRTUAL_DIRECTORY + "/";

    public static final String MOMMENTS_WITHOUT_LOGIN = BACKEND_URL + "/api/cc-admin/stories";
    /**
     * The only endpoint here declared without final: it can be reassigned at runtime, and because
     * it is not a compile-time constant other classes read its current value rather than an
     * inlined copy. MOMMENTS_WITHOUT_LOGIN just before it is final and fixed.
     */
    public static String PROJECTS_WITHOUT_LOGIN = BACKEND_URL + "/api/cc-admin/projects";
    /**
     * MOMENTS_VIEW_COUNT and PROJECTS_VIEW_COUNT end with "?storyids=", so the text appended
     * becomes that parameter's value; the project form uses the same storyids key, and a second
     * parameter would need an "&" first.
     */
    public static final String MOMENTS_VIEW_COUNT = USERURL + "storyviewcount?storyids=";
    public static final String PROJECTS_VIEW_COUNT = USERURL + "projectviewcount?storyids=";



    /**
     * A short string constant, not a URL, and not joined to any prefix in this class.
     */
    public static final String SMS_ORIGIN = "HP-CZCHAT" ;
    public static final String NEW_GET_REFERRAL_CODE = BACKEND_URL + "/api/cc-admin/referralcode";


    public static final String GETUSERDATA = USERURL+"getuserdata";
    /**
     * Versioned user endpoints here follow USERURL plus "name/v1"; NEW_GETUSERDATA resolves to
     * /api/cc-user/getuserdata/v1 after the host.
     */
    public static final String NEW_GETUSERDATA = USERURL+"getuserdata/v1";
    /**
     * The public feed constants pair a grid and a list path that differ only in that word of the
     * last segment; moments use /v5 and videos /v6, so bumping one version leaves its partner and
     * the other media type unchanged.
     */
    public static final String PUBLIC_MOMENTS_GRID = USERURL+"mainpagepublicStoriegrid/v5";
    public static final String PUBLIC_MOMENTS_FULL = USERURL+"mainpagepublicStorielist/v5";
    public static final String PUBLIC_VIDEO_GRID_LIST = USERURL+"mainpagevideoStoriegrid/v6";
    public static final String PUBLIC_VIDEO_FULL_LIST = USERURL+"mainpagevideoStorielist/v6";
    public static final String TRENDING_HASHTAGS = USERURL+"gethashTagListWithPageNo";
    public static final String TOP_TRENDING_HASHTAGS = USERURL+"topHashTagListWithStoryList";
    /**
     * The health/ constants insert "health/" between USERURL and the same endpoint name as their
     * plain partner, so TRENDING_HEALTH_HASHTAGS resolves under /api/cc-user/health/.
     */
    public static final String TRENDING_HEALTH_HASHTAGS = USERURL+"health/gethashTagList";
    public static final String PROJECT_TRENDING_HASHTAGS = USERURL+"getProjectHashTagList";

    /**
     * These end in a bare "?", so the appended text must be a complete query string of key=value
     * pairs; any reserved characters in the values need URL encoding first, since nothing here
     * encodes them.
     */
    public static final String AUTO_SEARCH_HASHTAGS_LIST = USERURL+"autoSearchHashtags?";
    public static final String AUTO_SEARCH_HEALTH_HASHTAGS_LIST = USERURL+"health/autoSearchHashtags?";
    /**
     * AUTO_SEARCH_PROJECT_HASHTAGS_LIST holds the same string, so both names reach one
     * endpoint.
     */
    public static final String AUTO_SEARCH_PROJECTS_HASHTAGS_LIST = USERURL+"autoSearchProjectHashTags?";
    public static final String NEW_HASH_PAGE = USERURL+"getStoryonHashtag";
    public static final String NEW_HEALTH_HASH_PAGE = USERURL+"health/getStoryonHashtag";
    /**
     * The project variant uses a differently shaped name, getProjectonHashTag with capital T,
     * rather than the story form plus a prefix; keep the case as written.
     */
    public static final String HASH_PAGE_PROJECT = USERURL+"getProjectonHashTag";

    public static final String PUBLIC_PROJECTS = USERURL+ "publicProjectsWithoutFriendStatus";

    /**
     * These end in "?searchName=", so only the search value is appended; it goes into the query as
     * given, so spaces and reserved characters must be encoded beforehand.
     */
    public static final String AUTO_SEARCH_STORIES_PAGE = USERURL+"autoSearchStories?searchName=";
    public static final String AUTO_SEARCH_HEALTH_STORIES_PAGE = USERURL+"health/autoSearchStories?searchName=";

    public static final String AUTO_SEARCH_PROJECT_PAGE = USERURL+"autoSearchProjects?searchName=";
    public static final String AUTO_SEARCH_PROJECT_HASHTAGS_LIST = USERURL+"autoSearchProjectHashTags?";

    /**
     * AUTO_CONTACT_SYNC_V1 points at contactsync/v4 and AUTO_CONTACT_SYNC_V2 at contactsync/v2
     * under cc-friends; the version in each field name does not match its path, so choose by the
     * string.
     */
    public static final String AUTO_CONTACT_SYNC_V1 = FRIENDS_BASE_URL+"contactsync/v4";
    public static final String AUTO_CONTACT_SYNC_V2 = FRIENDS_BASE_URL+"contactsync/v2";

    /**
     * Project endpoints are all USERURL plus a camelCase name; GET_SINGLE_PROJECT further on ends
     * in "?storyID=" and so takes the project identifier as a query value under the storyID key.
     */
    public static final String MY_PROJECTS = USERURL+"getSingleUserProjectV1";
    public static final String FRIENDS_PROJECTS = USERURL+"getFriendsProjectList";
    public static final String FRIENDS_UNIQUE_PROJECTS = USERURL+"getFriendsUniqueProjectList";
    public static final String BEST_PROJECTS = USERURL+ "bestproject";
    public static final String POST_PROJECT_COMMENT = USERURL+ "projectComment";
    public static final String LOAD_PROJECTS_COMMENTS = USERURL+ "getProjectComments";
    public static final String LOAD_PROJECTS_PRIVIATE_COMMENTS = USERURL+ "getprivateProjectComments";
    public static final String LIKE_PROJECT_COMMENT = USERURL+ "likeProjectComments";
    public static final String DELETE_PROJECT_COMMENT = USERURL+ "deletProjectComments";
    public static final String ADD_PROJECT_MOMENT_USER_CARD_LIKE = USERURL+ "likeShareProject";
    public static final String CC_PROJECT_POSTING = USERURL + "postProject";
    public static final String CC_PROJECT_EDIT =  USERURL + "editProject";
    /**
     * The key is storyID with capital ID, which differs from the lowercase storyids key used by
     * the view-count constants.
     */
    public static final String GET_SINGLE_PROJECT =  USERURL + "getSingleProject?storyID=";


    public static final String MY_MOMENTS =  USERURL + "getsingleuserstoryV1";
    /**
     * Health moments reuse the story endpoint names behind a "health/" segment, so
     * MY_HEALTH_MOMENTS resolves to /api/cc-user/health/getsingleuserstoryV1 after the host.
     */
    public static final String MY_HEALTH_MOMENTS =  USERURL + "health/getsingleuserstoryV1";
    public static final String DAILYMOMENT_IMAGESUPLOAD = USERURL + "poststory";
    public static final String NEW_GET_DAILYMOMENTNEWS = USERURL + "getstory";
    public static final String FRIENDS_HEALTH_MOMENTS =  USERURL + "health/getuserhrstory";
    public static final String PUBLIC_HEALTH_MOMENTS =  USERURL + "health/publicStoriesWithOutFriendStatus";
    public static final String FRIENDS_MOMENTS =  USERURL + "getuserhrstory";
    public static final String TOP_MOMENTS =  USERURL + "gettoporderwowstories/v4";
    public static final String HIDE_MOMENTS = USERURL + "hidemoment";
    public static final String HIDE_HEALTH_MOMENTS = USERURL + "health/hidemoment";
    /**
     * Holds the same string as HIDE_MOMENTS, so both names reach the hidemoment endpoint; whatever
     * separates hiding from unhiding must travel in the request itself, not in the URL.
     */
    public static final String UNHIDE_MOMENTS = USERURL + "hidemoment";
    public static final String REPORT_MOMENT = USERURL + "reportstroy";
    public static final String REPORT_HEALTH_MOMENT = USERURL + "health/reportstroy";
    public static final String DELETE_MOMENT_USER_CARD =  USERURL +"deletestory";
    public static final String DELETE_HEALTH_MOMENT_USER_CARD =  USERURL +"health/deletestory";
    public static final String DELETE_PROJECT_USER_CARD =  USERURL +"deleteProject";
    /**
     * ADD_MOMENT_COMPANY_CARD_LIKE is the same URL, so user and company cards post to
     * one endpoint.
     */
    public static final String ADD_MOMENT_USER_CARD_LIKE = USERURL + "likesharestory";
    public static final String ADD_MOMENT_COMPANY_CARD_LIKE = USERURL + "likesharestory";
    /**
     * Unlike the like endpoint, the wow reaction carries a "/v4" segment; TOP_MOMENTS also uses
     * v4, while the feed grids use v5 and v6.
     */
    public static final String ADD_MOMENT_USER_CARD_WOW = USERURL + "wowstory/v4";
    public static final String ADD_HEALTH_MOMENT_USER_CARD_LIKE = USERURL + "health/likesharestory";
    public static final String POST_COMMENT = USERURL + "storyComment";
    public static final String POST_HEALTH_COMMENT = USERURL + "health/storyComment";
    public static final String LOAD_COMMENTS = USERURL+ "getStoryComments";
    public static final String LOAD_HEALTH_PUBLIC_COMMENTS = USERURL+ "health/getStoryComments";
    /**
     * Public and private comments are loaded from two different endpoints, getStoryComments and
     * getprivatestoryComments; only the public one has a health/ variant.
     */
    public static final String LOAD_PRIVATE_COMMENTS = USERURL+ "getprivatestoryComments";
    public static final String LIKE_COMMENT = USERURL+ "likeComments";
    public static final String LIKE_HEALTH_COMMENT = USERURL+ "health/likeComments";
    public static final String LIKE_PROFILE_COMMENT= USERURL+ "likeProfileComments";
    public static final String DELETE_COMMENT = USERURL+ "deletStoryComments";
    public static final String DELETE_HEALTH_COMMENT = USERURL+ "health/deletStoryComments";
    public static final String DELETE_PROFILE_COMMENT= USERURL+ "deleteProfileComment";
    public static final String PROFILE_COMMENT= USERURL+ "profileComment";
    public static final String LOAD_PROFILE_COMMENTS= USERURL+ "getProfileComments";
    /**
     * GET_SINGLE_STORY and GET_HEALTH_SINGLE_STORY end in "?storyID=", so the story identifier is
     * appended as that query value.
     */
    public static final String GET_SINGLE_STORY =  USERURL + "getsinglestory?storyID=";
    public static final String GET_HEALTH_SINGLE_STORY =  USERURL + "health/getsinglestory?storyID=";
    public static final String MOMENTS_FOLLOW_STATUS =  USERURL + "momentFollowStatus";
    public static final String HEALTH_MOMENTS_FOLLOW_STATUS =  USERURL + "health/momentFollowStatus";

    /**
     * A host on port 8080 that is not derived from BACKEND_URL. Moving the backend host
     * leaves this URL unchanged.
     */
    public static final String UPLOAD_FILE = "https://www.storage.example:8080/CitizenChat/uploadfile";
    public static final String UPLOAD_RESUME = USERURL + "resumeupload";
    /**
     * Resume, experience and certification endpoints pair an unversioned path with a "/v1" form
     * under USERURL; NEW_USER_JOB_DETAILS also renames userjobdetails to adduserjobdetails, so its
     * partner is not just the old name plus v1.
     */
    public static final String NEW_UPLOAD_RESUME = USERURL + "resumeupload/v1";
    public static final String GET_USER_JOBS_LIST = USERURL + "getuserjobdetails";
    public static final String USER_JOB_DETAILS = USERURL + "userjobdetails";
    public static final String DELETE_EXPERIENCE = USERURL + "deleteuserjobdetails";
    public static final String NEW_DELETE_EXPERIENCE = USERURL + "deleteuserjobdetails/v1";
    public static final String NEW_USER_JOB_DETAILS = USERURL + "adduserjobdetails/v1";
    public static final String DELETE_RESUME = USERURL + "deleteresume";
    public static final String NEW_DELETE_RESUME = USERURL + "deleteresume/v1";
    public static final String GET_CERTIFICATIONLIST_DATA = USERURL +"getallusercertificationlist";
    public static final String ENABLE_PROFILE_COMMENTS = USERURL + "profileCommentsPrivate";
    /**
     * Built on ADMINURL; the NEW_ product list on the next line uses its own host and path
     * instead.
     */
    public static final String GET_PRODUCT_LIST =   ADMINURL    + "itemlist";
    /**
     * Separate host and port, and the path starts "/admin/" rather than "/api/cc-admin/".
     * GET_REWARDS_LIST has the same "itemlist/v1" tail but under BACKEND_URL.
     */
    public static final String NEW_GET_PRODUCT_LIST =   "http://items.example:9999/admin/itemlist/v1";
    public static final String NEW_EXPERINCE = BACKEND_URL + "/api/cc-admin/getallexperinces/v1";
    /**
     * Shares the "itemlist/v1" tail of NEW_GET_PRODUCT_LIST but resolves under BACKEND_URL's
     * cc-admin path.
     */
    public static final String GET_REWARDS_LIST = BACKEND_URL + "/api/cc-admin/itemlist/v1";
    public static final String GET_NAME_ACRONYM = USERURL + "getacronymnames";
    /**
     * The NEW_ acronym endpoint ends with a slash after v1, so appended text becomes a further
     * path segment rather than merging into v1.
     */
    public static final String NEW_GET_NAME_ACRONYM = USERURL + "getacronymnames/v1/";
    //PROFILE

    public static final String UPLOAD_PROFILE_IMAGE =  USERURL    + "profilephoto";
    /**
     * Profile photo upload; the NEW_ form adds a "/v1" segment to the same USERURL name.
     */
    public static final String NEW_UPLOAD_PROFILE_IMAGE =  USERURL    + "profilephoto/v1";
    /**
     * Same string as VIDEOINTRODUCTION.
     */
    public static final String UPLOAD_PROFILE_INTRODUCTION_VIDEO =  USERURL    + "introductionvideo";
    public static final String CREATE_GROUP  =  USERURL + "creategroup";
    public static final String DELETE_SKILL  =  USERURL + "deleteskill";
    public static final String NEW_DELETE_SKILL  =  USERURL + "deleteskill/v1";
    /**
     * Same string as EXPERINCE.
     */
    public static final String USER_APPLYJOB  =  AWS_JOBS_URL + "getallexperinces";
    /**
     * USER_APPLYJOBB joins applyjob onto AWS_JOBS_URL, under jobs/, while APPLY_JOB is written
     * from BACKEND_URL directly under cc-job with a "/v1" tail.
     */
    public static final String USER_APPLYJOBB  =  AWS_JOBS_URL + "applyjob";
    public static final String APPLY_JOB  =  BACKEND_URL + "/api/cc-job/applyjob/v1";
    /**
     * NEW_ADD_SKILLS_DETAILS further down appends "v1" to this same name without a slash.
     */
    public static final String EDIT_SKILL  =  USERURL + "addskilldetails";
    public static final String ADD_CERTIFICATES  =  USERURL + "addcertifications";
    public static final String NEW_ADD_CERTIFICATE_LIST  =  USERURL + "addcertifications/v1";
    public static final String DELETE_CERTIFICATION  =  USERURL + "deletecertifications";
    public static final String NEW_DELETE_CERTIFICATION  =  USERURL + "deletecertifications/v1";
    /**
     * Same string as LIKE_PROFILE_COMMENT.
     */
    public static final String PROFILE_LIKE_COMMENT = USERURL + "likeProfileComments";
    /**
     * Bucket names hold no host or slash; S3_BASE_URL's "%s" is where a name such as this one is
     * inserted.
     */
    public static final String FILE_STORE_BUCKET_NAME = "cc-filestore";


    //TAKING CHATS
    public static final String CHATS_BUCKET_NAME = "cchat-filestore";
    /**
     * CHATS_IMAGE_BUCKET and CHATS_IMAGE_THUMBNAIL_BUCKET are both "pic", so they only lead to
     * different places when paired with different buckets such as CHATS_BUCKET_NAME and
     * CHAT_THUMBNAIL_BUCKET_NAME.
     */
    public static final String CHATS_IMAGE_BUCKET = "pic";
    public static final String CHAT_THUMBNAIL_BUCKET_NAME = "cchat-filestoreresized";
    public static final String CHATS_MEDIA_BUCKET = "media";

    public static final String CHATS_IMAGE_THUMBNAIL_BUCKET = "pic";
    public static final String PROFILEVIEWLIST  =  FILTER_BASE_URL + "profileviewuserlist";
    /**
     * The filter-service NEW_ forms end in an uppercase "/V3" here, while NEW_DEFAULT_NEARBY and
     * the nearby search constants use lowercase "/v3"; each is sent as written, so keep the case.
     */
    public static final String NEW_PROFILEVIEWLIST  =  FILTER_BASE_URL + "profileviewuserlist/V3";
    public static final String OTHERSPROFILELIKESVIEWS =  USERURL + "profilelikeview";
    public static final String NEW_OTHERSPROFILELIKESVIEWS =  USERURL + "profilelikeview/v1";
    public static final String LIKEVIEWLIST = FILTER_BASE_URL + "profilelikeuserlist";
    public static final String NEW_LIKEVIEWLIST = FILTER_BASE_URL + "profilelikeuserlist/V3";
    public static final String MAIN_FILTER = FILTER_BASE_URL + "searchuserlist";
    public static final String NEW_MAIN_FILTER = FILTER_BASE_URL + "searchuserlist/V3";
    public static final String NEARBYUSERSLIST = FILTER_BASE_URL + "defaultnearby";
    public static final String NEW_DEFAULT_NEARBY = FILTER_BASE_URL + "defaultnearby/v3";
    public static final String GET_SUB_CATEGORY_LIST = RECOMMENDATION_BASE_URL + "subjectcategory/list";
    public static final String GET_SUBJECTS_LIST = RECOMMENDATION_BASE_URL + "subject/list";
    public static final String GET_SUGGESTED_NAMES = BACKEND_URL + "/api/cc-admin/suggestedNames";
    /**
     * Points at a public news API rather than at BACKEND_URL; any query parameters are added by
     * whichever code uses this string.
     */
    public static final String NEW_GET_NEWSFEED = "https://newsapi.org/v2/top-headlines";
    public static final String NEW_GLOBAL_COMPANY_SEARCH = BACKEND_URL + "/api/cc-job/companiessearchbyname";
    public static final String NEW_GLOBAL_COMPANY_FILTER = BACKEND_URL + "/api/cc-job/companyglobalfilter";
    public static final String NEW_NEARBY_COMPANY_FILTER = BACKEND_URL + "/api/cc-job/companynearbylfilter";
    public static final String NEW_NEARBY_COMPANY_SEARCH = BACKEND_URL + "/api/cc-job/nearbycompaniessearchbyname";
    public static final String NEW_DEFAULT_NEARBY_COMPANIES = BACKEND_URL + "/api/cc-job/nearbycompanies";
    public static final String NEW_GET_ALL_NEARBYCOMPANIES_FILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyNearbyFilterCompanies";
    /**
     * The paginated company, job, product and service filters are written from BACKEND_URL under
     * cc-job with camelCase names, and nearby versus global differ only in that word of the name.
     */
    public static final String NEW_GET_ALL_GLOBALCOMPANIES_FILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyGlobalFilterCompanies";
    public static final String NEW_GET_ALL_NEARBYJOBS_FILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyNearbyFilterJobs";
    public static final String NEW_GET_ALL_GLOBALJOBS_FILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyGlobalFilterJobs";
    public static final String NEW_GET_ALL_PRODUCTFILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyGlobalFilterProducts";
    public static final String NEW_GET_ALL_NEARBYPRODUCTFILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyNearByFilterProducts";
    public static final String NEW_GET_ALL_NEARBYSERVICES_FILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyNearbyFilterServices";
    public static final String NEW_GET_ALL_GLOBALSERVICES_FILTERS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/companyGlobalFilterServices";
    public static final String NEW_GET_ALL_PRODUCTS_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/productList";
    public static final String NEW_GET_ALL_SERVICES_WITH_PAGINATION = BACKEND_URL + "/api/cc-job/serviceList";

    public static final String COURSES_CATEGORY_LIST = RECOMMENDATION_BASE_URL + "coursecategory/list";
    /**
     * The catalog constants repeat their host literally rather than building on SYT_BASE_URL,
     * which holds the same host, so changing SYT_BASE_URL leaves them unchanged. Their query key
     * categoryId differs in case from categoryID in the cc-job sub-category lists.
     */
    public static final String COURSES_LIST_CATEGORIES = "http://catalog.example/syt/coursecategory/list?";
    public static final String COURSES_LIST_CATEGORIES_MENU = "http://catalog.example/syt/course/courseList?categoryId=";
    public static final String CHRISTIAN_CATEGORY_FILTER = "http://catalog.example/syt/product/categorylist?categoryId=";
    /**
     * Ends in a bare "?", so the appended text supplies the whole query string, unlike the
     * neighbours that already end with a key and "=".
     */
    public static final String CHRISTIAN_ALL_PRODUCTS = "http://catalog.example/syt/product/list?";
    public static final String COURSES_SEARCH = RECOMMENDATION_BASE_URL + "course/search/title";
    public static final String COURSES_LIST = RECOMMENDATION_BASE_URL + "course/list";
    public static final String YOUR_COURSES = RECOMMENDATION_BASE_URL + "fetchUserCourses";
    public static final String BOOKMARKED_COURSES_LIST = RECOMMENDATION_BASE_URL + "bookmarkList";
    public static final String ADD_COURSE_TO_MYPROFILE = RECOMMENDATION_BASE_URL +  "addToUserCourses";
    public static final String GET_COMPLETE_COURSE_DATA = RECOMMENDATION_BASE_URL +  "course/get";
    public static final String ADD_COURSE_BOOKMARK = RECOMMENDATION_BASE_URL +  "addToBookmark";
    public static final String REMOVE_COURSE_BOOKMARK = RECOMMENDATION_BASE_URL +  "removeFromBookmark";
    public static final String COURSESLIST_VIDEOS = "http://catalog.example/syt/coursevideo/list?courseId=";
    public static final String CHECK_GROUP_MEMBERSHIP = USERURL + "groupmemberornot";
    public static final String CHECK_FRIEND_STATUS = USERURL + "friendsornot";
    /**
     * The NEW_ friend-status check moves to FRIENDS_BASE_URL and appends "v1" to the name without
     * a slash.
     */
    public static final String NEW_CHECK_FRIEND_STATUS = FRIENDS_BASE_URL + "friendsornotv1";
    public static final String FRIENDS_ID_LIST = FRIENDS_BASE_URL + "friendidlist";
    public static final String PROFILE_EDIT = USERURL + "profileedit";
    public static final String NEW_PROFILE_EDIT = USERURL + "profileedit/v1";
    /**
     * The v4 profile sections are separate endpoints under USERURL, while NEW_USER_PROFILE is
     * showuserprofile with a "/v1" segment.
     */
    public static final String NEW_PROFILE_RESUME = USERURL + "resumeProfile/v4";

    public static final String NEW_PROFILE_PERSONALINFO = USERURL + "personalinfoProfile/v4";
    public static final String NEW_MAIN_PROFILE = USERURL + "mainProfile/v4";
    public static final String NEW_USER_PROFILE = USERURL + "showuserprofile/v1";

    public static final String GET_PROFILE_DATA = USERURL +"showuserprofile";
    public static final String GET_USER_PROFILE_DATA = USERURL +"showotheruserprofile";
    public static final String NEW_OTHERS_PROFILE = USERURL +"showotheruserprofile/v1";
    public static final String UNFOLLOW_HEALTH_MOMENTS = USERURL +"health/momentUnFollow";
    /**
     * FRIENDS_LISTS_MOVED_TO_FOLLOW and COMPANY_LISTS_MOVED_TO_PERSONAL are built on
     * FRIENDS_BASE_URL, not on USERURL like their neighbours.
     */
    public static final String FRIENDS_LISTS_MOVED_TO_FOLLOW = FRIENDS_BASE_URL +"friendsFollowList";
    public static final String COMPANY_LISTS_MOVED_TO_PERSONAL = FRIENDS_BASE_URL +"companyFriendList";
    public static final String USER_REFERRAl_OFFER_DETAILS = BACKEND_URL +"/api/cc-job/userReferralOfferDetails";
    public static final String FOLLOW_HEALTH_MOMENTS = USERURL +"health/momentFollow";
    public static final String UNFOLLOW_MOMENTS = USERURL +"momentUnFollow";
    public static final String FOLLOW_MOMENTS = USERURL +"momentFollow";
    public static final String AFTERLOGIN_CHECK_NOTIFICATION_STATUS = USERURL +"onNotifyWhenOnlineUserList";
    /**
     * These wishlist and shortlist endpoints are written from BACKEND_URL directly under cc-job
     * with a "/v1" tail; their unversioned partners further down sit under AWS_JOBS_URL.
     */
    public static final String ADDJOB_WHISHLIST = BACKEND_URL + "/api/cc-job/addjobwishlist/v1";
    public static final String DELETEJOB_WHISHLIST = BACKEND_URL + "/api/cc-job/removejobwishlist/v1";
    public static final String ADD_JOB_SHORTLIST = BACKEND_URL + "/api/cc-job/addjobshortlist/v1";
    public static final String REMOVE_JOB_SHORTLIST = BACKEND_URL + "/api/cc-job/removefromshortlist/v1";
    public static final String UPDATE_SERVICE = BACKEND_URL + "/api/cc-job/editService";
    public static final String NEW_USER_REGISTRATION =  BACKEND_URL + "/api/cc-admin/userregistration/v4";

    public static final String USERNOTIFICATION_LIST = BACKEND_URL + "/api/cc-recommendation/usernotificationlist";
    public static final String RECOMMENDATIONS_NOTIFICATIONS_TURN_OFF = BACKEND_URL +"/api/cc-recommendation/recommendationsnotificationturnoff";
    public static final String NEW_RECOMMENDATIONS_NOTIFICATIONS_TURN_OFF = BACKEND_URL +"/api/cc-recommendation/recommendationsnotificationturnoffv2";

    public static final String ACTIVE_JOB_LIST= AWS_JOBS_URL +   "activejobs";
    public static final String USER_ADD_JOB_TO_WISHLIST= AWS_JOBS_URL +   "addjobwishlist";
    public static final String USER_REMOVE_JOB_FROM_WISHLIST= AWS_JOBS_URL +   "removejobwishlist";
    public static final String ADD_TO_JOB_SHORTLIST= AWS_JOBS_URL +   "addjobshortlist";
    public static final String REMOVE_FROM_JOB_SHORTLIST= AWS_JOBS_URL +   "removefromshortlist";
    public static final String DELETE_JOB_DETAILS= AWS_JOBS_URL +   "deletejob";
    /**
     * DELETEJOB_HR is the v1 path directly under cc-job, while DELETE_JOB_DETAILS is deletejob
     * under AWS_JOBS_URL.
     */
    public static final String DELETEJOB_HR= BACKEND_URL +   "/api/cc-job/deletejob/v1";
    public static final String EDIT_POST_JOB= AWS_JOBS_URL + "editpostjob";
    public static final String JOB_DETAILS = AWS_JOBS_URL + "jobdetails";
    public static final String JOBSLIST = AWS_JOBS_URL + "defaultjoblist";
    /**
     * The literal pieces join to ".../api/cc-job/jobviewcount/v1". JOBVIEWCOUNT is the
     * different path ".../api/cc-job/jobs/jobviewcount".
     */
    public static final String JOB_VIEW_COUNT =  BACKEND_URL + "/api/cc-job/" + "jobviewcount/v1";
    public static final String SEARCH_BY_OPPURTUNITY = AWS_JOBS_URL + "searchbyopportunity";
    public static final String POST_JOB = AWS_JOBS_URL + "postjob";
    public static final String COMPANY_POSTJOB = BACKEND_URL + "/api/cc-job/postjob/v1";
    public static final String COMPANY_JOBDETAILS = BACKEND_URL + "/api/cc-job/jobdetails/v1";
    public static final String COMPANY_JOB_EDIT = BACKEND_URL + "/api/cc-job/editpostjob/v1";
    public static final String FULL_TIME = AWS_JOBS_URL + "joblistbyjobtype";
    /**
     * Holds the same string as USER_APPLYJOB; NEW_EXPERINCE is getallexperinces/v1 under cc-admin
     * instead.
     */
    public static final String EXPERINCE = AWS_JOBS_URL + "getallexperinces";
    public static final String JOBS_NOTIFICATION = BACKEND_URL + "/api/cc-job/jobsNotification/v1";
    public static final String OFFERS_NOTIFICATION = BACKEND_URL + "/api/cc-job/offersNotification/v1";
    public static final String NEW_GET_AUTO_SUGGESTION = BACKEND_URL + "/api/cc-recommendation/autoSuggestion/v1";
    public static final String SORT_BY_JOBSLIST_RECENT= AWS_JOBS_URL + "filterrecentjoblist";
    public static final String SORT_BY_JOBSLIST_APPLIED= AWS_JOBS_URL + "filterappliedjoblist";
    public static final String SORT_BY_JOBSLIST_WHISHLIST = AWS_JOBS_URL + "filterwishlistjoblist";
    public static final String SORT_BY_JOBSLIST_POPULAR= AWS_JOBS_URL + "filterpopularjoblist";
    public static final String SORT_IN_APPLICANTS_LIST =   AWS_JOBS_URL + "filterappliedusers";
    /**
     * Each applicant constant ending in LIST is built on AWS_JOBS_URL, while the LISTS forms and
     * the v2 endpoints are written from BACKEND_URL directly under cc-job with "v2" appended to
     * the name; the single letter S is the only difference in several field names.
     */
    public static final String SORT_IN_APPLICANTS_LISTS =   BACKEND_URL + "/api/cc-job/filterappliedusersv2";
    public static final String SEARCH_IN_APPLICANTS_LIST =   AWS_JOBS_URL + "searchbynameinappliedandshortlisted";
    public static final String SEARCH_IN_APPLICANTS_LISTS =   BACKEND_URL + "/api/cc-job/searchbynameinappliedandshortlistedv2";
    public static final String SORT_IN_SHORTLISTED_LISTS =   BACKEND_URL + "/api/cc-job/filtershortlistusersv2";
    public static final String SORT_IN_SHORTLISTED_LIST =   AWS_JOBS_URL + "filtershortlistusers";
    public static final String ALL_APPLICATION_LIST = AWS_JOBS_URL + "defaultappliedusers";
    public static final String ALL_JOBAPPLICATION_LIST = BACKEND_URL + "/api/cc-job/defaultappliedusersv2";
    /**
     * SHORTLIST_APPLICANTS is the v2 form of GET_SHORT_LIST, which is defaultshortlistusers under
     * AWS_JOBS_URL.
     */
    public static final String SHORTLIST_APPLICANTS = BACKEND_URL + "/api/cc-job/defaultshortlistusersv2";
    public static final String ACTIVE_CONTESTS = BACKEND_URL + "/api/cc-user/getActiveContestList";
    public static final String ENDED_JOB_LIST = AWS_JOBS_URL + "inactivejobs";
    public static final String JOB_NOTIFICATION = AWS_JOBS_URL + "jobnotification";


    public static final String THEMES_LIST = USERURL + "getThemeUrl";
    public static final String UPDATE_THEME = USERURL + "updateThemeUrl";
    public static final String UPDATE_DARKMODE_STATUS  = BACKEND_URL + "/api/cc-admin/updateDarkModeStatus";
    public static final String BUSINESS_PARTNER_STATUS = USERURL + "setBusinessPartnerStatus";
    public static final String FINANCE_SUPPORT_STATUS = USERURL + "setFinancialSupportStatus";
    public static final String LOKING_FOR_JOB = USERURL + "setLookingForJobStatus";
    public static final String LANGUAGE_CHANGE= USERURL+ "languageChange/v1";
    /**
     * Same prefix that many BACKEND_URL lines write inline for cc-admin; unlike ADMINURL it has no
     * admin/ segment, so suffixes joined here resolve directly under /api/cc-admin/.
     */
    public static final String ADMIN_BASE_URL= BACKEND_URL + "/api/cc-admin/";
    /**
     * A bare host with no trailing slash, so any path joined onto it must start with a slash.
     */
    public static final String MEET_BASE_URL= "http://meets.example";
    public static final String MOMENT_CATEGORY_SELECT= ADMIN_BASE_URL + "story/category/list";
    public static final String CREATE_MOMENT= USERURL + "poststory/v1";
    /**
     * The health moment post inserts "health/" before the same poststory/v1 path used by
     * CREATE_MOMENT.
     */
    public static final String CREATE_HEALTH_MOMENT= USERURL + "health/poststory/v1";
    public static final String ADD_NEW_HOBBIES= USERURL + "addnewhobbiesfromuserside";
    public static final String NEW_ADD_NEW_HOBBIES= USERURL + "addnewhobbiesfromuserside/v1";
    public static final String ADD_SKILLS= USERURL + "addskills";
    public static final String NEW_ADD_SKILLS= USERURL + "addskills/v1";
    public static final String NEW_ADD_SKILLS_IMAGES= USERURL + "addskillimagesv1";
    public static final String NEW_DELETE_SKILL_IMAGE= USERURL + "deleteskillimagev1";
    public static final String NEW_ADD_SKILLS_DETAILS= USERURL + "addskilldetailsv1";
    /**
     * The NEW_ skill image endpoints append "v1" to the name without a slash, while the older ones
     * after them have no suffix.
     */
    public static final String NEW_GET_SKILL_IMAGES= USERURL + "getallskillimagesv1";
    public static final String DELETE_SKILL_IMAGE= USERURL + "deleteskillimages";
    public static final String GET_SKILL_IMAGES= USERURL + "getallskillimages";
    public static final String ADD_SKILL_IMAGE= USERURL + "addskillimages";
    public static final String MOREABOUTYOU= "put url here for testing";
    public  static final String ADD_NEW_OCCUPATION = USERURL + "addnewoccupationuserside";
    public static final String NEW_ADD_NEW_OCCUPATION = USERURL + "addnewoccupationuserside/v1";
    public static final String RESUME_USER_SKILLLIST= USERURL + "userskills";
    public static final String ADD_WORK_GALLERY_IMAGE= USERURL + "usermainworkgallery";
    public static final String NEW_ADD_WORK_GALLERY_IMAGE= USERURL + "usermainworkgallery/v1";
    public static final String DELETE_WORK_GALLERY= USERURL + "deleteworkgalleryimages";
    public static final String NEW_DELETE_WORK_GALLERY_IMAGE= USERURL + "deleteworkgalleryimages/v1";
    /**
     * Recommendation-service NEW_ forms append "v2" to the name without a slash, as with
     * blockedusersv2 and blockingreasonsv2.
     */
    public static final String BLOCKED_USERS_LIST = RECOMMENDATION_BASE_URL + "blockedusers";
    public static final String NEW_BLOCKED_USERS_LIST = RECOMMENDATION_BASE_URL + "blockedusersv2";
    public static final String GET_MOBILE_STATUS= USERURL + "mobileStatus";
    public  static final String SETTING_MOBILE_PRIVATE= USERURL + "mobile/unhide";
    public static final String SETTING_MOBILE_PUBLIC= USERURL + "mobile/hide";
    public static final String SETTING_PRIVACY_STATUS= USERURL + "setOfflineStatus";
    public static final String SEND_NOTIFICATION_WHEN_ONLINE= USERURL + "sendNotificationWhenOnline";
    public static final String BLOCKINGREASONS = RECOMMENDATION_BASE_URL + "blockingreasons";
    public static final String NEW_BLOCKINGREASONS = RECOMMENDATION_BASE_URL + "blockingreasonsv2";
    public static final String REPORTBLOCKAFRIEND = RECOMMENDATION_BASE_URL + "reportorblockafriend";
    public static final String ARCHIVE_USER = USERURL + "addtoarchived";
    public static final String RESTORE_USER = USERURL + "removefromarchived";
    /**
     * NEW_ARCHIVE_USER moves to FRIENDS_BASE_URL with "v1" appended; its restore partner
     * NEW_RESTORE_USER is written from a literal path near the top.
     */
    public static final String NEW_ARCHIVE_USER = FRIENDS_BASE_URL + "addtoarchivedv1";
    public static final String BLOGS_LIST = USERURL + "blog/list";
    public static final String BLOG_DETAILS = USERURL + "blog/blogbyid";
    /**
     * Blog endpoints nest under USERURL plus "blog/", and comment actions add a further
     * "comments/" segment, so BLOG_COMMENT_LIKE_LIST resolves to blog/comments/like/list.
     */
    public static final String BLOG_COMMENTS = USERURL + "blog/comments/list";
    public static final String BLOG_LIKE_COMMENT = USERURL + "blog/comments/like";
    public static final String BLOG_DELETE_COMMENT = USERURL + "blog/comments/delete";
    public static final String BLOG_POST_COMMENT = USERURL + "blog/comments/add";
    public static final String DELETE_BLOG = USERURL + "blog/delete";
    public static final String ADD_BLOG = USERURL + "blog/add";
    public static final String EDIT_BLOG = USERURL + "blog/edit";
    public static final String VIEW_BLOG = USERURL + "blog/view";
    public static final String BLOG_COMMENT_LIKE_LIST = USERURL + "blog/comments/like/list";
    public static final String NEW_DEFAULT_GLOBAL =  FILTER_BASE_URL + "defaultglobalsearchpage/v4";
    public static final String NEW_GLOBAL_FILTER =  FILTER_BASE_URL + "globalfilter/V4";
    public static final String NEW_TOGGLE_PROFILE_PUBLIC_VIEW =  FILTER_BASE_URL + "showprofilestatusupdatev2";
    public static final String SEARCH_USER_BY_NAME =  FILTER_BASE_URL + "searchbyname";
    /**
     * Search by name uses "/V3" while search by email appends "v2" to the name without a slash;
     * the nearby searches use lowercase "/v3".
     */
    public static final String NEW_SEARCH_USER_BY_NAME =  FILTER_BASE_URL + "searchbyname/V3";
    public static final String NEW_SEARCH_USER_BY_EMAIL =  FILTER_BASE_URL + "searchbymailv2";
    public static final String SEARCH_USER_BY_EMAIL =  FILTER_BASE_URL + "searchbymail";
    public static final String NEW_NEARBY_SEARCH_USERLIST =  FILTER_BASE_URL + "nearbysearchuserlist/v3";
    public static final String NEW_NEARBY_SEARCH_BY_NAME =  FILTER_BASE_URL + "nearbysearchbyname/v3";
    public static final String NEAR_BY_SEARCH_USERLIST =  FILTER_BASE_URL + "nearbysearchuserlist";
    public static final String SKILLSENDORSEMENT =   USERURL + "giveEndorsementskill";
    public static final String NEW_SKILLSENDORSEMENT =   USERURL + "giveEndorsementskillv1";
    public static final String PROJECT_LIKE_LIST =   USERURL + "getProjectLikeList/v2";
    public static final String COMMENTS_HISTORY =   BACKEND_URL + "/api/cc-user/commentHistory";
    /**
     * The three comment-history paths write cc-user inline from BACKEND_URL; the byOthers and
     * byOwn forms add one more segment to commentHistory.
     */
    public static final String COMMENTS_BY_OTHERS =   BACKEND_URL + "/api/cc-user/commentHistory/byOthers";
    public static final String COMMENTS_BY_OWN =   BACKEND_URL + "/api/cc-user/commentHistory/byOwn";
    public static final String PROJECT_VIEW_LIST =   USERURL + "getprojectviewlist/v2";
    public static final String NEW_STORY_LIKE_LIST =   USERURL + "getstorylikelist/v2";
    public static final String NEW_STORY_VIEW_LIST =   USERURL + "getstoryviewlist/v2";
    public static final String NEW_HEALTH_STORY_LIKE_LIST =   USERURL + "health/getstorylikelist/v2";
    public static final String NEW_HEALTH_STORY_VIEW_LIST =   USERURL + "health/getstoryviewlist/v2";
    /**
     * Declared without final, so it is an ordinary static variable that can be reassigned and is
     * read at runtime rather than inlined; its value is not a URL.
     */
    public static String  WORKER_TAG   = "xmpp_connection_worker";
    /**
     * XMPP_ROOM_HOST and XMPP_COMMUNITY_HOST begin with "@", so appending one to a local name
     * forms an address of the form name@host; they name two different hosts, one for each kind of
     * conversation.
     */
    public static final String OLD_XMPP_URL = "legacy-xmpp.example";
    public static final String XMPP_ROOM_HOST = "@muclight.xmpp-host.example" ;
    public static final String XMPP_COMMUNITY_HOST = "@muc.chat.example" ;
    public static final String GET_HEALTH_COMMENT_LIKELIST = USERURL + "health/getCommentLikeList/v2";
    public static final String GET_COMMENT_LIKELIST = USERURL + "getCommentLikeList/v2";
    /**
     * Like lists for comments are split by content type, with health comments again placed behind
     * "health/" and all three ending in "/v2".
     */
    public static final String GET_PROJECT_COMMENT_LIKELIST = USERURL + "getProjectCommentLikeList/v2";
    /**
     * Same string as VIDEOINTRODUCTION_LIKECOUNT.
     */
    public static final String GET_VIDEOINTRODUCTION_LIKEVIEWCOUNT = USERURL + "introductionvideolike";
    public static final String GET_PROFILE_COMMENT_LIKE_LIST = USERURL + "getProfileCommentLikes";
    /**
     * CALLS_ROOM_URL and CALLS_NODEJS_URL hold the same plain-http host and port, written
     * separately; CALLS_TURNSERVER_URL is built from CALLS_ROOM_URL plus "/turn", so it follows an
     * edit to CALLS_ROOM_URL but not to CALLS_NODEJS_URL.
     */
    public static final String CALLS_ROOM_URL = "http://calls.example:4567";
    public static final String CALLS_NODEJS_URL = "http://calls.example:4567";
    /**
     * Assigned from USERURL, so it always equals the user-service prefix.
     */
    public static final String  CALLS_PUSH_URL = USERURL;
    public static final String CALLS_TURNSERVER_URL= CALLS_ROOM_URL +"/turn";
    public static final String CONFERENCE_URL = "https://conference.example/";
    public static final String FIREBASE_DYNAMIC_URL = "https://links.example";
    /**
     * Two separate link hosts, one general and one for profiles, neither derived from BACKEND_URL.
     */
    public static final String FIREBASE_PROFILE_DYNAMIC_URL = "https://profile-links.example";
    public static final String GET_INACTIVE_CONTEST_LIST = USERURL + "getInactiveContestList";
    public static final String EMAIL_OTP_VERIFICATION_V4 = ADMIN_BASE_URL + "mailotpverification/v4";
    public static final String LOGIN_RESEND_OTP = ADMIN_BASE_URL + "resendotp/v4";
    /**
     * The email login and OTP endpoints sit under ADMIN_BASE_URL with "/v4", while SIGNUP_OR_LOGIN
     * uses "/v5".
     */
    public static final String LOGIN_WITH_EMAIL = ADMIN_BASE_URL + "loginwithmail/v4";
    public static final String RECOVER_WITH_EMAIL = ADMIN_BASE_URL + "recoverwitnumber/v4";
    public static final String EMAIL_RESTORE_OTP_VERIFICATION_V4 = ADMIN_BASE_URL + "recoverotpverification/v4";
    /**
     * Same URL as FORGOT_PASSWORD, under the ".../cc-admin/admin/" prefix.
     * NEW_FORGOT_PASSWORD is ".../cc-admin/forgotpasswordotp/v1" instead.
     */
    public static final String FORGOTPASSWORD_OTP_VERIFICATION_RESEND_OTP = ADMINURL +  "forgotpasswordotp";
    public static final String SIGNUP_OR_LOGIN = ADMIN_BASE_URL + "signup/v5";
    public static final String NEW_LOGIN_OTP_VERIFICATION_V4 = ADMIN_BASE_URL + "loginotpverification/v4";
    public static final String SIGNUP_OTP_VERIFICATION_V4 = ADMIN_BASE_URL + "signupotpverification/v4";
    /**
     * Point-service prefix with a trailing slash; only APP_USAGE is built on it, and
     * APP_UPDATE_USAGE and APP_USAGE_STATISTICS go to ADMIN_BASE_URL instead.
     */
    public static final String POINTSURL =  BACKEND_URL +"/api/cc-point-service/" ;
    public static final String APP_USAGE =  POINTSURL + "userAppUsage";
    public static final String APP_UPDATE_USAGE =  ADMIN_BASE_URL + "updateUserUsage";
    public static final String APP_USAGE_STATISTICS =  ADMIN_BASE_URL + "updateCcStatistics";
    public static final String VIDEOS_BUCKET_NAME = "cc-mediaroot-store";
    /**
     * Plain http on its own host and port, outside BACKEND_URL.
     */
    public static final String BOT_URL = "http://203.0.113.10:8007/chat";
    public static final String COMPANY_UNFOLLOW_USER =  BACKEND_URL + "/api/cc-job/companyUnfollowUser";
    public static final String COMPANY_USER_CONTACT_SYNC =  BACKEND_URL + "/api/cc-job/companyContactSync";
    public static final String COMPANY_USER_FOLLOW =  BACKEND_URL + "/api/cc-job/CompanyfollowUserOrNot";
    public static final String USER_COMPANY_FOLLOW_STATUS =  BACKEND_URL + "/api/cc-job/followOrNot/v1";
    public static final String COMPANY_FOLLOW_USER =  BACKEND_URL + "/api/cc-job/companyFollowUser";
    /**
     * The company-side people searches all end in "V2" with capital V and live directly under
     * cc-job.
     */
    public static final String DEFAULT_GLOBAL_USERS_FOR_COMPANY =  BACKEND_URL + "/api/cc-job/companyPeopleGlobalFilterV2";
    public static final String DEFAULT_NEARBY_USER_FOR_COMPANY =  BACKEND_URL + "/api/cc-job/companyDefaultNearbyPeopleV2";
    public static final String FILTER_NEARBY_USER_FOR_COMPANY =  BACKEND_URL + "/api/cc-job/companyNearbyPeopleFilterV2";
    public static final String SEARCH_GLOBAL_USERS_FOR_COMPANY =  BACKEND_URL + "/api/cc-job/companyPeopleSearchByNameV2";
    public static final String SEARCH_NEARBY_USER_FOR_COMPANY =  BACKEND_URL + "/api/cc-job/companyNearbyPeopleSearchV2";
    public static final String FOLLOW_COMPANY=BACKEND_URL + "/api/cc-job/followCompany";
    public static final String NEW_UNFOLLOW_COMPANY =  BACKEND_URL + "/api/cc-job/unfollowCompany";
    public static final String COMPANY_BLOCK =  BACKEND_URL + "/api/cc-job/companyBlock";
    public static final String COMPANY_BLOCK_USER =  BACKEND_URL + "/api/cc-job/blockedUserList";
    public static final String NEW_BLOCKED_COMPANIES_LIST =  BACKEND_URL + "/api/cc-job/blockedComppanyList";
    /**
     * GET_POSTED_OFFER holds the same string.
     */
    public static final String COMPANY_OFFERSLIST =  BACKEND_URL + "/api/cc-job/offerList";
    public static final String CREATE_OFFER =  BACKEND_URL + "/api/cc-job/createOffer";
    public static final String OFFER_DELETE =  BACKEND_URL + "/api/cc-job/deleteOffer";
    /**
     * Same string as COMPANY_OFFERSLIST, so both names reach the offerList endpoint.
     */
    public static final String GET_POSTED_OFFER =  BACKEND_URL + "/api/cc-job/offerList";
    public static final String COMPANY_FOLLOWERS =  BACKEND_URL + "/api/cc-job/companyFollowList/v1";
    public static final String FRIEND_LIST_FROM_CONTACTS =  USERURL + "makefriendusingmobileno";
    public static final String UNBLOCK_FRIEND_COMPANY =  BACKEND_URL + "/api/cc-job/companyUnblock";
    public static final String COMPANY_PROFILE_LIKES =  BACKEND_URL + "/api/cc-job/companyProfileLikeList";
    public static final String COMPANY_PROFILE_VIEWS =  BACKEND_URL + "/api/cc-job/companyProfileViewList";
    public static final String USER_COMPANIES_SYNC =  BACKEND_URL + "/api/cc-job/companyContactSyncfromUser";
    /**
     * Product and service details append "v1" to the name without a slash, while
     * PRODUCT_SALE_STATUS is under USERURL rather than cc-job.
     */
    public static final String PRODUCT_DETAILS =   BACKEND_URL + "/api/cc-job/productDetailsv1";
    public static final String SERVICES_DETAILS =   BACKEND_URL + "/api/cc-job/serviceDetailsv1";
    public static final String PRODUCT_SALE_STATUS =   USERURL + "productsalestatus";
    public static final String CREATE_PRODUCT =   BACKEND_URL + "/api/cc-job/addProduct";
    public static final String UPDATE_PRODUCT =   BACKEND_URL + "/api/cc-job/editProduct";
    public static final String CREATE_SERVICE =   BACKEND_URL + "/api/cc-job/addService";
    public static final String PRODUCT_DELETE =   BACKEND_URL + "/api/cc-job/deleteProduct";
    public static final String SERVICE_DELETE =   BACKEND_URL + "/api/cc-job/deleteService";
    public static final String NEW_PRODUCT_CATEGORY_LIST=   BACKEND_URL + "/api/cc-job/getCategory/v1";
    /**
     * NEW_SERVICESUB_CATEGORY_LIST holds the same string. The sub-category list with a
     * query key is NEW_SERVICE_SUB_CATEGORY_LIST.
     */
    public static final String NEW_SERVICE_CATEGORY_LIST=   BACKEND_URL + "/api/cc-job/getCategoryService";
    public static final String NEW_SERVICESUB_CATEGORY_LIST=   BACKEND_URL + "/api/cc-job/getCategoryService";
    public static final String NEW_SERVICE_SUB_CATEGORY_LIST=   BACKEND_URL + "/api/cc-job/subCategoryListService?categoryID=";
    /**
     * NEW_SERVICE_SUB_CATEGORY_LIST and NEW_PRODUCT_SUB_CATEGORY_LIST end in "?categoryID=", so
     * the category identifier is appended as that query value; the key uses capital ID.
     */
    public static final String NEW_PRODUCT_SUB_CATEGORY_LIST=   BACKEND_URL + "/api/cc-job/subCategoryList?categoryID=";
    public static final String VERIFY_OTP_OF_OFFER =   BACKEND_URL + "/api/cc-job/verifyOtpofOffer";
    public static final String SEND_OFFER_OTP =   BACKEND_URL + "/api/cc-job/sendOfferOtp";
    public static final String GET_GIFTLIST =   BACKEND_URL + "/api/cc-job/userOffers";
    public static final String REFER_OFFER_TO_USER =   BACKEND_URL + "/api/cc-job/referOffer";
    public static final String NEW_GET_ALL_PRODUCTS =   BACKEND_URL + "/api/cc-job/allProducts";
    public static final String NEW_GET_ALL_SERVICES =   BACKEND_URL + "/api/cc-job/allServices";
    public static final String GET_SHORT_LIST =   AWS_JOBS_URL + "defaultshortlistusers";
    public static final String CHECK_SLANG_WORD =   ADMIN_BASE_URL + "slangword";
    /**
     * Course review endpoints share RECOMMENDATION_BASE_URL plus "course/review/" and differ only
     * in the final action segment.
     */
    public static final String COURSE_VIDEO_REVIEW =   RECOMMENDATION_BASE_URL + "course/review/list";
    public static final String CHECK_COUSEVIDEO_REVIEW =   RECOMMENDATION_BASE_URL + "course/review/get";
    public static final String SUBMIT_COUSEVIDEO_REVIEW =   RECOMMENDATION_BASE_URL + "course/review/add";
    public static final String DELETE_COURSE_VIDEO_REVIEW =   RECOMMENDATION_BASE_URL + "course/review/delete";
    public static final String SUBSCRIBE_STATUS = RECOMMENDATION_BASE_URL  + "subscritpionStatus";
    public static final String COURSE_VIDEO = RECOMMENDATION_BASE_URL + "coursevideo/list";
    public static final String UPDATE_VIDEO_VIEW_COUNT = RECOMMENDATION_BASE_URL +  "coursevideo/updateVideoViewCount";
    public static final String COURSE_ADMIN_STATUS = RECOMMENDATION_BASE_URL +  "course/checkCourseAdmin";
    /**
     * Ends in "?countryID=", so the country identifier is appended as that query value.
     */
    public static final String GET_CODE_FOR_COUNTRY =   ADMIN_BASE_URL + "getCountryById?countryID=";
    public static final String TOGGLE_PROFILE_PUBLIC_VIEW =  FILTER_BASE_URL + "showprofilestatusupdate";
    public static final String FETCHING_FRIENDS_LIST = USERURL + "getfriendlist";
    public static final String FETCHING_PENDING_FRIENDS_LIST = USERURL + "pendingrequestlists";
    /**
     * The pending friend-request list and count move to FRIENDS_BASE_URL in their NEW_ forms with
     * "v1" appended to the name.
     */
    public static final String NEW_FETCHING_PENDING_FRIENDS_LIST = FRIENDS_BASE_URL + "pendingrequestlistsv1";
    public static final String GET_COMMUNITY_MEMBERS = RECOMMENDATION_BASE_URL + "community/joined/memberlist";
    public static final String UPDATE_NEARME_LOCATION_STATUS = FILTER_BASE_URL + "locationstatusupdate";
    /**
     * NEW_UPDATE_NEARME_LOCATION_STATUS appends "v2" to the same filter-service name.
     */
    public static final String NEW_UPDATE_NEARME_LOCATION_STATUS = FILTER_BASE_URL + "locationstatusupdatev2";
    public static final String PENDINGCOUNT = USERURL + "pendingcount";
    public static final String NEW_PENDINGCOUNT = FRIENDS_BASE_URL + "pendingcountv1";
    /**
     * Built from literal pieces rather than AWS_JOBS_URL, yet it resolves to the same jobs/ path
     * that AWS_JOBS_URL would give for jobviewcount.
     */
    public static final String JOBVIEWCOUNT =  BACKEND_URL+ "/api/cc-job/"+"jobs/jobviewcount";
    public static final String GET_GROUPS_INFO = USERURL + "showusergroups";
    public static final String GET_GROUP_INFO_BY_XMPPID = USERURL + "showgroupinfobyxmppid";
    public static final String GET_GROUPS_MEMBERS = USERURL + "showgroupmemberdetails";
    public static final String REMOVE_ADMIN_FROM_GROUP = USERURL + "removeadminfromgroup";
    public static final String UPDATE_GROUP_INFO = USERURL + "updategroup";
    public static final String ADD_MEMBERS_TO_GROUP = USERURL + "addadminandusertogroup";
    /**
     * Among the group endpoints only REMOVE_MEMBERS_FROM_GROUP carries a version segment, "/V4"
     * with capital V.
     */
    public static final String REMOVE_MEMBERS_FROM_GROUP = USERURL + "removefromgroup/V4";
    public static final String ACCEPT_GROUP_INVITATION = USERURL + "joinusertogroup";
    public static final String ADD_GROUP_TO_FOLLOW_CHAT_STATUS = USERURL + "addtofollowerschatlist";
    public static final String REMOVE_GROUP_TO_FOLLOW_CHAT_STATUS = USERURL + "removefromfollowerschatlist";
    public static final String CONTACT_SHARE = USERURL + "sendcitizenchatinvitation";
    public static final String ADD_RELATIONSHIP_STATUS = USERURL + "addrelationandemoji/v1";
    public static final String GET_RELATIONSHIP_EMOJIS_LIST = USERURL + "getEmojis";
    public static final String NOTIFY_WHEN_USER_ONLINE = USERURL + "onNotifyWhenOnline";
    public static final String NOTIFY_WHEN_USER_OFFLINE = USERURL + "offNotifyWhenOnline";
    /**
     * The call-status endpoints write cc-user inline from BACKEND_URL, while CONF_INVITATION and
     * CALL_ANSWERED go to the cc-email-service path instead.
     */
    public static final String UPDATE_CALLS_AVAILABLE_STATUS = BACKEND_URL + "/api/cc-user/updateavailablestatusoftheuser";
    public static final String SEND_CALL_RECEIVED_STATUS = BACKEND_URL + "/api/cc-user/sendreceivedstatus";
    public static final String CONF_INVITATION = BACKEND_URL + "/api/cc-email-service/callinvitation";
    public static final String CALL_INVITATION = BACKEND_URL + "/api/cc-user/sendnewcallinvitation";
    public static final String CALL_TIME_DIFFERENCE = BACKEND_URL + "/api/cc-user/senddifferenceintime";
    public static final String USER_ON_ANOTHER_CALL = BACKEND_URL + "/api/cc-user/actualphonecallnotification";
    public static final String REJECT_CALL = BACKEND_URL + "/api/cc-user/rejectthecall";
    public static final String SENDER_CANCLED_CALL = BACKEND_URL + "/api/cc-user/senderdisconnectthecall";
    public static final String CALL_ANSWERED = BACKEND_URL + "/api/cc-email-service/callStatus";
    /**
     * All four share one https host and port outside BACKEND_URL under /doctor/, and each repeats
     * that host literally, so moving it means editing every literal.
     */
    public static final String QUESTIONS_LIST = "https://203.0.113.20:8001/doctor/question/list";
    public static final String QUESTIONS_RESULT = "https://203.0.113.20:8001/doctor/question/predictDisease";
    public static final String FAQ_LIST = "https://203.0.113.20:8001/doctor/faq/list";
    public static final String HELPLINE_LIST = "https://203.0.113.20:8001/doctor/contact/list";
    public static final String CCMOMENT_NOTIFICATIONSTATUS =   USERURL + "turnOffStoryNotification";
    public static final String CCMOMENT_AND_PROJECT_NOTIFICATIONSTATUS =   USERURL + "setStoryProjectNotification";
    public static final String ENABLE_RANDOM_THEME =   USERURL + "updateRandomStatus";
    /**
     * IS_MOBILE_NUM_EXISTS holds the same string. The versioned form is
     * NEW_IS_MOBILE_NUM_EXISTS.
     */
    public static final String CHECK_MOBILE_NUMBER =   USERURL + "mobilenumberexistsornot";
    /**
     * Same string as CHECK_MOBILE_NUMBER; both resolve to mobilenumberexistsornot under USERURL
     * with no version segment.
     */
    public static final String IS_MOBILE_NUM_EXISTS =   USERURL + "mobilenumberexistsornot";
    /**
     * Holds the catalog host without a trailing slash; the catalog constants earlier spell that
     * host out themselves rather than reading this field.
     */
    public static final String SYT_BASE_URL = "http://catalog.example";
    /**
     * A format pattern, not a finished URL: "%s" must be filled with a bucket name, for example
     * String.format(S3_BASE_URL, BUCKET_NAME), which gives the same string as IMAGE_STARTING_URL.
     * Used as a plain string it would contain the literal "%s".
     */
    public static final String S3_BASE_URL = "https://s3.ap-south-1.amazonaws.com/%s/";
    /**
     * S3_PROFILE, S3_PROJECTS, S3_MOMENTS and S3_INTRO_VIDEO are bare folder names with no
     * slashes, so a slash must be added on each side when joining them into an object key.
     */
    public static final String S3_PROFILE = "profile";
    public static final String S3_PROJECTS = "project";

    /**
     * Unread notification count lives under cc-job with "/v1", beside the company profile
     * endpoints.
     */
    public static final String UNREAD_NOTIFICATIONS_COUNT = BACKEND_URL + "/api/cc-job/notificationCount/v1";
    public static final String S3_MOMENTS = "moments";
    public static final String S3_INTRO_VIDEO = "introvideo";
    public static final String NEW_GETCOMPANYDATA = BACKEND_URL + "/api/cc-job/getcompanydata";
    public static final String NEW_COMPANYPROFILE_EDIT = BACKEND_URL + "/api/cc-job/updatecompany";
    /**
     * Company profile endpoints are written from BACKEND_URL under cc-job; only
     * NEW_COMPANY_PROFILE carries a "/v1" segment.
     */
    public static final String NEW_COMPANY_PROFILE = BACKEND_URL + "/api/cc-job/showcompanydetails/v1";
    public static final String NEW_COMPANY_INTRODUCTION_LIKE = BACKEND_URL + "/api/cc-job/companyIntroVideoLikeView";
    public static final String NEW_COMPANY_PROFILE_LIKE = BACKEND_URL + "/api/cc-job/companyProfileLikeView";
    public static final String NEW_COMPANY_INTROVIDEO_DELETE = BACKEND_URL + "/api/cc-job/deleteIntroVideo";
    public static final String NEW_ADD_WORK_GALLERY_IMAGE_COMPANYSIDE= BACKEND_URL + "/api/cc-job/updatecompanygallery";
    public static final String NEW_SUGGESTED_COMPANIES= BACKEND_URL + "/api/cc-job/getsuggestedcompaines";
    public static final String NEW_FOLLOWING_COMPANIES= BACKEND_URL + "/api/cc-job/userFollowingCompaniesList";
    public static final String FULL_FOLLOWING_COMPANIES= BACKEND_URL + "/api/cc-job/followingComapnies";
    /**
     * Deletes several gallery images in one call, whereas the user-side
     * NEW_DELETE_WORK_GALLERY_IMAGE is a USERURL path with "/v1".
     */
    public static final String COMPANY_WORKGALLERY_DELETE= BACKEND_URL + "/api/cc-job/deleteMutipleImagesFromGallery";
    public static final String SEARCH_COMPLETED_USER = BACKEND_URL + "/api/cc-job/getAutSearchCouponuserlist";
    public static final String GET_COMPLETED_USERS_LIST = BACKEND_URL + "/api/cc-job/getCompletedUsersList";
    /**
     * REDEEM_ITEM through NEW_INDUSTRY_LIST_SEARCH spell the backend host out literally instead of
     * joining onto BACKEND_URL, so an edit to BACKEND_URL does not reach them and each must be
     * changed by hand.
     */
    public static final String REDEEM_ITEM = "https://backend.example/api/cc-user/redeemItems";
    public static final String NEARBY_OFFER_PEOPLE_LIST = "https://backend.example/api/cc-job/nearByOfferPeolpeList";
    public static final String  NEARBY_OFFER_PEOPLESEARCH = "https://backend.example/api/cc-job/nearByOfferPeopleSearch";
    public static final String  NEW_INDUSTRY_LIST = "https://backend.example/api/cc-admin/listindutry";
    public static final String  NEW_INDUSTRY_LIST_SEARCH = "https://backend.example/api/cc-admin/autoseachindustry";
    /**
     * These two return to the BACKEND_URL form under cc-job, so they follow an edit to
     * BACKEND_URL, unlike the literal-host lines just before them.
     */
    public static final String  NEW_EMPLOYEE_COUNT_LIST = BACKEND_URL + "/api/cc-job/getemployeecountlist";
    public static final String  NEW_ANNUAL_INCOME_RANGE = BACKEND_URL + "/api/cc-job/getannualincomerange";

}
