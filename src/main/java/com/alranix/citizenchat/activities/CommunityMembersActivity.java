package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CommunityMemberAdapter;
import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunityMemberList;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of the community whose JID comes in "friendJID", read from the community member list
 * (the JID's local part is the community ID). Tapping a member opens their profile.
 */
public class CommunityMembersActivity extends AppCompatActivity implements CommunityMemberAdapter.CommunityMemberInterface {

    PrefManager prefManager;
    String friendJID;
    RecyclerView membersRecyclerview;
    TextView emptyMsg;
    List<CommunityMemberList> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_community_members);
        membersRecyclerview = findViewById(R.id.members_recyclerview);
        emptyMsg = findViewById(R.id.empty_msg);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        membersRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        membersRecyclerview.setAdapter(new CommunityMemberAdapter(members, this, this));

        friendJID = getIntent().getStringExtra("friendJID");
        if (friendJID != null) {
            fetchMembers(friendJID.split("@")[0]);
        }
    }

    /**
     * A reply without a "data" array, or a failed call, leaves the list empty and shows the empty
     * message.
     */
    private void fetchMembers(String communityID) {
        String url = GlobalValues.RECOMMENDATION_BASE_URL + "community/joined/memberlist?communityID=" + communityID
                + "&userID=" + prefManager.getUserid() + "&paginationNumber=0";
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.has("data")) {
                        List<CommunityMemberList> result = new Gson().fromJson(response.getJSONArray("data").toString(),
                                new TypeToken<List<CommunityMemberList>>() {
                                }.getType());
                        members.clear();
                        members.addAll(result);
                        membersRecyclerview.getAdapter().notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    LoggerHelper.e("COMMUNITY_MEMBERS", e.getMessage());
                }
                emptyMsg.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception exception) {
                emptyMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onProfileClick(int position, List<CommunityMemberList> list) {
        CommunityMemberList member = list.get(position);
        Intent intent = new Intent(this, OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", member.getUserID());
        intent.putExtra("othersUserName", member.getUser_Name());
        intent.putExtra("otherProfileImage", member.getUser_profilephoto_Url());
        intent.putExtra("otherProfileoccupationname", member.getUser_occupationname());
        intent.putExtra("otherProfilecityname", member.getCityname());
        startActivity(intent);
    }
}
