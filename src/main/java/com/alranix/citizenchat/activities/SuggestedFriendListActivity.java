/*
 * Shows a paged list of suggested friends from a recommendation endpoint and lets the user send a
 * friend request or open a profile. onCreate applies the stored language and night mode, inflates
 * and binds the layout, and asks for page 0. Each successful response appends cards to userList
 * and advances pagination_number; the first load builds the adapter and endless-scroll listener,
 * and later loads announce only the inserted range. Pull-to-refresh resets the list and every
 * counter and fetches again. A card whose request succeeds is removed, and removedCount keeps it
 * counted in the scroll listener's page-full check.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.SuggestedFriendViewAdapter;
import com.alranix.citizenchat.events.StartNewChat;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.FriendsCard;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.Utilities;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestedFriendListActivity extends AppCompatActivity implements SuggestedFriendViewAdapter.FriendRequestListener{
    @BindView(R.id.blocked_users_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pd_btnLeftArrow)
    ImageButton backarrow;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.emptyblocklist)
    TextView emptyblocklist;
    @BindView(R.id.refreshblockedlist)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;
    String blockedUserModal;
    private SuggestedFriendViewAdapter bAdapter;
    /**
     * Handed to the adapter in initializeRecyclerView; each change to it in this class is followed
     * by a notify call on bAdapter.
     */
    ArrayList<FriendsCard> userList = new ArrayList<>();
    /**
     * Page index sent in the next request; it rises by one only after a response with success
     * true.
     */
    int pagination_number = 0;
    /**
     * Number of cards the adapter has been told about, used as the start of the next inserted
     * range.
     */
    int oldListSize = 0;
    /**
     * Cards removed after a successful friend request, added back when onLoadMore tests whether
     * the last page was full.
     */
    int removedCount = 0;
    boolean isRecyclerViewInitialized = false;
    /**
     * Card last acted on; changeIcons writes its status and addFriendToLocalDB reads its display
     * fields.
     */
    FriendsCard selectedCard;
    private EndlessRecyclerViewScrollListener scrollListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager=PrefManager.getInstance();
        // Locale and night mode are applied before setContentView so the inflated views already
        // use the chosen language and theme; any stored value other than "on" gives light mode.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_suggested_friend_list);
        ButterKnife.bind(this);
        getSuggestedFriendsList();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list and tells the adapter before resetting counters; with
                // isRecyclerViewInitialized false, the next response rebuilds the adapter and
                // replaces the scroll listener.
                userList.clear();
                if (bAdapter != null) bAdapter.notifyDataSetChanged();
                pagination_number = 0;
                isRecyclerViewInitialized = false;
                oldListSize = 0;
                removedCount = 0;
                getSuggestedFriendsList();
                // Hides the refresh spinner at once; both response callbacks also set it false
                // when the request finishes.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void displaySnackBarUtil(String message) {
        snackBarUtil=new SnackBarUtil(SuggestedFriendListActivity.this,constraintlayout,message);
    }


    /**
     * Sets the stored language as the default locale and writes it into the resources' current
     * configuration, so later getString calls and inflation resolve strings for that language.
     */
    public void applyLanguage() {
        Locale locale = new Locale(prefManager.getSelectedLanguage()); //Set Selected Locale
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale); //set new locale as default
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    public void checkIsListempty(){
        // Called after every response and error, so the empty label follows the list after each
        // request.
        if (userList==null || userList.isEmpty()){
            emptyblocklist.setVisibility(View.VISIBLE);
        }else {
            emptyblocklist.setVisibility(View.GONE);
        }
    }
    private void  prepareBlockedUsersList(){
        bAdapter.notifyDataSetChanged();
    }
    /**
     * Posts a request for page pagination_number; only a response with success true advances the
     * page, so a failed or errored request is repeated with the same page next time.
     */
    public void getSuggestedFriendsList(){
        RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userID", prefManager.getUserid());
            jsonBody.put("pagination_number",pagination_number);
            jsonBody.put("languageID", prefManager.getLanguageId());
            jsonBody.put("user_Selected_Languageid", prefManager.getLanguageId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://backend.example/api/cc-recommendation/FriendSuggestion",jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        swipeRefreshLayout.setRefreshing(false);
                        spinKitView.setVisibility(View.GONE);
                        try {
                            // A response carrying an error key calls logout but still goes on to
                            // the success check; a missing success field throws and is only
                            // logged.
                            if(response.has("error"))logout();
                            System.out.println("response "+response);
                            if(response.getBoolean("success")){
                                // Advancing here, and not on error, means the next request asks
                                // for the following page only after this one arrived.
                                pagination_number++;
                                populateSuggestedList(response);
                                checkIsListempty();
                            }else {
                                checkIsListempty();
                                displaySnackBarUtil(response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                swipeRefreshLayout.setRefreshing(false);
                checkIsListempty();
                // Maps Volley error classes to user-facing strings; an error of any other class
                // leaves message null.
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
                displaySnackBarUtil(message);
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("Authorization", "Bearer "+ prefManager.getAccessToken());
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueSingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
    }
    /**
     * Parses each element of the data array into a FriendsCard with Gson and appends it. Example:
     * a first page of 10 builds the adapter and sets oldListSize to 10; a second page of 10 then
     * calls notifyItemRangeInserted(10, 10) and moves oldListSize to 20. A missing data array
     * throws, is logged, and adds nothing.
     */
    public void populateSuggestedList(JSONObject response)
    {
        try {
            if(getApplicationContext()!=null){
                Gson gson = new Gson();
                JSONArray dataArray = response.getJSONArray("data");
                for(int i=0; i<dataArray.length(); i++) {
                    JSONObject obj = dataArray.getJSONObject(i);
                    FriendsCard word = gson.fromJson(obj.toString(), FriendsCard.class);
                    userList.add(word);
                }
                if (isRecyclerViewInitialized){
                    bAdapter.notifyItemRangeInserted(oldListSize,userList.size()-oldListSize);
                    oldListSize=userList.size();

                }else {
                    initializeRecyclerView();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the adapter over userList with this activity as its click listener, then attaches a
     * fresh endless-scroll listener; any listener from an earlier load is removed first so a
     * refresh does not stack two of them.
     */
    public void initializeRecyclerView(){
        // specify an adapter
        bAdapter = new SuggestedFriendViewAdapter(getApplicationContext(),userList,SuggestedFriendListActivity.this);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bAdapter);
        if (scrollListener != null) recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int pg, int totalItemsCount, RecyclerView view) {
                // only a full page of 10 means more results may follow
                int page = (userList.size()+removedCount)%10;

                // Example: 20 cards and 0 removed gives 20 % 10 = 0, so the next page is fetched;
                // 17 cards gives 7, so the last page was short and nothing is fetched; 19 cards
                // after one removal gives (19 + 1) % 10 = 0, so fetching goes on.
                if (page==0){
                    getSuggestedFriendsList();
                }
            }
        };
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Switches later pages to range inserts, and records the size the adapter now shows as the
        // base for the next range.
        isRecyclerViewInitialized = true;
        oldListSize=userList.size();

    }
    @OnClick(R.id.pd_btnLeftArrow)
    public void backBtnClicked(){
        super.onBackPressed();
    }

    @Override
    public void onFriendRequestClicked(int position) {
        FriendsCard card = userList.get(position);
        selectedCard = userList.get(position);
        System.out.println("userid:"+prefManager.getUserid());
        System.out.println("friend_ID:"+card.getFriendReqId());
        CitizensUtil.sendFriendRequest(card.getFriendId(), "", new ICitizenFriendStatusChangeListener() {
            @Override
            public void onSuccess() {
                displaySnackBarUtil("Friend Request sent successfully.");
                // Looks the card up again rather than trusting position, because removals or a
                // refresh during the request can shift or clear entries; if it is gone, index is
                // -1 and nothing is removed.
                int index = userList.indexOf(card);
                if (index >= 0) {
                    // changeIcons writes the status to selectedCard, so it is set to this card
                    // before the card is removed.
                    selectedCard = card;
                    changeIcons("requestsent", index);
                }
            }

            @Override
            public void onError() {
                displaySnackBarUtil("Something Went wrong.Please try again.");
            }
        });
    }

    @Override
    public void onPersonalDetailsClicked(int position) {
        FriendsCard card = userList.get(position);
        Intent intent = new Intent(this, OtherprofileActivity.class);
        intent.putExtra("otherProfileUsedId", card.getFriendId());
        intent.putExtra("othersUserName", card.getUser_Name());
        intent.putExtra("otherProfileImage", card.getProfileImage());
        if(card.getFriend_status() != null) {
            intent.putExtra("otherProfileFriendstatus", card.getFriend_status());
        } else {
            intent.putExtra("otherProfileFriendstatus", "not friend");
        }
        AccountType accountType = AccountType.get(card.getAccountType());
        if(accountType == AccountType.PREMIUM) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        intent.putExtra("otherProfileoccupationname", card.getOccupationName());
        intent.putExtra("otherProfilecityname", card.getCityname());
        intent.putExtra("otherProfileconnectioncount", card.getConnectionCount());
        startActivity(intent);
    }
    /**
     * Adds a one-on-one chat unless the user name is empty or a chat already exists for the jid
     * built from the friend id and the fixed domain suffix, then posts StartNewChat. Occupation,
     * city, image and name come from selectedCard while the rest comes from card, so selectedCard
     * must point at the same card before the call.
     */
    private void addFriendToLocalDB(FriendsCard card) {
        String userId = card.getFriendId()+"@xmpp.example";
        if(userId != null && card.getUser_Name() != null && card.getUser_Name().length() > 0 && ChatModel.get(getApplicationContext()).getChatsByJid(userId).size() == 0) {
            LoggerHelper.e("NEAR ME",userId+" is a new chat, adding them. With timestamp :"+ Utilities.getFormattedTime(System.currentTimeMillis()));
            Chat newChat = new Chat(userId,card.getFriendId(),"",
                    Chat.ContactType.ONE_ON_ONE,System.currentTimeMillis(),
                    0L,selectedCard.getOccupationName(),selectedCard.getCityname(),selectedCard.getProfileImage(), selectedCard.getFreindName(), ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT,null,null);
            newChat.setEmail(card.getUser_Email());
            if(card.getUser_Mobileno() != null)
                newChat.setMobileNumber(card.getUser_Mobileno());
            newChat.setAccountType(AccountType.get(card.getAccountType()));
            newChat.setConnectionCount(card.getConnectionCount());
            boolean accountStatus = ChatModel.get(getApplicationContext()).addChat(newChat);
            EventBus.getDefault().post(new StartNewChat());
            System.out.println("NEW_ACCOUNT_STATUS"+accountStatus);
        }
    }

    /**
     * Sets the status on selectedCard, removes the card at itemPosition and counts the removal.
     * Example: with 20 cards, removing index 5 leaves 19, removedCount 1 and oldListSize 19, so
     * the next page of 10 is announced as notifyItemRangeInserted(19, 10).
     */
    public void changeIcons(String type, int itemPosition) {
        selectedCard.setFriend_status(type);
        userList.remove(itemPosition);
        removedCount++;
        oldListSize = userList.size();
        bAdapter.notifyDataSetChanged();
    }

    public void logout() {
    }
    @OnClick(R.id.imgv_backarrow)
    public void gotoHomepage(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
