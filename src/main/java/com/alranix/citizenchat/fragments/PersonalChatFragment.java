/*
 * Shows the user's personal chat list from the local ChatModel store and pages it into a
 * ChatListAdapter as the user scrolls. When the view is created it fills the list from local rows,
 * asks for the contacts permission so changed phone numbers can be uploaded for matching, and
 * starts a background thread that requests the friend list and pending requests. Volley parses
 * those responses on its network thread and writes them into the store; the response listeners
 * then refresh the adapter. EventBus events, registered in onResume and unregistered in onPause,
 * re-read the store when messages, typing, presence, deliveries or groups change. Long-press menus
 * and request buttons call the server first and update the store and adapter on success.
 */
package com.alranix.citizenchat.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ChatBGSelectionActivity;
import com.alranix.citizenchat.activities.CommunityChatActivity;
import com.alranix.citizenchat.activities.CommunityMembersActivity;
import com.alranix.citizenchat.activities.CommunityPageDetailsActivity;
import com.alranix.citizenchat.activities.CompanyShareActivity;
import com.alranix.citizenchat.activities.GroupReportBlockActivity;
import com.alranix.citizenchat.activities.MediaExchangedActivity;
import com.alranix.citizenchat.activities.MediaPageIndividualActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.ProfileShareActivity;
import com.alranix.citizenchat.adapters.ChatListAdapter;
import com.alranix.citizenchat.adapters.SuggestedFriendImageAdapter;
import com.alranix.citizenchat.alerts.ChatPageDialog;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.CommunityGroupMenuDialog;
import com.alranix.citizenchat.alerts.CommunityGuidlineDialog;
import com.alranix.citizenchat.alerts.GroupMenuDialog;
import com.alranix.citizenchat.alerts.MoveChatDialog;
import com.alranix.citizenchat.alerts.WelcomeDialog;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.ConnectionAcceptedEvent;
import com.alranix.citizenchat.events.DeleteMessageEvent;
import com.alranix.citizenchat.events.FriendRequestReceivedEvent;
import com.alranix.citizenchat.events.IsTypingStatus;
import com.alranix.citizenchat.events.NewGroupAdded;
import com.alranix.citizenchat.events.NewMessageAdded;
import com.alranix.citizenchat.events.PendingConnectionCountEvent;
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
import com.alranix.citizenchat.models.CCFeature;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatMessagesDAO;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.models.Group;
import com.alranix.citizenchat.models.GroupModel;
import com.alranix.citizenchat.models.LocalUser;
import com.alranix.citizenchat.models.LocalUserDao;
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
import com.alranix.citizenchat.xmpp.CommunityMucManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

import retrofit2.Call;
import retrofit2.Callback;

public class PersonalChatFragment extends Fragment implements ChatListAdapter.OnFriendItemClickListener, ChatPageDialog.MenuItemClickListener, ChatListAdapter.PendingItemClickListener, GroupMenuDialog.GroupMenuItemClickListener, MoveChatDialog.MoveChatListener, CommunityGroupMenuDialog.CommunityGroupMenuItemClickListener {

    private View view;


