/*
 * Shows the user's archived contacts from the local chat store as a searchable list, with
 * pull-to-refresh and a long-press menu to restore or unfollow a contact. Every reload runs
 * through getFriendsFromLocalDB. It is triggered from onResume, a refresh swipe, a
 * ContactArchivedEvent, or a successful restore or unfollow. It reads the archived list from
 * ChatModel, rebuilds the adapter around it, toggles the empty message and reports the count to
 * the hosting ConnectionActivity. The fragment registers with the default EventBus when its view
 * is created and unregisters when the view is destroyed. A tap or long press stores the row in
 * selectedCard, and openChatView and the menu actions then read that shared field.
 */
package com.alranix.citizenchat.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.MyConnectionListAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.ContactArchivedEvent;
import com.alranix.citizenchat.events.ContactRestoreEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so row taps, long presses, name taps and picture taps from
 * MyConnectionListAdapter all land in the overrides below.
 */
public class ArchivedChatsFragment extends Fragment implements MyConnectionListAdapter.OnChatButtonClickListener{

    String myconnectioncount = "0";

    ArrayList<Long> list = new ArrayList<>();
    Bundle bundle;
    /**
     * The refresh listener reloads only while this is false.
     */
    boolean IsAcknoeleged = false;
    CustomLoader customLoader;
    PrefManager prefManager;
    @BindView(R.id.posts_recycler_view)
    RecyclerView challengeListRecyclerview;

    MyConnectionListAdapter myConnectionListAdapter;
    @BindView(R.id.search_people)
    EditText searchFriends;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    EventBus eventBus;


    boolean isRecyclerViewInitialized = false;

    int oldListSize = 0;
    int pagination_number = 0;
    private FragmentManager fragmentManager;
    /**
     * Replaced wholesale by each reload, and the same instance is handed to the new adapter, so
     * adapter positions index straight into it.
     */
    ArrayList<FriendsCard> friendsList;




    SnackBarUtil snackBarUtil;
    private View view;

    @BindView(R.id.clearicon)
    ImageView clearedittext;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Must be set by onChatClicked or onLongPress before openChatView or a menu action runs, since
     * both dereference it.
     */
    FriendsCard selectedCard;
    String pendingconnectionCount = "0";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_archived_chats, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Binding must come before any use of the bound views, such as swipeRefreshLayout below.
        ButterKnife.bind(this, view);
        eventBus = EventBus.getDefault();
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        eventBus.register(this);
        prefManager = PrefManager.getInstance();
        friendsList = new ArrayList<>();
        // Keeps the soft keyboard hidden when the screen opens, so the search field does not raise
        // it on its own.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reload is synchronous, so the spinner can be stopped right after it returns.
                if (!IsAcknoeleged){
                    friendsList.clear();
                    getFriendsFromLocalDB();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        return view;

    }

    private void displaySnackBarUtil(String msg) {
        // Building the SnackBarUtil with the layout and message is all this method does; the field
        // keeps only the latest instance.
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, msg);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up archive changes made while another screen was in
        // front.
        getFriendsFromLocalDB();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // eventBus is assigned only in onCreateView, so it may still be null here.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Order matters: the list is replaced first, then the adapter is rebuilt around it, and only
     * then are the empty message and the host's count updated from the new size. The cast requires
     * the host activity to be a ConnectionActivity.
     */
    public void getFriendsFromLocalDB() {
        friendsList = ChatModel.get(getActivity()).getArchivedFriendsList();
        LoggerHelper.e("FRIENDSLISTSIZE:", friendsList.size() + "");
        initializeRecyclerView();
        checkEmptyList();
        ((ConnectionActivity)getActivity()).updateArchivedCount(friendsList.size());
    }

