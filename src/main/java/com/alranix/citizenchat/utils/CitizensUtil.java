/*
 * Converts server JSON arrays of users into model lists and sends friend-relationship changes to
 * the server. When the friend-id list has been synced, the parsers tag each user with a friend
 * status taken from a local lookup. Each network method builds its own body or query string and
 * queues the request on the shared Volley queue. If the reply's "success" field reads "true", the
 * method may first update the local user store or chat store, then calls the listener's onSuccess.
 * Any other value or a Volley error calls onError. The methods keep no state; the signed-in user
 * id and language id come from PrefManager.
 */
package com.alranix.citizenchat.utils;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.LocalUser;
import com.alranix.citizenchat.models.LocalUserDao;
import com.alranix.citizenchat.models.MomentsLikeListModel;
import com.alranix.citizenchat.network.CustomJsonObjectRequest;
import com.alranix.citizenchat.network.VolleySingleton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitizensUtil {

    /**
     * Takes one of two paths, chosen by the sync flag. On "YES", each element is parsed on its
     * own, the distinct user ids go to one local lookup, and every citizen gets its looked-up
     * status or NOT_FRIEND. Otherwise the whole array is parsed in a single Gson call, and
     * friend_status keeps whatever the JSON held. A JSONException ends parsing and returns the
     * list as it stands; if it is thrown during the first loop, no statuses are applied.
     */
    public static List<Citizen> getCitizensListFromJSONArray(JSONArray jsonArray) {
        List<Citizen> citizens = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Used only as a set of keys; the empty-string values are never read. For elements
            // with user ids A, B, A, the lookup is asked for {A, B} once.
            HashMap<String,String> uniqueUserIdMap = new HashMap<>();
            // Any value other than exactly "YES" takes the bulk-parse path.
            if(PrefManager.getInstance().getFriendsIdListSyncStatus().equals("YES")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Citizen citizen = gson.fromJson(jsonArray.getJSONObject(i).toString(), Citizen.class);
                    citizens.add(citizen);
                    if(!uniqueUserIdMap.containsKey(citizen.getUserID())) {
                        uniqueUserIdMap.put(citizen.getUserID(), "");
                    }
                }
                // An empty array skips the local lookup but still returns an empty list.
                if(uniqueUserIdMap.keySet().size() > 0) {
                    // The lookup gets the distinct ids as an array and returns a map from id to
                    // status. An id missing from the map is treated as not a friend in the loop
                    // below.
                    HashMap<String, FriendStatus> friendStatusMap = CheckFriendStatusInLocalDBUtil.getFriendsStatus(uniqueUserIdMap.keySet().toArray(new String[0]));
                    for (Citizen citizen : citizens) {
                        if (friendStatusMap.containsKey(citizen.getUserID())) {
                            citizen.setFriend_status(friendStatusMap.get(citizen.getUserID()).getstatus());
                        } else {
                            citizen.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                        }
                    }
                }
                Log.e("CITIZENS", "FROM LOCAL DB");
            }
            else {
                Type listType = new TypeToken<List<Citizen>>() {
                }.getType();
                // Replaces the empty list made at the start with the list Gson returns.
                citizens = new Gson().fromJson(jsonArray.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return citizens;
    }

    /**
     * Same two-path parse as getCitizensListFromJSONArray, for like-list entries, with two
     * differences. Entries whose user id is null are kept out of the lookup. An entry with no
     * looked-up status is set to NOT_FRIEND only when its typeof_user is "USER"; entries of any
     * other type keep the status parsed from the JSON.
     */
    public static List<MomentsLikeListModel> getListFromJSONArray(JSONArray jsonArray) {
        List<MomentsLikeListModel> citizens = new ArrayList<>();

        try {
            Gson gson = new Gson();
            HashMap<String,String> uniqueUserIdMap = new HashMap<>();
            if(PrefManager.getInstance().getFriendsIdListSyncStatus().equals("YES")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    MomentsLikeListModel citizen = gson.fromJson(jsonArray.getJSONObject(i).toString(), MomentsLikeListModel.class);
                    citizens.add(citizen);
                    // The null check keeps null ids out of the set sent to the lookup; such
                    // entries are still added to the result.
                    if(citizen.getUserID()!= null && !uniqueUserIdMap.containsKey(citizen.getUserID())) {
                        uniqueUserIdMap.put(citizen.getUserID(), "");
                    }
                }
                if(uniqueUserIdMap.keySet().size() > 0) {
                    HashMap<String, FriendStatus> friendStatusMap = CheckFriendStatusInLocalDBUtil.getFriendsStatus(uniqueUserIdMap.keySet().toArray(new String[0]));
                    for (MomentsLikeListModel citizen : citizens) {
                        if (friendStatusMap.containsKey(citizen.getUserID())) {
                            citizen.setFriend_status(friendStatusMap.get(citizen.getUserID()).getstatus());
                        } else {
                            // Example: a like entry whose type is not "USER" and whose id is
                            // absent from the map keeps its parsed friend_status unchanged.
                            if (citizen.getTypeof_user().equals("USER"))
                                citizen.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                        }
                    }
                }
                Log.e("CITIZENS", "FROM LOCAL DB");
            }
            else {
                Type listType = new TypeToken<List<MomentsLikeListModel>>() {
                }.getType();
                citizens = new Gson().fromJson(jsonArray.toString(), listType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return citizens;
    }

    /**
     * Writes the user id and status to the local user store through LocalUserDao. The network
     * callbacks call it only after the server reports success, so the local status follows the
     * server.
     */
    public static void updateLocalUserStatus(String userId, String status) {
        LocalUser localUser = new LocalUser(userId, status);
        LocalUserDao localUserDao = LocalUserDao.get(MyApplication.getContext());
        localUserDao.addLocalUser(localUser);
    }
    /**
     * Removes the user from the local user store. rejectFriendRequest and unFollowFriend call it
     * instead of recording a status.
     */
    public static void deleteLocalUser(String userId) {
        LocalUserDao localUserDao = LocalUserDao.get(MyApplication.getContext());
        localUserDao.deleteLocalUser(userId);
    }
    /**
     * The key passed in includes the chat server's domain; unFollowFriend builds it by appending
     * that domain to the friend id.
     */
    public static void deleteChat(String userIdWithServer) {
        ChatModel.get(MyApplication.getContext()).deleteChat(userIdWithServer);
    }
    /**
     * Accepts a request from requestedUserID. The requester goes in userID and the current user in
     * friend_ID. On success the requester is stored locally as FRIEND. A reply with no "success"
     * field only prints the stack trace, so neither callback runs.
     */
    public static void acceptFriendRequest(final String requestedUserID, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Log.e("CitizensUtil", "acceptFriendRequest");
        JSONObject params = new JSONObject();
        try {
            // A JSONException while filling the body is only printed; the request is still sent
            // with whatever fields were added.
            params.put("userID", requestedUserID);
            params.put("friend_ID", PrefManager.getInstance().getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-friends/friendrequestacceptv1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.getString("success");
                            // The flag is compared as a string. Android's getString also turns a
                            // JSON boolean true into "true".
                            if(status.equals("true")) {
                                // The local store is updated before onSuccess, so a listener that
                                // reads it already sees FRIEND.
                                updateLocalUserStatus(requestedUserID, FriendStatus.FRIEND.getstatus());
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        // Queuing returns at once; the listener is called later, when the response or error is
        // delivered.
        VolleySingleton.getInstance().addToRequestQueue(request);

    }
    /**
     * Sends a request from the current user (userID) to friendId (friend_ID), with the message
     * text and the language id. On success friendId is stored locally as SENT.
     */
    public static void sendFriendRequest(final String friendId, final String requestMessage, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Log.e("CitizensUtil", "sendFriendRequest");
        PrefManager prefManager = PrefManager.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("friend_ID", friendId);
            params.put("userID", prefManager.getUserid());
            params.put("request_messages", requestMessage);
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("sendFriendRequest", params.toString());
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-friends/sendfriendrequestv1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("sendFriendRequest",response.toString());
                        try {
                            String status = response.getString("success");

                            if(status.equals("true")) {
                                updateLocalUserStatus(friendId, FriendStatus.SENT.getstatus());
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Unblocks userId for the current user, who is sent as userID, with the target as whom_userID.
     * On success the local status becomes FRIEND.
     */
    public static void unBlockUser(final String userId, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Log.e("CitizensUtil", "unBlockUser");
        PrefManager prefManager = PrefManager.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("whom_userID", userId);
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-recommendation/unblockafriendv2", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                                updateLocalUserStatus(userId, FriendStatus.FRIEND.getstatus());
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends the rejection as a DELETE with the ids in the query string and no body. The roles
     * match acceptFriendRequest: userID is the requester and friend_ID is the current user. On
     * success the requester's local row is deleted rather than given a status.
     */
    public static void rejectFriendRequest(final String requestedUserID, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Log.e("CitizensUtil", "rejectFriendRequest");
        Uri.Builder builder = Uri.parse("https://api.example/api/cc-friends/rejectingfriendv1").buildUpon();
        // appendQueryParameter URL-encodes each value, so ids with reserved characters arrive
        // intact.
        builder.appendQueryParameter("userID", requestedUserID).appendQueryParameter("friend_ID", PrefManager.getInstance().getUserid());
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.DELETE, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                               deleteLocalUser(requestedUserID);
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * On success, removes both the friend's local row and the chat with that friend; no local
     * change is made on failure.
     */
    public static void unFollowFriend(final String friendId, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("userID", PrefManager.getInstance().getUserid());
            params.put("whom_userID", friendId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-recommendation/unfollowafriendv2",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    String status = response.getString("success");
                    if(status.equals("true")) {
                        deleteLocalUser(friendId);
                        // The chat is addressed by the friend id with the chat server's domain
                        // appended.
                        deleteChat(friendId+"@xmpp.example");
                        iCitizenFriendStatusChangeListener.onSuccess();

                    } else {
                        iCitizenFriendStatusChangeListener.onError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Takes a friend out of the archive with a DELETE carrying both ids as query parameters.
     * Success changes nothing locally and only calls onSuccess.
     */
    public static void restoreFriend(final String friendId, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Uri.Builder builder = Uri.parse("https://api.example/api/cc-friends/removefromarchivedv1").buildUpon();
        builder.appendQueryParameter("userID", PrefManager.getInstance().getUserid())
                .appendQueryParameter("friend_ID", friendId);
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.DELETE, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Archives a friend with a POST body holding the current user, the friend and the language id.
     * This is the counterpart of restoreFriend and leaves the local store untouched.
     */
    public static void archiveFriend(String friendID, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Log.e("CitizensUtil", "unBlockUser");
        PrefManager prefManager = PrefManager.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("friend_ID", friendID);
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-friends/addtoarchivedv1", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts to a URL the caller chooses. The body holds the current user, the friend id (sent as
     * both friendID and companyID), the move time and the language id. The caller's URL decides
     * what kind of move is made; this method only reports the success flag.
     */
    public static void moveChats(String friendId, String url, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {
        Log.e("CitizensUtil", "move to follower");
        PrefManager prefManager = PrefManager.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("userID", prefManager.getUserid());
            params.put("friendID", friendId);
            params.put("companyID", friendId);
            // Epoch time in milliseconds, taken when the request is built, not when the server
            // handles it.
            params.put("movedTime", System.currentTimeMillis());
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("INPUT",  params.toString());
        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * A DELETE with no body. The caller must put every input into the URL, and only the success
     * flag is read back.
     */
    public static void revertChats(String url, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {

        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * A PUT with no body. As with revertChats, the caller's URL carries all inputs.
     */
    public static void moveGroups(String url, final ICitizenFriendStatusChangeListener iCitizenFriendStatusChangeListener) {

        CustomJsonObjectRequest request = new CustomJsonObjectRequest(Request.Method.PUT, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String status = response.getString("success");
                            if(status.equals("true")) {
                                iCitizenFriendStatusChangeListener.onSuccess();
                            } else {
                                iCitizenFriendStatusChangeListener.onError();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                iCitizenFriendStatusChangeListener.onError();
            }
        });
        VolleySingleton.getInstance().addToRequestQueue(request);
    }
}
