/*
 * Turns the app's calls into Volley HTTP requests and routes each reply back to the caller's
 * callback. Nearly every public method ends in send, either directly or through sendForList, which
 * wraps the reply handler so the data array is parsed before the caller sees it;
 * fetchOnlineStatuRequestedUsers alone builds its own array request. The named methods are thin
 * aliases that fix the HTTP method and, for body calls, the endpoint constant. Shared state is
 * just the lazily created singleton with its one Gson and one single-thread executor, used only by
 * the background getRequest.
 */
package com.alranix.citizenchat.network;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.BotReplyCallBack;
import com.alranix.citizenchat.interfaces.CoursesCategoriesResponseCallBack;
import com.alranix.citizenchat.interfaces.NewTopTrendingHashListResponseCallback;
import com.alranix.citizenchat.interfaces.ProductAllCategoriesResponseCallBack;
import com.alranix.citizenchat.interfaces.SuggestedCompaniesCallBack;
import com.alranix.citizenchat.interfaces.TopTrendingHashListResponseCallback;
import com.alranix.citizenchat.models.BotMessage;
import com.alranix.citizenchat.models.CCProject;
import com.alranix.citizenchat.models.CCStatistics;
import com.alranix.citizenchat.models.Category;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.CitizenJobs;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.models.CompletedUserList;
import com.alranix.citizenchat.models.Contest;
import com.alranix.citizenchat.models.CountryCode;
import com.alranix.citizenchat.models.Course;
import com.alranix.citizenchat.models.CourseCategoryModel;
import com.alranix.citizenchat.models.CourseReview;
import com.alranix.citizenchat.models.CourseVideo;
import com.alranix.citizenchat.models.Coursescategory;
import com.alranix.citizenchat.models.DailyMoment;
import com.alranix.citizenchat.models.DailyMomentNews;
import com.alranix.citizenchat.models.DailyMomentsCompany;
import com.alranix.citizenchat.models.DiseaseFaq;
import com.alranix.citizenchat.models.DiseaseQuestion;
import com.alranix.citizenchat.models.JobNotification;
import com.alranix.citizenchat.models.Music;
import com.alranix.citizenchat.models.NearByOfferPeople;
import com.alranix.citizenchat.models.NearMeCompany;
import com.alranix.citizenchat.models.NewsFeed;
import com.alranix.citizenchat.models.Offer;
import com.alranix.citizenchat.models.OfferNotification;
import com.alranix.citizenchat.models.Product;
import com.alranix.citizenchat.models.ProductFilters;
import com.alranix.citizenchat.models.ProductsAllCategory;
import com.alranix.citizenchat.models.ProfileComment;
import com.alranix.citizenchat.models.RelationEmoji;
import com.alranix.citizenchat.models.Rewards;
import com.alranix.citizenchat.models.Service;
import com.alranix.citizenchat.models.ServiceCategory;
import com.alranix.citizenchat.models.ServiceSubCategory;
import com.alranix.citizenchat.models.SubCategory;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.models.TopHashTagModel;
import com.alranix.citizenchat.models.TrendingHashTagModel;
import com.alranix.citizenchat.utils.AddCompanyToDb;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's REST calls. Each method sends one Volley request through RequestQueueSingleton with
 * the JSON content type and the bearer token from PrefManager, and answers through the callback
 * it is given:
 * - JSONObject callbacks get the whole reply; checking "success" is left to the caller.
 * - List callbacks get the reply's "data" array parsed with Gson (an empty, mutable list when
 *   "data" is missing or null) and the reply's "message" ("" when absent).
 * - A network or HTTP error, or a reply that can't be parsed, goes to onFailure.
 * A String first argument is the full request URL; a JSONObject one is the request body for the
 * GlobalValues endpoint the method is named after.
 */
public class ApiService {

    /**
     * Tag passed to every LoggerHelper call made here.
     */
    private static final String LOGTAG = "ApiService";
    /**
     * Set on the first getInstance call and never reset here, so all callers share one Gson and
     * one background executor.
     */
    private static ApiService instance;
    /**
     * One Gson instance reused by parseList and by the bot and statistics calls.
     */
    private final Gson gson = new Gson();
    /**
     * A single worker thread, so background callbacks run one at a time in the order they were
     * handed over; a slow callback delays every later one, and nothing here shuts the thread down.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Private so getInstance is the only way to obtain an ApiService.
     */
    private ApiService() {
    }