    /**
     * A fresh adapter and layout manager are created on each call instead of updating the old
     * adapter, which keeps the adapter's list identical to friendsList.
     */
    public void initializeRecyclerView() {
        myConnectionListAdapter = new MyConnectionListAdapter(friendsList, getContext(), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        challengeListRecyclerview.setLayoutManager(mLayoutManager);
        challengeListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        challengeListRecyclerview.setAdapter(myConnectionListAdapter);
    }

    public void checkEmptyList() {

        // An empty list shows the empty-state message; any other size hides it.
        if (friendsList.size() == 0) {
            empty_msg.setVisibility(View.VISIBLE);
        } else {
            empty_msg.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.search_people)
    public void onTextChanged() {

        if (friendsList.size() != 0)
            myConnectionListAdapter.filter(searchFriends.getText().toString());
        // Guards text changes that arrive before the first reload has created an adapter.
        if (myConnectionListAdapter != null) {
            myConnectionListAdapter.filter(searchFriends.getText().toString());
        }
        if (searchFriends.length() > 0)
            clearedittext.setVisibility(View.VISIBLE);
        else
            clearedittext.setVisibility(View.GONE);
    }



    @OnClick(R.id.clearicon)
    public void cleared() {
        searchFriends.getText().clear();
    }

    @Override
    public void onChatClicked(int position) {
        selectedCard = friendsList.get(position);
        openChatView();
    }

    /**
     * Multiplies by the screen density. For example, 24 dp at density 2.0 gives 48 px, and the int
     * cast in showMenu truncates any fraction.
     */
    public float dpToPx(float valueInDp) {
        return valueInDp * getActivity().getResources().getDisplayMetrics().density;
    }
    /**
     * Shows a three-item action list for selectedCard: restore, unfollow and cancel.
     */
    public void showMenu(){
        Typeface mTypeface = ResourcesCompat.getFont(getActivity(), R.font.roboto_regular);

        List<String> items = new ArrayList<>();
        items.add(getString(R.string.restore));
        items.add(getString(R.string.unfollow));
        items.add(getString(R.string.Cancel));


        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity(),R.style.AlertBuilderTheme);



        ListAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // creating the TextView for item row
                TextView item = (TextView) super.getView(position, convertView, parent);

                item.setTypeface(mTypeface);
                // Each row gets 24 dp of horizontal padding and no vertical padding.
                int src = (int) dpToPx(24);
                if (position == 0) {
                    item.setPadding(src, 0, src, 0);
                } else {
                    item.setPadding(src, 0, src, 0);
                }
                // Position 1 is the unfollow item, so it alone is drawn in red; the other rows use
                // the blue color.
                if (position==1){
                    item.setTextColor(Color.RED);
                }else {
                    item.setTextColor(Color.parseColor("#FF0062a9"));
                }
                return item;
            }
        };


