/*
 * Lets the user pick contacts to add to an existing group chat, found through the "friendJID"
 * extra. onCreate takes the first matching group from GroupModel, asks ChatModel for chats that
 * are not already members, and hands that list to FriendslistRecyclerviewAdapter. Checkbox
 * callbacks keep selectedUsers, keyed by user ID, in step with each item's selected flag. The next
 * button copies that map into selectedFriends and runs AddGroupMembersAsync, which calls
 * ChatRoomService off the main thread. On success the app restarts at NavigationActivity in a
 * fresh task; on failure a toast appears and the selection is kept.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.FriendslistRecyclerviewAdapter;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddMembersToGroupActivity extends AppCompatActivity implements FriendslistRecyclerviewAdapter.OnCheckBoxClickListener {
    PrefManager prefManager;
    @BindView(R.id.recycler_peopleslist)
    RecyclerView connectionsListRecyclerview;
    FriendslistRecyclerviewAdapter mFriendslistRecyclerviewAdapter;
    ArrayList<GroupMemberItem> friendsList;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loaderGroup)
    androidx.constraintlayout.widget.Group loaderGroup;
    CustomLoader customLoader;
    @BindView(R.id.search_people)
    EditText searchFriends;
    String friendJID;
    /**
     * Keyed by user ID, so a second click on the same person removes them. HashMap does not keep
     * order, so members are sent in no particular order.
     */
    HashMap<String, GroupMemberItem> selectedUsers = new HashMap<>();
    Group group;
    ArrayList<GroupMemberItem> selectedFriends;
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_add_members_to_group);
        ButterKnife.bind(this);
        customLoader = new CustomLoader(this, getResources().getString(R.string.adding_members));
        customLoader.setCancelable(false);
        friendJID = getIntent().getStringExtra("friendJID");
        selectedFriends = new ArrayList<>();
        // group and friendsList are only set when at least one group matches the JID, and the
        // first match is the one used.
        List<Group>groupList = GroupModel.get().getGroupsByJid(friendJID);
        if(groupList.size()>0){
            group = groupList.get(0);
            // existing members and the support account are left out of the candidate list
            ArrayList<String>memberList = group.getGroupMembersList();
            memberList.add("citizenchatsupport");
            friendsList = ChatModel.get(this.getApplicationContext()).queryChatsNotPresentInGroup(memberList.toArray(new String[0]));
        }

        populateFriendsList();
        // Keeps the keyboard closed on entry even though the screen opens with a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        // Re-filters the adapter with the whole current query on every text change.
        mFriendslistRecyclerviewAdapter.filter(searchFriends.getText().toString());
    }

    private void populateFriendsList() {
        if (getApplicationContext() != null) {
            // The data is already loaded synchronously in onCreate, so the spinner is hidden and
            // the content group is shown at once.
            spinKitView.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            mFriendslistRecyclerviewAdapter = new FriendslistRecyclerviewAdapter(friendsList, AddMembersToGroupActivity.this, this);
            final RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(AddMembersToGroupActivity.this);
            connectionsListRecyclerview.setLayoutManager(layoutmanager);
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
    public void mOnCheckBoxClick(GroupMemberItem user, int position) {
        // The item's flag is flipped from its current value and the map entry is added or removed
        // in the same call, so the two change together. For example, a first click on a user sets
        // the flag to true and adds them; a second click sets it to false and removes them.
        boolean isUserChecked = user.getSelected();
        friendsList.get(position).setSelected(!isUserChecked);
        if (selectedUsers.containsKey(user.getUserID())) {
            selectedUsers.remove(user.getUserID());
        } else {
            selectedUsers.put(user.getUserID(), user);
        }
        // Redraws only the touched row so its checkbox shows the new flag.
        mFriendslistRecyclerviewAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.next_button)
    public void nextButtonClicked(){
        addMembersToGroup();
    }

    public void addMembersToGroup() {
        // Rebuilt from the map on each press, so a retry after a failure sends the current
        // selection rather than an appended copy.
        selectedFriends.clear();
        for (Map.Entry<String, GroupMemberItem> entry : selectedUsers.entrySet()) {
            selectedFriends.add(entry.getValue());
        }
        // With zero selections no background work starts; the user only sees a toast.
        if (selectedFriends.size() > 0) {
            // The loader was made non-cancelable in onCreate, so it blocks the screen until
            // onPostExecute dismisses it.
            showCustomLoader();
            new AddGroupMembersAsync().execute();
        } else {
            Toast.makeText(this, getString(R.string.select_a_friend), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * As a non-static inner class it reads friendJID, group and selectedFriends straight from the
     * activity. Its onPreExecute does nothing, so the loader is shown by the caller before
     * execute.
     */
    private class AddGroupMembersAsync extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Runs on a background thread. The service returns a primitive boolean, so the Boolean
            // handed to onPostExecute is never null.
            boolean isAddGroupMemberSuccess = ChatRoomService.addMembersToMUCLightGroup(friendJID, group.getGroupID(), selectedFriends,group.getName());
            return isAddGroupMemberSuccess;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Boolean isAddGroupMemberSuccess) {
            hideCustomLoader();
            if (isAddGroupMemberSuccess) {
                Intent intent = new Intent(AddMembersToGroupActivity.this, NavigationActivity.class);
                // CLEAR_TASK together with NEW_TASK removes this activity and everything under it,
                // so back from NavigationActivity cannot return to the picker.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            } else {
                Toast.makeText(AddMembersToGroupActivity.this, getString(R.string.failed_to_add_members), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        // Calls the inherited back handling directly; this class does not override onBackPressed.
        super.onBackPressed();
    }
}
