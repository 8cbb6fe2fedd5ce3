/*
 * Lets the user choose friends to tag, starting from the IDs in the launching intent's
 * "selectedIDs" extra, and returns the choice as JSON in the "selectedfriends" result extra.
 * onCreate applies the stored language and night mode before inflating the layout. It then binds
 * the views, marks the preselected friends and builds the list adapter. The adapter calls back
 * mOnCheckBoxClick, which keeps the selectedUsers map and each friend's selected flag in step. The
 * search field filters the adapter on every change, and the next button finishes with RESULT_OK
 * only when at least one friend is chosen.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.FriendslistRecyclerviewAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.GroupMemberItem;
import com.alranix.citizenchat.models.TaggedUser;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class TagUsersListActivity extends AppCompatActivity implements FriendslistRecyclerviewAdapter.OnCheckBoxClickListener {

    FriendslistRecyclerviewAdapter mFriendslistRecyclerviewAdapter;
    @BindView(R.id.recycler_peopleslist)
    RecyclerView connectionsListRecyclerview;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.loaderGroup)
    Group loaderGroup;
    /**
     * Keyed by user ID, so each friend is held at most once; its values become the returned
     * selection.
     */
    HashMap<String, GroupMemberItem> selectedUsers = new HashMap<>();
    PrefManager prefManager;
    ArrayList<String> selectedFriendsList;
    ArrayList<GroupMemberItem> friendsList;
    /**
     * Sets both the process default locale and the resources' configuration locale to the stored
     * language; onCreate calls this before setContentView so the layout is inflated with strings
     * in that language.
     */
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact value "on" turns night mode on; any other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_tag_users_list);
        ButterKnife.bind(this);
        // The launching intent is expected to carry a "selectedIDs" string list.
        selectedFriendsList = getIntent().getExtras().getStringArrayList("selectedIDs");
        friendsList =  ChatModel.get(getApplicationContext()).getFriendsData();
        for(String id : selectedFriendsList)
        {
            // A probe item holding only the ID is passed to indexOf, which matches it against
            // friends through GroupMemberItem.equals; IDs not found in the friend list are
            // skipped.
            GroupMemberItem item = new GroupMemberItem();
            item.setUserID(id);
            int index = friendsList.indexOf(item);
            if(index != -1)
            {
                GroupMemberItem friend = friendsList.get(index);
                // The friend object from the list is both flagged and stored, so the adapter shows
                // it checked and the map holds the same instance.
                friend.setSelected(true);
                selectedUsers.put(id, friend);

            }
        }
        // Runs after preselection so the adapter starts with the flags already set.
        populateFriendsList();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    @OnClick(R.id.clearicon)
    public void cleared() {
        searchFriends.getText().clear();
    }

    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        // Called on every text change, including the one caused by the clear icon, which resets
        // the filter to an empty string.
        mFriendslistRecyclerviewAdapter.filter(searchFriends.getText().toString());
        if (searchFriends.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        } }
    /**
     * The adapter is given friendsList itself, so flag changes made in mOnCheckBoxClick appear
     * once notifyItemChanged runs.
     */
    private void populateFriendsList() {
        if(getApplicationContext() != null)
        {
            spinKitView.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            mFriendslistRecyclerviewAdapter = new FriendslistRecyclerviewAdapter(friendsList, this, this);
            RecyclerView.LayoutManager recentLayoutManager1 = new LinearLayoutManager(this);
            connectionsListRecyclerview.setLayoutManager(recentLayoutManager1);
            connectionsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            connectionsListRecyclerview.setAdapter(mFriendslistRecyclerviewAdapter);

        }
    }
    @Override
    public void mOnCheckBoxClick(GroupMemberItem groupMemberItem, int position) {

        boolean isSelected = groupMemberItem.getSelected();
        // A user already in the map is deselected and removed; otherwise the user is added if the
        // limit allows.
        if(selectedUsers.containsKey(groupMemberItem.getUserID()))
        {
            friendsList.get(position).setSelected(!isSelected);
            selectedUsers.remove(groupMemberItem.getUserID());

        }
        else{
            // With 20 users already selected, size 20 passes the check and a 21st is added; only
            // at 21 does the toast appear.
            if(selectedUsers.size() <= 20)
            {
                friendsList.get(position).setSelected(!isSelected);
                selectedUsers.put(groupMemberItem.getUserID(), groupMemberItem);


            }
            else{
                Toast.makeText(TagUsersListActivity.this, getString(R.string.max_selection), Toast.LENGTH_SHORT).show();
            }

        }
        // Runs in every branch, including a refused selection, so the row redraws from its current
        // flag.
        mFriendslistRecyclerviewAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.next_button)
    public void nextButtonClicked()
    {
        createGroupWithName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Gathers the map's values in its iteration order. If any are selected, they are returned as a
     * JSON string with RESULT_OK and the activity finishes; with none it stays open and shows a
     * toast.
     */
    public void createGroupWithName() {
        ArrayList<GroupMemberItem> newSelection = new ArrayList<>();
        Iterator iterator = selectedUsers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) iterator.next();
            newSelection.add((GroupMemberItem) mapElement.getValue());

        }
        if (newSelection.size() > 0) {
            Intent intent = new Intent();
            Gson gson = new Gson();

            Type userType = new TypeToken<ArrayList<TaggedUser>>() {
            }.getType();
            intent.putExtra("selectedfriends", gson.toJson(newSelection, userType));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, getString(R.string.select_a_friend), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Goes straight to the default back handling. Finishing without setResult leaves the result as
     * RESULT_CANCELED.
     */
    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked()
    {
        super.onBackPressed();
    }

}