        // A checked index of -1 preselects nothing, so a single tap fires onClick at once and the
        // list works as plain buttons.
        builderSingle.setSingleChoiceItems(arrayAdapter,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The tapped label is matched against the same getString results used to build
                // items, so each branch maps to its own action.
                String strName = items.get(which);
                if (strName.equals(getString(R.string.restore))){
                    dialog.dismiss();
                    restoreChat(selectedCard.getFriendId());
                } else if (strName.equals(getString(R.string.unfollow))){
                    dialog.dismiss();
                    unFollowFriend(selectedCard.getFriendId());
                } else if (strName.equals(getString(R.string.Cancel))){
                    dialog.dismiss();
                }
            }
        });
        builderSingle.setTitle(getString(R.string.select_an_action));
        builderSingle.create().show();
    }

    public void logout() {

    }

    /**
     * Builds the chat JID by appending the domain to the friend id, passes the name, picture, JID
     * and relation status to ChatActivity, and finishes the host activity after starting it.
     */
    public void openChatView() {

        String jidwithDomain = selectedCard.getFriendId()+"@xmpp.example";
        if (jidwithDomain != null) {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("userName", selectedCard.getFreindName());
            intent.putExtra("profilepic", selectedCard.getProfileImage());
            intent.putExtra("friendJID", jidwithDomain);
            intent.putExtra("relationstatus",selectedCard.getRelationshipStatus());
            startActivity(intent);
            getActivity().finish();
        }
    }

    public void restoreChat(String friendId){
        restoreFriend(friendId);
    }
    /**
     * Runs on the posting thread, EventBus's default mode, and rebuilds the list whenever a
     * contact is archived elsewhere.
     */
    @Subscribe
    public void onEvent(ContactArchivedEvent contactArchivedEvent){
        getFriendsFromLocalDB();
    }

    @Override
    public void onPersonalDetailsClicked(FriendsCard friendsCard) {
        // Friend ids containing this text open no profile screen.
        if (friendsCard.getFriendId().contains("citizenchatsupport")) {
            return;
        }
        Intent i = new Intent(getActivity(), OtherprofileActivity.class);
        i.putExtra("otherProfileUsedId", friendsCard.getFriendId());
        i.putExtra("othersUserName", friendsCard.getUser_Name());
        i.putExtra("otherProfileImage", friendsCard.getProfileImage());
        // The connection count travels as a string. isPremiumUser is true only when the account
        // type maps to PREMIUM.
        i.putExtra("otherProfileconnectioncount",friendsCard.getConnectionCount()+"");
        i.putExtra("otherProfileFriendstatus","friend");
        if (AccountType.get(friendsCard.getAccountType()) == AccountType.PREMIUM){
            i.putExtra("isPremiumUser",true);
        }else {
            i.putExtra("isPremiumUser",false);
        }
        startActivity(i);

    }

    @Override
    public void onprofileimageclicked(String profilepic) {
        loadPhoto(profilepic);

    }

    @Override
    public void onLongPress(FriendsCard friendsCard) {
        selectedCard = friendsCard;
        showMenu();

    }


    /**
     * Opens a full-screen, cancelable dialog with a zoomable image. Strings accepted by
     * Utilities.isStringFileUrl are loaded through Glide with the avatar as placeholder, and
     * anything else shows the avatar directly.
     */
    private void loadPhoto(String imageUrl) {
        final Dialog nagDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = (ImageButton) nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.fullimage);
        if (Utilities.isStringFileUrl(imageUrl)) {
            GlideApp.with(this).load(imageUrl).
                    placeholder(getActivity().getResources().getDrawable(R.drawable.avatar)).into(ivPreview);
        } else {
            ivPreview.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));
        }
        // Close Button
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    /**
     * On success it shows a confirmation and reloads the list. On error it shows a retry message.
     */
    private void unFollowFriend(String friendId) {
        CitizensUtil.unFollowFriend(friendId, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                // The snackbar and the reload run only while an activity is attached.
                if (getActivity() != null) {
                    displaySnackBarUtil(getString(R.string.unfollowedsucessful));
                    getFriendsFromLocalDB();
                }
            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something went wrong. Please try again.");
            }
        });
    }
    /**
     * The non-cancelable loader blocks the screen until the remote call reports back, and both
     * callbacks dismiss it once an activity is attached.
     */
    private void restoreFriend(final String friendID) {
        RequestQueueSingleton.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();
        new JSONObject();
        final CustomLoader customLoader =  new CustomLoader(getActivity(),getString(R.string.restoring_connection));
        customLoader.setCancelable(false);
        customLoader.show();
        CitizensUtil.restoreFriend(friendID, new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                    // The archived flag is cleared locally before the reload, so the restored
                    // friend drops out of the reloaded list. The event then tells other screens to
                    // refresh.
                    ChatModel.get(MyApplication.getContext()).updateIsArchivedStatus(friendID,0);
                    getFriendsFromLocalDB();
                    EventBus.getDefault().post(new ContactRestoreEvent());
                }
            }

            @Override
            public void onError() {
                if (getActivity() != null) {
                    customLoader.dismiss();
                    displaySnackBarUtil("Something went wrong. Please try again.");
                }
            }
        });
    }
}
