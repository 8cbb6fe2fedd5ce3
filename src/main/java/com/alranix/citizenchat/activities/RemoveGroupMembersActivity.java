/*
 * Lets the user pick members of a group chat and remove them, both through ChatRoomService and by
 * posting the selection to a REST endpoint. onCreate reads the member list as JSON from the
 * launching Intent, drops the current user's own entry and turns each card into a GroupMemberItem
 * shown in a filterable RecyclerView. Checkbox taps toggle an item's selected flag and keep the
 * selectedUsers map, keyed by user ID, in step. The next button copies that map into
 * selectedFriends and starts the upload, and a successful reply updates the stored group info and
 * returns to the home screen in a fresh task.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.FriendslistRecyclerviewAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's checkbox listener, so each tap on a row arrives in mOnCheckBoxClick with
 * that row's item and position.
 */
public class RemoveGroupMembersActivity extends AppCompatActivity implements FriendslistRecyclerviewAdapter.OnCheckBoxClickListener {
    @BindView(R.id.recycler_peopleslist)
    RecyclerView connectionsListRecyclerview;
    @BindView(R.id.search_people)
    EditText searchFriends;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.loaderGroup)
    androidx.constraintlayout.widget.Group loaderGroup;

    /**
     * Group members minus the current user, in Intent order; the adapter is built over this list
     * and positions from mOnCheckBoxClick are used to index it.
     */
    ArrayList<GroupMemberItem> friendsList;
    /**
     * Holds the members sent for removal, refilled from selectedUsers on each next-button press.
     */
    ArrayList<GroupMemberItem> selectedFriends;
    /**
     * Keyed by user ID, so a second tap on the same user removes the entry instead of adding a
     * duplicate.
     */
    HashMap<String, GroupMemberItem> selectedUsers = new HashMap<>();
    FriendslistRecyclerviewAdapter mFriendslistRecyclerviewAdapter;
    PrefManager prefManager;
    CustomLoader customLoader;
    String groupID;
    String friendJID;
    ArrayList<FriendsCard> friendsInfo;
    Group group;
    /**
     * Position of the signed-in user in the Intent's member list, or -1 when the caller passed
     * none.
     */
    int currentUserIndex;

    /**
     * Sets both the default locale and the resources' configuration to the saved language code, so
     * strings and layouts loaded afterwards use that language; it has to run before any inflation
     * to take effect on this screen.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        DisplayMetrics dm = res.getDisplayMetrics();
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView and before the loader's title is read, so both use the chosen
        // language.
        applyLanguage();
        // Any stored value other than "on" selects light mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_remove_group_members);
        ButterKnife.bind(this);
        // The loader cannot be cancelled by the user; it is dismissed only in the request's
        // success or error callback.
        customLoader = new CustomLoader(RemoveGroupMembersActivity.this, getResources().getString(R.string.remove_members));
        customLoader.setCancelable(false);
        friendJID = getIntent().getStringExtra("friendJID");
        groupID = getIntent().getStringExtra("groupID");
        currentUserIndex = getIntent().getIntExtra("currentUserIndex", -1);
        String groupMembers = getIntent().getStringExtra("groupMembers");
        // Gson parses the JSON array into a mutable list, which lets the current user's entry be
        // removed by index next.
        friendsInfo = (new Gson()).fromJson(groupMembers, new TypeToken<List<FriendsCard>>() {
        }.getType());
        // Removing the entry before building items means the current user is never shown or
        // selectable; with index 2 in a 5-member list, the 4 others appear.
        if (currentUserIndex != -1) {
            friendsInfo.remove(currentUserIndex);
        }
        friendsList = new ArrayList<>();
        selectedFriends = new ArrayList<>();
        for (int i = 0; i < friendsInfo.size(); i++) {
            FriendsCard card = friendsInfo.get(i);
            GroupMemberItem connectionItem = new GroupMemberItem();
            connectionItem.setUserID(card.getFriendId());
            connectionItem.setUser_profilephoto_Url(card.getProfileImage());
            connectionItem.setUser_occupationname(card.getOccupationName());
            connectionItem.setCityname(card.getCityname());
            connectionItem.setFriendscount(card.getConnectionCount() + "");
            connectionItem.setUser_Name(card.getUser_Name());
            // The JID is the user ID with a fixed XMPP domain appended; ChatRoomService receives
            // these items when removing members.
            connectionItem.setuJid(card.getFriendId() + "@xmpp.example");
            connectionItem.setSelected(false);
            friendsList.add(connectionItem);
        }
        // The cards are no longer needed once copied into items.
        friendsInfo.clear();
        populateFriendsList();
        // Keeps the keyboard closed on entry even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        // Filters the adapter on every edit, including when the field is cleared.
        mFriendslistRecyclerviewAdapter.filter(searchFriends.getText().toString());
    }

    /**
     * The data is already local, so the spinner is hidden straight away and the list adapter is
     * attached over friendsList.
     */
    private void populateFriendsList() {
        if (getApplicationContext() != null) {
            spinKitView.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            mFriendslistRecyclerviewAdapter = new FriendslistRecyclerviewAdapter(friendsList, RemoveGroupMembersActivity.this, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(RemoveGroupMembersActivity.this);
            connectionsListRecyclerview.setLayoutManager(layoutManager);
            connectionsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            connectionsListRecyclerview.setAdapter(mFriendslistRecyclerviewAdapter);
        }

    }

    public void showCustomLoader() {
        customLoader.show();
    }

    public void hideCustomLoader() {
        customLoader.dismiss();
    }

    @Override
    public void mOnCheckBoxClick(GroupMemberItem groupMemberItem, int selectedpos) {
        boolean isSelected = groupMemberItem.getSelected();
        friendsList.get(selectedpos).setSelected(!isSelected);
        if (selectedUsers.containsKey(groupMemberItem.getUserID())) {
            selectedUsers.remove(groupMemberItem.getUserID());
        } else {
            selectedUsers.put(groupMemberItem.getUserID(), groupMemberItem);
        }
        mFriendslistRecyclerviewAdapter.notifyItemChanged(selectedpos);
    }

    @OnClick(R.id.next_button)
    public void nextButtonClicked() {
        removeMembersFromGroup();
    }

    /**
     * With an empty selection only a toast is shown, and no chat-room call or request is made.
     */
    public void removeMembersFromGroup() {
        // rebuild from the current selection so earlier attempts leave nothing behind
        selectedFriends.clear();
        // HashMap iteration gives no fixed order, so selectedFriends does not keep the order in
        // which users were ticked.
        for (Map.Entry<String, GroupMemberItem> entry : selectedUsers.entrySet()) {
            selectedFriends.add(entry.getValue());
        }
        if (selectedFriends.size() > 0) {
            showCustomLoader();
            uploadRemovedMembersInfoToServer();
        } else {
            Toast.makeText(RemoveGroupMembersActivity.this, getString(R.string.select_a_friend), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        super.onBackPressed();
    }


    /**
     * Asks ChatRoomService to remove the selected members from the MUC Light room, then POSTs the
     * group ID, the removed user IDs as a JSON array and the language ID. The loader shown by the
     * caller is hidden in both callbacks.
     */
    public void uploadRemovedMembersInfoToServer() {
        ArrayList<String> memberIds = new ArrayList<>();
        for (GroupMemberItem item : selectedFriends) {
            memberIds.add(item.getUserID());

        }
        // This call is made before the POST and whatever its outcome.
        ChatRoomService.removeMembersToMUCLightGroup(friendJID, groupID, selectedFriends);
        PrefManager prefManager = PrefManager.getInstance();
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();

        JSONObject object = new JSONObject();

        // If a put fails, the stack trace is printed and the partly filled object is still sent.
        try {
            object.put("groupID", groupID);
            object.put("groupUserId", new JSONArray(memberIds));
            object.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("JSONObject  " + object);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://api-server.example/api/cc-user/removefromgroup/V4",

                object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideCustomLoader();

                try {
                    // An "error" key calls logout, and the reply is still processed afterwards.
                    if (response.has("error")) {
                        logout();
                    }
                    LoggerHelper.e("REMOVE_MEMBERS", response.toString());
                    // Success is the string "true"; a missing "success" key throws JSONException,
                    // which is caught below, so no toast is shown.
                    if (response.getString("success").equals("true")) {
                        Toast.makeText(RemoveGroupMembersActivity.this, getString(R.string.successfully_removed_members), Toast.LENGTH_LONG).show();
                        // Passes the returned "data" object so the locally stored group reflects
                        // the removal.
                        ChatRoomService.updateGroupInfo(response.getJSONObject("data"), prefManager.getUserid(), false);
                        redirectToHomePage();
                    } else {
                        Toast.makeText(RemoveGroupMembersActivity.this, getString(R.string.failed_to_remove_members), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the loader is hidden and the failure logged without a
                // toast; the selection stays intact, so the button can be pressed again.
                hideCustomLoader();
                LoggerHelper.e("GROUPS_SYNC", ": FAILED");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+ prefManager.getAccessToken());
                return headers;
            }
        };

        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    public void logout() {

    }

    private void redirectToHomePage() {
        Intent intent = new Intent(this, NavigationActivity.class);
        // CLEAR_TASK with NEW_TASK finishes every activity in the current task, so back cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
