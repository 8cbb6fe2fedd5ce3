/*
 * Shows a group's member list, fetched from the server, and lets the viewer act on each member.
 * Group admins can also add and remove members and promote or demote admins. onCreate reads the
 * group's JID, id and the viewer's admin flag from the intent, loads the local Group record and
 * posts the member request. The reply fills userList, tags each card with a friend status from the
 * local DB and a pending flag from the group's joined-user list, then rebuilds the adapter.
 * Adapter callbacks come back into this activity. Admin actions store selectedCard and
 * selectedIndex, which their async callbacks read later. Admin changes re-fetch the whole list,
 * while a removal deletes the row locally.
 */
package com.alranix.citizenchat.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.GroupMembersAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.StartNewChat;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CheckFriendStatusInLocalDBUtil;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity hands itself to GroupMembersAdapter as the FriendRequestListener, so taps on rows
 * come back through onConnectionClicked, onPersonalDetailsClicked and onprofileImageCllicked.
 */
public class GroupMembersActivity extends AppCompatActivity implements GroupMembersAdapter.FriendRequestListener {

    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.add_member_layout)
    ConstraintLayout addMemberLayout;
    @BindView(R.id.remove_member_layout)
    ConstraintLayout removeMemberLayout;


    /**
     * A new adapter is built on every list load, and async callbacks notify whichever instance is
     * current when they run.
     */
    GroupMembersAdapter nearRecyclerViewAdapter;
    String userID;
    /**
     * A value of 1 marks the viewer as a group admin; it comes from the intent and defaults to 0
     * when absent. It gates the add/remove layouts and the admin entries in the member action
     * menu.
     */
    int isAdmin;
    String groupID;
    /**
     * The group's JID, used to look up the local Group record and forwarded to the add and remove
     * screens.
     */
    String friendJID;
    PrefManager prefManager;
    /**
     * Cleared and refilled on each successful member response, in the order of the server's data
     * array, so adapter positions and selectedIndex index into it directly.
     */
    ArrayList<FriendsCard> userList = new ArrayList<>();
    /**
     * Set by onConnectionClicked and onPersonalDetailsClicked, and read later by the admin
     * callbacks. A second selection made before a reply arrives changes the card those callbacks
     * update.
     */
    FriendsCard selectedCard;
    /**
     * Row of the member chosen in the action menu; the removal callback deletes the row at this
     * index.
     */
    int selectedIndex = 0;
    CustomLoader customLoader;
    Group groupDetails;
    /**
     * Position of the signed-in user inside userList, or -1 until a response containing them is
     * parsed; passed on to the removal screen.
     */
    int currentUserIndex=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Locale is applied before setContentView so the inflated layout and later getString calls
        // use the chosen language.
        applyLanguage();

        // Only the exact string "on" enables night mode; any other stored value selects day mode,
        // set before the layout is inflated.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_group_members);
        // Views must be bound before showLoader and hideLoader touch the spinner, list and
        // layouts.
        ButterKnife.bind(this);
        userID = prefManager.getUserid();
        friendJID = getIntent().getStringExtra("friendJID");
        isAdmin = getIntent().getIntExtra("isAdmin", 0);
        groupID = getIntent().getStringExtra("groupID");
        showLoader();
        // groupDetails is loaded before the request goes out, because populateUserList reads it
        // when the Volley reply is delivered on the main thread after onCreate returns.
        getGroupDetailsFromLocalDB();
        getGroupMembers();


    }

    public void getGroupDetailsFromLocalDB() {
        // Takes the first group stored under this JID; with no match groupDetails keeps its
        // previous value, null on first load.
        List<Group> groupList = GroupModel.get().getGroupsByJid(friendJID);
        if (groupList.size() > 0) {
            groupDetails = groupList.get(0);
        }

    }

    @butterknife.OnClick(R.id.back_layout)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    @butterknife.OnClick(R.id.add_member_layout)
    public void addMemberLayoutClicked() {
        openAddMemberActivity();
    }
    @butterknife.OnClick(R.id.add_group_member)
    public void addMemberBtnClicked() {
        openAddMemberActivity();
    }

    public void openAddMemberActivity() {
        Intent addMemberIntent = new Intent(GroupMembersActivity.this
                , AddMembersToGroupActivity.class);
        addMemberIntent.putExtra("friendJID", friendJID);
        addMemberIntent.putExtra("groupID", groupID);
        startActivity(addMemberIntent);

    }
    /**
     * The current members are serialized with Gson and sent along with currentUserIndex, so the
     * removal screen can list the same people and find the viewer without another request.
     */
    public void openRemoveMemberActivity() {
        Intent removeMemberIntent = new Intent(GroupMembersActivity.this
                , RemoveGroupMembersActivity.class);
        removeMemberIntent.putExtra("friendJID", friendJID);
        removeMemberIntent.putExtra("groupID", groupID);
        String groupMembersStr = new Gson().toJson(userList);
        removeMemberIntent.putExtra("currentUserIndex", currentUserIndex);
        removeMemberIntent.putExtra("groupMembers", groupMembersStr);
        startActivity(removeMemberIntent);

    }

    @butterknife.OnClick(R.id.remove_member_layout)
    public void removeMemberLayoutClicked() {
        openRemoveMemberActivity();
    }
    @butterknife.OnClick(R.id.remove_group_member)
    public void removeMemberBtnClicked() {
        openRemoveMemberActivity();
    }

    /**
     * Runs on both success and error replies. The add/remove controls are revealed only for
     * admins, and nothing in this activity hides them again.
     */
    public void hideLoader() {
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.GONE);
        if (isAdmin == 1) {
            addMemberLayout.setVisibility(View.VISIBLE);
            removeMemberLayout.setVisibility(View.VISIBLE);
        }
        nearByRecyclerview.setVisibility(View.VISIBLE);
    }

    public void showLoader() {
        spinKitView.setVisibility(View.VISIBLE);
        nearByRecyclerview.setVisibility(View.GONE);
    }

    private void getGroupMembers() {
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject params = new JSONObject();
        try {
            // The body carries the viewer's id, the group id and the language id; the Bearer token
            // goes in the headers below.
            params.put("userID", prefManager.getUserid());
            params.put("groupID", groupID);
            params.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoggerHelper.e("GET_GROUPS_MEMBERS", params.toString());

        JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/cc-user/showgroupmemberdetails",
                params, response -> {
            hideLoader();
            LoggerHelper.e("GET_GROUPS_MEMBERS", response.toString());
            try {

                // A reply with an "error" key triggers logout(), and the "success" check still
                // runs afterwards. A missing "success" key throws a JSONException, which is caught
                // and only printed.
                if (response.has("error")){
                    logout();
                }
                // The server's flag is compared as the string "true", so a boolean true is also
                // accepted once getString converts it.
                if (response.getString("success").equals("true")){
                    populateUserList(response);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            hideLoader();

            // Volley's NoConnectionError extends NetworkError, so it is caught by the first
            // branch. Error types not listed leave errorMsg null for the toast.
            String errorMsg = null;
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
            Toast.makeText(GroupMembersActivity.this, errorMsg, Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        // Keeps Volley's default retry count and backoff multiplier.
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(loginRequest);

    }
    /**
     * Builds each card with Gson from the raw array entry, then does one batched local-DB status
     * lookup for every member other than the viewer. Example: with three members where the second
     * is the viewer, currentUserIndex becomes 1 and friendIds holds the other two ids.
     */
    public void populateUserList(JSONObject response) {
        userList.clear();

        try {
            JSONArray jsonArray = response.getJSONArray("data");
            HashMap<String, String> friendIds = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobject = jsonArray.getJSONObject(i);
                FriendsCard friendsCard = new Gson().fromJson(jsonobject.toString(), FriendsCard.class);
                // The viewer is still added to userList but is left out of the status lookup.
                if (friendsCard.getFriendId().equals(userID)){
                    currentUserIndex = i;
                }else {
                    // The map serves only as a set, so a member id that appears twice is looked up
                    // once.
                    if (!friendIds.containsKey(friendsCard.getFriendId())) {
                        friendIds.put(friendsCard.getFriendId(), "");
                    }
                }

                userList.add(friendsCard);
            }

            // With no other members the status pass is skipped, and the cards keep whatever
            // friend_status Gson parsed.
            if (friendIds.keySet().size() > 0) {
                HashMap<String, FriendStatus> statusHashMap = CheckFriendStatusInLocalDBUtil.getFriendsStatus(friendIds.keySet().toArray(new String[0]));
                // Pending applies only once the group has at least one joined user. Example:
                // joined [A, B] with members A, B, C marks only C pending; an empty joined list
                // marks no one pending.
                boolean isStartedGroup = groupDetails.getGroupJoinedUserId().size()>0;
                for (FriendsCard friendsCard:userList) {
                    // This loop also covers the viewer's own card, which gets NOT_FRIEND unless
                    // the status map holds the viewer's id.
                    if (statusHashMap.containsKey(friendsCard.getFriendId())) {
                        friendsCard.setFriend_status(statusHashMap.get(friendsCard.getFriendId()).getstatus());
                    }else {
                        friendsCard.setFriend_status(FriendStatus.NOT_FRIEND.getstatus());
                    }

                    if (isStartedGroup && !groupDetails.getGroupJoinedUserId().contains(friendsCard.getFriendId())){
                        friendsCard.setPending(true);
                    }else {
                        friendsCard.setPending(false);
                    }


                }

            }

            refreshRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void refreshRecyclerView() {

        // The adapter gets the viewer's id as well, and a new layout manager and animator are
        // attached on every rebuild.
        nearRecyclerViewAdapter = new GroupMembersAdapter(this, userList, this,
                prefManager.getUserid());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        nearByRecyclerview.setLayoutManager(layoutManager);
        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        nearByRecyclerview.setHasFixedSize(true);
        nearByRecyclerview.setAdapter(nearRecyclerViewAdapter);

    }
    public void applyLanguage() {
        // The stored language code becomes both the JVM default locale and the resources'
        // configuration locale.
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @Override
    public void onConnectionClicked(final int position,final String occupationStr) {
        // position indexes userList directly. The async callbacks below update newNearMe, the card
        // clicked.
        final FriendsCard newNearMe = userList.get(position);
        selectedCard = userList.get(position);
        System.out.println("userid:" + prefManager.getUserid());
        System.out.println("friend_ID:" + newNearMe.getFriendReqId());
        // The card's friend_status string picks the action: "friend" opens a chat,
        // "requestreceived" accepts, "not friend" sends a request and "block" unblocks.
        if (newNearMe.getFriend_status().equals("friend")) {

            Intent chatIntent = new Intent(GroupMembersActivity.this, ChatActivity.class);
            chatIntent.putExtra("userName", newNearMe.getFreindName());
            chatIntent.putExtra("profilepic", newNearMe.getProfileImage());
            // The chat JID is the friend id plus a fixed XMPP domain suffix, the same suffix
            // addFriendToLocalDB uses, so the chat screen and the local chat row refer to the same
            // contact.
            chatIntent.putExtra("friendJID", newNearMe.getFriendId() + "@xmpp.example");
            chatIntent.putExtra("relationstatus", newNearMe.getRelationshipStatus());
            startActivity(chatIntent);

        } else if (newNearMe.getFriend_status().equals("requestsent")) {

        } else if (newNearMe.getFriend_status().equals("requestreceived")) {
            CitizensUtil.acceptFriendRequest(newNearMe.getFriendId(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.Accepted_as_Friend), Toast.LENGTH_LONG).show();
                    // After acceptance the card flips to friend and a local chat row is created,
                    // so the contact appears without a resync. The row refresh relies on position
                    // still matching userList.
                    newNearMe.setFriend_status("friend");
                    addFriendToLocalDB(newNearMe);
                    nearRecyclerViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    Toast.makeText(MyApplication.getContext(), "Something Went wrong.Please try again.", Toast.LENGTH_LONG).show();
                }
            });

        } else if (newNearMe.getFriend_status().equals("not friend")) {
            // occupationStr from the adapter is forwarded with the friend request.
            CitizensUtil.sendFriendRequest(newNearMe.getFriendId(), occupationStr, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    newNearMe.setFriend_status("requestsent");
                    nearRecyclerViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    Toast.makeText(MyApplication.getContext(), "Something Went wrong.Please try again.", Toast.LENGTH_LONG).show();
                }
            });

        } else if (newNearMe.getFriend_status().equals("block")) {
            CitizensUtil.unBlockUser(newNearMe.getFriendId(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {

                    // A successful unblock marks the member as a friend here and redraws the row.
                    newNearMe.setFriend_status("friend");
                    nearRecyclerViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    Toast.makeText(MyApplication.getContext(), "Something Went wrong.Please try again.", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    @Override
    public void onPersonalDetailsClicked(FriendsCard friendsCard, int position) {
        // Tapping your own row does nothing.
        if (friendsCard.getFriendId().equals(prefManager.getUserid())){
            return;
        }
        selectedIndex = position;
        selectedCard = friendsCard;
        // The menu is built from the viewer's role. "View profile" is always present. "Add admin"
        // appears when the viewer is an admin and the member is not. "Remove admin" appears for an
        // admin member who is not the group creator. "Remove from group" appears for any
        // non-creator. Example: an admin viewer tapping a plain member gets three items.
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.view_profile));
        if (isAdmin == 1 && !friendsCard.isAdmin()){
            actions.add(getString(R.string.add_admin));
        }else if (isAdmin  == 1 && !groupDetails.getGroupCreatedUserID().equals(friendsCard.getFriendId())
                 && friendsCard.isAdmin()){
            actions.add(getString(R.string.remove_admin));
        }
        if (isAdmin==1 && !groupDetails.getGroupCreatedUserID().equals(friendsCard.getFriendId())){
            actions.add(getString(R.string.remove_from_group));
        }

        // When only "view profile" qualifies, no menu is shown and the profile opens directly.
        if (actions.size() > 1) {

        CharSequence[] items = actions.toArray(new CharSequence[actions.size()]);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertBuilderTheme);
        builder.setTitle(getString(R.string.select_an_action));
        builder.setItems(items, (dialog, which) -> {
            // The chosen entry is matched by comparing localized strings, so each action needs
            // distinct text.
            final String selected = actions.get(which);
            if (selected.equals(getString(R.string.view_profile))) {
                dialog.dismiss();
                openProfilePage(friendsCard);
            }else if (selected.equals(getString(R.string.add_admin))){
                dialog.dismiss();
                // The loader cannot be cancelled by the user; each network callback dismisses it
                // through hideCustomLoader.
                customLoader = new CustomLoader(this, getResources().getString(R.string.updating_member_status));
                customLoader.setCancelable(false);
                customLoader.show();
                ArrayList<String> membersToAdd = new ArrayList<>();
                membersToAdd.add(friendsCard.getFriendId());
                makeMemberAsAdmin(membersToAdd);
            }else if(selected.equals(getString(R.string.remove_admin))){
                dialog.dismiss();
                customLoader = new CustomLoader(this, getResources().getString(R.string.updating_member_status));
                customLoader.setCancelable(false);
                customLoader.show();
                removeFromAdmins(friendsCard.getFriendId());
            }else if (selected.equals(getString(R.string.remove_from_group))){
                dialog.dismiss();
                customLoader = new CustomLoader(this, getResources().getString(R.string.remove_member));
                customLoader.setCancelable(false);
                customLoader.show();
                ArrayList<String> membersToRemove = new ArrayList<>();
                membersToRemove.add(friendsCard.getFriendId());
                uploadRemovedMembersInfoToServer(membersToRemove);
            }

        });
        builder.show();
    }else {
            openProfilePage(selectedCard);
        }
    }

    /**
     * Copies the card's display fields into the profile screen's extras. The premium flag is true
     * only when the card's account type maps to AccountType.PREMIUM.
     */
    public void openProfilePage(FriendsCard friendsCard) {
        Intent otherProfileIntent = new Intent(this, OtherprofileActivity.class);
        otherProfileIntent.putExtra("otherProfileUsedId", friendsCard.getFriendId());
        otherProfileIntent.putExtra("otherProfileFriendstatus", friendsCard.getFriend_status());
        otherProfileIntent.putExtra("othersUserName", friendsCard.getUser_Name());
        otherProfileIntent.putExtra("otherProfileImage", friendsCard.getProfileImage());
        otherProfileIntent.putExtra("otherProfileoccupationname", friendsCard.getOccupationName());
        otherProfileIntent.putExtra("otherProfilecityname", friendsCard.getCityname());
        otherProfileIntent.putExtra("otherProfileconnectioncount", friendsCard.getConnectionCount());
        if (AccountType.get(friendsCard.getAccountType()) == AccountType.PREMIUM) {
            otherProfileIntent.putExtra("isPremiumUser", true);
        } else {
            otherProfileIntent.putExtra("isPremiumUser", false);
        }
        startActivity(otherProfileIntent);
    }

    @Override
    public void onprofileImageCllicked(String profileImage, int position) {
        loadPhoto(profileImage);

    }

    /**
     * Opens the image in a full-screen, cancelable dialog. Glide loads it only when Utilities
     * judges the string a file URL, and any other value shows the default avatar.
     */
    private void loadPhoto(String imageUrl) {

        final Dialog nagDialog = new Dialog(GroupMembersActivity.this, android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton close_btn = nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = nagDialog.findViewById(R.id.fullimage);
        if (Utilities.isStringFileUrl(imageUrl)) {
            GlideApp.with(GroupMembersActivity.this)
                    .load(imageUrl)
                    .placeholder(getResources().getDrawable(R.drawable.avatar))
                    .into(ivPreview);
        } else {
            ivPreview.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
        }

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();

    }

    /**
     * Despite the parameter name, the list holds the ids of members to remove, sent as the
     * groupUserId array.
     */
    public void uploadRemovedMembersInfoToServer(ArrayList<String> allAdmins) {
        JSONObject params = new JSONObject();

        try {
            params.put("groupID", groupID);
            params.put("groupUserId", new JSONArray(allAdmins));
            params.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BasicResponseCallback responseCallback = new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                hideCustomLoader();
                try {
                    if (response.getString("success").equals("true")) {

                        Toast.makeText(GroupMembersActivity.this,
                                getString(R.string.successfully_removed_member), Toast.LENGTH_LONG).show();
                        JSONObject modifiedGroupData = response.getJSONObject("data");
                        // The row is removed by selectedIndex rather than by id, so this depends
                        // on userList not having been reloaded since the menu was opened.
                        userList.remove(selectedIndex);
                        nearRecyclerViewAdapter.notifyDataSetChanged();
                        // The returned group data is passed to ChatRoomService so the stored group
                        // info reflects the removal.
                        ChatRoomService.updateGroupInfo(modifiedGroupData, prefManager.getUserid(), false);

                    } else {
                        Toast.makeText(GroupMembersActivity.this,
                                getString(R.string.failed_to_remove_members), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                hideCustomLoader();

            }
        };
        ApiService.getInstance().removeMembersFromGroup(params, responseCallback);
    }

    /**
     * The ids to promote go in the groupAdminId array; only a "success" value of "true" counts as
     * done.
     */
    private void makeMemberAsAdmin(ArrayList<String> allAdmins) {
        JSONObject params = new JSONObject();

        try {
            params.put("groupID", groupID);
            params.put("groupAdminId", new JSONArray(allAdmins));
            params.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BasicResponseCallback responseCallback = new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                hideCustomLoader();
                try {
                    if (response.getString("success").equals("true")) {

                        Toast.makeText(GroupMembersActivity.this,
                                getString(R.string.successfully_updated_to_admin), Toast.LENGTH_LONG).show();
                    // The card is updated locally, then getGroupMembers re-fetches, and the
                    // rebuilt list replaces this local change with the server's data.
                    selectedCard.setAdmin(true);
                    userList.set(selectedIndex,selectedCard);
                        getGroupMembers();
                    } else {
                        Toast.makeText(GroupMembersActivity.this,
                                getString(R.string.failed_to_add_admin), Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                hideCustomLoader();

            }
        };
        ApiService.getInstance().makeMemberAsAdmin(params, responseCallback);
    }

    /**
     * Group and user ids travel in the query string. Any reply that reaches onSuccess is treated
     * as done, with no "success" field check.
     */
    private void removeFromAdmins(String userId) {
        String url = "https://api.example/api/cc-user/removeadminfromgroup?groupID=" + groupID + "&userID=" + userId;
        BasicResponseCallback responseCallback = new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                hideCustomLoader();
                Toast.makeText(GroupMembersActivity.this,
                        getString(R.string.successfully_removed_as_admin), Toast.LENGTH_LONG).show();
                selectedCard.setAdmin(false);
                userList.set(selectedIndex,selectedCard);
                // The list is re-fetched so the admin flags shown match the server.
                getGroupMembers();
            }

            @Override
            public void onFailure(Exception e) {
                hideCustomLoader();

            }
        };
        ApiService.getInstance().removeAdmin(url, responseCallback);
    }




    /**
     * Creates a one-on-one chat row for a newly accepted friend, only when the card has a
     * non-empty user name and no chat exists for that JID yet. An existing chat is left untouched.
     */
    private void addFriendToLocalDB(FriendsCard user) {
        String friendJid = user.getFriendId() + "@xmpp.example";
        if (friendJid != null && user.getUser_Name() != null && user.getUser_Name().length() > 0) {

            // Determine if this is a previously unidentified chat. If so, add it.
            List<Chat> existingChats = ChatModel.get(getApplicationContext()).getChatsByJid(friendJid);

            if (existingChats.size() == 0) {
                // This is a new person!
                LoggerHelper.e("NEAR ME", friendJid + " is a new chat, adding them. With timestamp :" + Utilities.getFormattedTime(System.currentTimeMillis()));

                // Occupation, city, image and name are read from user too.
                Chat friendChat = new Chat(friendJid
                        , user.getFriendId()
                        , ""
                        , Chat.ContactType.ONE_ON_ONE
                        , System.currentTimeMillis()
                        , 0
                        , user.getOccupationName()
                        , user.getCityname()
                        , user.getProfileImage()
                        , user.getFreindName()
                        , ChatMessage.DeliveryReport.SENT
                        , ChatMessage.Type.SENT
                        , null
                        , null);

                friendChat.setEmail(user.getUser_Email());
                if (user.getUser_Mobileno() != null) {
                    friendChat.setMobileNumber(user.getUser_Mobileno());
                }
                friendChat.setAccountType(AccountType.get(user.getAccountType()));
                friendChat.setConnectionCount(user.getConnectionCount());
                if (user.getProfileThumbnail() != null) {
                    friendChat.setProfileThumbnail(user.getProfileThumbnail());
                }
                boolean newAccountStats = ChatModel.get(getApplicationContext()).addChat(friendChat);
                // A StartNewChat event is posted after the insert so that other screens' EventBus
                // subscribers can pick up the new contact.
                EventBus.getDefault().post(new StartNewChat());
                System.out.println("NEW_ACCOUNT_STATUS" + newAccountStats);
            }
        }
    }

    /**
     * The loader exists only after an admin action has started, hence the null check.
     */
    public void hideCustomLoader() {
        if (customLoader != null) {
            customLoader.dismiss();
        }
    }

    public void logout(){
    }



}
