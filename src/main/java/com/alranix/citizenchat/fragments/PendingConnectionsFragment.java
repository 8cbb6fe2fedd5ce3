/*
 * Shows the signed-in user's incoming connection requests in a list. Each request can be accepted
 * or rejected, the requester's profile or photo opened, and the request message translated. On
 * every resume it fetches the pending list from the server, turns each entry into a FriendsCard in
 * friendsList, and mirrors named entries into the local chat store as pending contacts.
 * friendsList backs the adapter and is read by every row callback, so row positions index into it,
 * and a removed row must be taken out of the list and then reported to the adapter. The host is
 * cast to ConnectionActivity to keep its pending-count badge in step.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.PreferdTranslationLanguage;
import com.alranix.citizenchat.adapters.PendingFriendsListAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.ReloadFollowersList;
import com.alranix.citizenchat.events.preferedLanguageEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.User;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Registered as the adapter's click listener, so every row action (accept, reject, profile, photo,
 * translate, language) arrives here with a row position or card.
 */
public class PendingConnectionsFragment extends Fragment implements PendingFriendsListAdapter.PendingFriendsListClickListener {
    String myconnectioncount = "0";

    @BindView(R.id.posts_recycler_view)
    RecyclerView challengeListRecyclerview;
    private View view;
    private FragmentManager fragmentManager;
    PrefManager prefManager;

    SnackBarUtil snackBarUtil;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Backing list handed to the adapter by reference. It is created once per view and cleared and
     * refilled on each fetch rather than replaced, so the adapter and the callbacks always see the
     * same instance.
     */
    ArrayList<FriendsCard> friendsList;

    PendingFriendsListAdapter pendingFriendListAdapter;
    ArrayList<User> userArrayList;
    EventBus eventBus;
    ArrayList<Long> list = new ArrayList<>();
    /**
     * Row whose translation language was last changed; onEvent translates this row again after a
     * new language is chosen on the language screen.
     */
    int selectedIndex=0;