    /**
     * synchronized so two threads arriving together can't both see null and build two instances.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * JsonAnswer, ListAnswer and Failure are the private shapes send and sendForList accept; each
     * public method adapts its own callback type into them, mostly by method reference, which
     * keeps the request path in one place.
     */
    private interface JsonAnswer {
        void onSuccess(JSONObject response);
    }

    /**
     * Receives the parsed list and the reply's message, the two values sendForList extracts.
     */
    private interface ListAnswer<T> {
        void onSuccess(List<T> list, String message);
    }

    /**
     * Gets both Volley errors and exceptions thrown while handling a reply, so one handler covers
     * network, HTTP and parse failures.
     */
    private interface Failure {
        void onFailure(Exception e);
    }

    // ---- the request path ----

    private void send(int method, String url, JSONObject body, JsonAnswer answer, Failure failure) {
        // Logs the URL of every request at debug level before it is queued.
        LoggerHelper.d(LOGTAG, url);
        // body stays null for all GET and DELETE calls and for the bodyless PUT and POST ones.
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(method, url, body,
                response -> {
                    // If the handler throws, even partway through the caller's own onSuccess, the
                    // exception is logged and passed to onFailure, so a caller can see onSuccess
                    // begin and then onFailure for the same request.
                    try {
                        answer.onSuccess(response);
                    } catch (Exception e) {
                        // The URL goes into the log line so a failing parse can be traced to its
                        // endpoint.
                        LoggerHelper.e(LOGTAG, "%s: %s", url, e);
                        failure.onFailure(e);
                    }
                },
                error -> failure.onFailure(error));
        // Caching is off, so a repeated GET always goes to the network rather than returning an
        // earlier stored reply.
        request.setShouldCache(false);
        // Queued on the shared queue; the method returns at once and the answer comes later
        // through the listeners.
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Wraps the caller's list handler in a JsonAnswer, so parsing happens inside send's try and
     * any parse error reaches onFailure instead of escaping.
     */
    private <T> void sendForList(int method, String url, JSONObject body, Class<T> itemClass,
                                 ListAnswer<T> answer, Failure failure) {
        // The list is parsed before message is read, and optString's fallback gives "" when the
        // key is absent.
        send(method, url, body, response -> answer.onSuccess(parseList(response, itemClass),
                response.optString("message", "")), failure);
    }

    /**
     * The reply's "data" array as a mutable list of itemClass.
     */
    private <T> List<T> parseList(JSONObject response, Class<T> itemClass) {
        // Three cases give a new empty list instead of an error: no data key, data set to JSON
        // null, or data holding something other than an array, such as an object or a string; for
        // example {"success":false} and {"data":{}} both give [].
        if (!response.has("data") || response.isNull("data") || !(response.opt("data") instanceof JSONArray)) {
            return new ArrayList<>();
        }
        // The array is turned back into text and read by Gson as an ArrayList of itemClass;
        // TypeToken.getParameterized builds that generic type at run time because a plain Class
        // can't carry the element type. Fields missing from an entry keep their Java defaults and
        // unknown fields are skipped, while entries of the wrong JSON shape throw, which send
        // turns into onFailure.
        List<T> list = gson.fromJson(response.optJSONArray("data").toString(),
                TypeToken.getParameterized(ArrayList.class, itemClass).getType());
        // If Gson yields null, a fresh list keeps the promise that callers never get null.
        return list != null ? list : new ArrayList<>();
    }

    // ---- plain requests: the caller names the URL ----

    public void getRequest(String url, BasicResponseCallback callback) {
        // The overload that runs is picked by the callback's declared type at compile time, so the
        // callback interface alone decides how the reply is parsed.
        send(Request.Method.GET, url, null, callback::onSuccess, callback::onFailure);
    }

    /**
     * The callback runs on a background thread, not on the main thread like the others.
     */
    public void getRequest(String url, BasicResponseOnBackgroundCallback callback) {
        // Both outcomes are moved onto backgroundExecutor, so the callback may do slow work but
        // has to switch back to the main thread before touching views.
        send(Request.Method.GET, url, null,
                response -> backgroundExecutor.execute(() -> callback.onSuccess(response)),
                e -> backgroundExecutor.execute(() -> callback.onFailure(e)));
    }

    /**
     * This and the next four overloads differ only in the item class given to sendForList; a class
     * whose field names don't fit the reply gives objects with default fields rather than an
     * error.
     */
    public void getRequest(String url, CommentsResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Comment.class, callback::onSuccess, callback::onFailure);
    }

