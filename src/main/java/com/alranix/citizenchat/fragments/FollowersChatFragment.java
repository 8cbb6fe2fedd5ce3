/*
 * Lists the follower chats held in the local ChatModel store in a paged RecyclerView, and handles
 * the row taps and menu actions for those chats. The first page is loaded when the view is
 * created, and the endless scroll listener appends later pages. pageNumber tracks the next page to
 * fetch and becomes -1 once a page comes back empty. Most refreshes rebuild every loaded page at
 * once through getNewChatsTillPageNumber, while refreshChatList reloads only the first page and
 * keeps the rows below it. Menu actions call the backend through CitizensUtil, ApiService, Volley
 * or Retrofit, then change ChatModel and resubmit the list. EventBus events are received between
 * onResume and onDestroy.
 */
package com.alranix.citizenchat.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ChatBGSelectionActivity;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.activities.CommunityMembersActivity;
import com.alranix.citizenchat.activities.CompanyShareActivity;
import com.alranix.citizenchat.activities.GroupReportBlockActivity;
import com.alranix.citizenchat.activities.MediaExchangedActivity;
import com.alranix.citizenchat.activities.MediaPageIndividualActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.ProfileShareActivity;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.alerts.ChatPageDialog;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.CommunityGroupMenuDialog;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.alerts.GroupMenuDialog;
import com.alranix.citizenchat.alerts.WelcomeDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.events.IsTypingStatus;
import com.alranix.citizenchat.events.NewGroupAdded;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.ReloadFollowersList;
import com.alranix.citizenchat.events.ReloadPersonalList;
import com.alranix.citizenchat.events.RemovedFromGroupEvent;
import com.alranix.citizenchat.events.RosterLoadedEvent;
import com.alranix.citizenchat.events.SetUserStatus;
import com.alranix.citizenchat.events.StartNewChat;
import com.alranix.citizenchat.events.UpdateDeliveryStatus;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.models.User;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.network.JSONArrayResponseCallBack;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.FriendStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;
import com.alranix.citizenchat.viewmodels.FollowingCompaniesViewModel;
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the adapter's row and pending-row listeners and the three menu-dialog listeners, so
 * all of them call back into this fragment. The chat a dialog was opened for is kept in
 * selectedCard, and several dialog actions read it instead of their argument.
 */
public class FollowersChatFragment extends Fragment implements ChatListAdapter.OnFriendItemClickListener, ChatPageDialog.MenuItemClickListener, ChatListAdapter.PendingItemClickListener, GroupMenuDialog.GroupMenuItemClickListener, CommunityGroupMenuDialog.CommunityGroupMenuItemClickListener {