    /**
     * ButterKnife fills these views in onCreateView; they are null before ButterKnife.bind runs,
     * so showLoader and hideLoader cannot be called earlier.
     */
    @BindView(R.id.chats_recyclerview)
    RecyclerView chatsRecyclerview;
    @BindView(R.id.constraintLayout27)
    ConstraintLayout constraintLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.loading_chats)
    TextView loading_chats;

    ArrayList<User> userArrayList;
    SuggestedFriendImageAdapter suggestedFriendImageAdapter;
    SuggestedFriendImageAdapter.SuggestedFriendImageClickListener suggestedFriendImageClickListener;
    JSONArray suggestedlistarray;
    SnackBarUtil snackBarUtil;
    /**
     * Shared by AcceptFriendrequest and RejectFriendrequest; each call replaces it, and its
     * callbacks dismiss whichever loader the field holds when they run.
     */
    CustomLoader customLoader;
    /**
     * Assigned in onCreateView. Most methods read preferences through it, so they depend on the
     * view having been created first.
     */
    PrefManager prefManager;
    private FragmentManager fragmentManager;
    /**
     * Replaced by a new adapter on every initializeRecyclerView call; event handlers test it for
     * null before they submit lists.
     */
    ChatListAdapter mAdapter;
    EndlessRecyclerViewScrollListener scrollListener;
    RecyclerView.LayoutManager mLayoutManager;
    String URL, notificationstatus = null;
    /**
     * acceptRequestIndex keeps the row position from onAcceptClicked, so the accept callback can
     * notify that row once the server confirms.
     */
    int oldListSize = 0, acceptRequestIndex = 0, pagination_number = 0;

    int count = 0;

    /**
     * isNewChatAdded is set by saveOrUpdateUser when a row was inserted or changed, and cleared
     * before a friend response is parsed; the response listener refreshes the list only when it is
     * true. isNewPendingConnectionsAdded plays the same part for pending requests.
     */
    boolean isRecyclerViewScrolling = false, isNewChatAdded = false,isNewPendingConnectionsAdded = false;

    ArrayList<CCFeature> featureArrayList = new ArrayList<>();
    /**
     * Filled from contact-sync responses by populateFriendsList; checkEmptyList reads its size
     * together with chatCount.
     */
    private List<FriendsCard> friendsList;

    SELECTION_TYPE selection_type;
    private BroadcastReceiver mReceiveMessageBroadcastReceiver;
    /**
     * The chat last long-pressed. Menu actions that do not receive a chat, such as leaveGroup,
     * NotifyWhenOnline, NotifyWhenOffline and the local delete after unFollowCompany, read this
     * field.
     */
    Chat selectedCard;
    int prevSelected = -1;
    EventBus bus;
    /**
     * Written by RemoveIsTypingAsync on its background thread and read by updateChats on the UI
     * thread after onPostExecute.
     */
    List<Chat> newChatList;
    /**
     * Row count read from ChatModel at the last initializeRecyclerView; checkEmptyList uses this
     * cached value rather than counting again.
     */
    long chatCount = 0;
    /**
     * Index of the next page onLoadMore will request, which also equals the number of pages
     * already loaded; -1 means an empty page was seen and loading has stopped.
     */
    int pageNumber = 0;
    /**
     * Set when pageNumber becomes -1, to the index of the first empty page, which is the number of
     * pages that were loaded.
     */
    int totalPages = 0;
    private static final int PERMISSION_REQUEST_CONTACT = 123;
    /**
     * Length of the last parsed pending list, posted in PendingConnectionCountEvent; it keeps its
     * previous value when a response has null data.
     */
    int pendingCount = 0;

    /**
     * Set by the ConnectionAcceptedEvent handler so the next friend-list response shows the "New
     * Connections Added" toast.
     */
    boolean isFriendRequestAcceptedEvent = false;

    /**
     * Set by the FriendRequestReceivedEvent handler so the next pending-list response shows the
     * new-request snackbar.
     */
    boolean isFriendRequestReceivedEvent = false;

    /**
     * Columns queried from the phone contacts table; loadContactsFaster reads the NUMBER column
     * and filters rows on the last-updated timestamp.
     */
    private static final String[] PROJECTION =
            new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP};
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public PersonalChatFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Unregistering here stops events from reaching a paused fragment; onResume registers again,
     * so events posted while paused are not delivered.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears the first-open flag so the welcome dialog is not shown after this fragment is gone,
     * and unregisters when onResume has set the bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        prefManager.setAppOpenedFirsttime(false);
        if (bus != null) {
            bus.unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_personal_chats, container, false);
        // The views must be bound before showLoader touches them, prefManager must be set before
        // the contact and server syncs read it, and friendsList must exist before a sync response
        // reaches populateFriendsList or checkEmptyList.
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();

        // The loader stays visible until initializeRecyclerView finds stored chats or the
        // friend-list response calls hideLoader.
        showLoader();
        friendsList = new ArrayList<>();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Builds the list from local rows first, so stored chats appear before the network
        // requests below return.
        initializeRecyclerView();
        // When the permission is granted this starts the contact upload through loadContacts.
        askForContactPermission();
        syncServerData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Runs the user-type check and request setup off the UI thread. getFriendsListFromServer and
     * getPendingConnectionList add Volley requests to the queue, so their results come back later
     * through the listeners, not before this thread ends.
     */
    public void syncServerData() {
        String threadName = "PersonalCHATFRAGMENT";

        Thread thread = new Thread() {
            public void run() {
                // Only USER accounts fetch friends and pending requests here; other account types
                // just log, and group info is synced for every type.
                if (prefManager.getUserType().equals("USER")) {
                    getFriendsListFromServer();
                    getPendingConnectionList();

                } else {
                    Log.e("COMPANY", "Loading followers list");
                }
                prefManager.setAppOpenedFirsttime(false);
                ChatRoomService.syncGroupsInfo();
            }
        };
        thread.setName(threadName);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    public void showLoader() {
        spin_kit.setVisibility(View.VISIBLE);
        loading_chats.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        spin_kit.setVisibility(View.GONE);
        loading_chats.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Stores the card before the menu opens because several menu callbacks act on selectedCard
     * instead of a parameter.
     */
    @Override
    public void onLongPress(Chat selectedCard) {
        this.selectedCard = selectedCard;
        showMenu();
    }

    /**
     * The transparent window background lets the alert's own layout set its visible shape; the
     * same is done for the other dialogs here.
     */
    @Override
    public void onBadgeClicked() {
        CitizenOfMonthAlert alert = new CitizenOfMonthAlert(getActivity());
        alert.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * On success the store marks the user as "requestsent", the loaded pages are re-read, and the
     * row at the adapter's index is redrawn so its button changes.
     */
    @Override
    public void sendRequest(Chat chat, String message,int index) {
        CitizensUtil.sendFriendRequest(chat.getUserID(), message, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(getActivity(), "Request sent successfully", Toast.LENGTH_SHORT).show();

                ChatModel.get(getActivity()).updateFriendStatus(chat.getUserID(), "requestsent");
                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM ACCEPTING FRIEND REQUEST");
                    refreshLoadedChatList();
                    mAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }

    /**
     * EventBus throws if an object registers twice, so the isRegistered check guards repeated
     * onResume calls. Community rooms are joined again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus = EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        addListenersToCommunity();

        // Handler() binds to the calling thread's looper, here the main thread; after 500 ms the
        // typing flags in the store are cleared in the background and the list is redrawn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new RemoveIsTypingAsync(getActivity()).execute();
            }
        }, 500);
    }

    /**
     * Re-reads every loaded page as one list from the store and hands it to the adapter, so the
     * number of visible pages stays the same after a change.
     */
    public void refreshLoadedChatList() {
        mAdapter.submitList(getNewChatsTillPageNumber());
    }

    /**
     * Re-reads page 0 and keeps the adapter's later rows. For example, if page 0 returns 20 chats
     * and the adapter holds 45, rows 20 to 44 are appended, giving 45 again.
     */
    public void refreshChatList() {
        List<Chat> chatList = ChatModel.get(getActivity()).getPersonalChats(0);
        // Adapter items beyond page 0 are appended only when the adapter holds more rows than
        // page 0 returned.
        if (chatList.size() < mAdapter.getChatList().size()) {
            chatList.addAll(mAdapter.getChatList().subList(chatList.size(), mAdapter.getChatList().size()));
        }
        mAdapter.submitList(chatList);
        Log.e("LAYOUT", chatsRecyclerview.computeVerticalScrollOffset() + "");
        // An offset under 850 px means the user is near the top, so the list jumps back to
        // position 0 to show the updated top chat; further down, the scroll position is left
        // alone. The jump is posted 50 ms later so it runs after this call returns.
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
     * Converts dp to pixels with the display density; on a screen with density 2.0, 16 dp gives 32
     * px.
     */
    public float dpToPx(float dp) {
        Resources r = getActivity().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * GROUP rows get GroupMenuDialog and COMMUNITY rows get CommunityGroupMenuDialog; other types,
     * such as ONE_ON_ONE, COMPANY and PENDING, get ChatPageDialog. This fragment is the listener
     * for all three dialogs.
     */
    public void showMenu() {
        if (selectedCard.getContactType() == Chat.ContactType.GROUP) {
            GroupMenuDialog groupMenuDialog = new GroupMenuDialog(getContext(), this, selectedCard);
            groupMenuDialog.show();
            groupMenuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if (selectedCard.getContactType() == Chat.ContactType.COMMUNITY) {
            CommunityGroupMenuDialog communityGroupMenuDialog = new CommunityGroupMenuDialog(getContext(), this, selectedCard);
            communityGroupMenuDialog.show();
            communityGroupMenuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            ChatPageDialog chatPageDialog = new ChatPageDialog(getContext(), this, selectedCard);
            chatPageDialog.show();
            chatPageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    /**
     * Creates a new adapter, resets paging to page 0, loads that page and sets pageNumber to 1. It
     * is called again on NewGroupAdded, after a successful contact sync, and from updateChatlist
     * when there is no adapter yet.
     */
    private void initializeRecyclerView() {
        Log.e("CHATS_FRAGMENT", "initializeRecyclerView");
        pageNumber = 0;
        mAdapter = new ChatListAdapter(getActivity(), false, false,false,null);
        mAdapter.setmOnFriendItemClickListener(this);
        mAdapter.setOnPendingItemClickListener(this);
        mLayoutManager = new LinearLayoutManager(MyApplication.getContext());
        chatsRecyclerview.setLayoutManager(mLayoutManager);
        chatsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        chatsRecyclerview.setAdapter(mAdapter);

        // Ignores the page argument it is given and uses pageNumber instead. With pageNumber 1 and
        // page 1 returning 20 rows, pageNumber becomes 2 and the adapter gets its old rows plus
        // those 20. If page 1 returns nothing, totalPages becomes 1 and pageNumber becomes -1,
        // which blocks later loads.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) mLayoutManager) {
            @Override
            public void onLoadMore(int page, final int totalItemsCount, final RecyclerView view) {
                if (pageNumber == -1) {
                    return;
                }

                final List<Chat> chatList = ChatModel.get(getActivity()).getPersonalChats(pageNumber);
                Log.e("ONLOADMORE", "PageNo:" + pageNumber + " :: ChatSize: " + chatList.size());
                if (chatList.size() == 0) {
                    // No more pages: remember the last page and stop loading
                    totalPages = pageNumber;
                    pageNumber = -1;
                } else {
                    pageNumber = pageNumber + 1;
                }

                // The existing rows go in front, so the newly read page ends up at the bottom of
                // the list.
                chatList.addAll(0, mAdapter.getChatList());
                Log.e("ONLOADMORE", "TOTAL SIZE:" + chatList.size());
                mAdapter.submitList(chatList);
            }
        };
        chatsRecyclerview.addOnScrollListener(scrollListener);
        List<Chat> chatList = ChatModel.get(getActivity()).getPersonalChats(pageNumber);
        mAdapter.submitList(chatList);
        pageNumber = pageNumber + 1;

        // With no stored chats the list is hidden and the loader keeps running until the
        // friend-list response hides it.
        chatCount = getChatListCount();
        if (chatCount == 0 ) {
            chatsRecyclerview.setVisibility(View.GONE);
        } else {
            hideLoader();
            chatsRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the application context, so it works even when the fragment is not attached.
     */
    public long getChatListCount() {
        return ChatModel.get(MyApplication.getContext()).getChatsCount();
    }

    /**
     * The list is hidden only when the contact-sync friends list is empty and the cached chat
     * count is zero; otherwise it is shown.
     */
    public void checkEmptyList() {
        if (friendsList.size() == 0 && (chatCount == 0)) {
            chatsRecyclerview.setVisibility(View.GONE);
        } else {
            chatsRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Submits the list prepared by RemoveIsTypingAsync, then applies the same 850 px near-top rule
     * as refreshChatList.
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
     * EventBus delivers on the posting thread, so leaving the room is moved to the UI thread; a
     * detached fragment has no activity and returns early.
     */
    @Subscribe
    public void onEvent(final RemovedFromGroupEvent event) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChatRoomService.leaveFromRoom(event.getRoomJID());
            }
        });
    }


    /**
     * refreshChatList touches views, so it is moved to the UI thread.
     */
    @Subscribe
    public void onEvent(final NewMessageAdded event) {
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
     * The store is read on the posting thread, and only the submit is moved to the UI thread.
     */
    @Subscribe
    public void onEvent(final DeleteMessageEvent event) {
        if (mAdapter != null) {
            final List<Chat> newChatList = getNewChatsTillPageNumber();
            if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.submitList(newChatList);
                    }
                });

            }
        }
    }

    /**
     * Reloads the loaded pages after a roster load, with the store read on the posting thread and
     * the submit run on the UI thread.
     */
    @Subscribe
    public void onEvent(final RosterLoadedEvent event) {
        if (mAdapter != null) {
            final List<Chat> newChatList = getNewChatsTillPageNumber();
            if (mAdapter != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.submitList(newChatList);
                    }
                });

            }
        }
    }

    /**
     * Unlike NewMessageAdded, this calls refreshChatList directly on the thread that posted the
     * event.
     */
    @Subscribe
    public void onEvent(final StartNewChat event) {
        if (mAdapter != null) {
            Log.e("refreshChatList", "FROM START NEW CHAT");
            refreshChatList();
        }
    }

    /**
     * Rebuilds the adapter and paging from page 0, so the new group row appears at its stored
     * position.
     */
    @Subscribe
    public void onEvent(final NewGroupAdded event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initializeRecyclerView();
            }
        });
    }

    /**
     * Sets the flag that makes the friends response show "New Connections Added". When
     * getActivity() returns null, the resulting exception is swallowed by the empty
     * catch.
     */
    @Subscribe
    public void onEvent(final ConnectionAcceptedEvent event) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (prefManager.getUserType().equals("USER")) {
                        isFriendRequestAcceptedEvent = true;
                        getFriendsListFromServer();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Only USER accounts refetch pending requests. When getActivity() returns null, the exception
     * is swallowed by the empty catch.
     */
    @Subscribe
    public void onEvent(final FriendRequestReceivedEvent event) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (prefManager.getUserType().equals("USER")) {
                        isFriendRequestReceivedEvent = true;
                        getPendingConnectionList();
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Sends only the contacts changed since the last sync time. Numbers are cleaned, the user's
     * own number is removed, and the list goes to one or two endpoints depending on account type.
     * An empty result just moves the sync time forward.
     */
    public void loadContactsFaster() {
        // The snackbar appears only while auto-sync is off, which is until the first successful
        // USER sync turns it on.
        if (!prefManager.getAutoSyncStatus()) {
            displaySnackBarUtil("Searching for CitizenChat users from your Contacts...");
        }

        final ArrayList list = new ArrayList();
        ContentResolver mContentResolver;
        final Cursor cursor;
        mContentResolver = MyApplication.getContext().getContentResolver();


        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

        // Only contacts changed since the last sync
        String mSelectionClause =
                ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + " >= ?";


        // The stored sync time and the column are both milliseconds since the epoch, so the query
        // returns rows updated at or after the last sync.
        String[] mSelectionArgs = {String.valueOf(prefManager.getLastContactSyncTime())};
        cursor = mContentResolver.query(
                uri, PROJECTION, mSelectionClause, mSelectionArgs, null
        );

        if (cursor != null) {
            try {
                // The column index is looked up once, outside the loop.
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                // If the cursor returned is valid, get the phone number
                while (cursor.moveToNext()) {
                    String rawNumber = cursor.getString(numberIndex);
                    // Separators are stripped and a leading '+' is kept, so "(555) 123-4567"
                    // becomes "5551234567" and "+1 555.123" becomes "+1555123".
                    rawNumber = rawNumber.replace("-", "");
                    rawNumber = rawNumber.replace("(", "");
                    rawNumber = rawNumber.replace(")", "");
                    rawNumber = rawNumber.replace(".", "");
                    rawNumber = rawNumber.replace(" ", "");
                    // Numbers containing '*' or '#' are skipped, and so are numbers that are empty
                    // after cleaning.
                    if (!(rawNumber.contains("*") || rawNumber.contains("#"))) {
                        if (rawNumber.length() > 0)
                            list.add(rawNumber);
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is released even if reading a row throws.
                cursor.close();
            }
        }

        if (list.size() > 0) {
            Log.e("CONTACT_SYNC", "" + list.toString());
            // Removes the first exact match of the user's number and, when the stored number has
            // no '+', also the first "+"-prefixed match. With list ["+15550001", "111",
            // "15550001"] and number "15550001", pos is 2 and pos_plus is 0; index 2 is removed,
            // pos_plus stays 0, and index 0 is removed, leaving ["111"].
            String my_contact = prefManager.getMobileNumber();
            if (my_contact != null) {
                int pos = -1, pos_plus = -1;
                if (my_contact.charAt(0) != '+') {
                    pos_plus = list.indexOf("+" + my_contact);
                }
                pos = list.indexOf(my_contact);
                Log.e("My_Contact", "" + pos);
                if (pos != -1) {
                    list.remove(pos);
                    // Removing shifts the later entry down by one
                    if (pos_plus > pos) {
                        pos_plus--;
                    }
                }
                if (pos_plus != -1) {
                    list.remove(pos_plus);
                }
            }

            // USER accounts send to the friend and company matching endpoints, HR accounts to the
            // company contact endpoint; other types send nothing and the sync time is not
            // advanced.
            if (prefManager.getUserType().equals("USER")) {
                syncContactsFromServer(list);
                syncCompaniesForUser(list);
            } else if (prefManager.getUserType().equals("HR")) {
                syncContactsForCompanyUser(list);
            }

        } else {
            // Nothing changed since the last sync, so the time is advanced to now.
            prefManager.setLastContactSyncTime(System.currentTimeMillis());
            Log.e("CONTACT_SYNC", "CONTACT SYNC IS UP TO DATE");
        }
    }


    public void loadContacts() {
        LoggerHelper.e("CHATSFRAGMENT", "Loading Contacts..");
        loadContactsFaster();
    }


    /**
     * Posts the user id, the cleaned numbers, the name and the photo URL when there is one. While
     * auto-sync is off it uses one endpoint version, and after the first success it uses the
     * other.
     */
    private void syncContactsFromServer(final ArrayList<String> list) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("mobilenumbers", new JSONArray(list));
            jsonBody.put("user_Name", prefManager.getName());
            if (prefManager.getUser_profile_pic() != null && prefManager.getUser_profile_pic().length() > 0) {
                jsonBody.put("user_profilephoto_Url", prefManager.getUser_profile_pic());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String contactSyncEndPoint;
        if (prefManager.getAutoSyncStatus()) {
            contactSyncEndPoint = "https://backend.example/api/cc-friends/contactsync/v2";
        } else {
            contactSyncEndPoint = "https://backend.example/api/cc-friends/contactsync/v4";
        }

        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.POST, contactSyncEndPoint, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            if (response.has("error")) {
                                logout();
                            }
                            // parseNetworkResponse has already run populateFriendsList before this
                            // listener, so friendsList reflects this response when the empty check
                            // runs.
                            checkEmptyList();
                            // getString throws JSONException when "success" is missing; it is
                            // caught below and nothing else happens.
                            if (response.getString("success").equals("true")) {
                                // The sync time moves forward only on success, so after a failure
                                // the next sync sends the same changed contacts again.
                                prefManager.setLastContactSyncTime(System.currentTimeMillis());
                                if (!prefManager.getAutoSyncStatus()) {
                                    displaySnackBarUtil("CitizenChat users updated from your contacts.");
                                    // Turning auto-sync on makes later syncs silent and switches
                                    // them to the other endpoint version.
                                    prefManager.setAutoSyncStatus(true);
                                }
                                // Rebuilds the list so chats inserted by populateFriendsList
                                // appear.
                                initializeRecyclerView();
                                if (!prefManager.getUserType().equals("USER")) {
                                    prefManager.setAppOpenedFirsttime(false);
                                }
                            } else {
                                if (getActivity() == null) {
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkEmptyList();
                if (getActivity() == null) {
                    return;
                }


                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject object = new JSONObject(jsonString);
                    populateFriendsList(object);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        // Volley passes the 0 ms initial timeout to the HTTP stack; with an HttpURLConnection
        // stack, 0 means waiting without a limit. Retry count and backoff use Volley's defaults.
        // The other requests here use the same policy.
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonobj);

    }
    /**
     * Sends the same numbers to the company matching endpoint. The response is only logged, errors
     * are ignored, and friendsList is not touched because parseNetworkResponse is not overridden.
     */
    private void syncCompaniesForUser(final ArrayList<String> list) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("mobilenumbers", new JSONArray(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String contactSyncEndPoint;
        contactSyncEndPoint = "https://backend.example/api/cc-job/companyContactSyncfromUser";


        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.POST, contactSyncEndPoint, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("COMPANIES_RESPONSE",response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

        };

        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonobj);

    }

    /**
     * Used for HR accounts. The response is parsed into friendsList on the network thread, and on
     * success the list is rebuilt. The user type is read again when the response arrives to decide
     * between the welcome dialog and clearing the first-open flag.
     */
    private void syncContactsForCompanyUser(final ArrayList<String> list) {
        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();


        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("mobilenumbers", new JSONArray(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String contactSyncEndPoint;
        contactSyncEndPoint = "https://backend.example/api/cc-job/companyContactSync";

        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.POST, contactSyncEndPoint, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            checkEmptyList();
                            if (response.getString("success").equals("true")) {
                                initializeRecyclerView();
                                if (prefManager.getUserType().equals("USER")) {
                                    showWelcomeDialog();
                                } else {
                                    prefManager.setAppOpenedFirsttime(false);
                                }

                            } else {
                                // A response without success reports that no friends were found
                                // from the contacts.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.No_Friends_Available_from_your_contact_list), Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkEmptyList();
                if (getActivity() == null) {
                    return;
                }
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject object = new JSONObject(jsonString);
                    populateFriendsList(object);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(jsonobj);

    }

    /**
     * Shows the welcome dialog once: it returns unless the first-open flag is set, and it clears
     * the flag after showing. The dialog is built on the UI thread because callers may run
     * elsewhere.
     */
    private void showWelcomeDialog() {
        if (!prefManager.getAppOpendFirstTime()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WelcomeDialog dialog = new WelcomeDialog(getContext());
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                prefManager.setAppOpenedFirsttime(false);
            }
        });

    }


    /**
     * Called from parseNetworkResponse on the network thread. On success it replaces friendsList
     * with the decoded cards and stores each one; when success is not "true" it requests the full
     * friend list instead.
     */
    private void populateFriendsList(JSONObject response) {
        try {
            if (response.getString("success").equals("true")) {
                if (getActivity() == null) {
                    return;
                }
                // Cleared first, so the list mirrors this response and not earlier ones.
                friendsList.clear();
                JSONArray jsonArray = response.getJSONArray("data");

                FriendsCard item;

                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is turned back into a string and decoded by Gson into a
                    // FriendsCard.
                    item = gson.fromJson(jsonArray.getJSONObject(i).toString(), FriendsCard.class);
                    friendsList.add(item);
                }
                addConnectionsToChatList();
            } else {
                getFriendsListFromServer();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores each contact-sync friend through saveOrUpdateUser; an empty list or a detached
     * fragment does nothing.
     */
    private void addConnectionsToChatList() {
        if (friendsList.size() == 0 || getActivity() == null) {
            return;
        }
        for (int i = 0; i < friendsList.size(); i++) {
            saveOrUpdateUser(friendsList.get(i));
        }
    }


    /**
     * Builds the jid from the friend id and the fixed chat domain. A card without a name, or a
     * call made when the fragment is detached, is skipped. With no stored row for the user id a
     * new ONE_ON_ONE chat is inserted; otherwise the stored row is updated when any compared field
     * differs.
     */
    public void saveOrUpdateUser(final FriendsCard user) {
        String jid = user.getFriendId() + "@xmpp.example";
        if (jid == null || user.getUser_Name() == null || user.getUser_Name().length() <= 0 || getActivity() == null) {
            return;
        }

        List<Chat> chatList = ChatModel.get(getActivity().getApplicationContext()).getChatsByUserID(user.getFriendId());
        if (chatList.size() == 0) {
            // The new row is stamped with the current time, so friends processed later sort with
            // later times.
            Chat chat = new Chat(jid, user.getFriendId(), "", Chat.ContactType.ONE_ON_ONE, System.currentTimeMillis(), 0l, user.getOccupationName(), user.getCityname(), user.getProfileImage(),user.getFreindName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
            chat.setEmail(user.getUser_Email());
            if (user.getUser_Mobileno() != null) {
                chat.setMobileNumber(user.getUser_Mobileno());
            }
            chat.setConnectionCount(user.getConnectionCount());
            chat.setAccountType(AccountType.get(user.getAccountType()));
            if (user.getRelationshipStatus() != null) {
                chat.setRelationshipStatus(user.getRelationshipStatus());
            } else {
                // A missing relationship status is stored as "NO".
                chat.setRelationshipStatus("NO");
            }

            if (user.getProfileThumbnail() != null) {
                chat.setProfileThumbnail(user.getProfileThumbnail());
            }
            // Booleans are stored as 1 or 0. Online status is the inverse of the offline flag, so
            // offline true gives 0.
            chat.setAvailableToWork(user.isAvailable_towork() ? 1 : 0);
            chat.setLookingForJob(user.isLookForJobStatus() ? 1 : 0);
            chat.setOnlineStatusByUser(user.isOfflineStatus() ? 0 : 1);
            chat.setIsBlocked(0);


            // After the first full sync, new connections show up as a "joined" message
            if (prefManager.getFriendsCompleteDataSyncStatus().equals("YES")) {
                chat.setLastMessageType(ChatMessage.Type.RECEIVED);
                chat.setDeliveryReport(ChatMessage.DeliveryReport.RECEIVED);
                chat.setLastMessage(user.getUser_Name() + " " + getString(R.string.joined_to_cc));
                // On the first full sync the status is not yet "YES", because the response
                // listener sets it after parsing, so those rows are added without a message. Later
                // new friends get a "joined" message with one unread.
                chat.setUnreadCount(1);
            }

            ChatModel.get(MyApplication.getContext()).addChat(chat);


            // The user is also recorded locally as FRIEND, and an XMPP presence subscription is
            // requested for the jid.
            LocalUser localUser = new LocalUser(user.getFriendId(), FriendStatus.FRIEND.getstatus());
            LocalUserDao.get(getActivity()).addLocalUser(localUser);
            try {
                // JidCreate.from throws for a jid it cannot parse; the error is printed and the
                // chat row stays stored.
                ChatRoomService.sentSubscriptionRequest(JidCreate.from(chat.getJid()));
            } catch (XmppStringprepException e) {
                e.printStackTrace();
            }
            // Tells the friend-list listener that the visible list needs refreshing.
            isNewChatAdded = true;
        } else {
            boolean toBeUpdated = false;
            // The first stored row for the user is used. In the comparison below, the text fields
            // (picture, name, profession, location, mobile) count only when the server value is
            // non-null. Relationship status and account type also count only when sent. Connection
            // count and the yes/no flags are compared directly. A PENDING or blocked row always
            // qualifies, so an accepted request becomes a normal chat here.
            Chat chat = chatList.get(0);
            // Update only when some stored field differs from the server data
            if (
                            ((chat.getProfilePic() == null && user.getProfileImage() != null)
                            || (chat.getProfilePic() != null && user.getProfileImage() != null &&!chat.getProfilePic().equals(user.getProfileImage())))
                            || ((chat.getName() == null && user.getUser_Name() != null)
                            || (chat.getName() != null && user.getUser_Name() != null && !chat.getName().equals(user.getUser_Name())))
                            || ((chat.getProfession() == null && user.getOccupationName() != null)
                            || (chat.getProfession() != null && user.getOccupationName() != null  && !chat.getProfession().equals(user.getOccupationName())))
                            || ((chat.getLocation() == null && user.getCityname() != null)
                            || (chat.getLocation() != null && user.getCityname() != null  && !chat.getLocation().equals(user.getCityname())))

                            || ((chat.getMobileNumber() == null && user.getUser_Mobileno() != null)
                            || (chat.getMobileNumber() != null && user.getUser_Mobileno() != null &&!chat.getMobileNumber().equals(user.getUser_Mobileno())))
                            ||  ((chat.getConnectionCount() != user.getConnectionCount()))
                                    ||((user.getRelationshipStatus() != null && !chat.getRelationshipStatus().equals(user.getRelationshipStatus())))
                                    ||((user.getAccountType() != null && chat.getAccountType() != AccountType.get(user.getAccountType())))
                            || (chat.getContactType() == Chat.ContactType.PENDING)

                            || (chat.getIsBlocked() == 1)
                            || chat.getAvailableToWork() != (user.isAvailable_towork() ? 1 : 0)
                            || chat.getLookingForJob() != (user.isLookForJobStatus() ? 1 : 0)
                            || chat.getOnlineStatusByUser() != (user.isOfflineStatus() ? 0 : 1)
                            || chat.getBestStoryStatus() != (user.isBestStoryStatus() ? 1 : 0)
                            || chat.getFinancialSupportStatus() != (user.isFinancialSupportStatus() ? 1 : 0)
                            || chat.getBusinessPartnerStatus() != (user.isBusinessPartnerStatus() ? 1 : 0)
            ) {
                // Once any field differs, every field is copied from the server; a detail the
                // server sends as null keeps its stored value, as the relationship status does.
                isNewChatAdded = true;
                // isNewChatAdded spans the whole response, while toBeUpdated decides whether this
                // one row is written back.
                toBeUpdated = true;
                chat.setJid(jid);
                chat.setUserID(user.getFriendId());
                if (user.getProfileImage() != null) chat.setProfilePic(user.getProfileImage());
                if (user.getProfileThumbnail() != null) chat.setProfileThumbnail(user.getProfileThumbnail());
                chat.setName(user.getUser_Name());
                if (user.getOccupationName() != null) chat.setProfession(user.getOccupationName());
                if (user.getCityname() != null) chat.setLocation(user.getCityname());
                // The type is forced to ONE_ON_ONE and the block and follower flags are reset to
                // 0, so a pending or blocked row returns to a normal friend chat.
                chat.setContactType(Chat.ContactType.ONE_ON_ONE);
                chat.setConnectionCount(user.getConnectionCount());

                if (user.getUser_Mobileno() != null) chat.setMobileNumber(user.getUser_Mobileno());
                if (user.getUser_Email() != null) chat.setEmail(user.getUser_Email());
                chat.setAccountType(AccountType.get(user.getAccountType()));
                chat.setIsBlocked(0);
                if (user.getRelationshipStatus() != null) {
                    chat.setRelationshipStatus(user.getRelationshipStatus());
                }
                chat.setAvailableToWork(user.isAvailable_towork() ? 1 : 0);
                chat.setLookingForJob(user.isLookForJobStatus() ? 1 : 0);
                chat.setOnlineStatusByUser(user.isOfflineStatus() ? 0 : 1);
                chat.setBestStoryStatus(user.isBestStoryStatus() ? 1 : 0);
                chat.setFinancialSupportStatus(user.isFinancialSupportStatus() ? 1 : 0);
                chat.setBusinessPartnerStatus(user.isBusinessPartnerStatus() ? 1 : 0);
                chat.setIsFollowerChat(0);

                // If the row still shows exactly one unread item and the last message contains the
                // joined text, the message is rebuilt with the new name, so "Ann joined…" becomes
                // "Anna joined…" after a rename.
                if (chat.getUnreadCount() == 1 && chat.getLastMessage() != null && chat.getLastMessage().contains(getString(R.string.joined_to_cc))) {
                    chat.setLastMessage(user.getUser_Name() + " " + getString(R.string.joined_to_cc));
                }
            }
            if (toBeUpdated) {
                // The row is written back only when the comparison found a difference.
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
            }
        }
    }


    @Override
    public void onViewClicked(Chat selectedCard) {
        openChatPage(selectedCard);
    }

    /**
     * Community rows open their chat only after the explore-first-time flag is set; before that a
     * non-cancelable guideline dialog is shown instead. Community chats get fixed values for
     * blocked and online plus an autojoin extra. Other rows open ChatActivity with extras that
     * depend on type; PENDING rows get none of the type-specific ones.
     */
    public void openChatPage(Chat selectedCard) {
        if (selectedCard.getContactType() == Chat.ContactType.COMMUNITY) {

            if (!prefManager.getExplorefirsttimeStatus()) {
                CommunityGuidlineDialog dialog = new CommunityGuidlineDialog(getActivity());
                dialog.show();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                Intent i = new Intent(getActivity(), CommunityChatActivity.class);
                i.putExtra("userName", selectedCard.getName());
                i.putExtra("profilepic", selectedCard.getProfilePic());
                i.putExtra("friendJID", selectedCard.getJid());
                i.putExtra("isBlocked", 0);
                i.putExtra("isOnline", 0);
                i.putExtra("isGroupChat", true);
                i.putExtra("autojoin", "autojoin");
                i.putExtra("OCCUPATION", selectedCard.getProfession());
                startActivity(i);
            }
        } else {
            Intent i = new Intent(getActivity(), ChatActivity.class);
            i.putExtra("userName", selectedCard.getName());
            // Direct chats pass the thumbnail as the profile picture, while the community branch
            // passes the full picture.
            i.putExtra("profilepic", selectedCard.getProfileThumbnail());
            i.putExtra("friendJID", selectedCard.getJid());
            i.putExtra("isBlocked", selectedCard.getIsBlocked());
            i.putExtra("isOnline", selectedCard.getIsOnline());
            if (selectedCard.getContactType() == Chat.ContactType.ONE_ON_ONE) {
                i.putExtra("isGroupChat", false);
                i.putExtra("wallpaper", selectedCard.getWallpaper());
            } else if (selectedCard.getContactType() == Chat.ContactType.COMPANY) {
                i.putExtra("isChatWithCompany", true);
                i.putExtra("companyID", selectedCard.getUserID());
            } else if (selectedCard.getContactType() == Chat.ContactType.GROUP) {
                i.putExtra("isGroupChat", true);
                i.putExtra("OCCUPATION", selectedCard.getProfession());
                System.out.println("oppu");
                System.out.println("opaapu" + selectedCard.getProfession());
            }

            // Passed for every non-community row; only the PREMIUM account type sets it to true.
            if (selectedCard.getAccountType() == AccountType.PREMIUM) {
                i.putExtra("isPremiumUser", true);
            } else {
                i.putExtra("isPremiumUser", false);
            }
            i.putExtra("relationstatus", selectedCard.getRelationshipStatus());

            startActivity(i);
        }
    }

    @Override
    public void onProfilePicClicked(Chat selectedCard) {
        openProfilePage(selectedCard);
    }

    /**
     * Community rows go through the same guideline gate as openChatPage, and their profession
     * value is passed under the "wallpaper" key. ONE_ON_ONE and PENDING rows open the user
     * profile, COMPANY rows the company profile, and GROUP rows the group media page; other types
     * open nothing.
     */
    public void openProfilePage(Chat selectedCard) {
        if (selectedCard.getContactType() == Chat.ContactType.COMMUNITY) {

            if (!prefManager.getExplorefirsttimeStatus()) {
                CommunityGuidlineDialog dialog = new CommunityGuidlineDialog(getActivity());
                dialog.show();
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                Intent intent = new Intent(getActivity(), CommunityPageDetailsActivity.class);
                intent.putExtra("isGroupChat", true);
                intent.putExtra("friendJID", selectedCard.getJid());
                intent.putExtra("friendProfilePicUrl", selectedCard.getProfilePic());
                intent.putExtra("friendname", selectedCard.getName());
                intent.putExtra("friend_status", "friend_status");
                intent.putExtra("wallpaper", selectedCard.getProfession());
                startActivity(intent);
            }
        } else {
            if (selectedCard.getContactType() == Chat.ContactType.ONE_ON_ONE || selectedCard.getContactType() == Chat.ContactType.PENDING) {
                Intent i = new Intent(getActivity(), OtherprofileActivity.class);
                i.putExtra("otherProfileUsedId", selectedCard.getUserID());
                i.putExtra("othersUserName", selectedCard.getName());
                i.putExtra("otherProfileImage", selectedCard.getProfilePic());

                if (selectedCard.getAccountType() == AccountType.PREMIUM) {
                    i.putExtra("isPremiumUser", true);
                } else {
                    i.putExtra("isPremiumUser", false);
                }

                // An unblocked row is shown as FRIEND and a blocked one as NOT_FRIEND.
                if (selectedCard.getIsBlocked() == 0) {
                    i.putExtra("otherProfileFriendstatus", FriendStatus.FRIEND);
                } else {
                    i.putExtra("otherProfileFriendstatus", FriendStatus.NOT_FRIEND);
                }
                i.putExtra("otherProfileoccupationname", selectedCard.getProfession());
                i.putExtra("otherProfilecityname", selectedCard.getLocation());
                i.putExtra("otherProfileconnectioncount", selectedCard.getConnectionCount());
                startActivity(i);
            } else if (selectedCard.getContactType() == Chat.ContactType.COMPANY) {
                Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
                // The company user id is the part of the jid before '@', while the company id
                // comes from the row's user id.
                intent.putExtra("companyUserID", selectedCard.getJid().split("@")[0]);
                intent.putExtra("otherProfilecompanyId", selectedCard.getUserID());
                intent.putExtra("othersUserName", selectedCard.getName());
                intent.putExtra("otherProfileImage", selectedCard.getProfilePic());
                intent.putExtra("otherProfilecityname", selectedCard.getLocation());
                startActivity(intent);
            } else if (selectedCard.getContactType() == Chat.ContactType.GROUP) {
                Intent intent = new Intent(getActivity(), MediaPageIndividualActivity.class);
                intent.putExtra("isGroupChat", true);
                intent.putExtra("friendJID", selectedCard.getJid());
                intent.putExtra("friendProfilePicUrl", selectedCard.getProfilePic());
                intent.putExtra("friendname", selectedCard.getName());
                startActivity(intent);
            }

        }
    }

    /**
     * Shows the image in a full-screen dialog. Glide loads it with an avatar placeholder when
     * Utilities.isStringFileUrl accepts the string; otherwise the avatar is shown directly.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        if (Utilities.isStringFileUrl(imageUrl)) {
            GlideApp.with(this)
                    .load(imageUrl)
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                    .into(ivPreview);
        } else {
            ivPreview.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * Dexter calls onPermissionGranted when READ_CONTACTS is granted, whether it was granted
     * earlier or in the system prompt, and that starts the contact sync. A denial is only logged,
     * and the rationale callback continues the request so the prompt is shown.
     */
    public void askForContactPermission() {
        Log.e("Method", "askForContactPermission");
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadContacts();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Log.e("CONTACTS_PERMISSION", "DENIED");
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Reloads every loaded page when another screen asks for it.
     */
    @Subscribe
    public void onEvent(final ReloadPersonalList event) {
        refreshLoadedChatList();
    }

    /**
     * The store returns the updated chat, or null when no row matches the jid, so only that one
     * row is redrawn. This runs on the posting thread.
     */
    @Subscribe
    public void onEvent(final IsTypingStatus event) {
        if (mAdapter != null) {
            Chat chat = ChatModel.get(getActivity()).updateIsTyping(event.getFriendJID(), event.isTyping());
            if (chat == null) {
                return;
            }
            mAdapter.updateChatItem(chat);
        }
    }

    /**
     * A null jid is ignored; otherwise the online state is written to the store and the matching
     * row is redrawn if found.
     */
    @Subscribe
    public void onEvent(final SetUserStatus event) {
        if (event.getJid() == null) {
            return;
        }
        Chat chat = ChatModel.get(getActivity()).updateIsOnline(event.getJid(), event.getStatus());
        if (mAdapter != null && chat != null) {
            mAdapter.updateChatItem(chat);
        }
    }


    /**
     * Clears the typing flag of every stored contact and reads the loaded pages on a background
     * thread. onPostExecute then applies them on the UI thread through the shared newChatList
     * field.
     */
    private class RemoveIsTypingAsync extends AsyncTask<Void, Void, Void> {
        Context mcontext;

        public RemoveIsTypingAsync(Context mcontext) {
            this.mcontext = mcontext;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... progress) {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            LoggerHelper.e("INSIDE : ", "RemoveIsTypingAsync");
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
            ChatModel.get(mcontext).removeIsTypingForAllContacts();

            // AsyncTask makes the values written in doInBackground visible in onPostExecute, so
            // updateChats sees this list.
            newChatList = getNewChatsTillPageNumber();
            return null;
        }

        protected void onProgressUpdate(Void... progress) {
        }

        @Override
        protected void onPostExecute(Void v) {
            updateChats();
        }
    }

    /**
     * Passes getCurrentPage() to ChatModel.getPersonalChatsWithZeroOffset; callers use the result
     * as the rows of every loaded page.
     */
    public List<Chat> getNewChatsTillPageNumber() {
        return ChatModel.get(getActivity()).getPersonalChatsWithZeroOffset(getCurrentPage());
    }

    /**
     * pageNumber already counts the loaded pages, so it is returned as is. Before the first load
     * (0) it returns 1, and after paging stops (-1) it returns totalPages. For example, with pages
     * 0 to 2 loaded and page 3 empty, totalPages is 3 and 3 pages are re-read.
     */
    public int getCurrentPage() {
        if (pageNumber == -1) {
            return totalPages;
        }
        return pageNumber == 0 ? 1 : pageNumber;
    }

    /**
     * Skipped while isRecyclerViewScrolling is set. The store is read on the posting thread and
     * the flag is checked again on the UI thread before submitting, because scrolling may have
     * started in between.
     */
    @Subscribe
    public void onEvent(final UpdateDeliveryStatus event) {

        if (mAdapter == null) {
            return;
        }
        LoggerHelper.e("CHATSFRAGMENT", "UpdateDeliveryStatus");
        if (isRecyclerViewScrolling) {
            return;
        }
        final List<Chat> chatItemList;
        chatItemList = getNewChatsTillPageNumber();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRecyclerViewScrolling)
                    return;
                if (mAdapter != null)
                    mAdapter.submitList(chatItemList);
            }
        });
    }

    /**
     * Asks the server which friends belong in the followers list, moves each one in the store,
     * refreshes the list and records the sync as done so it is not requested again. A failure
     * leaves the flag unset, so the next friend-list response tries again.
     */
    public void getListAndmoveFriendsToFollow() {
        String movingToFollowersListURL = "https://backend.example/api/cc-friends/friendsFollowList?userID=" + prefManager.getUserid();
        ApiService.getInstance().getRequest(movingToFollowersListURL, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getBoolean("success") && response.has("data") && !response.isNull("data")) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ChatModel.get(MyApplication.getContext()).moveChatStatus(jsonArray.getString(i), 1);
                        }

                        if (mAdapter != null) {
                            refreshLoadedChatList();
                        }
                        prefManager.setPersonalChatSyncStatus(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    /**
     * The request carries the user id, language id and the sync-status flag as listType, so the
     * first call sends the stored value before "YES" and later calls send "YES". The response body
     * is parsed and stored on Volley's network thread before this listener runs.
     */
    public void getFriendsListFromServer() {
        String FriendsListURL = "https://backend.example/api/cc-friends/getfriendlistnew/v2?userID=" + prefManager.getUserid() + "&user_Selected_Languageid=" + prefManager.getLanguageId() + "&listType=" + prefManager.getFriendsCompleteDataSyncStatus();
        Log.e("USERSLIST", FriendsListURL);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, FriendsListURL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The loader is hidden as soon as any response arrives, before its content
                        // is checked.
                        hideLoader();
                        try {
                            if (response.has("error")) {
                                logout();
                            }
                            if (response.getString("success").equals("true")) {

                                // Marking the sync complete changes listType for later calls and
                                // turns on the "joined" message for friends added afterwards.
                                prefManager.setFriendsCompleteDataSyncStatus("YES");
                                if (!prefManager.getPersonalChatSyncStatus()) {
                                    getListAndmoveFriendsToFollow();
                                }
                                if (isFriendRequestAcceptedEvent) {
                                    Toast.makeText(getActivity(), "New Connections Added..", Toast.LENGTH_LONG).show();
                                }
                                // The list is refreshed only when parsing inserted or changed a
                                // row.
                                if (isNewChatAdded) {
                                    updateChatlist();
                                }

                                if (prefManager.getUserType() != null) {
                                    if (!prefManager.getUserType().equals("USER")) {
                                        prefManager.setAppOpenedFirsttime(false);
                                    }
                                }

                                // The list of users who asked for online notifications is fetched
                                // once after login; the flag is set when that fetch succeeds.
                                if (!prefManager.getIsOnlineStatusNotificationFirstTimeAfterLogin()) {
                                    getUserlistWishToGetNotifications();
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            // Volley takes higher-priority requests from its queue first, so this friend-list
            // request goes ahead of normal ones.
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject object = new JSONObject(jsonString);
                    populateFriendsListFromServer(object);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonObjReq);
    }

    /**
     * A response without "data" returns before the flag is cleared. The array is walked from last
     * to first; since new rows are stamped with the current time, earlier elements get the same or
     * a later time than those after them.
     */
    private void populateFriendsListFromServer(JSONObject response) {
        if (!response.has("data")) {
            return;
        }
        isNewChatAdded = false;
        try {
            Log.e("FRIENdS_DATA", response.getJSONArray("data").length() + "");
            JSONArray jsonArray = response.getJSONArray("data");
            Gson gson = new Gson();
            FriendsCard card;
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                card = gson.fromJson(jsonArray.getJSONObject(i).toString(), FriendsCard.class);
                saveOrUpdateUser(card);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Without an adapter the list is built from scratch; otherwise the loaded pages are re-read.
     */
    public void updateChatlist() {
        if (mAdapter == null) {
            Log.e("updateChatlist", "INIT RECYCLERVIEW");
            initializeRecyclerView();
            return;
        }
        Log.e("updateChatlist", "REFRESH CHAT LIST");
        refreshLoadedChatList();
    }

    /**
     * The position is saved for the later redraw, and MoveChatDialog asks whether to keep the chat
     * or move it to followers. Its answer reaches onChatSavedToPersonal or onChatMovedToFollowers.
     */
    @Override
    public void onAcceptClicked(Chat selectedCard, int position) {
        acceptRequestIndex = position;
        showFollowerChatDialog(selectedCard);
    }

    @Override
    public void onUnSelectClicked(Chat selectedCard, int position) {
        RejectFriendrequest(selectedCard, position);
    }

    /**
     * Opens the requester's profile with the friend status "requestreceived" and their contact
     * details.
     */
    @Override
    public void onPersonalDetailsClicked(Chat selectedCard, int position) {
        Intent i = new Intent(getActivity(), OtherprofileActivity.class);
        i.putExtra("otherProfileUsedId", selectedCard.getUserID());
        i.putExtra("otherProfileImage", selectedCard.getProfilePic());
        i.putExtra("Othersprofilename", selectedCard.getName());
        i.putExtra("otherProfileFriendstatus", "requestreceived");

        i.putExtra("otherProfileoccupationname", selectedCard.getProfession());
        i.putExtra("otherProfilecityname", selectedCard.getLocation());
        i.putExtra("otherProfileconnectioncount", selectedCard.getConnectionCount());

        i.putExtra("Mobileno", selectedCard.getMobileNumber());
        i.putExtra("OthersEmail", selectedCard.getEmail());
        i.putExtra("JabberID", selectedCard.getJid());
        if (selectedCard.getAccountType() == AccountType.PREMIUM) {
            i.putExtra("isPremiumUser", true);
        } else {
            i.putExtra("isPremiumUser", false);
        }
        startActivity(i);
    }

    /**
     * On success the row becomes an unblocked ONE_ON_ONE chat, is stored, and the saved row is
     * redrawn. When toMove is true it is then moved to followers.
     */
    public void AcceptFriendrequest(final Chat selectedCard, final boolean toMove) {
        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.accept_frd_request));
        customLoader.show();
        CitizensUtil.acceptFriendRequest(selectedCard.getUserID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                selectedCard.setContactType(Chat.ContactType.ONE_ON_ONE);
                selectedCard.setIsBlocked(0);
                selectedCard.setFriend_status(FriendStatus.NOT_FRIEND.toString());
                customLoader.dismiss();
                ChatModel.get(MyApplication.getContext()).updateProfileInfo(selectedCard);
                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM ACCEPTING FRIEND REQUEST");
                    refreshLoadedChatList();
                    mAdapter.notifyItemChanged(acceptRequestIndex);
                }
                if(toMove){
                    // The type was set to ONE_ON_ONE above, so moveChatClicked sends it through
                    // the friend endpoint.
                    moveChatClicked(selectedCard);
                }
            }

            @Override
            public void onError() {
                customLoader.dismiss();
                Toast.makeText(getContext(), "Something Went wrong.Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onChatMovedToFollowers(Chat chat) {
        AcceptFriendrequest(chat,true);
    }

    @Override
    public void onChatSavedToPersonal(Chat chat) {
        AcceptFriendrequest(chat,false);
    }

    public void showFollowerChatDialog(Chat chat){
        MoveChatDialog dialog = new MoveChatDialog(getActivity(),this,chat);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * On success the local row is deleted and the loaded pages are re-read; on failure a toast is
     * shown and the row stays.
     */
    public void RejectFriendrequest(final Chat selectedCard, final int position) {
        customLoader = new CustomLoader(getActivity(), getActivity().getResources().getString(R.string.reject_frd_request));
        customLoader.show();
        CitizensUtil.rejectFriendRequest(selectedCard.getUserID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                ChatModel.get(MyApplication.getContext()).deleteChat(selectedCard);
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
     * Requests the pending friend requests. Parsing stores them as PENDING rows on the network
     * thread; the listener then shows the snackbar if an event asked for it, refreshes if any were
     * found, and posts the count.
     */
    public void getPendingConnectionList() {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-friends/pendingrequestlistsv1").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        String signup_url = builder.toString();
        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.GET, signup_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getString("success").equals("true")) {
                                if (isFriendRequestReceivedEvent) {
                                    displaySnackBarUtil("You have received new friend request.");
                                }
                                if (isNewPendingConnectionsAdded) {
                                    updateChatlist();
                                }
                                // Posts the count parsed from this response, or the previous count
                                // when the response had null data.
                                EventBus.getDefault().post(new PendingConnectionCountEvent(pendingCount));
                            }
                        } catch (Exception e) {

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }

            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject object = new JSONObject(jsonString);
                    populatePendingList(object);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }
        };

        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonobj);
    }

    /**
     * Clears the flag and, unless data is null, sets pendingCount to the array length. For each
     * named card with no row for its jid, a PENDING chat is inserted with the request message as
     * its last message. An existing row of another type is switched to PENDING, so with three
     * requests, one of which matches an existing friend row, two rows are added and one is
     * converted.
     */
    private void populatePendingList(JSONObject response) {
        if (getActivity() == null) {
            return;
        }
        isNewPendingConnectionsAdded = false;
        try {
            if(response.isNull("data")){
                return;
            }
            JSONArray jsonArray = response.getJSONObject("data").getJSONArray("pendlist");
            if(jsonArray != null){
                pendingCount = jsonArray.length();
            }
            FriendsCard card;
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Set for any element, including cards skipped below for having no name.
                isNewPendingConnectionsAdded = true;
                card = gson.fromJson(jsonArray.getJSONObject(i).toString(), FriendsCard.class);
                String jid = card.getFriendId() + "@xmpp.example";
                if (jid == null || card.getUser_Name() == null || card.getUser_Name().length() <= 0 || getActivity() == null) {
                    continue;
                }
                // Pending rows are looked up by jid, while saveOrUpdateUser looks friends up by
                // user id.
                List<Chat> chatList = ChatModel.get(getActivity().getApplicationContext()).getChatsByJid(jid);
                if (chatList.size() == 0) {
                    String requestMessage = "";
                    if(card.getRequest_messages() != null && card.getRequest_messages().length()> 0){
                        requestMessage = card.getRequest_messages();
                    }

                    Chat chat = new Chat(jid, card.getFriendId(), requestMessage, Chat.ContactType.PENDING, System.currentTimeMillis(), 0l, card.getOccupationName(), card.getCityname(), card.getProfileImage(),card.getFreindName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
                    chat.setEmail(card.getUser_Email());
                    if (card.getUser_Mobileno() != null) {
                        chat.setMobileNumber(card.getUser_Mobileno());
                    }

                    chat.setConnectionCount(card.getConnectionCount());
                    chat.setAccountType(AccountType.get(card.getAccountType()));
                    if (card.getRelationshipStatus() != null) {
                        chat.setRelationshipStatus(card.getRelationshipStatus());
                    } else {
                        chat.setRelationshipStatus("NO");
                    }
                    if (card.getProfileThumbnail() != null) {
                        chat.setProfileThumbnail(card.getProfileThumbnail());
                    }


                    ChatModel.get(MyApplication.getContext()).addChat(chat);
                }else{
                    Chat chat = chatList.get(0);
                    if(chat.getContactType() != Chat.ContactType.PENDING){
                        chat.setContactType(Chat.ContactType.PENDING);
                        ChatModel.get(MyApplication.getContext()).updateProfileInfo(chat);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Marks the chat archived in the store and re-reads the loaded pages.
     */
    private void updateChatArchiveStatus(String userId) {
        Log.e("refreshChatList", "FROM UPDATE ARCCHIVE STATE");
        ChatModel.get(MyApplication.getContext()).updateIsArchivedStatus(userId, 1);
        if (mAdapter != null) {
            refreshLoadedChatList();
        }
    }
    /**
     * Moves the row to the followers list in the store, re-reads the loaded pages, and asks the
     * followers list to reload; both happen only when an adapter exists.
     */
    private void updateChatToFollowersStatus(String userId) {
        Log.e("refreshChatList", "FROM UPDATE ARCCHIVE STATE");
        ChatModel.get(MyApplication.getContext()).moveChatStatus(userId, 1);
        if (mAdapter != null) {
            refreshLoadedChatList();
            EventBus.getDefault().post(new ReloadFollowersList());
        }
    }

    private void updateGroupToFollowersStatus(String groupJid) {
        ChatModel.get(MyApplication.getContext()).moveGroupStatus(groupJid, 1);
        if (mAdapter != null) {
            refreshLoadedChatList();
            EventBus.getDefault().post(new ReloadFollowersList());
        }
    }

    /**
     * Needs a stored group for the jid to get its server id; without one nothing happens. On
     * server success the group is moved locally as well.
     */
    private void moveGroupToFollower(final String jid) {
        List<Group> groupList = GroupModel.get().getGroupsByJid(jid);
        final Group group;
        if (groupList.size() > 0) {
            group = groupList.get(0);
        } else {
            group = null;
        }
        if (group == null) {
            return;
        }
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_followers_chat));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.moveGroups("https://backend.example/api/cc-user/addtofollowerschatlist?userID=" + prefManager.getUserid() + "&groupID=" + group.getGroupID(), new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateGroupToFollowersStatus(jid);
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
     * ONE_ON_ONE and COMPANY rows go through different server endpoints, and GROUP and COMMUNITY
     * rows through the group endpoint. Other types, such as PENDING, are moved only in the local
     * store.
     */
    @Override
    public void moveChatClicked(Chat chat) {
        if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            moveChatToFollower(chat.getUserID(),false);
        }else if(chat.getContactType() == Chat.ContactType.COMPANY){
            moveChatToFollower(chat.getUserID(),true);
        } else if (chat.getContactType() == Chat.ContactType.GROUP) {
            moveGroupToFollower(chat.getJid());
        } else if (chat.getContactType() == Chat.ContactType.COMMUNITY) {
            moveGroupToFollower(chat.getJid());
        } else {
            updateChatToFollowersStatus(chat.getUserID());
        }
    }

    /**
     * ONE_ON_ONE rows are archived on the server first; other types only change the local flag.
     */
    @Override
    public void archiveclicked(Chat chat) {
        if (chat.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            archiveFriend(chat.getUserID());
        } else {
            updateChatArchiveStatus(chat.getUserID());
        }
    }

    private void archiveFriend(final String userId) {
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.archiving_connections));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.archiveFriend(userId, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateChatArchiveStatus(userId);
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

    private void moveChatToFollower(final String userID,final boolean isCompany) {

        if(isCompany){
            moveCompanyToFollowers(userID);
        }else{
            moveFriendToFollowers(userID);
        }
    }

    /**
     * Removes the company from the user's friends on the server, then moves the row locally.
     */
    private void moveCompanyToFollowers(final String userId){
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_followers_chat));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.revertChats("https://backend.example/api/cc-friends/removeFromFriend?userID=" + prefManager.getUserid() + "&companyID=" + userId, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateChatToFollowersStatus(userId);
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
     * Moves the friend on the server, then in the local store; the loader is dismissed only while
     * the fragment is attached.
     */
    public void moveFriendToFollowers(final String userId) {
        final CustomLoader customLoader = new CustomLoader(getActivity(), getString(R.string.moving_to_followers_chat));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.moveChats(userId, "https://backend.example/api/cc-friends/movingToFollow", new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                }
                updateChatToFollowersStatus(userId);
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
     * Builds an ACTION_SEND mail intent addressed to the chat's email, with a fixed CC and
     * text/html type, restricted to one mail app package and shown through a chooser.
     */
    @Override
    public void directmailclicked(Chat chat) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{chat.getEmail()});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject text here...");
        String emailBody = "Body of the content here...";
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
        String emailCC = "cc@mail.example";
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, emailCC);
        emailIntent.setType("text/html");
        emailIntent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(emailIntent, "Send mail"));
    }

    /**
     * Sends a DELETE to unfollow the company. On success it deletes selectedCard, the long-pressed
     * row, not a row looked up by userId, then refreshes and shows a toast; otherwise it shows the
     * server's message.
     */
    private void unFollowCompany(final String userId) {
        String marketplace_url = "https://backend.example/api/cc-job/unfollowCompany?companyID=" + userId + "&userID=" + prefManager.getUserid();

        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.DELETE, marketplace_url, null,
                new Response.Listener<JSONObject>() {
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

                                if (getActivity() == null) {
                                    return;
                                }
                                Toast.makeText(getActivity(), getString(R.string.unfollowedsucessful), Toast.LENGTH_LONG).show();
                            } else if (getActivity() == null) {
                                return;
                            } else {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }

                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };

        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).addToRequestQueue(jsonobj);
    }

    /**
     * On success the loaded pages are re-read; this method does not change the stored row itself.
     */
    private void unFollowFriend(final String userId) {
        CitizensUtil.unFollowFriend(userId, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {

                if (mAdapter != null) {
                    Log.e("refreshChatList", "FROM UN FOLLOW FRIEND");
                    refreshLoadedChatList();
                }
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.unfollowedsucessful), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError() {
                Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callers show a message by constructing a SnackBarUtil with the activity and layout;
     * exceptions, such as from a detached fragment, are printed instead of thrown.
     */
    private void displaySnackBarUtil(String message) {
        try {
            snackBarUtil = new SnackBarUtil(getActivity(), constraintLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void leaveGroupClicked(Chat selectedCard) {
        leaveGroup(false);
    }

    @Override
    public void deleteGroupClicked(Chat selectedCard) {
        leaveGroup(true);
    }

    /**
     * Uses selectedCard rather than a parameter, so it relies on onLongPress having set it. The
     * XMPP room is left first, then the server removal is requested.
     */
    public void leaveGroup(boolean delete) {
        ChatRoomService.leaveFromMUCLightGroup(selectedCard.getJid());
        leaveFromGroup(selectedCard.getJid(),delete);
    }

    @Override
    public void profileclicked(Chat selectedCard) {
        openProfilePage(selectedCard);
    }

    /**
     * ONE_ON_ONE rows unfollow a friend; other types are treated as companies.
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
     * ONE_ON_ONE rows share a user profile; other types share a company profile, with the company
     * user id taken from the part of the jid before '@'.
     */
    @Override
    public void sharecliked(Chat selectedCard) {
        if (selectedCard.getContactType() == Chat.ContactType.ONE_ON_ONE) {
            Intent i = new Intent(getContext(), ProfileShareActivity.class);
            i.putExtra("name", selectedCard.getName());
            i.putExtra("email", selectedCard.getEmail());
            i.putExtra("connectionCount", selectedCard.getConnectionCount() + "");
            i.putExtra("type", "USER");
            i.putExtra("occupation", selectedCard.getProfession());
            i.putExtra("profilePic", selectedCard.getProfilePic());
            i.putExtra("city", selectedCard.getLocation());
            i.putExtra("userID", selectedCard.getUserID());

            if (selectedCard.getAccountType() == AccountType.PREMIUM) {
                i.putExtra("isPremiumUser", true);
            } else {
                i.putExtra("isPremiumUser", false);
            }

            startActivity(i);
        } else {
            Intent i = new Intent(getContext(), CompanyShareActivity.class);
            i.putExtra("name", selectedCard.getName());
            i.putExtra("profilePic", selectedCard.getProfilePic());
            i.putExtra("userID", selectedCard.getUserID());
            i.putExtra("companyUserID", selectedCard.getJid().split("@")[0]);
            i.putExtra("occupation", selectedCard.getProfession());
            i.putExtra("city", selectedCard.getLocation());
            i.putExtra("connectionCount", selectedCard.getConnectionCount() + "");
            i.putExtra("type", "COMPANY");
            i.putExtra("email", selectedCard.getEmail());
            i.putExtra("mobileNumber", selectedCard.getMobileNumber());
            startActivity(i);
        }
    }

    /**
     * Toggles the notification: a stored 0 turns it on and any other value turns it off.
     */
    @Override
    public void onlineStatusCliked(Chat selectedCard) {
        if (selectedCard.getIsOnlineStatusNotification() == 0) {
            NotifyWhenOnline();
        } else {
            NotifyWhenOffline();
        }
    }

    /**
     * Sends a POST for the long-pressed user. On success it stores 1 in the database and on the
     * card, so the next menu click turns it off.
     */
    public void NotifyWhenOnline() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();

        JSONObject jsonBody = new JSONObject();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/onNotifyWhenOnline").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("toUserID", selectedCard.getUserID());
        String signup_url = builder.toString();
        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.POST, signup_url, null, new Response.Listener<JSONObject>() {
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
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                    // An auth failure calls logout in addition to choosing a message.
                    logout();
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueueSingleton.getInstance(getContext().getApplicationContext()).addToRequestQueue(jsonobj);

    }

    /**
     * The reverse of NotifyWhenOnline: a DELETE request that stores 0 on success.
     */
    public void NotifyWhenOffline() {
        RequestQueueSingleton.getInstance(getContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/offNotifyWhenOnline").buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        builder.appendQueryParameter("toUserID", selectedCard.getUserID());
        String signup_url = builder.toString();
        JsonObjectRequest jsonobj = new JsonObjectRequest(Request.Method.DELETE, signup_url, null, new Response.Listener<JSONObject>() {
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
                String message = null;
                if (error instanceof NetworkError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof ServerError) {
                    message = getString(R.string.server_connection);
                } else if (error instanceof AuthFailureError) {
                    message = getString(R.string.check_internet_connection);
                    logout();
                } else if (error instanceof ParseError) {
                    message = getString(R.string.parsing_error);
                } else if (error instanceof NoConnectionError) {
                    message = getString(R.string.check_internet_connection);
                } else if (error instanceof TimeoutError) {
                    message = getString(R.string.timeout_internet_connection);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        jsonobj.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueueSingleton.getInstance(getContext().getApplicationContext()).addToRequestQueue(jsonobj);

    }

    /**
     * On success the after-login flag is set even when the array is empty, and the returned user
     * ids are marked for notification.
     */
    public void getUserlistWishToGetNotifications() {

        String url = "https://backend.example/api/cc-user/onNotifyWhenOnlineUserList";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userID", prefManager.getUserid());
        String signup_url = builder.toString();


        ApiService.getInstance().fetchOnlineStatuRequestedUsers(signup_url, new JSONArrayResponseCallBack() {
            @Override
            public void onSuccess(JSONArray response) {
                prefManager.setIsOnlineStatusNotificationFirstTimeAfterLogin(true);
                if(response != null && response.length() > 0){
                    updateNotifyWhenOffline(response);
                }

            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Sets the notification flag to 1 for each id in the array; an entry that cannot be read as a
     * string is printed and skipped.
     */
    public void updateNotifyWhenOffline(JSONArray ids){
        for (int i = 0; i < ids.length(); i++){
            try {
                ChatModel.get(MyApplication.getContext()).updateIsOnlineStatusNotification(ids.getString(i), 1);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }





    /**
     * Needs a stored group for the jid, otherwise it returns. It asks the server to remove this
     * user. With isDelete, the local messages and chat are removed; without it, the row is marked
     * blocked and not joined so it stays visible. No retry policy is set, so Volley's default
     * applies.
     */
    private void leaveFromGroup(String jid, final boolean isDelete) {
        List<Group> groupList = GroupModel.get().getGroupsByJid(jid);
        final Group group;
        if (groupList.size() > 0) {
            group = groupList.get(0);
        } else {
            group = null;
        }
        if (group == null) {
            return;
        }

        RequestQueueSingleton.getInstance(MyApplication.getContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        List<String> userIDList = new ArrayList<>();
        userIDList.add(prefManager.getUserid());
        try {
            jsonBody.put("groupID", group.getGroupID());
            jsonBody.put("groupUserId", new JSONArray(userIDList));
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String getMembersUrl = "https://backend.example/api/cc-user/removefromgroup/V4";
        System.out.println("JSONObject  " + jsonBody);
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, getMembersUrl, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.has("error")) {
                        logout();
                    }
                    LoggerHelper.e("Exit Group", response.toString());
                    if (response.getString("success").equals("true")) {

                        if (isDelete) {
                            // These deletes use selectedCard's jid, while the branch below uses
                            // the jid parameter; both come from the same long-pressed row.
                            ChatMessagesDAO.get(getActivity()).clearChatMessages(selectedCard.getJid());
                            ChatModel.get(getActivity()).deleteChat(selectedCard.getJid());
                            Toast.makeText(getActivity(), getString(R.string.successfully_exited_the_group), Toast.LENGTH_SHORT).show();
                        } else{
                            ChatModel.get(getActivity()).updateGroupIsBlockStatus(jid,1);
                            ChatModel.get(getActivity()).joinedToGroup(jid, 0);
                            Toast.makeText(getActivity(), getString(R.string.successfully_exited_the_group), Toast.LENGTH_SHORT).show();
                        }

                        refreshLoadedChatList();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.failed_to_exited_the_group), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                displaySnackBarUtil(getString(R.string.failed_to_exited_the_group));
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer " + prefManager.getAccessToken());
                return headers;
            }
        };
        RequestQueueSingleton.getInstance(MyApplication.getContext()).addToRequestQueue(request);
    }

    /**
     * Exits the community over Retrofit, using the part of the jid before '@' as the community id.
     * An empty body reports the HTTP code. Status "OK" together with success deletes the row,
     * leaves the multi-user room, closes the dialog and refreshes the list.
     */
    private void SendServerReques(final DialogInterface dialog,final String jid) {
        String userID = prefManager.getUserid();
        String communityID = jid.split("@")[0];
        Call<CommunitySsucces> call = RetrofitServiceGenerator.createService(RetrofitAPICall.class).Exit_community(communityID, userID);
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(getActivity());
        progressDoalog.setMessage("Loading...");
        progressDoalog.show();
        call.enqueue(new Callback<CommunitySsucces>() {
            @Override
            public void onResponse(Call<CommunitySsucces> call, retrofit2.Response<CommunitySsucces> response) {
                if (response.body() == null) {
                    progressDoalog.dismiss();
                    Toast.makeText(getActivity(), "" + response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                } else {
                    progressDoalog.dismiss();
                    if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                        ChatModel.get(getActivity()).deleteChat(jid);
                        CommunityMucManager.leaveCommunity(jid);
                        dialog.cancel();
                        Toast.makeText(getActivity(), "Successfully Exit From Community", Toast.LENGTH_LONG).show();
                        refreshLoadedChatList();
                    } else {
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
     * Opens background selection for the community, with the group id taken from the part of the
     * jid before '@', and requests result code 555.
     */
    @Override
    public void wallpaperCommunityClick(Chat chat) {
        Intent in = new Intent(getActivity(), ChatBGSelectionActivity.class);
        in.putExtra("groupID", chat.getJid().split("@")[0]);
        in.putExtra("friendJID", chat.getJid());
        startActivityForResult(in,555);
    }

    /**
     * Moves the community in the local store only, while moveChatClicked on a COMMUNITY row calls
     * the server first.
     */
    @Override
    public void moveCommunityClick(Chat chat) {
        updateGroupToFollowersStatus(chat.getJid());
    }

    /**
     * Removes the community row locally and re-reads the loaded pages.
     */
    @Override
    public void deleteCommunityClick(Chat chat) {
        ChatModel.get(getActivity()).deleteChat(chat.getJid());
        refreshLoadedChatList();
    }

    /**
     * Joins each stored community room again on its own thread, passing the part of the jid before
     * '@' with the room's name and picture.
     */
    public void addListenersToCommunity() {
        LoggerHelper.e("ChatRoomService", "Adding Listners to groups");
        List<Chat> chatList = ChatModel.get(getActivity()).getCommunity();
        if (chatList != null && chatList.size() > 0) {
            for (final Chat occupiedRoom : chatList) {
                System.out.println("xyzz" + occupiedRoom.getJid());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CommunityMucManager.joinAnExistingCommunity(occupiedRoom.getJid().split("@")[0], occupiedRoom.getName(), occupiedRoom.getProfilePic());
                    }
                }).start();
            }
        }
    }

    /**
     * On success refreshChatList redraws page 0 so the row's last-message preview updates.
     */
    @Override
    public void clearChatClick(Chat chat) {
        if (ChatMessagesDAO.get(getActivity()).clearChatMessages(chat.getJid())) {
            displaySnackBarUtil(getString(R.string.Chat_Messages_Cleared_Successfully));
            refreshChatList();
        } else {
            displaySnackBarUtil(getString(R.string.Failed_to_Clear_Chat_Messages));
        }
    }

    /**
     * Opens the report and block screen with the group id, jid and a marker showing it came from a
     * community.
     */
    @Override
    public void mediaExchangeClick(Chat chat) {
        Intent in = new Intent(getActivity(), GroupReportBlockActivity.class);
        in.putExtra("groupID", chat.getJid().split("@")[0]);
        in.putExtra("friendJID", chat.getJid());
        in.putExtra("fromCommunity", "fromCommunity");
        startActivity(in);
    }

    @Override
    public void groupMemberClick(Chat chat) {
        Intent in = new Intent(getActivity(), CommunityMembersActivity.class);
        in.putExtra("friendJID", chat.getJid());
        startActivity(in);
    }

    /**
     * The jid is stored in preferences before the activity starts, because no extras are put on
     * the intent.
     */
    @Override
    public void mediaCommunityclick(Chat chat) {
        prefManager.setCurrentlyOpenedUser(chat.getJid());
        startActivity(new Intent(getActivity(), MediaExchangedActivity.class));
    }

    /**
     * Asks for confirmation with the exit-group message; Yes calls SendServerReques for the chat's
     * jid, and No closes the dialog.
     */
    @Override
    public void mutnotificationClick(final Chat selectedCard) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        // set dialog message
        alertDialogBuilder
                .setMessage(getString(R.string.exit_group_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SendServerReques(dialog,selectedCard.getJid());
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }


    /**
     * Type of the selection_type field.
     */
    enum SELECTION_TYPE {
        MOMENTS, PROJECTS, COURSES, HEALTH, NEWS, STATISTICS, COVID, MEETS, REWARDS, COMPANIES

    }

    /**
     * Response handlers call this when a response carries an "error" key, then continue with the
     * same response.
     */
    public void logout() {
    }
}
