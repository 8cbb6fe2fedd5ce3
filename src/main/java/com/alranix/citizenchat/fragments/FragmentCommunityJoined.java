/*
 * Shows the communities the user has joined, read from the local ChatModel store and listed
 * through a ChatListAdapter. When the view is created it applies the saved language and night
 * mode, builds the list, and rejoins each stored community's MUC room on a background thread. It
 * then asks the server for the joined list, joins each returned community, and refreshes the list
 * after each join. While resumed it is registered on the default EventBus and refreshes the list
 * on message, roster, group and delivery events, and it unregisters in onPause. A long press opens
 * a menu dialog whose callbacks exit, clear, delete or move a community, or open related screens.
 */
package com.alranix.citizenchat.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatBGSelectionActivity;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.activities.CommunityListActivity;
import com.alranix.citizenchat.activities.CommunityMembersActivity;
import com.alranix.citizenchat.activities.GroupReportBlockActivity;
import com.alranix.citizenchat.activities.MediaExchangedActivity;
import com.alranix.citizenchat.adapters.AdapterCommunityJoin;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.alerts.CommunityGroupMenuDialog;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.events.NewGroupAdded;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.ReloadFollowersList;
import com.alranix.citizenchat.events.RosterLoadedEvent;
import com.alranix.citizenchat.events.StartNewChat;
import com.alranix.citizenchat.events.UpdateDeliveryStatus;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.community.CommunityListModel;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.models.community.ComunityModel;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as listener for both the adapter's item callbacks and the long-press menu dialog's
 * callbacks, so every click path ends in a method of this fragment.
 */
public class FragmentCommunityJoined extends Fragment implements  ChatListAdapter.OnFriendItemClickListener, CommunityGroupMenuDialog.CommunityGroupMenuItemClickListener {
    LinearLayout linear_no_data;
    RecyclerView recy_community_join;
    TextView txt_explore;
    AdapterCommunityJoin adapterCommunityJoin;
    EventBus bus;
    PrefManager prefManager;
    ChatListAdapter mAdapter;
    /**
     * Created in onCreateView and cleared by SendServerRequest; on a successful response it is
     * replaced by the server's own list.
     */
    ArrayList<CommunityListModel> communityListModels;
    String user_id="";
    /**
     * Set by onLongPress before showMenu, which hands it to the menu dialog.
     */
    Chat selectedCard;
    LinearLayoutManager layoutManager;

    /**
     * Builds a Locale from the saved language code, makes it the JVM default and writes it into
     * this fragment's Resources configuration, so later string lookups through those resources use
     * that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration config1 = resources.getConfiguration();
        config1.locale = locale;
        resources.updateConfiguration(config1, resources.getDisplayMetrics());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must supply linear_no_data, txt_explore and recy_community_join, which
        // initiatView looks up by id.
        View view = inflater.inflate(R.layout.fragment_community_join, container, false);

        // Must exist before SendServerRequest, which calls clear() on it first.
        communityListModels=new ArrayList<>();
        // prefManager is needed by applyLanguage here and by SendServerRequest for the user id, so
        // it is set before both.
        prefManager = PrefManager.getInstance();
        applyLanguage();
        // Only the exact value "on" selects night mode; any other value selects day mode.
        // setDefaultNightMode applies app-wide, not just to this fragment.
        if(prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Views are bound before the server request because its callback posts refreshes through
        // recy_community_join.
        initiatView(view);
        SendServerRequest();
        return view;
    }
    /**
     * Binds the views, fills the list from the local store, then starts rejoining every stored
     * community.
     */
    private void initiatView(View view) {


        linear_no_data=(LinearLayout)view.findViewById(R.id.linear_no_data);
        txt_explore=(TextView) view.findViewById(R.id.txt_explore);
        recy_community_join=(RecyclerView) view.findViewById(R.id.recy_community_join);
        initializeRecyclerView();
        addListenersToCommunity();


    }

