/*
 * Runs the first step of creating a group chat. The user picks contacts from the full friends list
 * loaded from ChatModel and can narrow it with the search box. Checkbox callbacks toggle each
 * item's selected flag and keep selectedUsers, keyed by user ID, in step with it. The next button
 * turns the selected members into JSON with Gson, puts it in the "selectedfriends" extra and opens
 * GroupSelectionDetailsActivity; no group is created in this class.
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
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddNewGroup extends AppCompatActivity implements FriendslistRecyclerviewAdapter.OnCheckBoxClickListener {
    PrefManager prefManager;
    @BindView(R.id.recycler_peopleslist)
    RecyclerView connectionsListRecyclerview;
    FriendslistRecyclerviewAdapter mFriendslistRecyclerviewAdapter;
    ArrayList<GroupMemberItem> friendsList;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loaderGroup)
    Group loaderGroup;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;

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

    /**
     * Maps user ID to the selected item. A second click on the same ID removes the entry, so each
     * friend appears at most once in the result.
     */
    HashMap<String, GroupMemberItem> selectedUsers = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        applyLanguage();

        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_add_new_group);
        ButterKnife.bind(this);

        // Loaded synchronously on the main thread before the adapter is built, which is why
        // populateFriendsList hides the spinner right away.
        friendsList = ChatModel.get(this.getApplicationContext()).getFriendsData();
        populateFriendsList();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @OnClick(R.id.clearicon)
    public void cleared() {
        // Clearing the text fires the text-changed binding, which resets the filter and hides this
        // icon.
        searchFriends.getText().clear();
    }

    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        mFriendslistRecyclerviewAdapter.filter(searchFriends.getText().toString());
        // The clear icon shows only while the field holds at least one character; for example, "a"
        // shows it and "" hides it.
        if (searchFriends.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    private void populateFriendsList() {
        if (getApplicationContext() != null) {
            spinKitView.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            mFriendslistRecyclerviewAdapter = new FriendslistRecyclerviewAdapter(friendsList, AddNewGroup.this, this);
            final RecyclerView.LayoutManager layoutmanager = new LinearLayoutManager(AddNewGroup.this);
            connectionsListRecyclerview.setLayoutManager(layoutmanager);
            connectionsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            connectionsListRecyclerview.setAdapter(mFriendslistRecyclerviewAdapter);
        }
    }

    @Override
    public void mOnCheckBoxClick(GroupMemberItem user, int position) {
        boolean isUserChecked = user.getSelected();
        // The item's flag and the map entry both toggle on every click. A first click selects the
        // user and adds them; a second deselects and removes them.
        friendsList.get(position).setSelected(!isUserChecked);
        if (selectedUsers.containsKey(user.getUserID())) {
            selectedUsers.remove(user.getUserID());
        } else {
            selectedUsers.put(user.getUserID(), user);
        }
        mFriendslistRecyclerviewAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.next_button)
    public void nextButtonClicked(){
        createGroupWithName();
    }

    public void createGroupWithName() {
        // The map values are copied into an ArrayList for serialization, and the HashMap's
        // iteration order decides the member order.
        ArrayList<GroupMemberItem> arrayList = new ArrayList<>();
        for (Map.Entry<String, GroupMemberItem> entry : selectedUsers.entrySet()) {
            arrayList.add(entry.getValue());
        }
        if (arrayList.size() > 0) {
            Intent intent = new Intent(this, GroupSelectionDetailsActivity.class);
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the full ArrayList<GroupMemberItem> type, so Gson
            // serializes the list with that element type.
            intent.putExtra("selectedfriends", gson.toJson(arrayList, new TypeToken<ArrayList<GroupMemberItem>>() {
            }.getType()));
            // This activity stays on the back stack, so coming back from the details screen keeps
            // the current checkboxes and selection.
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.select_a_friend), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked() {
        // Calls the inherited back handling, which leaves this screen and drops the selection.
        super.onBackPressed();
    }
}
