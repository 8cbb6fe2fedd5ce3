/*
 * Builds the connections list from the chats in ChatModel each time the fragment resumes or is
 * pulled to refresh, and shows it through MyConnectionListAdapter. Only one-to-one contacts that
 * are not archived are kept. The search box narrows the adapter's rows as text is typed. The
 * adapter calls back onChatClicked with a row position and onPersonalDetailsClicked with a card.
 * Each rebuild replaces friendsList and the adapter together and reports the count to the host,
 * which must be a ConnectionActivity.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.MyConnectionListAdapter;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;

import java.util.ArrayList;

/**
 * The "My connections" tab of ConnectionActivity: the user's one-to-one contacts that are not
 * archived, from the local chat store, with a name filter. Tapping a row opens the chat.
 */
public class MyConnectionFragment extends Fragment implements MyConnectionListAdapter.OnChatButtonClickListener {
    RecyclerView connectionsRecyclerView;
    EditText searchFriends;
    TextView empty_msg;
    SwipeRefreshLayout swipeRefreshLayout;
    MyConnectionListAdapter myConnectionListAdapter;
    /**
     * These are the rows handed to the adapter. onChatClicked reads from this list by position, so
     * it is replaced together with the adapter on every rebuild.
     */
    ArrayList<FriendsCard> friendsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_connection, container, false);
        connectionsRecyclerView = view.findViewById(R.id.posts_recycler_view);
        searchFriends = view.findViewById(R.id.search_people);
        empty_msg = view.findViewById(R.id.empty_msg);
        swipeRefreshLayout = view.findViewById(R.id.refresh);
        connectionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The reload runs synchronously, so the refresh spinner is hidden as soon as it returns.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getFriendsFromLocalDB();
            swipeRefreshLayout.setRefreshing(false);
        });
        searchFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null until the first getFriendsFromLocalDB run in onResume, so
                // typing before then changes nothing.
                if (myConnectionListAdapter != null) {
                    myConnectionListAdapter.filter(s.toString());
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up chats that were added, archived or changed while
        // another screen was in front.
        getFriendsFromLocalDB();
    }

    public void getFriendsFromLocalDB() {
        // A new list is created on every call, not the one the previous adapter was given.
        friendsList = new ArrayList<>();
        for (Chat chat : ChatModel.get(getActivity()).getChats()) {
            // Other contact types and archived chats (getIsArchived() == 1) are skipped. For
            // example, three chats where one is archived and one is not ONE_ON_ONE give a single
            // card.
            if (chat.getContactType() != Chat.ContactType.ONE_ON_ONE || chat.getIsArchived() == 1) {
                continue;
            }
            FriendsCard card = new FriendsCard();
            card.setFriendId(chat.getUserID());
            card.setuJid(chat.getJid());
            card.setFreindName(chat.getName());
            card.setOccupationName(chat.getProfession());
            card.setCityname(chat.getLocation());
            card.setProfileImage(chat.getProfilePic());
            card.setProfileThumbnail(chat.getProfileThumbnail());
            card.setConnectionCount(chat.getConnectionCount());
            card.setRelationshipStatus(chat.getRelationshipStatus());
            friendsList.add(card);
        }
        myConnectionListAdapter = new MyConnectionListAdapter(friendsList, getContext(), this);
        connectionsRecyclerView.setAdapter(myConnectionListAdapter);
        // An empty list shows empty_msg, and the message hides again once a contact appears.
        empty_msg.setVisibility(friendsList.size() == 0 ? View.VISIBLE : View.GONE);
        ((ConnectionActivity) getActivity()).updateConnectionsCount(friendsList.size());
    }

    @Override
    public void onChatClicked(int position) {
        // position is looked up in friendsList as getFriendsFromLocalDB built it.
        FriendsCard selectedCard = friendsList.get(position);
        // ChatActivity receives the contact's name, picture, JID and relationship status under
        // these extra keys.
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userName", selectedCard.getFreindName());
        intent.putExtra("profilepic", selectedCard.getProfileImage());
        intent.putExtra("friendJID", selectedCard.getuJid());
        intent.putExtra("relationstatus", selectedCard.getRelationshipStatus());
        startActivity(intent);
    }

    @Override
    public void onPersonalDetailsClicked(FriendsCard friendsCard) {
        Intent i = new Intent(getActivity(), OtherprofileActivity.class);
        i.putExtra("otherProfileUsedId", friendsCard.getFriendId());
        i.putExtra("othersUserName", friendsCard.getFreindName());
        i.putExtra("otherProfileImage", friendsCard.getProfileImage());
        // The connection count is sent as a String. The status is always "friend", because every
        // row here comes from the connections list.
        i.putExtra("otherProfileconnectioncount", friendsCard.getConnectionCount() + "");
        i.putExtra("otherProfileFriendstatus", "friend");
        startActivity(i);
    }

    /**
     * Long press and profile-image taps do nothing on this screen.
     */
    @Override
    public void onLongPress(FriendsCard friendsCard) {
    }

    @Override
    public void onprofileimageclicked(String imageUrl) {
    }
}