    public void getRequest(String url, ProfileCommentsResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, ProfileComment.class, callback::onSuccess, callback::onFailure);
    }

    public void getRequest(String url, DiseaseFaqResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, DiseaseFaq.class, callback::onSuccess, callback::onFailure);
    }

    public void getRequest(String url, DiseaseQuestionsResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, DiseaseQuestion.class, callback::onSuccess, callback::onFailure);
    }

    public void getRequest(String url, ServiceSubCategoryListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, ServiceSubCategory.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * DELETE without a body; any id has to be in the URL.
     */
    public void deleteRequest(String url, BasicResponseCallback callback) {
        send(Request.Method.DELETE, url, null, callback::onSuccess, callback::onFailure);
    }

    /**
     * PUT without a body, for calls whose parameters sit in the URL.
     */
    public void putRequest(String url, BasicResponseCallback callback) {
        send(Request.Method.PUT, url, null, callback::onSuccess, callback::onFailure);
    }

    /**
     * Argument order here is body, callback, url, unlike the bodyless PUT where the URL comes
     * first.
     */
    public void putRequest(JSONObject body, BasicResponseCallback callback, String url) {
        send(Request.Method.PUT, url, body, callback::onSuccess, callback::onFailure);
    }

    /**
     * Saves the profile edits the body holds.
     */
    public void postRequest(JSONObject body, BasicResponseCallback callback) {
        // The URL is fixed to GlobalValues.NEW_PROFILE_EDIT, so calling this two-argument overload
        // in place of the one with a URL posts to that endpoint.
        send(Request.Method.POST, GlobalValues.NEW_PROFILE_EDIT, body, callback::onSuccess, callback::onFailure);
    }

    /**
     * The next three overloads differ only in callback type; each posts body to url and passes the
     * whole reply on.
     */
    public void postRequest(JSONObject body, BasicResponseCallback callback, String url) {
        send(Request.Method.POST, url, body, callback::onSuccess, callback::onFailure);
    }

    public void postRequest(JSONObject body, BasicPostResponseCallback callback, String url) {
        send(Request.Method.POST, url, body, callback::onSuccess, callback::onFailure);
    }

    public void postRequest(JSONObject body, PostCommentResponseCallback callback, String url) {
        send(Request.Method.POST, url, body, callback::onSuccess, callback::onFailure);
    }

    /**
     * commentId and position come back unchanged with the reply, so the caller knows which
     * comment it was about.
     */
    public void postRequest(JSONObject body, DeleteCommentResponseCallback callback, String url, int commentId, int position) {
        // commentId and position are captured by the lambda; on failure only the exception goes
        // back, so the caller has to keep its own record to roll back a change.
        send(Request.Method.POST, url, body, response -> callback.onSuccess(response, commentId, position), callback::onFailure);
    }

    public void postRequest(JSONObject body, LikeCommentResponseCallback callback, String url, int commentId, int position) {
        // Same contract as the delete-comment overload: the ids come back on success only.
        send(Request.Method.POST, url, body, response -> callback.onSuccess(response, commentId, position), callback::onFailure);
    }

    /**
     * For replies whose top level is a JSON array.
     */
    public void fetchOnlineStatuRequestedUsers(String url, JSONArrayResponseCallBack callback) {
        // Built here rather than through send, because send only delivers JSONObject replies; it
        // also skips send's URL log and the try around the success handler, so an exception thrown
        // in callback.onSuccess doesn't become onFailure.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                callback::onSuccess, error -> callback.onFailure(error)) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are rebuilt each time Volley asks for them, so the token is read from
                // PrefManager then, not when the request was built.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                String accessToken = PrefManager.getInstance().getAccessToken();
                // With no stored token the Authorization header is left out rather than sent with
                // a null token.
                if (accessToken != null) {
                    headers.put("Authorization", "Bearer " + accessToken);
                }
                return headers;
            }
        };
        // As in send, the reply is never cached.
        request.setShouldCache(false);
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    // ---- named calls on a URL the caller builds ----

    public void checkFollowStatus(String url, BasicResponseCallback callback) {
        // This and the five methods below are plain GETs through getRequest with a
        // BasicResponseCallback; the caller builds the full URL, ids and query included.
        getRequest(url, callback);
    }

    public void getCompanydata(String url, BasicResponseCallback callback) {
        getRequest(url, callback);
    }

    public void getUserProfile(String url, BasicResponseCallback callback) {
        getRequest(url, callback);
    }

    public void getUnreadNotificationsCount(String url, BasicResponseCallback callback) {
        getRequest(url, callback);
    }

    public void getThemeUrls(String url, BasicResponseCallback callback) {
        getRequest(url, callback);
    }

    public void checkCourseVideoReview(String url, BasicResponseCallback callback) {
        getRequest(url, callback);
    }

    /**
     * updateThemeUrl and enableRandomThemes send a PUT without a body, so all their input has to
     * be in the URL.
     */
    public void updateThemeUrl(String url, BasicResponseCallback callback) {
        putRequest(url, callback);
    }

    public void enableRandomThemes(String url, BasicResponseCallback callback) {
        putRequest(url, callback);
    }

    /**
     * A POST with no body, sent through send directly; the server gets only what the URL carries,
     * and sendFollowRequest below works the same way.
     */
    public void logoutUser(String url, BasicResponseCallback callback) {
        send(Request.Method.POST, url, null, callback::onSuccess, callback::onFailure);
    }

    public void sendFollowRequest(String url, BasicResponseCallback callback) {
        send(Request.Method.POST, url, null, callback::onSuccess, callback::onFailure);
    }

    /**
     * The six delete calls from here to removeAdmin all go through deleteRequest without a body.
     */
    public void deletemomentUserCard(String url, BasicResponseCallback callback) {
        deleteRequest(url, callback);
    }

    public void deleteOffer(String url, BasicResponseCallback callback) {
        deleteRequest(url, callback);
    }

    public void deleteProduct(String url, BasicResponseCallback callback) {
        deleteRequest(url, callback);
    }

    public void deleteService(String url, BasicResponseCallback callback) {
        deleteRequest(url, callback);
    }

    public void deleteCourseVideoReview(String url, BasicResponseCallback callback) {
        deleteRequest(url, callback);
    }

    public void removeAdmin(String url, BasicResponseCallback callback) {
        deleteRequest(url, callback);
    }

    /**
     * Parameters arrive as body, url, callback and are reordered for postRequest's body, callback,
     * url.
     */
    public void updateCourseBookmarkStatus(JSONObject body, String url, BasicResponseCallback callback) {
        postRequest(body, callback, url);
    }

    // ---- named calls whose endpoint is in GlobalValues ----

    public void addMoment(JSONObject body, BasicResponseCallback callback, boolean isHealthMoment) {
        // isHealthMoment picks the endpoint: true posts to CREATE_HEALTH_MOMENT, false to
        // CREATE_MOMENT, with the same body either way.
        postRequest(body, callback, isHealthMoment ? GlobalValues.CREATE_HEALTH_MOMENT : GlobalValues.CREATE_MOMENT);
    }

    public void addMomentUsersCardLike(JSONObject body, BasicResponseCallback callback, boolean isHealthMoment) {
        // Same switch as addMoment, between the health and plain like endpoints.
        postRequest(body, callback, isHealthMoment ? GlobalValues.ADD_HEALTH_MOMENT_USER_CARD_LIKE : GlobalValues.ADD_MOMENT_USER_CARD_LIKE);
    }

    /**
     * GlobalValues has one wow endpoint, used for health moments too.
     */
    public void addMomentUsersCardWow(JSONObject body, BasicResponseCallback callback, boolean isHealthMoment) {
        postRequest(body, callback, GlobalValues.ADD_MOMENT_USER_CARD_WOW);
    }

    /**
     * From here to updateLocationStatus each method is postRequest with one fixed GlobalValues
     * endpoint and the caller's body, so the body has to match what that endpoint reads.
     */
    public void addProjectMomentUsersCardLike(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.ADD_PROJECT_MOMENT_USER_CARD_LIKE);
    }

    public void addProject(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.CC_PROJECT_POSTING);
    }

    public void editProject(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.CC_PROJECT_EDIT);
    }

    public void addProduct(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.CREATE_PRODUCT);
    }

    public void updateProduct(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.UPDATE_PRODUCT);
    }

    public void addService(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.CREATE_SERVICE);
    }

    public void updateService(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.UPDATE_SERVICE);
    }

    public void companypostingjobs(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.COMPANY_POSTJOB);
    }

    public void companyupdatingjob(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.COMPANY_JOB_EDIT);
    }

    public void companyintroductionlikeview(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.NEW_COMPANY_INTRODUCTION_LIKE);
    }

    public void companyprofilelikeview(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.NEW_COMPANY_PROFILE_LIKE);
    }

    public void userIntroductionlikeview(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.NEW_VIDEOINTRODUCTION_LIKECOUNT);
    }

    public void makeMemberAsAdmin(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.ADD_MEMBERS_TO_GROUP);
    }

    public void removeMembersFromGroup(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.REMOVE_MEMBERS_FROM_GROUP);
    }

    public void postCourseVideoReview(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.SUBMIT_COUSEVIDEO_REVIEW);
    }

    public void redeemItem(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.REDEEM_ITEM);
    }

    public void updateLocation(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.NEW_UPDATE_LONG_LAT);
    }

    public void updateLocationStatus(JSONObject body, BasicResponseCallback callback) {
        postRequest(body, callback, GlobalValues.NEW_UPDATE_NEARME_LOCATION_STATUS);
    }

    /**
     * Fire and forget: the reply is only logged.
     */
    public void increaseCourseVideoViewCount(JSONObject body) {
        // No caller is told about success or failure; String.valueOf turns a null exception
        // message into the text "null" before logging.
        send(Request.Method.POST, GlobalValues.UPDATE_VIDEO_VIEW_COUNT, body,
                response -> LoggerHelper.d(LOGTAG, response.toString()),
                e -> LoggerHelper.e(LOGTAG, String.valueOf(e.getMessage())));
    }

    public void getBotReply(JSONObject body, BotReplyCallBack callback) {
        // The whole reply, not its data field, is mapped onto BotMessage; a mapping error is
        // caught in send and goes to onFailure.
        send(Request.Method.POST, GlobalValues.BOT_URL, body,
                response -> callback.onSuccess(gson.fromJson(response.toString(), BotMessage.class)),
                callback::onFailure);
    }

    public void getStatistics(String url, StatisticsResponseCallBack callback) {
        // The callback gets both the mapped CCStatistics and the raw reply text, so it can read
        // fields CCStatistics doesn't hold.
        send(Request.Method.GET, url, null,
                response -> callback.onSuccess(gson.fromJson(response.toString(), CCStatistics.class), response.toString()),
                callback::onFailure);
    }

    // ---- lists on a URL the caller builds ----

    public void getdailyMomentslist(String url, DailyMomentInfoResponseCallBack callback) {
        // The getdailyMomentslist overloads share one name; the callback type chooses between
        // DailyMoment and CCProject items.
        sendForList(Request.Method.GET, url, null, DailyMoment.class, callback::onSuccess, callback::onFailure);
    }

    public void getdailyMomentslist(String url, CCProjectsInfoResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, CCProject.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * isUser comes back to the callback as its third argument.
     */
    public void getdailyMomentslist(String url, PostsResponseCallBack callback, boolean isUser) {
        // isUser is captured and handed back unchanged, so one callback can tell apart two
        // requests sent with different flags.
        sendForList(Request.Method.GET, url, null, DailyMoment.class,
                (list, message) -> callback.onSuccess(list, message, isUser), callback::onFailure);
    }

    public void getdailyMomentsNewslist(String url, DailyMomentNewsInfoResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, DailyMomentNews.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * getdailyMomentsCompaniesslist and getDailyMomentsCompanies send the same request and parse
     * the same type.
     */
    public void getdailyMomentsCompaniesslist(String url, DailyMomentsCompaniesCallBack callback) {
        sendForList(Request.Method.GET, url, null, DailyMomentsCompany.class, callback::onSuccess, callback::onFailure);
    }

    public void getDailyMomentsCompanies(String url, DailyMomentsCompaniesCallBack callback) {
        sendForList(Request.Method.GET, url, null, DailyMomentsCompany.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * Both Citizen list calls share the same shape; only the URL the caller builds differs.
     */
    public void getsuggestedfriendslist(String url, CitizenInfoResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    public void getCompanyFollowers(String url, CitizenInfoResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    public void getSuggestedCompanies(String url, SuggestedCompaniesCallBack callback) {
        sendForList(Request.Method.GET, url, null, SuggestedCompany.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * With saveToDb, each company is also added to the local chats (AddCompanyToDb) before the
     * callback gets the list.
     */
    public void fetchFollowingCompanies(String url, SuggestedCompaniesCallBack callback, boolean saveToDb) {
        // Companies are saved one by one on the thread that delivers the reply, before onSuccess;
        // if AddCompanyToDb.add throws, later companies are skipped and the caller gets onFailure
        // instead of the list.
        sendForList(Request.Method.GET, url, null, SuggestedCompany.class, (list, message) -> {
            if (saveToDb) {
                for (SuggestedCompany company : list) {
                    AddCompanyToDb.add(company);
                }
            }
            callback.onSuccess(list, message);
        }, callback::onFailure);
    }

    /**
     * Both completed-user calls parse CompletedUserList and differ only by URL.
     */
    public void getompletedPeopleList(String url, CompletedUserResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, CompletedUserList.class, callback::onSuccess, callback::onFailure);
    }

    public void getCompletedUserFromSearch(String url, CompletedUserResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, CompletedUserList.class, callback::onSuccess, callback::onFailure);
    }

    public void getActiveContest(String url, ActiveContestsResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Contest.class, callback::onSuccess, callback::onFailure);
    }

    public void getCode(String url, CountryCodeResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, CountryCode.class, callback::onSuccess, callback::onFailure);
    }

    public void getCompanyJobs(String url, CompanyJobsResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, CitizenJobs.class, callback::onSuccess, callback::onFailure);
    }

    public void getcoursecategorylist(String url, CourseCategoryResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, CourseCategoryModel.class, callback::onSuccess, callback::onFailure);
    }

    public void getCoursesCategoryList(String url, CoursesCategoriesResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, Coursescategory.class, callback::onSuccess, callback::onFailure);
    }

    public void getyourcourseslist(String url, CourseListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Course.class, callback::onSuccess, callback::onFailure);
    }

    public void getCourseVideolist(String url, CourseVideoResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, CourseVideo.class, callback::onSuccess, callback::onFailure);
    }

    public void getCourseVideoReviewlist(String url, CourseVideoReviewResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, CourseReview.class, callback::onSuccess, callback::onFailure);
    }

    public void getmusicList(String url, MusicCategoryResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Music.class, callback::onSuccess, callback::onFailure);
    }

    public void getTopTrendingHashList(String url, TopTrendingHashListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, TrendingHashTagModel.class, callback::onSuccess, callback::onFailure);
    }

    public void getTopTrendingHashListThumbnail(String url, NewTopTrendingHashListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, TopHashTagModel.class, callback::onSuccess, callback::onFailure);
    }

    public void getnewsfeedlist(String url, NewsFeedInfoResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, NewsFeed.class, callback::onSuccess, callback::onFailure);
    }

    public void getjobnotificationlist(String url, JobNotificationCallBack callback) {
        sendForList(Request.Method.GET, url, null, JobNotification.class, callback::onSuccess, callback::onFailure);
    }

    public void getoffernotificationlist(String url, OfferNotificationCallback callback) {
        sendForList(Request.Method.GET, url, null, OfferNotification.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * Gifts and posted offers both parse as Offer entries.
     */
    public void getGiftsList(String url, GiftResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Offer.class, callback::onSuccess, callback::onFailure);
    }

    public void getPostedOffersList(String url, PostedOfferResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Offer.class, callback::onSuccess, callback::onFailure);
    }

    public void getallProductsFilters(String url, ProductFiltersResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, ProductFilters.class, callback::onSuccess, callback::onFailure);
    }

    public void getallProductsList(String url, ProductListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Product.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * ProductsAllCategory declares no fields, so each data entry becomes an empty object; a data
     * array of three objects gives a list of three empty items, and only the count carries
     * anything.
     */
    public void getAllProductsList(String url, ProductAllCategoriesResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, ProductsAllCategory.class, callback::onSuccess, callback::onFailure);
    }

    public void getallServicesList(String url, ServicesListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Service.class, callback::onSuccess, callback::onFailure);
    }

    public void getallRelationshipimagesList(String url, RelationshipImagesResponseCallBack callback) {
        sendForList(Request.Method.GET, url, null, RelationEmoji.class, callback::onSuccess, callback::onFailure);
    }

    public void getallRewardsList(String url, RewardsListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Rewards.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * Category lists use Category for products, ServiceCategory for services and SubCategory for
     * product sub-categories; service sub-categories come through the getRequest overload taking
     * ServiceSubCategoryListResponseCallback.
     */
    public void getProductCategories(String url, CategoryListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, Category.class, callback::onSuccess, callback::onFailure);
    }

    public void getServiceCategories(String url, ServiceListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, ServiceCategory.class, callback::onSuccess, callback::onFailure);
    }

    public void getProductSubCategories(String url, SubCategoryListResponseCallback callback) {
        sendForList(Request.Method.GET, url, null, SubCategory.class, callback::onSuccess, callback::onFailure);
    }

    // ---- lists for a body posted to a GlobalValues endpoint ----

    public void getDefaultNearByUsers(JSONObject body, CitizenInfoResponseCallBack callback) {
        // From here down the body is POSTed to a fixed GlobalValues endpoint and data is parsed as
        // a list; filters and search terms travel in the body the caller builds.
        sendForList(Request.Method.POST, GlobalValues.NEW_DEFAULT_NEARBY, body, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    public void getFilteredNearByUsers(JSONObject body, CitizenInfoResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_NEARBY_SEARCH_USERLIST, body, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    public void getNearByUserFromSearch(JSONObject body, CitizenInfoResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_NEARBY_SEARCH_BY_NAME, body, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    public void getLikedUsersList(JSONObject body, CitizenInfoResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_LIKEVIEWLIST, body, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    public void getVisitedUsersList(JSONObject body, CitizenInfoResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_PROFILEVIEWLIST, body, Citizen.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * Both referral calls parse NearByOfferPeople and differ only in endpoint.
     */
    public void getNearByOfferPeopleList(JSONObject body, ReferralUserResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEARBY_OFFER_PEOPLE_LIST, body, NearByOfferPeople.class, callback::onSuccess, callback::onFailure);
    }

    public void getnearbyUserReferFromSearch(JSONObject body, ReferralUserResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEARBY_OFFER_PEOPLESEARCH, body, NearByOfferPeople.class, callback::onSuccess, callback::onFailure);
    }

    /**
     * Near-me and global company calls all parse NearMeCompany, whichever endpoint answers.
     */
    public void getDefaultNearByCompanies(JSONObject body, NearMeCompanyResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_DEFAULT_NEARBY_COMPANIES, body, NearMeCompany.class, callback::onSuccess, callback::onFailure);
    }

    public void getFilteredNearByCompanies(JSONObject body, NearMeCompanyResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_GET_ALL_NEARBYCOMPANIES_FILTERS_WITH_PAGINATION, body, NearMeCompany.class, callback::onSuccess, callback::onFailure);
    }

    public void getNearByCompaniesFromSearch(JSONObject body, NearMeCompanyResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_NEARBY_COMPANY_SEARCH, body, NearMeCompany.class, callback::onSuccess, callback::onFailure);
    }

    public void getFilteredGlobalCompanies(JSONObject body, NearMeCompanyResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_GET_ALL_GLOBALCOMPANIES_FILTERS_WITH_PAGINATION, body, NearMeCompany.class, callback::onSuccess, callback::onFailure);
    }

    public void getGlobalCompaniesFromSearch(JSONObject body, NearMeCompanyResponseCallBack callback) {
        sendForList(Request.Method.POST, GlobalValues.NEW_GLOBAL_COMPANY_SEARCH, body, NearMeCompany.class, callback::onSuccess, callback::onFailure);
    }
}
