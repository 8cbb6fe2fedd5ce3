/*
 * Lets the user pick friends for a conference call and passes the picks to
 * OutgoingConferenceActivity. onCreate applies the stored language and night mode before inflating
 * the layout. It then binds views with ButterKnife, loads the friends list from ChatModel and
 * hands it to FriendslistRecyclerviewAdapter. Checkbox taps reported by the adapter toggle both
 * the row's selected flag and its entry in selectedUsers, and every edit of the search box
 * re-filters the adapter. The next button serializes the selected members as JSON, starts the
 * outgoing screen with the audio flag and a room ID, and finishes this screen.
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
import java.util.Random;

public class CreateConferenceActivity extends AppCompatActivity implements FriendslistRecyclerviewAdapter.OnCheckBoxClickListener {

    @BindView(R.id.recycler_peopleslist)
    RecyclerView connectionsListRecyclerview;
    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.loaderGroup)
    Group loaderGroup;


    /**
     * Indexed with the position the adapter reports in mOnCheckBoxClick, so those positions are
     * treated as indexes into this list.
     */
    ArrayList<GroupMemberItem> friendsList;
    FriendslistRecyclerviewAdapter mFriendslistRecyclerviewAdapter;
    /**
     * Read once from the launching intent and forwarded unchanged to the outgoing conference
     * screen.
     */
    boolean isAudioConf = false;

    /**
     * Keyed by user ID, so a user can be selected at most once; iteration order in
     * createConference follows the HashMap, not the list order.
     */
    HashMap<String, GroupMemberItem> selectedUsers = new HashMap<>();

    PrefManager prefManager;

    /**
     * Builds a Locale from the stored language string, makes it the JVM default and writes it into
     * the resources' configuration, so later getString calls and inflated layouts resolve in that
     * language.
     */
    public void applyLanguage() {

        Locale myLocale = new Locale(prefManager.getSelectedLanguage());

        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = myLocale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        prefManager = PrefManager.getInstance();
        // Runs before setContentView, so the layout is inflated with the chosen language and night
        // mode already in effect.
        applyLanguage();

        // Only the exact value "on" selects night mode; any other stored value gives day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_create_conference);
        ButterKnife.bind(this);

        // Defaults to false when the launcher did not supply the extra.
        isAudioConf = getIntent().getBooleanExtra("isAudioConf", false);
        // The list must be loaded before populateFriendsList, which hands it to the adapter.
        friendsList = ChatModel.get(getApplicationContext()).getFriendsData();
        populateFriendsList();
        // Keeps the keyboard hidden on entry even though the search field can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Clearing the text fires onTextChanged, which resets the filter and hides this icon again.
     */
    @OnClick(R.id.clearicon)
    public void cleared() {
        searchFriends.getText().clear();
    }

    /**
     * Fires on every edit, so the adapter is filtered with the full current text each time; the
     * clear icon is visible only while the field holds at least one character.
     */
    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {
        mFriendslistRecyclerviewAdapter.filter(searchFriends.getText().toString());
        if (searchFriends.length() > 0) {
            clearedittext.setVisibility(View.VISIBLE);
        } else {
            clearedittext.setVisibility(View.GONE);
        }
    }

    public String GenerateRandomNumber(int charLength) {
        return String.valueOf(charLength < 1 ? 0 : new Random()
                .nextInt((9 * (int) Math.pow(10, charLength - 1)) - 1)
                + (int) Math.pow(10, charLength - 1));
    }

    /**
     * Hides the spinner, reveals the list and search areas, and attaches a vertical list with the
     * adapter; the activity is passed twice to the adapter constructor.
     */
    private void populateFriendsList(){
        if(getApplicationContext() != null) {

            spinKitView.setVisibility(View.GONE);
            loaderGroup.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            mFriendslistRecyclerviewAdapter = new FriendslistRecyclerviewAdapter(friendsList,this,this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(CreateConferenceActivity.this);
            connectionsListRecyclerview.setLayoutManager(layoutManager);
            connectionsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
            connectionsListRecyclerview.setAdapter(mFriendslistRecyclerviewAdapter);
        }

    }

    /**
     * Flips the row's selected flag and toggles the user's presence in selectedUsers; for example,
     * tapping an unselected user "u1" sets the flag to true and adds "u1", and a second tap sets
     * it to false and removes "u1".
     */
    @Override
    public void mOnCheckBoxClick(GroupMemberItem groupMemberItem, int pos) {
        boolean selected = groupMemberItem.getSelected();
        friendsList.get(pos).setSelected(!(selected));
        // Membership in the map is toggled on its own rather than derived from the flag, so the
        // two stay in step only while every change goes through this method.
        if(selectedUsers.containsKey(groupMemberItem.getUserID()))
            selectedUsers.remove(groupMemberItem.getUserID());
        else
            selectedUsers.put(groupMemberItem.getUserID(),groupMemberItem);
        // Redraws only the tapped row so its checkbox shows the new state.
        mFriendslistRecyclerviewAdapter.notifyItemChanged(pos);
    }

    @OnClick(R.id.next_button)
    public void nextButtonClicked(){
         createConference();
    }

    /**
     * Copies the map values into a list; with no selection it shows a toast and stays on this
     * screen.
     */
    public void createConference() {
        ArrayList<GroupMemberItem> selectedItems = new ArrayList<>();
        for (HashMap.Entry<String, GroupMemberItem> entry : selectedUsers.entrySet())
            selectedItems.add(entry.getValue());
        if (selectedItems.size() > 0) {
            Intent intent = new Intent(CreateConferenceActivity.this,OutgoingConferenceActivity.class);
            // The TypeToken supplies the generic list type so Gson serializes the elements as
            // GroupMemberItem.
            String selectedFriendsInfo = new Gson().toJson(selectedItems, new TypeToken<ArrayList<GroupMemberItem>>(){}.getType());
            intent.putExtra("selectedfriends",selectedFriendsInfo);
            intent.putExtra("isAudioConf", isAudioConf);
            // The room ID is the current user's stored CC user ID.
            intent.putExtra("roomID", prefManager.getCCUserid());
            startActivity(intent);
            // Finishing here means going back from the outgoing screen does not return to this
            // picker.
            finish();
        } else {
            Toast.makeText(this,getString(R.string.select_a_friend),Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imgv_backarrow)
    public void backBtnClicked(){
        super.onBackPressed();
    }

}