    private Uri Download_Uri;
    private DownloadManager downloadManager;
    private long refid;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.loader_group)
    Group loaderGroup;
    @BindView(R.id.loader_layout)
    ConstraintLayout loaderlayout;

    /**
     * Pending count as a string. Rejecting a request parses and rewrites it (for example "3"
     * becomes "2"), so it must always hold a plain integer.
     */
    String pendingconnectionCount="0";

    CustomLoader customLoader;

    FriendsCard selectedCard;


    public PendingConnectionsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_pending_connections, container, false);
        // Runs while the fragment is attached during view creation, so getActivity returns the
        // host here.
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must follow inflation; every @BindView field is null until this line runs.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        // Created before the event bus registration and before onResume, so the network callbacks
        // and checkEmptyList never see a null list.
        friendsList = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only clears the spinner and does not reload; the list is refreshed by
                // onResume instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        eventBus=EventBus.getDefault();
        // Paired with the unregister in onDestroyView, so a recreated view registers again only
        // after the previous registration was removed.
        eventBus.register(this);
        return view;


    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        super.onDestroyView();
    }

    private void displaySnackBarUtil(String msg) {
        // Builds a new SnackBarUtil on the root layout for each message; the previous instance in
        // the field is simply replaced.
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, msg);


    }

    /**
     * An empty list shows the empty message and hides the recycler. A non-empty list only hides
     * the message and leaves the recycler's visibility to the caller, which the fetch response
     * sets to visible first.
     */
    public void checkEmptyList() {
        if (friendsList.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
            challengeListRecyclerview.setVisibility(View.GONE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including returns from the profile and language screens, so
        // accepted or rejected rows elsewhere disappear here.
        getFriendsListFromServer();
    }

    public void getFriendsListFromServer() {
        // The returned queue is not used; the call only makes sure the singleton exists for the
        // application context before the request is added.
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-friends/pendingrequestlistsv1").buildUpon();
        // The current user id from PrefManager selects whose incoming requests the server returns.
        builder.appendQueryParameter("userID", prefManager.getUserid());
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, builder.toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject objMain) {
                        try {
                            // Runs before the success check, so friendsList matches this response
                            // whatever its outcome. If the payload lacks a data object, the list
                            // is left cleared.
                            populateFriendsList(objMain);
                            // An "error" key triggers logout, and the rest of the response is
                            // still processed afterwards.
                            if (objMain.has("error")) {
                                logout();
                            }
                            loaderGroup.setVisibility(View.GONE);
                            challengeListRecyclerview.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshing(false);
                            // getString throws JSONException when "success" is missing; that is
                            // caught below after the loader and spinner have already been hidden.
                            if (objMain.getString("success").equals("true")) {
                                if (getActivity() != null) {
                                    // A new adapter is bound to the list filled above, so
                                    // the rows appear without a separate notify call.
                                    // checkEmptyList must come after it so it sees the final size.
                                    initializeRecyclerView();
                                    checkEmptyList();
                                    JSONObject dataobj = objMain.getJSONObject("data");
                                    // The server's count is stored, but the badge update on the
                                    // next line uses friendsList.size() instead.
                                    pendingconnectionCount=dataobj.getString("pennding_count");
                                    Log.e("Pending Count",""+pendingconnectionCount);
                                    updatePendingConnections();

                                }

                            } else {
                                // On a failed response the stored count is reset only when no rows
                                // were loaded.
                                if(friendsList.size()==0) {
                                    pendingconnectionCount = "0";
                                }
                                checkEmptyList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        loaderGroup.setVisibility(View.GONE);
                        // Returns after hiding the spinners when the fragment is detached, because
                        // getString below needs an attached context.
                        if (getActivity() == null)
                            return;

                        String errorMsg = null;
                        // Maps the Volley error type to a message. A type matching none of the
                        // branches leaves errorMsg null when it reaches the snack bar.
                        if (error instanceof NetworkError) {
                            errorMsg = getString(R.string.check_internet_connection);
                        } else if (error instanceof ServerError) {
                            errorMsg = getString(R.string.server_connection);
                        } else if (error instanceof AuthFailureError) {
                            errorMsg = getString(R.string.check_internet_connection);
                        } else if (error instanceof ParseError) {
                            errorMsg = getString(R.string.parsing_error);
                        } else if (error instanceof NoConnectionError) {
                            errorMsg = getString(R.string.check_internet_connection);
                        } else if (error instanceof TimeoutError) {
                            errorMsg = getString(R.string.timeout_internet_connection);
                        }

                        displaySnackBarUtil(errorMsg);

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The access token is read from PrefManager each time headers are built, so a
                // refreshed token is picked up on the next request.
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            public Request.Priority getPriority() {
                // HIGH priority lets the queue dispatch this request ahead of normal-priority
                // requests.
                return Request.Priority.HIGH;
            }

            // The response is parsed here; the friends list is filled once it is delivered
            @Override
            protected Response<JSONObject> parseNetworkResponse(
                    NetworkResponse response) {
                try {
                    // Decodes the body using the charset named in the response headers, falling
                    // back to utf-8 when none is given.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers,
                                    "utf-8"));
                    JSONObject obj = new JSONObject(jsonString);
                    // Cache headers from the response decide how long Volley may keep this entry.
                    return Response.success(
                            obj,
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        // The arguments are the initial timeout in milliseconds, the maximum retry count and the
        // backoff multiplier.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the listener callbacks on the main thread, so the view updates inside
        // them run on the UI thread.
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(getRequest);
    }

    /**
     * Sets the host's badge to the number of rows actually loaded. The host must be a
     * ConnectionActivity or the cast throws ClassCastException.
     */
    private void updatePendingConnections() {
        if (getActivity() != null) {
            ((ConnectionActivity) getActivity()).updatePendingCount(friendsList.size());
        }
    }

    /**
     * Lets the host lower its own count by one after an accept or reject; the same
     * ConnectionActivity cast requirement applies.
     */
    private void decreasePendingConnections() {
        if (getActivity() != null) {
            ((ConnectionActivity) getActivity()).decreasePendingConnectionsCount();
        }
    }
    public void hideShrimmerAndShowList() {
        challengeListRecyclerview.setVisibility(View.VISIBLE);
    }


    /**
     * Parses data.pendlist with Gson into FriendsCard rows. For each row with a non-empty user
     * name it creates a PENDING chat in ChatModel, or resets an existing chat to PENDING. When the
     * fragment is detached the method does nothing, so the list keeps its previous contents.
     */
    private void populateFriendsList(JSONObject obj) {
        if (getActivity() != null) {
            friendsList.clear();

            try {
                // getJSONObject throws for a missing or non-object value instead of returning
                // null, so a payload without data goes to the catch below with the list already
                // cleared.
                JSONObject connectionobj=obj.getJSONObject("data");
                if (connectionobj == null) {
                    return;
                }
                JSONArray connectionlist= connectionobj.getJSONArray("pendlist");
                Gson gson = new Gson();
                for (int i = 0; i < connectionlist.length(); i++) {
                    // A malformed element throws here; rows parsed before it stay in the list and
                    // later ones are dropped.
                    JSONObject friendsobj = connectionlist.getJSONObject(i);
                    FriendsCard friendsCard = gson.fromJson(friendsobj.toString(), FriendsCard.class);
                    friendsList.add(friendsCard);
                    // The chat store is keyed by a JID made from the friend id plus the fixed XMPP
                    // domain; the accept, reject and profile paths build the same string.
                    final String jabberID = friendsCard.getFriendId() + "@xmpp.example";
                    // Cards with a null or empty user name still appear in the list but get no
                    // local chat entry.
                    if (jabberID != null &&  (friendsCard.getUser_Name() != null) && (friendsCard.getUser_Name().length() > 0&& getActivity()!=null)) {
                        List<Chat> chats = ChatModel.get(getActivity().getApplicationContext()).getChatsByJid(jabberID);

                        // No stored chat for this JID yet, so a new chat is created as a PENDING
                        // contact, timestamped now, with an empty last message.
                        if (chats.size() == 0) {
                            Chat newChat = new Chat(
                                    jabberID, friendsCard.getFriendId(), "",
                                    Chat.ContactType.PENDING, System.currentTimeMillis(), 0,
                                    friendsCard.getOccupationName(), friendsCard.getCityname(),friendsCard.getProfileImage(),
                                    friendsCard.getFreindName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT,
                                    null, null);
                            newChat.setEmail(friendsCard.getUser_Email());
                            if(friendsCard.getUser_Mobileno()!=null){
                                newChat.setMobileNumber(friendsCard.getUser_Mobileno());
                            }
                            newChat.setAccountType(AccountType.get(friendsCard.getAccountType()));
                            newChat.setConnectionCount(friendsCard.getConnectionCount());
                            if(friendsCard.getRelationshipStatus()!=null){
                                newChat.setRelationshipStatus(friendsCard.getRelationshipStatus());
                            }else{
                                // A missing relationship status is stored as "NO" rather than left
                                // null.
                                newChat.setRelationshipStatus("NO");

                            }
                            if(friendsCard.getProfileThumbnail()!=null){
                                newChat.setProfileThumbnail(friendsCard.getProfileThumbnail());
                            }
                            ChatModel.get(MyApplication.getContext()).addChat(newChat);
                        } else {
                            // An existing chat (first match only) is switched back to PENDING and
                            // its follower flag cleared, so a contact that reappears as a request
                            // is shown as pending again.
                            Chat currentchat=chats.get(0);
                            currentchat.setContactType(Chat.ContactType.PENDING);
                            currentchat.setIsFollowerChat(0);
                            ChatModel.get(MyApplication.getContext()).updateProfileInfo(currentchat);

                        }
                    }


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new adapter on each call over the same friendsList instance, then attaches a fresh
     * layout manager and animator.
     */
    public void initializeRecyclerView() {
        pendingFriendListAdapter = new PendingFriendsListAdapter(friendsList, getActivity().getApplicationContext(), this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        challengeListRecyclerview.setLayoutManager(mLayoutManager);
        challengeListRecyclerview.setItemAnimator(new DefaultItemAnimator());

        challengeListRecyclerview.setAdapter(pendingFriendListAdapter);
    }



    /**
     * Shows a loader and asks the server to accept. On success it updates the local chat, adds a
     * one-on-one chat if none exists, lowers the badge and asks whether to move the chat to
     * followers. The row is removed only later by one of that dialog's buttons.
     */
    public void AcceptFriendrequest(final FriendsCard cardobj, final int selectedItemPosition) {

        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.accept_frd_request));
        customLoader.show();
        CitizensUtil.acceptFriendRequest(cardobj.getFriendId(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                customLoader.dismiss();
                hideShrimmerAndShowList();
                // Lets ChatModel change the stored chat for this JID from pending to accepted.
                ChatModel.get(MyApplication.getContext()).onAcceptFriendRequest(cardobj.getFriendId() + "@xmpp.example");
                // Runs after onAcceptFriendRequest and only adds a chat when the store holds none
                // for the JID.
                updateConnectionsList(cardobj);
                decreasePendingConnections();
                // The position is passed on so the dialog's buttons can remove the same row.
                showFollowerChatDialog(cardobj.getFriendId(), selectedItemPosition);

            }

            @Override
            public void onError() {
                customLoader.dismiss();
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }
    /**
     * The dialog cannot be cancelled, so the user must press a button. Yes removes the row only
     * after the move succeeds on the server; No removes it at once.
     */
    public void showFollowerChatDialog(final String frindID, final int selectedItemPosition) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        // Setting Dialog Title
        alertDialog.setTitle(R.string.move_citizen);
        // Setting Dialog Message
        alertDialog.setMessage(R.string.move_citizen_info);
        alertDialog.setCancelable(false);

        // On pressing Yes button
        alertDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        moveFriendToFollowers(frindID, selectedItemPosition);
                        dialog.cancel();


                    }
                });

        // on pressing No button
        alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // No keeps the accepted chat as it is and only drops the row from the pending
                // list.
                friendsList.remove(selectedItemPosition);
                pendingFriendListAdapter.notifyItemRemoved(selectedItemPosition);
                checkEmptyList();
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();

    }

    /**
     * Marks the stored chat with status 1 and posts ReloadFollowersList so any subscriber showing
     * followers reloads.
     */
    private void updateChatToFollowersStatus(String friendID) {
        ChatModel.get(MyApplication.getContext()).moveChatStatus(friendID, 1);
        EventBus.getDefault().post(new ReloadFollowersList());
    }

    public void moveFriendToFollowers(final String friendID, final int selectedItemPosition) {

        // A local loader, separate from the field used by accept and reject, so this flow
        // dismisses its own instance.
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_followers_chat));
        customLoader.setCancelable(false);
        customLoader.show();


        CitizensUtil.moveChats(friendID, "https://backend.example/api/cc-friends/movingToFollow", new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                // When the fragment is detached the row is left in place, but the stored chat is
                // still moved on the next line.
                if (getActivity() != null) {

                    customLoader.dismiss();
                    friendsList.remove(selectedItemPosition);
                    pendingFriendListAdapter.notifyItemRemoved(selectedItemPosition);
                    checkEmptyList();
                }
                updateChatToFollowersStatus(friendID);

            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Adds a ONE_ON_ONE chat for the accepted friend only when the store holds none for its JID,
     * then sends an XMPP subscription request. Cards with a null or empty user name are skipped
     * entirely.
     */
    private void updateConnectionsList(FriendsCard card) {
        final String jabberID = card.getFriendId() + "@xmpp.example";

        if (jabberID != null && (card.getUser_Name() != null) && (card.getUser_Name().length() > 0)) {

            List<Chat> chats = ChatModel.get(getActivity().getApplicationContext()).getChatsByJid(jabberID);
            if (chats.size() == 0) {
                LoggerHelper.d("PENDING_CONNECTIONS", jabberID + " is a new chat, adding them. With timestamp :" + Utilities.getFormattedTime(System.currentTimeMillis()));
                // The new chat is created with the current time and an empty last message. Unlike
                // the pending path, it sets no account type, relationship status or thumbnail.
                Chat acceptchat = new Chat(
                        jabberID, card.getFriendId(), "",
                        Chat.ContactType.ONE_ON_ONE, System.currentTimeMillis(), 0,
                        card.getOccupationName(), card.getCityname(),card.getProfileImage(),
                        card.getFreindName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT,
                        null, null);
                acceptchat.setEmail(card.getUser_Email());
                if(card.getUser_Mobileno()!=null){
                    acceptchat.setMobileNumber(card.getUser_Mobileno());
                }
                acceptchat.setConnectionCount(card.getConnectionCount());
                boolean NEW_ACCOUNT_ADDED = ChatModel.get(getActivity().getApplicationContext()).addChat(acceptchat);
                try {
                    // JidCreate.from validates the JID string; if it fails, the exception is
                    // printed and the chat stays stored without a subscription request.
                    ChatRoomService.sentSubscriptionRequest(JidCreate.from(acceptchat.getJid()));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
                System.out.println("NEW_ACCOUNT_STATUS" + NEW_ACCOUNT_ADDED);
            }

        }

    }

    /**
     * Shows a loader and asks the server to reject. On success it removes the row, deletes the
     * local chat for the JID, refreshes the empty state, and lowers both the local count and the
     * host badge.
     */
    public void RejectFriendrequest(FriendsCard cardobj, final int selectedItemPosition) {

        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.reject_frd_request));
        customLoader.show();
        CitizensUtil.rejectFriendRequest(cardobj.getFriendId(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                hideShrimmerAndShowList();
                customLoader.dismiss();
                // The row is removed from the list before notifyItemRemoved, so the adapter's size
                // already matches when it is told.
                friendsList.remove(selectedItemPosition);

                ChatModel.get(MyApplication.getContext()).deleteChat(cardobj.getFriendId() + "@xmpp.example");
                checkEmptyList();
                pendingFriendListAdapter.notifyItemRemoved(selectedItemPosition);
                // Decrements the string count through parseInt; a non-numeric value throws
                // NumberFormatException. For example "1" becomes "0".
                pendingconnectionCount=String.valueOf(Integer.parseInt(pendingconnectionCount)-1);
                decreasePendingConnections();

            }

            @Override
            public void onError() {
                customLoader.dismiss();
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });


    }

    @Override
    public void onViewClicked(int position, View view) {
        // The card comes from the position the adapter passed, while the index used for removal
        // later comes from the clicked view's current adapter position; normally both name the
        // same row.
        FriendsCard cardobj = friendsList.get(position);
        int pos = challengeListRecyclerview.getChildAdapterPosition(view);
        challengeListRecyclerview.findViewHolderForAdapterPosition(pos);

        AcceptFriendrequest(cardobj, pos);


    }

    @Override
    public void onUnSelectClicked(int position, View view) {
        // Same position handling as accept: the card comes from the passed position, and the
        // removal index from the view.
        FriendsCard cardobj = friendsList.get(position);
        int pos = challengeListRecyclerview.getChildAdapterPosition(view);
        challengeListRecyclerview.findViewHolderForAdapterPosition(pos);

        RejectFriendrequest(cardobj, pos);


    }


    @Override
    public void onPersonalDetailsClicked(FriendsCard cardobj, int position) {
        // Passes the card's fields as extras under the keys the profile screen reads, including
        // the request id so the request can be acted on there.
        Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId",cardobj.getFriendId());
        intent.putExtra("otherProfileImage",cardobj.getProfileImage());
        intent.putExtra("requestid",cardobj.getFriendReqId());
        intent.putExtra("Othersprofilename",cardobj.getUser_Name());
        intent.putExtra("otherProfileFriendstatus",cardobj.getFriend_status());
        intent.putExtra("otherProfileoccupationname",cardobj.getOccupationName());
        intent.putExtra("otherProfilecityname",cardobj.getCityname());
        intent.putExtra("otherProfileconnectioncount",cardobj.getConnectionCount());
        intent.putExtra("Mobileno",cardobj.getUser_Mobileno());
        intent.putExtra("OthersEmail",cardobj.getUser_Email());
        // Only an account type that maps to PREMIUM sets the flag to true; every other type sends
        // false.
        if(AccountType.get(cardobj.getAccountType())==AccountType.PREMIUM){
            intent.putExtra("isPremiumUser",true);
        }else{
            intent.putExtra("isPremiumUser",false);
        }
        // Built the same way as the chat-store key, so the profile screen can look up the same
        // chat.
        final String mJabberIDOther = cardobj.getFriendId() + "@xmpp.example";
        intent.putExtra("JabberID",mJabberIDOther);
        startActivity(intent);
    }
    @Override
    public void onprofilepicclicked(String profileimage) {
        loadPhoto(profileimage);
    }

    /**
     * Opens a full-screen dialog with a zoomable image and a close button; tapping outside or
     * pressing back also closes it, because the dialog is cancelable.
     */
    private void loadPhoto(String profileUrl) {
        Dialog nagDialog = new Dialog(getActivity(),
                android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);

        // Only values that Utilities recognises as file URLs are loaded through Glide, with the
        // avatar as placeholder; anything else shows the default avatar directly.
        if (Utilities.isStringFileUrl(profileUrl)) {
            GlideApp.with(PendingConnectionsFragment.this)
                    .load(profileUrl)
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                    .into(ivPreview);
        }else {
            ivPreview.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));
        }


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }
    /**
     * Sends the row's request message and the preferred language code to the translation endpoint.
     * It then replaces the message with the first translation and redraws that row. A second tap
     * translates the already translated text.
     */
    @Override
    public void onTranslateClicked(int selectedindex){

        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject parameters = new JSONObject();

        try {
            // A put failure is only printed, and the request is still sent with whatever fields
            // were added.
            parameters.put("q",friendsList.get(selectedindex).getRequest_messages());
            parameters.put("target", prefManager.getPreferredTranslationLanguageCode());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://translation.googleapis.com/language/translate/v2?key=YOUR_API_KEY", parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject objMain) {
                        try {
                            JSONObject data = objMain.getJSONObject("data");
                            JSONArray translations = data.getJSONArray("translations");
                            // Only the first entry of the translations array is used.
                            JSONObject translation = (JSONObject) translations.get(0);
                            friendsList.get(selectedindex).setRequest_messages(translation.getString("translatedText"));
                            // Notifying is skipped when no adapter has been built yet, and the
                            // list keeps the new text.
                            if (pendingFriendListAdapter != null) {
                                pendingFriendListAdapter.notifyItemChanged(selectedindex);
                            }
                        }catch (Exception e){ }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorMsg = null;
                        if (error instanceof NetworkError) {
                            errorMsg = getContext().getString(R.string.check_internet_connection);

                        } else if (error instanceof ServerError) {
                            errorMsg = getContext().getString(R.string.server_connection);

                        } else if (error instanceof AuthFailureError) {
                            errorMsg = getContext().getString(R.string.check_internet_connection);

                        } else if (error instanceof ParseError) {
                            errorMsg = getContext().getString(R.string.parsing_error);

                        } else if (error instanceof NoConnectionError) {
                            errorMsg = getContext().getString(R.string.check_internet_connection);

                        } else if (error instanceof TimeoutError) {
                            errorMsg = getContext().getString(R.string.timeout_internet_connection);
                        }

                        displaySnackBarUtil(errorMsg);

                    }
                }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        // Same timeout, retry and backoff settings as the list fetch.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Translation responses are not stored in Volley's cache, so each request goes to the
        // network.
        jsonObjectRequest.setShouldCache(false);
        RequestQueueSingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }
    @Subscribe
    public void onEvent(preferedLanguageEvent event) {
        // Fires after the language screen posts its event and translates the row saved by
        // onChangeLanguageClicked.
        onTranslateClicked(selectedIndex);
    }

    @Override
    public void onChangeLanguageClicked(int selectedindex){
        // Saved before leaving for the language screen, because the event handler receives no row
        // index.
        selectedIndex=selectedindex;
        Intent intentLanguage = new Intent(getActivity(), PreferdTranslationLanguage.class);
        startActivity(intentLanguage);
    }
    public void logout() {

    }
}