    private static final int PERMISSION_REQUEST_CONTACT = 123;
    private static final String[] PROJECTION = {"contact_id", "display_name", "data1", "contact_last_updated_timestamp",
            "contact_last_updated_timestamp"};
    private View view;
    String URL;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    JSONArray suggestedlistarray;
    CustomLoader customLoader;
    @BindView(R.id.chats_recyclerview)
    RecyclerView chatsRecyclerview;
    /**
     * Stays null until initializeRecyclerView first runs, and each later call replaces it. This is
     * why most handlers test it before use.
     */
    ChatListAdapter mAdapter;
    String notificationstatus = null;
    ArrayList<User> userArrayList;
    /**
     * Set by onLongPress before a menu dialog opens. leaveGroup, leaveFromGroup, unFollowCompany,
     * NotifyWhenOnline and NotifyWhenOffline read it, some of them inside network callbacks, so it
     * must already hold the chat the menu was opened for.
     */
    Chat selectedCard;
    private FragmentManager fragmentManager;
    /**
     * Assigned in onResume; onDestroy unregisters only when it has been assigned.
     */
    EventBus bus;
    private List<FriendsCard> friendsList;
    private BroadcastReceiver mReceiveMessageBroadcastReceiver;
    int oldListSize = 0;
    RecyclerView.LayoutManager mLayoutManager;
    EndlessRecyclerViewScrollListener scrollListener;
    int pagination_number = 0;
    int count = 0;
    /**
     * Only read here. While it is true, UpdateDeliveryStatus events skip their list refresh.
     */
    boolean isRecyclerViewScrolling = false;
    FollowingCompaniesViewModel followingCompaniesViewModel;
    boolean isNewChatAdded = false;
    List<Chat> newChatList;
    boolean isNewPendingConnectionsAdded = false;
    int prevSelected = -1;
    /**
     * Holds the getChatsCount result taken in initializeRecyclerView. Zero hides the RecyclerView.
     */
    long chatCount = 0;
    /**
     * Index of the next page for getFollowerChats. initializeRecyclerView loads page 0 and leaves
     * this at 1, and each non-empty page loaded on scroll adds one. It becomes -1 after an empty
     * page, and from then on onLoadMore loads nothing.
     */
    int pageNumber = 0;
    /**
     * Set when pageNumber becomes -1, to the index of the empty page. Pages start at 0, so this
     * equals the number of pages that held rows.
     */
    int totalPages = 0;
    int pendingCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal_chats, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must happen before initializeRecyclerView below, because that method uses
        // chatsRecyclerview right away.
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        friendsList = new ArrayList<>();
        // Keeps the soft keyboard hidden while the host activity shows this list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The view model is scoped to the activity, and its status is observed with this
        // fragment's view as lifecycle owner, so each recreated view replaces the previous
        // observer.
        followingCompaniesViewModel = ViewModelProviders.of(getActivity()).get(FollowingCompaniesViewModel.class);
        followingCompaniesViewModel.init();
        followingCompaniesViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<FollowingCompaniesViewModel.STATUS>() {
            @Override
            public void onChanged(FollowingCompaniesViewModel.STATUS status) {
                // Only LOADED is handled, and other statuses fall through with no effect. The
                // company move runs only while the sync flag is unset, and it finishes
                // asynchronously and refreshes the list itself. initializeRecyclerView then
                // rebuilds the adapter from page 0 at once, which discards any pages loaded by
                // scrolling.
                switch (status) {
                    case LOADED:

                        if (!prefManager.getFollowerChatSyncStatus()) {
                            getListAndmoveCompaniesToPersonal();
                        }
                        initializeRecyclerView();

                        break;


                }
            }

        });

        // The list is first built from local data, before any server work. syncServerData may then
        // start the view-model fetch, and its LOADED status rebuilds the list again.
        initializeRecyclerView();
        syncServerData();
        return view;
    }

    /**
     * Fetches the IDs of the user's company friends and moves each matching local chat with
     * moveChatStatus(id, 0). The sync flag is set only when success is true and data is present
     * and not null. A failure callback, a false success, a missing data field or a JSONException
     * partway through therefore leaves the flag false, and the move is tried again on the next
     * LOADED status.
     */
    public void getListAndmoveCompaniesToPersonal() {
        String URL = "https://chat-backend.example/api/cc-friends/companyFriendList?userID=" + prefManager.getUserid();
        ApiService.getInstance().getRequest(URL, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try{
                    // getBoolean throws JSONException when the key is missing or not boolean-like.
                    // The catch below handles that, and the flag stays unset.
                    if (response.getBoolean("success")) {
                        if (response.has("data") && !response.isNull("data")) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                // This is the same call updateChatToPersonalStatus makes for one
                                // chat after a successful move request, here applied to every ID
                                // returned.
                                ChatModel.get(MyApplication.getContext()).moveChatStatus(data.getString(i), 0);
                            }
                            // The adapter can still be null if the response arrives before the
                            // view was set up, so the reload is skipped and the moved rows appear
                            // when the list is next built.
                            if (mAdapter != null){
                                refreshLoadedChatList();
                            }
                            prefManager.setFollowerChatSyncStatus(true);
                        }
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on a new background thread. For a USER account it starts the company list fetch, but
     * only while the follower sync flag is unset; any other user type just logs. In both cases it
     * clears the first-time-opened flag afterwards, so a later showWelcomeDialog check sees false.
     */
    public void syncServerData(){
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (prefManager.getUserType().equals("USER")){
                    if (!prefManager.getFollowerChatSyncStatus())
                        getFollowingUsersList();
                }
                else{
                    Log.e("COMPANY", "Loading followers list");
                }
                prefManager.setAppOpenedFirsttime(false);
            }
        };
        thread.setName("FollowersCHATFRAGMENT");
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * The view model does the fetch. Its LOADED status reaches the observer set up in
     * onCreateView, which then runs the move and rebuilds the list.
     */
    private void getFollowingUsersList() {
        followingCompaniesViewModel.fetchCompanyListWithoutPagination();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Records the pressed chat before showMenu, since showMenu and the dialog actions read
     * selectedCard rather than a parameter.
     */
    @Override
    public void onLongPress(Chat PerchatListCard) {
        selectedCard = PerchatListCard;
        showMenu();
    }

    @Override
    public void onBadgeClicked() {
        CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(getActivity());
        citizenOfMonthAlert.show();
        citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sends the request through CitizensUtil. On success it writes "requestsent" into the local
     * store first, so the reload below shows the new status, then refreshes all loaded pages and
     * redraws the given row.
     */
    @Override
    public void sendRequest(Chat listCard, String s, int position) {
        CitizensUtil.sendFriendRequest(listCard.getUserID(), s, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(getActivity(), "Request sent successfully", Toast.LENGTH_SHORT).show();
                ChatModel.get(getActivity()).updateFriendStatus(listCard.getUserID(), "requestsent");
                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM ACCEPTING FRIEND REQUEST");
                    refreshLoadedChatList();
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "Something Went wrong.Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registration happens each time the fragment resumes, and the isRegistered check stops a
     * second register call for the same subscriber, which EventBus rejects. The subscriber stays
     * registered through onPause until onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this))
            bus.register(this);
    }


    /**
     * Replaces the adapter list with a single query covering every page loaded so far, so a
     * changed or removed row anywhere in that range is shown. It uses mAdapter without a null
     * check, so callers are expected to ensure the adapter exists.
     */
    public void refreshLoadedChatList(){
        mAdapter.submitList(getNewChatsTillPageNumber());
    }

    /**
     * Refreshes only the first page from the database and keeps every row already paged in below
     * it. For example, if page 0 returns 20 chats and the adapter holds 45, rows 20 to 44 of the
     * old list are appended to give 45 again. When the fresh first page is already longer than
     * the adapter list, nothing is appended.
     */
    public void refreshChatList(){
        List<Chat> chatList = ChatModel.get(getActivity()).getFollowerChats(0);
        chatList.addAll(mAdapter.getChatList().subList(Math.min(chatList.size(), mAdapter.getChatList().size()), mAdapter.getChatList().size()));
        mAdapter.submitList(chatList);
        // The scroll offset is in pixels from the top of the list.
        Log.e("LAYOUT", "" + chatsRecyclerview.computeVerticalScrollOffset());
        // It jumps back to row 0 only when the list is less than 850 pixels from the top, so
        // someone reading further down is not moved. The jump is posted 50 ms later on a Handler
        // for the calling thread's looper instead of running inside this call.
        if (chatsRecyclerview.computeVerticalScrollOffset() < 850) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatsRecyclerview.scrollToPosition(0);
                }
            }, 50);
        }
    }

    /**
     * Multiplies by the display density. For example, 8 dp on a screen with density 2.0 gives 16
     * px.
     */
    public float dpToPx(float dp) {
        return dp * getActivity().getResources().getDisplayMetrics().density;
    }

    /**
     * Chooses the dialog by contact type: GROUP gets the group menu, COMMUNITY the community menu,
     * and every other type the chat menu. Each dialog gets this fragment as its listener, and
     * selectedCard must be set first.
     */
    public void showMenu() {
        if (selectedCard.getContactType() == Chat.ContactType.GROUP) {
            GroupMenuDialog groupDialog = new GroupMenuDialog(getContext(), this, selectedCard);
            groupDialog.show();
            groupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if (selectedCard.getContactType() == Chat.ContactType.COMMUNITY) {
            CommunityGroupMenuDialog groupDialog = new CommunityGroupMenuDialog(getContext(), this, selectedCard);
            groupDialog.show();
            groupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            ChatPageDialog chatPageDialog = new ChatPageDialog(getContext(), this, selectedCard);
            chatPageDialog.show();
            chatPageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Builds a new adapter, layout manager and endless scroll listener, loads page 0 and leaves
     * pageNumber at 1. It runs when the view is created, on each LOADED status and on
     * NewGroupAdded, so each call restarts paging and drops rows loaded earlier by scrolling.
     */
    private void initializeRecyclerView() {
        Log.e("CHATS_FRAGMENT", "initializeRecyclerView");
        pageNumber = 0;
        mAdapter = new ChatListAdapter(getActivity(), false, false, false, null);
        mAdapter.setmOnFriendItemClickListener(this);
        mAdapter.setOnPendingItemClickListener(this);

        mLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(mAdapter);
        // The listener's own page and totalItemsCount arguments are not used; paging follows the
        // pageNumber field.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // After an empty page, pageNumber is -1 and further scroll callbacks do nothing
                // until initializeRecyclerView resets it.
                if (pageNumber != -1){
                    List<Chat> chatRoomMessageList = ChatModel.get(getActivity()).getFollowerChats(pageNumber);
                    Log.e("ONLOADMORE", "PageNo:"+pageNumber+" :: ChatSize: "+chatRoomMessageList.size());
                    // For example, if pages 0 and 1 hold rows and page 2 is empty, then after page
                    // 1 loads pageNumber is 2. The call that loads page 2 then sets totalPages to
                    // 2 and pageNumber to -1.
                    if (chatRoomMessageList.size() == 0){
                        totalPages = pageNumber;
                        pageNumber = -1;
                    }
                    else
                        pageNumber++;
                    // Putting the current adapter rows at the front appends the new page after
                    // them. An empty page still resubmits the unchanged list.
                    chatRoomMessageList.addAll(0, mAdapter.getChatList());
                    Log.e("ONLOADMORE", "TOTAL SIZE:"+chatRoomMessageList.size());
                    mAdapter.submitList(chatRoomMessageList);
                }
            }
        };
        chatsRecyclerview.addOnScrollListener(scrollListener);

         // Loads page 0 directly. The increment below makes the first scroll callback ask for page
         // 1.
         mAdapter.submitList(ChatModel.get(getActivity()).getFollowerChats(pageNumber));
        pageNumber++;

        // The count comes from getChatsCount, a separate query from the paged follower query. The
        // list is hidden only when it returns 0.
        chatCount = getChatListCount();
        if (chatCount == 0) {
            chatsRecyclerview.setVisibility(View.GONE);
        } else {
            chatsRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    public long getChatListCount() {
        long count = ChatModel.get(MyApplication.getContext()).getChatsCount();
        return count;
    }

    /**
     * Shows the RecyclerView when either friendsList or chatCount is non-zero, and hides it only
     * when both are zero.
     */
    public void checkEmptyList() {
        if (friendsList.size() == 0 && chatCount == 0) {
            chatsRecyclerview.setVisibility(View.GONE);
        } else {
            chatsRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submits newChatList, then scrolls back to row 0 on the same 850-pixel rule as
     * refreshChatList.
     */
    public void updateChats() {
        if (mAdapter != null) {
            mAdapter.submitList(newChatList);
            if (chatsRecyclerview.computeVerticalScrollOffset() < 850) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatsRecyclerview.scrollToPosition(0);
                    }
                }, 50);
            }
        }
    }

    /**
     * EventBus delivers on the posting thread by default, so leaving the room is moved to the UI
     * thread. When the fragment is detached and getActivity is null, the event is ignored.
     */
    @Subscribe
    public void onEvent(RemovedFromGroupEvent event) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChatRoomService.leaveFromRoom(event.getRoomJID());
                }
            });
        }

    }

    /**
     * This event is also posted by updateGroupToFollowersStatus in this class. It runs on the
     * posting thread and reloads all loaded pages without testing mAdapter.
     */
    @Subscribe
    public void onEvent(ReloadFollowersList reloadFollowersList) {
        refreshLoadedChatList();
    }

    /**
     * The refresh is moved to the UI thread because the event may come from another thread. Only
     * the first page is queried again, so changes within it show up while rows further down stay
     * as they were.
     */
    @Subscribe
    public void onEvent(NewMessageAdded newMessageAdded) {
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

    /**
     * The database query runs on the posting thread, and only submitList is posted to the UI
     * thread, so the query does not block the UI.
     */
    @Subscribe
    public void onEvent(DeleteMessageEvent deleteMessageEvent) {
        if (mAdapter != null) {
            List<Chat> currentChatsList = getNewChatsTillPageNumber();
            if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.submitList(currentChatsList);
                    }
                });
            }
        }
    }

    /**
     * Handled the same way as a deleted message: it reloads every loaded page off the UI thread,
     * then submits the rows on it.
     */
    @Subscribe
    public void onEvent(RosterLoadedEvent rosterLoadedEvent) {
        if (mAdapter != null) {
            List<Chat> currentChatsList = getNewChatsTillPageNumber();
            if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.submitList(currentChatsList);
                    }
                });
            }
        }
    }


    /**
     * Calls refreshChatList on whichever thread posted the event, reloading the first page and
     * keeping the rest.
     */
    @Subscribe
    public void onEvent(StartNewChat startNewChat) {
        if (mAdapter != null) {
            Log.e("refreshChatList", "FROM START NEW CHAT");
            refreshChatList();
        }
    }

    /**
     * Rebuilds the whole list on the UI thread. Pages loaded by scrolling are dropped and paging
     * starts again from page 0.
     */
    @Subscribe
    public void onEvent(NewGroupAdded newGroupAdded) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initializeRecyclerView();
            }
        });

    }


    /**
     * Shows the welcome dialog only while the first-time flag is set and the fragment is attached,
     * and clears the flag once the dialog is shown.
     */
    private void showWelcomeDialog() {
        if (prefManager.getAppOpendFirstTime()) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WelcomeDialog welcomeDialog = new WelcomeDialog(getContext());
                        welcomeDialog.show();
                        welcomeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        prefManager.setAppOpenedFirsttime(false);
                    }
                });
            }
        }
    }

    @Override
    public void onViewClicked(Chat listCard) {
        openChatPage(listCard);
    }

    /**
     * A COMMUNITY chat opens CommunityChatActivity only after the guideline flag is set. Otherwise
     * a non-cancelable guideline dialog is shown and the chat does not open on that tap. All other
     * types open ChatActivity: ONE_ON_ONE and GROUP set isGroupChat to false or true, COMPANY adds
     * the company extras, and any other type gets none of these three.
     */
    public void openChatPage(Chat chat) {
        if (chat.getContactType() == Chat.ContactType.COMMUNITY) {
            if (!prefManager.getExplorefirsttimeStatus()) {
                CommunityGuidlineDialog dialog = new CommunityGuidlineDialog(getActivity());
                dialog.show();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                Intent mIntent = new Intent(getActivity(), CommunityChatActivity.class);
                mIntent.putExtra("userName", chat.getName());
                mIntent.putExtra("profilepic", chat.getProfilePic());
                mIntent.putExtra("friendJID", chat.getJid());
                // Community chats pass fixed zero values for the blocked and online extras instead
                // of reading them from the chat.
                mIntent.putExtra("isBlocked", 0);
                mIntent.putExtra("isOnline", 0);
                mIntent.putExtra("isGroupChat", true);
                mIntent.putExtra("autojoin", "autojoin");
                mIntent.putExtra("OCCUPATION", chat.getProfession());
                startActivity(mIntent);
            }
        } else {
            Intent mIntent = new Intent(getActivity(), ChatActivity.class);
            mIntent.putExtra("userName", chat.getName());
            mIntent.putExtra("profilepic", chat.getProfileThumbnail());
            mIntent.putExtra("friendJID", chat.getJid());
            mIntent.putExtra("isBlocked", chat.getIsBlocked());
            mIntent.putExtra("isOnline", chat.getIsOnline());
            if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE) {
                mIntent.putExtra("isGroupChat", false);
            } else if (chat.getContactType() == Chat.ContactType.COMPANY) {
                mIntent.putExtra("isChatWithCompany", true);
                mIntent.putExtra("companyID", chat.getUserID());
            } else if (chat.getContactType() == Chat.ContactType.GROUP) {
                mIntent.putExtra("isGroupChat", true);
            }
            // Any account type other than PREMIUM is sent as a non-premium user.
            if (chat.getAccountType() == AccountType.PREMIUM) {
                mIntent.putExtra("isPremiumUser", true);
            } else {
                mIntent.putExtra("isPremiumUser", false);
            }
            mIntent.putExtra("relationstatus", chat.getRelationshipStatus());
            startActivity(mIntent);
        }
    }

    @Override
    public void onProfilePicClicked(Chat listCard) {
        openProfilePage(listCard);
    }

    /**
     * ONE_ON_ONE and PENDING chats open OtherprofileActivity. COMPANY opens the company profile,
     * GROUP opens the media page, and COMMUNITY or any other type opens nothing. The friend status
     * is taken from the block flag alone: 0 gives FRIEND and any other value NOT_FRIEND.
     */
    public void openProfilePage(Chat chat) {
        if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE || chat.getContactType() == Chat.ContactType.PENDING) {
            Intent otherintent = new Intent(getActivity(), OtherprofileActivity.class);
            otherintent.putExtra("otherProfileUsedId", chat.getUserID());
            otherintent.putExtra("othersUserName", chat.getName());
            otherintent.putExtra("otherProfileImage", chat.getProfilePic());
            if (chat.getAccountType() == AccountType.PREMIUM) {
                otherintent.putExtra("isPremiumUser", true);
            } else {
                otherintent.putExtra("isPremiumUser", false);
            }
            if (chat.getIsBlocked() == 0) {
                otherintent.putExtra("otherProfileFriendstatus", FriendStatus.FRIEND);
            } else {
                otherintent.putExtra("otherProfileFriendstatus", FriendStatus.NOT_FRIEND);
            }
            otherintent.putExtra("otherProfileoccupationname", chat.getProfession());
            otherintent.putExtra("otherProfilecityname", chat.getLocation());
            otherintent.putExtra("otherProfileconnectioncount", chat.getConnectionCount());
            startActivity(otherintent);
        } else {
            if (chat.getContactType() == Chat.ContactType.COMPANY) {
                Intent companyProfileIntent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                // split("@")[0] keeps the part of the JID before the first '@', so "abc@host"
                // gives "abc"; a JID without '@' is passed whole.
                companyProfileIntent.putExtra("companyUserID", chat.getJid().split("@")[0]);
                companyProfileIntent.putExtra("otherProfilecompanyId", chat.getUserID());
                companyProfileIntent.putExtra("othersUserName", chat.getName());
                companyProfileIntent.putExtra("otherProfileImage", chat.getProfilePic());
                companyProfileIntent.putExtra("otherProfilecityname", chat.getLocation());
                startActivity(companyProfileIntent);
            } else if (chat.getContactType() == Chat.ContactType.GROUP) {
                Intent intent = new Intent(getActivity(), MediaPageIndividualActivity.class);
                intent.putExtra("isGroupChat", true);
                intent.putExtra("friendJID", chat.getJid());
                intent.putExtra("friendProfilePicUrl", chat.getProfilePic());
                intent.putExtra("friendname", chat.getName());
                startActivity(intent);
            }
        }
    }
    private void loadPhoto(String imagePath) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton closeIcon = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView profileImage = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        if (Utilities.isStringFileUrl(imagePath)) {
            GlideApp.with(this)
                    .load(imagePath)
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                    .into(profileImage);
        } else {
            profileImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));
        }
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * Updates the typing flag in the store and patches only the returned row instead of
     * resubmitting the list. If updateIsTyping returns null, the adapter is left alone. Nothing is
     * stored while mAdapter is null.
     */
    @Subscribe
    public void onEvent(IsTypingStatus event) {
        if (mAdapter != null) {
            Chat updateListCard = ChatModel.get(getActivity()).updateIsTyping(event.getFriendJID(), event.isTyping());
            if (updateListCard == null)
                return;
            mAdapter.updateChatItem(updateListCard);
        }
    }

    /**
     * Unlike the typing handler, this writes the online status to the store even while mAdapter is
     * null, so the value is current when the list is next built. A null JID is ignored before any
     * store access.
     */
    @Subscribe
    public void onEvent(SetUserStatus event) {
        if (event.getJid() == null)
            return;
        Chat updateListCard = ChatModel.get(getActivity()).updateIsOnline(event.getJid(), event.getStatus());
        if (mAdapter != null && updateListCard != null) {
            mAdapter.updateChatItem(updateListCard);
        }
    }
    /**
     * Queries with getCurrentPage as the argument. refreshLoadedChatList and several event
     * handlers use the result to rebuild the whole loaded list in one submit instead of one page
     * at a time.
     */
    public List<Chat> getNewChatsTillPageNumber(){
        List<Chat> chatList = ChatModel.get(getActivity()).getFollowerChatsWithZeroOffset(getCurrentPage());
        return chatList;
    }

    /**
     * Turns pageNumber into the number of pages loaded. -1 maps to totalPages, 0 to 1 so at least
     * one page is asked for, and any other value is returned as is. For example, after pages 0 and
     * 1 load pageNumber is 2 and 2 is returned; once page 2 comes back empty totalPages is 2, and
     * 2 is still returned.
     */
    public int getCurrentPage(){
        if (pageNumber == -1)
            return totalPages;
        if (pageNumber == 0)
            return 1;
        return pageNumber;
    }

    @Subscribe
    public void onEvent(UpdateDeliveryStatus event) {
        if (mAdapter == null)
            return;
        LoggerHelper.e("CHATSFRAGMENT", "UpdateDeliveryStatus");
        // The scrolling flag is checked before the query and again on the UI thread, because it
        // can change between posting the Runnable and running it.
        if (isRecyclerViewScrolling)
            return;
        List<Chat> chats = getNewChatsTillPageNumber();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRecyclerViewScrolling)
                    return;
                if (mAdapter != null)
                    mAdapter.submitList(chats);
            }
        });
    }

    /**
     * The entry point for outside callers: it builds the list when no adapter exists yet and
     * otherwise reloads every loaded page.
     */
    public void updateChatlist() {
        if (mAdapter == null) {
            Log.e("updateChatlist", "INIT RECYCLERVIEW");
            initializeRecyclerView();
        } else {
            Log.e("updateChatlist", "REFRESH CHAT LIST");
            refreshLoadedChatList();
        }
    }

    enum SELECTION_TYPE {
        MOMENTS,
        PROJECTS,
        COURSES,
        HEALTH,
        NEWS,
        STATISTICS,
        COVID,
        MEETS,
        REWARDS,
        COMPANIES
    }

    /**
     * Called from the pending-row listener. Unselecting a pending request rejects it.
     */
    @Override
    public void onUnSelectClicked(Chat listCard, int position) {
        RejectFriendrequest(listCard, position);
    }

    @Override
    public void onAcceptClicked(Chat listCard, int position) {
        AcceptFriendrequest(listCard, position);
    }

    /**
     * Opens the profile of a pending requester. The friend status extra is fixed to
     * "requestreceived" rather than read from the chat, and contact details and the JID are passed
     * along.
     */
    @Override
    public void onPersonalDetailsClicked(Chat listCard, int position) {
        Intent otherintent = new Intent(getActivity(), OtherprofileActivity.class);
        otherintent.putExtra("otherProfileUsedId", listCard.getUserID());
        otherintent.putExtra("otherProfileImage", listCard.getProfilePic());
        otherintent.putExtra("Othersprofilename", listCard.getName());
        otherintent.putExtra("otherProfileFriendstatus", "requestreceived");
        otherintent.putExtra("otherProfileoccupationname", listCard.getProfession());
        otherintent.putExtra("otherProfilecityname", listCard.getLocation());
        otherintent.putExtra("otherProfileconnectioncount", listCard.getConnectionCount());
        otherintent.putExtra("Mobileno", listCard.getMobileNumber());
        otherintent.putExtra("OthersEmail", listCard.getEmail());
        otherintent.putExtra("JabberID", listCard.getJid());
        if (listCard.getAccountType() == AccountType.PREMIUM) {
            otherintent.putExtra("isPremiumUser", true);
        } else {
            otherintent.putExtra("isPremiumUser", false);
        }
        startActivity(otherintent);
    }

    /**
     * The loader is stored in the customLoader field, which RejectFriendrequest also assigns, so
     * each callback dismisses whatever loader the field holds when it runs. On success the chat
     * becomes ONE_ON_ONE and is saved through updateProfileInfo before the loaded pages are
     * reloaded.
     */
    public void AcceptFriendrequest(Chat listCard, int position) {
        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.accept_frd_request));
        customLoader.show();
        CitizensUtil.acceptFriendRequest(listCard.getUserID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                listCard.setContactType(Chat.ContactType.ONE_ON_ONE);
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(listCard);
                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM ACCEPTING FRIEND REQUEST");
                    refreshLoadedChatList();
                    mAdapter.notifyItemChanged(position);
                }
                customLoader.dismiss();
            }

            @Override
            public void onError() {
                customLoader.dismiss();
                Toast.makeText(getContext(), "Something Went wrong.Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * On success the pending chat row is deleted from the store before the reload, so it
     * disappears from the list. On error the row is kept and a toast is shown.
     */
    public void RejectFriendrequest(Chat listCard, int position) {
        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.reject_frd_request));
        customLoader.show();
        CitizensUtil.rejectFriendRequest(listCard.getUserID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                ChatModel.get(MyApplication.getContext()).deleteChat(listCard);
                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM REJECTING FRIEND REQUEST");
                    refreshLoadedChatList();
                }
                customLoader.dismiss();
            }

            @Override
            public void onError() {
                customLoader.dismiss();
                Toast.makeText(getContext(), "Something Went wrong.Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets only the local archived flag to 1 and reloads. No server call is made here.
     */
    private void updateChatArchiveStatus(String userID) {
        Log.e("refreshChatList", "FROM UPDATE ARCCHIVE STATE");
        ChatModel.get(MyApplication.getContext()).updateIsArchivedStatus(userID, 1);
        if (mAdapter != null) {
            refreshLoadedChatList();
        }
    }

    /**
     * Moves the chat locally with status 0, then reloads this list and posts ReloadPersonalList on
     * the default bus. The post happens only when mAdapter is not null.
     */
    private void updateChatToPersonalStatus(String userID) {
        Log.e("refreshChatList", "FROM UPDATE ARCCHIVE STATE");
        ChatModel.get(MyApplication.getContext()).moveChatStatus(userID, 0);
        if (mAdapter != null) {
            refreshLoadedChatList();
            EventBus.getDefault().post(new ReloadPersonalList());
        }
    }

    /**
     * The group version of updateChatToPersonalStatus, keyed by JID instead of user ID.
     */
    private void updateGroupToPersonalStatus(String jabberId) {
        Log.e("refreshChatList", "FROM UPDATE ARCCHIVE STATE");
        ChatModel.get(MyApplication.getContext()).moveGroupStatus(jabberId, 0);
        if (mAdapter != null) {
            refreshLoadedChatList();
            EventBus.getDefault().post(new ReloadPersonalList());
        }
    }

    /**
     * Archives on the server first and changes the local flag only in the success callback. The
     * loader is a local final, so each call dismisses its own. It is dismissed only while the
     * fragment is attached, but the local update runs either way.
     */
    private void archiveFriend(final String userID) {
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.archiving_connections));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.archiveFriend(userID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateChatArchiveStatus(userID);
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
     * The company path posts the user ID to a move endpoint, and the friend path calls a
     * remove-from-follow URL. Both end in updateChatToPersonalStatus.
     */
    private void moveChatToPersonal(final String userID, boolean isCompany) {
        if (isCompany)
            moveCompanyToPersonal(userID);
        else
            moveFriendToPersonal(userID);

    }


    /**
     * The local move happens only after the server reports success. On error the chat stays in
     * this list and a toast is shown while the fragment is attached.
     */
    private void moveCompanyToPersonal(final String userID) {
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_personal_chat));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.moveChats(userID, "https://chat-backend.example/api/cc-friends/movingToFriends", new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateChatToPersonalStatus(userID);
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
     * Builds the request URL from the current user's ID and the friend's ID. On success it makes
     * the same local move as the company path.
     */
    private void moveFriendToPersonal(final String userID) {
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_personal_chat));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.revertChats("https://chat-backend.example/api/cc-friends/removeFromFollow?userID=" + prefManager.getUserid() + "&friendID=" + userID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateChatToPersonalStatus(userID);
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
     * On success it only reloads and makes no change to ChatModel itself, unlike unFollowCompany,
     * which deletes the selected chat's row.
     */
    private void unFollowFriend(String userID) {
        CitizensUtil.unFollowFriend(userID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM UN FOLLOW FRIEND");
                    refreshLoadedChatList();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.unfollowedsucessful), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends a Volley DELETE with a bearer token header. A response whose "success" string is
     * "true" deletes selectedCard's row, not a row looked up by the userID parameter, and reloads
     * the list. Any other value shows the server's "message" text.
     */
    private void unFollowCompany(String userID) {
        String URL = "https://chat-backend.example/api/cc-job/unfollowCompany?companyID=" + userID + "&userID=" + prefManager.getUserid() ;
        JsonObjectRequest afterOtpReq = new JsonObjectRequest(Request.Method.DELETE, URL, null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        ChatModel.get(MyApplication.getContext()).deleteChat(selectedCard);
                        if (mAdapter != null) {
                            Log.e("refreshChatList", "FROM UN FOLLOW COMPANY");
                            refreshLoadedChatList();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.unfollowedsucessful), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                // In Volley, NoConnectionError extends NetworkError, so it is caught by this first
                // branch; both give the same text. A VolleyError of a type not listed leaves
                // errorMsg null.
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
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        afterOtpReq.setRetryPolicy(
                new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(afterOtpReq);

    }

    public void logout() {
    }

    /**
     * Clears the first-time flag, and ends event delivery only here, not in onPause or
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        prefManager.setAppOpenedFirsttime(false);
        if (bus != null)
            bus.unregister(this);
    }

    /**
     * Builds an email intent addressed to the chat's email with fixed subject and body text.
     * setPackage limits resolution to that one package, so the chooser offers only its activities.
     */
    @Override
    public void directmailclicked(Chat listCard) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{listCard.getEmail()});
        email.putExtra(Intent.EXTRA_SUBJECT, "Subject text here...");
        email.putExtra(Intent.EXTRA_TEXT, "Body of the content here...");
        email.putExtra(Intent.EXTRA_CC, "mailcc@gmail.com");
        email.setType("text/html");
        email.setPackage("com.google.android.gm");

        startActivity(Intent.createChooser(email, "Send mail"));
    }

    /**
     * Only ONE_ON_ONE chats go through the server archive call. Every other type just gets the
     * local archived flag.
     */
    @Override
    public void archiveclicked(Chat listCard) {
        if (listCard.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            archiveFriend(listCard.getUserID());
        } else {
            updateChatArchiveStatus(listCard.getUserID());
        }
    }

    /**
     * ONE_ON_ONE and COMPANY use the server-backed moves, and GROUP moves by JID after looking up
     * its group ID. Any other type is moved only in the local store.
     */
    @Override
    public void moveChatClicked(Chat listCard) {
        if (listCard.getContactType() == Chat.ContactType.ONE_ON_ONE)
            moveChatToPersonal(listCard.getUserID(), false);
        else if (listCard.getContactType() == Chat.ContactType.COMPANY)
            moveChatToPersonal(listCard.getUserID(), true);
        else if (listCard.getContactType() == Chat.ContactType.GROUP)
            moveGroupToPersonal(listCard.getJid());
        else {
            updateChatToPersonalStatus(listCard.getUserID());
        }
    }

    @Override
    public void leaveGroupClicked(Chat listCard) {
        leaveGroup(false);
    }

    @Override
    public void deleteGroupClicked(Chat listCard) {
        leaveGroup(true);
    }

    /**
     * Leaves the MUC light room first, then sends the server removal. Both use selectedCard's JID,
     * not the chat passed to the click handlers.
     */
    public void leaveGroup(boolean isDelete) {
        ChatRoomService.leaveFromMUCLightGroup(selectedCard.getJid());
        leaveFromGroup(selectedCard.getJid(), isDelete);
    }

    @Override
    public void profileclicked(Chat listCard) {
        openProfilePage(listCard);
    }

    /**
     * Only ONE_ON_ONE unfollows a friend; every other contact type goes through the company
     * unfollow request.
     */
    @Override
    public void followcliked(Chat selectedCard) {
        if (selectedCard.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            unFollowFriend(selectedCard.getUserID());
        } else {
            unFollowCompany(selectedCard.getUserID());
        }
    }

    /**
     * ONE_ON_ONE chats are shared as a user profile, and every other type as a company. The
     * company's user ID is the JID part before '@', and connection counts are sent as strings.
     */
    @Override
    public void sharecliked(Chat listCard) {
        if (listCard.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            //send friend intent
            Intent profileShareIntent = new Intent(getContext(), ProfileShareActivity.class);
            profileShareIntent.putExtra("name", listCard.getName());
            profileShareIntent.putExtra("email", listCard.getEmail());
            profileShareIntent.putExtra("connectionCount", "" + listCard.getConnectionCount());
            profileShareIntent.putExtra("type", "USER");
            profileShareIntent.putExtra("occupation", listCard.getProfession());
            profileShareIntent.putExtra("profilePic", listCard.getProfilePic());
            profileShareIntent.putExtra("city", listCard.getLocation());
            profileShareIntent.putExtra("userID", listCard.getUserID());
            if (listCard.getAccountType() == AccountType.PREMIUM) {
                profileShareIntent.putExtra("isPremiumUser", true);
            } else {
                profileShareIntent.putExtra("isPremiumUser", false);
            }
            startActivity(profileShareIntent);

        } else {
            Intent companyShareIntent = new Intent(getContext(), CompanyShareActivity.class);
            companyShareIntent.putExtra("name", listCard.getName());
            companyShareIntent.putExtra("profilePic", listCard.getProfilePic());
            companyShareIntent.putExtra("userID", listCard.getUserID());
            companyShareIntent.putExtra("companyUserID", listCard.getJid().split("@")[0]);
            companyShareIntent.putExtra("occupation", listCard.getProfession());
            companyShareIntent.putExtra("city", listCard.getLocation());
            companyShareIntent.putExtra("connectionCount", "" + listCard.getConnectionCount());
            companyShareIntent.putExtra("type", "COMPANY");
            companyShareIntent.putExtra("email", listCard.getEmail());
            companyShareIntent.putExtra("mobileNumber", listCard.getMobileNumber());
            startActivity(companyShareIntent);

        }
    }

    /**
     * A notification flag of 0 turns notifications on, and any other value turns them off. The
     * request succeeds based on selectedCard, which is expected to be the same chat.
     */
    @Override
    public void onlineStatusCliked(Chat listCard) {
        if (listCard.getIsOnlineStatusNotification() == 0) {
            NotifyWhenOnline();
        } else {
            NotifyWhenOffline();
        }

    }

    /**
     * Sends a POST with userID and toUserID as query parameters and no body. On a "true" success
     * it writes 1 both to the store and to selectedCard, so the next toggle from the same card
     * goes the other way.
     */
    public void NotifyWhenOnline() {
        RequestQueue queue = RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject requestBody = new JSONObject();
        final String URL = "https://chat-backend.example/api/cc-user/onNotifyWhenOnline";
        Uri.Builder builder = Uri.parse(URL).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("toUserID", selectedCard.getUserID());

        JsonObjectRequest afterOtpReq = new JsonObjectRequest(Request.Method.POST, builder.toString(), null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        ChatModel.get(MyApplication.getContext()).updateIsOnlineStatusNotification(selectedCard.getUserID(), 1);
                        selectedCard.setIsOnlineStatusNotification(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);

                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);

                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                    logout();

                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);

                }
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        afterOtpReq.setRetryPolicy(
                new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext().getApplicationContext()).addToRequestQueue(afterOtpReq);

    }

    /**
     * Mirrors NotifyWhenOnline with a DELETE to the off endpoint, writing 0 to the store and to
     * selectedCard on success.
     */
    public void NotifyWhenOffline() {
        RequestQueue queue = RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject requestBody = new JSONObject();
        final String URL = "https://chat-backend.example/api/cc-user/offNotifyWhenOnline";
        Uri.Builder builder = Uri.parse(URL).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("toUserID", selectedCard.getUserID());

        JsonObjectRequest afterOtpReq = new JsonObjectRequest(Request.Method.DELETE, builder.toString(), null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    if (response.getString("success").equals("true")) {
                        ChatModel.get(MyApplication.getContext()).updateIsOnlineStatusNotification(selectedCard.getUserID(), 0);
                        selectedCard.setIsOnlineStatusNotification(0);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg = null;
                if (error instanceof NetworkError) {
                    errorMsg = getString(R.string.check_internet_connection);

                } else if (error instanceof ServerError) {
                    errorMsg = getString(R.string.server_connection);

                } else if (error instanceof AuthFailureError) {
                    errorMsg = getString(R.string.check_internet_connection);
                    logout();

                } else if (error instanceof ParseError) {
                    errorMsg = getString(R.string.parsing_error);

                } else if (error instanceof NoConnectionError) {
                    errorMsg = getString(R.string.check_internet_connection);

                } else if (error instanceof TimeoutError) {
                    errorMsg = getString(R.string.timeout_internet_connection);

                }
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        afterOtpReq.setRetryPolicy(
                new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getContext().getApplicationContext()).addToRequestQueue(afterOtpReq);
    }

    /**
     * Marks the first-time-after-login flag on any successful reply, even an empty one. Each
     * returned user ID then gets notification flag 1.
     */
    public void getUserlistWishToGetNotifications() {
        String url = "https://chat-backend.example/api/cc-user/onNotifyWhenOnlineUserList";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());

        ApiService.getInstance().fetchOnlineStatuRequestedUsers(builder.toString(), new JSONArrayResponseCallBack() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                prefManager.setIsOnlineStatusNotificationFirstTimeAfterLogin(true);
                if (jsonArray != null && jsonArray.length() > 0) {
                    updateNotifyWhenOffline(jsonArray);
                }
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * Sets the notification flag to 1 for every element in the array. If reading one element
     * throws JSONException, it is logged and the loop goes on with the next.
     */
    public void updateNotifyWhenOffline(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                ChatModel.get(MyApplication.getContext()).updateIsOnlineStatusNotification(jsonArray.getString(i), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the group from its JID and returns without a request when none is stored. The body
     * holds the group ID, a one-element array with the current user's ID, and the language ID. On
     * success, delete mode clears selectedCard's messages and deletes its row, while leave mode
     * keeps the row marked blocked and not joined. Both then reload the list.
     */
    private void leaveFromGroup(final String friendJID, final boolean isDelete) {
        List<Group> groupList = GroupModel.get().getGroupsByJid(friendJID);
        Group group = null;
        if (groupList.size() > 0)
            group = groupList.get(0);
        else
            return;
        if (group == null)
            return;
        RequestQueue queue = RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject requestBody = new JSONObject();
        final String URL = "https://chat-backend.example/api/cc-user/removefromgroup/V4";

        ArrayList<String> list = new ArrayList<>();
        list.add(prefManager.getUserid());
        try {
            requestBody.put("groupID", group.getGroupID());
            requestBody.put("groupUserId", new JSONArray(list));
            requestBody.put("user_Selected_Languageid", prefManager.getLanguageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("JSONObject  " + requestBody);

        JsonObjectRequest afterOtpReq = new JsonObjectRequest(Request.Method.POST, URL, requestBody
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    LoggerHelper.e("Exit Group", response.toString());
                    if (response.getString("success").equals("true")) {
                        if (isDelete) {
                            ChatMessagesDAO.get(getActivity()).clearChatMessages(selectedCard.getJid());
                            ChatModel.get(getActivity()).deleteChat(selectedCard.getJid());
                            Toast.makeText(getActivity(), getString(R.string.successfully_exited_the_group), Toast.LENGTH_SHORT).show();
                        } else {
                            ChatModel.get(getActivity()).updateGroupIsBlockStatus(friendJID, 1);
                            ChatModel.get(getActivity()).joinedToGroup(friendJID, 0);
                            Toast.makeText(getActivity(), getString(R.string.successfully_exited_the_group), Toast.LENGTH_SHORT).show();
                        }
                        refreshLoadedChatList();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.failed_to_exited_the_group), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(), getString(R.string.failed_to_exited_the_group), Toast.LENGTH_SHORT).show();
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(afterOtpReq);
    }

    /**
     * Needs the group ID from GroupModel and returns without any request or loader when no group
     * is stored for the JID. On success the local move and the ReloadPersonalList post follow.
     */
    private void moveGroupToPersonal(String jid) {
        List<Group> groupList = GroupModel.get().getGroupsByJid(jid);
        Group group = null;
        if (groupList.size() > 0)
            group = groupList.get(0);
        else
            return;
        if (group == null)
            return;
        final String jabberId = jid;
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_personal_chat));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.moveGroups("https://chat-backend.example/api/cc-user/removefromfollowerschatlist?userID=" + prefManager.getUserid() + "&groupID=" + group.getGroupID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateGroupToPersonalStatus(jabberId);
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
     * Passes the JID part before '@' as the group ID to the report and block screen, marked as
     * coming from a community.
     */
    @Override
    public void mediaExchangeClick(Chat chat) {
        Intent reportblockintent = new Intent(getActivity(), GroupReportBlockActivity.class);
        reportblockintent.putExtra("groupID", chat.getJid().split("@")[0]);
        reportblockintent.putExtra("friendJID", chat.getJid());
        reportblockintent.putExtra("fromCommunity", "fromCommunity");
        startActivity(reportblockintent);
    }

    /**
     * Local only. On success just the first page is reloaded, which is enough when the cleared
     * chat sits there and otherwise keeps the lower rows as they were.
     */
    @Override
    public void clearChatClick(Chat chat){
        if (ChatMessagesDAO.get(getActivity()).clearChatMessages(chat.getJid())) {
            Toast.makeText(getActivity(), getString(R.string.Chat_Messages_Cleared_Successfully),Toast.LENGTH_LONG).show();
            refreshChatList();
        }
        else
            Toast.makeText(getActivity(), getString(R.string.Failed_to_Clear_Chat_Messages),Toast.LENGTH_LONG).show();
    }

    @Override
    public void groupMemberClick(Chat chat){
        Intent mIntent = new Intent(getActivity(), CommunityMembersActivity.class);
        mIntent.putExtra("friendJID", chat.getJid());
        startActivity(mIntent);
    }

    /**
     * Asks for confirmation with the exit-group message. Yes sends the community exit request and
     * passes the dialog so SendServerReques can cancel it on success, and No cancels the dialog.
     */
    @Override
    public void mutnotificationClick(Chat chat){
        final Chat selectedCard = chat;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setMessage(getString(R.string.exit_group_message)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {

              SendServerReques(dialog,selectedCard.getJid());

          }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {

               dialog.cancel();
          }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reuses moveGroupStatus with 0 and then announces ReloadFollowersList.
     */
    @Override
    public void moveCommunityClick(Chat chat){
        updateGroupToFollowersStatus(chat.getJid());
    }

    /**
     * The media screen gets no extras, so the JID is stored in preferences before it starts.
     */
    @Override
    public void mediaCommunityclick(Chat chat){
        prefManager.setCurrentlyOpenedUser(chat.getJid());
        startActivity(new Intent(getActivity(), MediaExchangedActivity.class));
    }

    /**
     * Deletes the row from the local store only, with no server call, and then reloads all loaded
     * pages.
     */
    @Override
    public void  deleteCommunityClick(Chat chat){
        ChatModel.get(getActivity()).deleteChat(chat.getJid());
        refreshLoadedChatList();
    }

    /**
     * Opens the background picker for this community with the JID prefix as group ID, using
     * request code 555.
     */
    @Override
    public void wallpaperCommunityClick(Chat chat){
        Intent intent = new Intent(getActivity(), ChatBGSelectionActivity.class);
        intent.putExtra("groupID", chat.getJid().split("@")[0]);
        intent.putExtra("friendJID", chat.getJid());
        startActivityForResult(intent, 555);
    }


    /**
     * The community ID is the JID part before '@'. The call runs through Retrofit's enqueue, whose
     * callbacks run on the main thread on Android, so the toasts and list updates here happen on
     * it. Only status "OK" together with success true deletes the row, leaves the MUC room and
     * reloads the first page; any other body shows the generic error.
     */
    private void SendServerReques(DialogInterface dialog,String friendJid) {

        String userID=prefManager.getUserid();

        String communityId= ""+ friendJid.split("@")[0];

        Call<CommunitySsucces> communityservice = RetrofitServiceGenerator.createService(RetrofitAPICall.class).Exit_community(communityId,userID);
        final ProgressDialog progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();
        communityservice.enqueue(new Callback<CommunitySsucces>() {
            @Override
            public void onResponse(Call<CommunitySsucces> call, retrofit2.Response<CommunitySsucces> response) {
                // The error toast is shown when there is no body.
                if (response.body() == null) {
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), response.code()+",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                } else {
                    progressDoalog.dismiss();
                    if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                        ChatModel.get(getActivity()).deleteChat(friendJid);
                        CommunityMucManager.leaveCommunity(friendJid);
                        dialog.cancel();
                        Toast.makeText(getActivity(), "Successfully Exit From Community", Toast.LENGTH_LONG).show();
                        refreshChatList();
                    }
                    else {
                        Toast.makeText(getActivity(), "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    }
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
     * Applies moveGroupStatus(jid, 0) and reloads the first page. It then posts
     * ReloadFollowersList, which this fragment also receives while registered, so the list is
     * reloaded again through refreshLoadedChatList.
     */
    private void updateGroupToFollowersStatus(String jabberId) {
        ChatModel.get(MyApplication.getContext()).moveGroupStatus(jabberId, 0);
        if (mAdapter != null) {
            refreshChatList();
            EventBus.getDefault().post(new ReloadFollowersList());
        }
    }
}