    /**
     * Each call creates a new adapter and layout manager and replaces the previous ones. It is
     * called from initiatView, onResume and the explore click, and refreshChatList always uses
     * whichever adapter was created last.
     */
    private void initializeRecyclerView() {

        mAdapter = new ChatListAdapter(getActivity(), false, false, true, "");
        mAdapter.setmOnFriendItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recy_community_join.setLayoutManager(mLayoutManager);
        recy_community_join.setItemAnimator(new DefaultItemAnimator());
        recy_community_join.setAdapter(mAdapter);
        List<Chat> communities = ChatModel.get(getActivity()).getCommunity();
        mAdapter.submitList(communities);
        Log.wtf("items",recy_community_join.getAdapter().getItemCount()+"");
        // Shown only when there are no communities. addListenersToCommunity runs after this in
        // initiatView and sets it the same way.
        linear_no_data.setVisibility(communities != null && communities.size() > 0 ? View.GONE : View.VISIBLE);
        // Rebuilds the list, then casts the host to CommunityListActivity and asks it to switch to
        // index 0; a different host activity would throw ClassCastException here.
        txt_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.wtf("items_click","1");
                initializeRecyclerView();
                ((CommunityListActivity)getActivity()).onClickFirstFragButton(0);
            }
        });
    }

    /**
     * Fetches the joined-community list for the saved user id under a progress dialog that each
     * callback path dismisses. On an OK, successful response with data, one thread per community
     * calls joinAnExistingCommunityCount and then posts a list refresh. Empty data only dismisses
     * the dialog; other outcomes show an error toast.
     */
    private void SendServerRequest() {

        communityListModels.clear();
        RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
        user_id=prefManager.getUserid();
        Call<ComunityModel> call = retrofitAPICall. Join_list(user_id,"0");
        ProgressDialog progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();

        call.enqueue(new Callback<ComunityModel>() {
            @Override
            public void onResponse(Call<ComunityModel> call, Response<ComunityModel> response) {
                // Retrofit leaves body() null for non-2xx responses, so this branch also covers
                // HTTP errors.
                if (response.body() != null) {


                    progressDoalog.dismiss();
                    // Both the status string "OK" and the success flag are required; either
                    // failing leads to the error toast.
                    if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                communityListModels=response.body().getData();
                                // Each thread captures its own loop element, so three communities
                                // start three independent joins.
                                for (CommunityListModel occupiedRoom : communityListModels) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            System.out.println("xyzz"+occupiedRoom.getCommunityID());
                                            CommunityMucManager.joinAnExistingCommunityCount(occupiedRoom.getCommunityID(),occupiedRoom.communityName,occupiedRoom.getCommunityIcon(),occupiedRoom.getCommunityMemberCount());
                                            // The join runs off the main thread, so the refresh is
                                            // posted to the UI thread via the RecyclerView's
                                            // handler before it touches the adapter.
                                            recy_community_join.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    refreshChatList();
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ComunityModel> call, Throwable t) {
                progressDoalog.dismiss();

                Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Pairs with the registration in onResume, so events are handled only while the fragment is
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bus != null && bus.isRegistered(this))
            bus.unregister(this);

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * A row tap and a profile-picture tap lead to the same action.
     */
    @Override
    public void onViewClicked(Chat chat) {
        PerformeCLick(chat);
    }

    @Override
    public void onProfilePicClicked(Chat chat) {
        PerformeCLick(chat);
    }


    /**
     * The chat is stored first because showMenu reads selectedCard rather than taking a parameter.
     */
    @Override
    public void onLongPress(Chat chat) {
        this.selectedCard = chat;
        showMenu();

    }
    /**
     * The transparent background is set after show(), once the dialog's window exists.
     */
    public void showMenu() {
        final CommunityGroupMenuDialog dialog = new CommunityGroupMenuDialog(getContext(), this, this.selectedCard);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onBadgeClicked() {

    }

    /**
     * While the explore-first-time flag is false, it shows the guidelines dialog (not cancelable)
     * and does not open the chat, so the user must tap again after the flag changes. Otherwise it
     * opens the community chat with group-chat extras and isBlocked fixed at 0.
     */
    private  void PerformeCLick(Chat chat){
        if(!prefManager.getExplorefirsttimeStatus())
        {
            CommunityGuidlineDialog communityGuidlineDialog=new CommunityGuidlineDialog(getActivity());
            communityGuidlineDialog.show();
            communityGuidlineDialog.setCancelable(false);
            communityGuidlineDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        else {
            Intent chatIntent = new Intent(getActivity(), CommunityChatActivity.class);
            chatIntent.putExtra("userName", chat.getName());
            chatIntent.putExtra("profilepic", chat.getProfilePic());
            chatIntent.putExtra("friendJID", chat.getJid());
            chatIntent.putExtra("isBlocked", 0);
            chatIntent.putExtra("isGroupChat", true);
            chatIntent.putExtra("autojoin", "autojoin");
            chatIntent.putExtra("OCCUPATION", chat.getProfession());
            chatIntent.putExtra("fromjoin", "fromjoin");
            startActivity(chatIntent);
        }

    }
    /**
     * Registers for events, then refreshes the current adapter and rebuilds the list. The rebuild
     * replaces that adapter with a new one loaded from the store again.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this))
            bus.register(this);

        refreshChatList();
        initializeRecyclerView();

    }

    /**
     * Re-reads the communities from the store and submits them. It does nothing before an adapter
     * exists, and it does not update the no-data panel.
     */
    public void refreshChatList() {
        if (mAdapter != null) {
            mAdapter.submitList(ChatModel.get(getActivity()).getCommunity());
        }

    }

    /**
     * Default EventBus subscribers run on the posting thread, which may be a background thread, so
     * the refresh is moved to the UI thread.
     */
    @Subscribe
    public void onEvent(NewMessageAdded event) {
        Log.e("NEW_MESSAGE", "NewMessageAdded EVENT");
        if (mAdapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshChatList();
                }
            });

        }
    }

    @Subscribe
    public void onEvent(final DeleteMessageEvent event) {

        if (mAdapter != null) {
            if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshChatList();
                    }
                });

            }
        }
    }

    @Subscribe
    public void onEvent(RosterLoadedEvent event) {
        if (mAdapter != null) {
            if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshChatList();
                    }
                });

            }
        }
    }

    /**
     * StartNewChat and UpdateDeliveryStatus refresh directly on the posting thread, unlike the
     * other events.
     */
    @Subscribe
    public void onEvent(StartNewChat event) {
        if (mAdapter != null) {
            Log.e("refreshChatList","FROM START NEW CHAT");
            refreshChatList();
        }
    }




    /**
     * Unlike the other handlers there is no mAdapter check here; refreshChatList's own null check
     * covers that.
     */
    @Subscribe
    public void onEvent(final NewGroupAdded event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshChatList();
            }
        });

    }

    @Subscribe
    public void onEvent(UpdateDeliveryStatus event) {
        if (mAdapter != null) {
            refreshChatList();
        }
    }

    public void addListenersToCommunity() {
        LoggerHelper.e("ChatRoomService", "Adding Listners to groups");
        List<Chat> chats = ChatModel.get(getActivity()).getCommunity();
        if (chats != null && chats.size() > 0) {
            linear_no_data.setVisibility(View.GONE);
            for (Chat occupiedRoom : chats) {
                System.out.println("xyzz"+occupiedRoom.getJid());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CommunityMucManager.joinAnExistingCommunity(occupiedRoom.getJid().split("@")[0],occupiedRoom.getName(),occupiedRoom.getProfilePic());
                        }
                    }).start();
            }
        } else {
            linear_no_data.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens GroupReportBlockActivity for the community, sending both the local part of the JID as
     * groupID and the full JID.
     */
    @Override
    public void mediaExchangeClick(Chat chat) {
        Intent mediaIntent = new Intent(getActivity(), GroupReportBlockActivity.class);
        mediaIntent.putExtra("groupID",  (chat.getJid().split("@")[0]));
        mediaIntent.putExtra("friendJID", chat.getJid());
        mediaIntent.putExtra("fromCommunity", "fromCommunity");
        startActivity(mediaIntent);
    }




    @Override
    public void sendRequest(Chat chat, String message, int position) {

    }

    /**
     * Deletes the stored messages for this JID and refreshes on success so the row's preview
     * updates. On failure only a toast is shown.
     */
    @Override
    public void clearChatClick(Chat chat) {
        if (ChatMessagesDAO.get(getActivity()).clearChatMessages(chat.getJid())) {
            Toast.makeText(getActivity(), getString(R.string.Chat_Messages_Cleared_Successfully), Toast.LENGTH_LONG).show();
            refreshChatList();
        } else {
            Toast.makeText(getActivity(), getString(R.string.Failed_to_Clear_Chat_Messages), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void groupMemberClick(Chat chat) {
        Intent intent = new Intent(getActivity(), CommunityMembersActivity.class);
        intent.putExtra("friendJID", chat.getJid());
        startActivity(intent);
    }

    /**
     * Asks for confirmation with the exit-group message, and back cannot dismiss it. Yes runs the
     * server exit request with the dialog, and No cancels it.
     */
    @Override
    public void mutnotificationClick(final Chat chat) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.exit_group_message)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                SendServerReques(dialog,chat.getJid());
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Hands the full JID, not its local part, to the status move.
     */
    @Override
    public void moveCommunityClick(Chat chat) {
        String groupID=(chat.getJid());
        updateGroupToFollowersStatus(groupID);
    }

    /**
     * MediaExchangedActivity gets no extras; the target chat is passed through the
     * currently-opened-user preference set just before.
     */
    @Override
    public void mediaCommunityclick(Chat chat) {
        prefManager.setCurrentlyOpenedUser(chat.getJid());
        Intent intent=new Intent(getActivity(), MediaExchangedActivity.class);
        startActivity(intent);
    }

    /**
     * Removes only the local chat entry and refreshes; unlike SendServerReques it makes no server
     * call and does not leave the MUC room.
     */
    @Override
    public void deleteCommunityClick(Chat chat) {
        ChatModel.get(getActivity()).deleteChat(chat.getJid());
        refreshChatList();
    }

    /**
     * Passes the local part and the full JID, and starts the activity for a result with request
     * code 555.
     */
    @Override
    public void wallpaperCommunityClick(Chat chat) {
        Intent chatWallpaperIntent = new Intent(getActivity(), ChatBGSelectionActivity.class);
        chatWallpaperIntent.putExtra("groupID",chat.getJid().split("@")[0]);
        chatWallpaperIntent.putExtra("friendJID", chat.getJid());
        chatWallpaperIntent.putExtra("fromCommunity", "fromCommunity");
        startActivityForResult(chatWallpaperIntent, 555);
    }

    /**
     * Sends the exit request with the community id (the JID's part before "@") and the user id. On
     * an OK, successful response it deletes the local chat, leaves the MUC room, closes the
     * confirmation dialog and refreshes. Non-2xx responses show the HTTP code in front of the
     * error text.
     */
    private void SendServerReques(final DialogInterface dialog,final String jid) {
        String userid=prefManager.getUserid();
        String CommunityID=""+jid.split("@")[0];

        RetrofitAPICall retrofitAPICall = RetrofitServiceGenerator.createService(RetrofitAPICall.class);
        Call<CommunitySsucces> call = retrofitAPICall.Exit_community(CommunityID,userid);
        ProgressDialog progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();

        call.enqueue(new Callback<CommunitySsucces>() {
            @Override
            public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                if (response.body() != null) {

                    progressDoalog.dismiss();
                    if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                        // The local entry is deleted before leaving the room, so the refresh that
                        // follows no longer lists it.
                        ChatModel.get(getActivity()).deleteChat(jid);
                        CommunityMucManager.leaveCommunity(jid);
                        dialog.cancel();
                        Toast.makeText(getActivity(), "Successfully Exit From Community", Toast.LENGTH_LONG).show();
                        refreshChatList();
                    } else {
                        Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressDoalog.dismiss();

                    Toast.makeText(getActivity(), response.code()+",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onFailure(Call<CommunitySsucces> call, Throwable t) {
                progressDoalog.dismiss();

                Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Sets the group's stored status to 1 using the application context. Only when the adapter
     * exists does it refresh this list and post ReloadFollowersList for other subscribers.
     */
    private void updateGroupToFollowersStatus(String jid) {

        ChatModel.get(MyApplication.getContext()).moveGroupStatus(jid,1);
        if (mAdapter != null) {
            refreshChatList();
            EventBus.getDefault().post(new ReloadFollowersList());

        }
    }

    /**
     * May be called before the fragment is attached; the isAdded check stops refreshChatList from
     * running then, since it needs getActivity().
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", "HOME_"+isVisibleToUser);

        if (!isAdded()) {
            return;
        }

        refreshChatList();



    }

}
