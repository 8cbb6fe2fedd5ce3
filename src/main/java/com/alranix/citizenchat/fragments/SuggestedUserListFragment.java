/*
 * Shows a paged list of suggested users from a recommendation endpoint and handles taps on its
 * rows. fetchSuggested resets the paging state and shows the spinner, then fetchSuggestedUsers
 * requests the page in pagination_number. A successful reply goes to populateUserList, which on
 * page 0 rebuilds the adapter and scroll listener through refreshRecyclerView, appends the parsed
 * citizens, advances the page and submits a copy of userList. Scrolling near the end requests
 * further pages while paging hasn't been stopped and fewer than suggestedFriendCount users are
 * loaded. Row taps branch on the card's friend status string to open a chat or to accept, send or
 * unblock through CitizensUtil, then redraw that row.
 */
package com.alranix.citizenchat.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.activities.SearchNameAndPostActivity;
import com.alranix.citizenchat.adapters.CitizensListViewAdapter;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICitizenFriendStatusChangeListener;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.CitizensUtil;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.utils.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestedUserListFragment extends Fragment implements CitizensListViewAdapter.FriendRequestListener{
    /**
     * The fields tagged with BindView are assigned by ButterKnife.bind in onCreateView and are
     * null before that call.
     */
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView nearByRecyclerview;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;

    PrefManager prefManager;
    View view;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    /**
     * Next page to request. A value of 0 makes the next reply rebuild the list, each parsed page
     * adds one, and -1 after a parse error stops the scroll listener from loading more.
     */
    int pagination_number = 0;
    int userlistsize=0;
    int loadedUserListSize=0;
    boolean isRecyclerViewInitialized;

    Citizen selectedCard;
    ArrayList<Citizen> userList = new ArrayList<>();
    CitizensListViewAdapter citizensListViewAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;

    HashMap<String, String> usersHashMap = new HashMap<>();

    /**
     * Loading stops once userList reaches this many users. Because the field is static, every
     * instance of the fragment shares it.
     */
    public static int suggestedFriendCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_suggested_user_list, container, false);
         prefManager = PrefManager.getInstance();
        // Binding must come before fetchSuggested, because the loader and the reply handlers use
        // the bound views.
        ButterKnife.bind(this, view);
        fetchSuggested();

        return view;
    }

    /**
     * Builds a SnackBarUtil from the activity, the anchor layout and the message, and keeps it in
     * snackBarUtil. Nothing else in this class calls it.
     */
    private void displaySnackBarUtil(String message){
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout,message);
    }

    /**
     * Runs after each page is submitted. It sets the empty-state text from the current userList
     * size and hides the load-more bar when that view is bound.
     */
    public void checkEmptyList(){
        if(userList.size()==0){
            noResultTv.setVisibility(View.VISIBLE);
        }
        else {
            noResultTv.setVisibility(View.GONE);
        }
        if(progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Posts to the UI thread so the network callbacks can call it. It does nothing once the
     * fragment has no activity.
     */
    public void hideLoader() {
if (getActivity()!=null){
    getActivity().runOnUiThread(
            new Runnable() {
                public void run() {
                    spinKitView.clearAnimation();
                    spinKitView.setVisibility(View.GONE);
                    nearByRecyclerview.setVisibility(View.VISIBLE);
                }
            }
    );
}
    }

    /**
     * Also hides the empty-state text, so an old "no results" message doesn't show beside the
     * spinner.
     */
    public void showLoader(){
        if (getActivity()!=null){
            getActivity().runOnUiThread(
                    new Runnable() {
                        public void run() {
                            spinKitView.setVisibility(View.VISIBLE);
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    /**
     * pagination_number must be 0 when fetchSuggestedUsers runs, so that the reply takes the
     * page-0 path in populateUserList and builds a fresh adapter.
     */
    public void fetchSuggested(){
        userList.clear();
        isRecyclerViewInitialized = false;
        loadedUserListSize = 0;
        usersHashMap.clear();
        showLoader();
        pagination_number = 0;
        fetchSuggestedUsers();
    }

    public void populateUserList(JSONObject response){
        if (getActivity()!=null){
            try {
                JSONArray suggestedUsersJsonArray = response.getJSONArray("data");
                // On the first page the adapter and scroll listener are created before any items
                // are added, so citizensListViewAdapter exists when submitList runs below. For
                // example, reply 1 arrives at page 0, the view is rebuilt and the page becomes 1.
                // Reply 2 then appends to the same list and the page becomes 2.
                if (pagination_number==0){
                    refreshRecyclerView();
                    userList.clear();
                    // The cast is wrapped in its own try, so a host activity of another type only
                    // logs and still lets the items load.
                    try {
                        ((SearchNameAndPostActivity)getActivity()).showTabs();
                    }catch (Exception e){
e.printStackTrace();
                    }
                }
                userList.addAll( CitizensUtil.getCitizensListFromJSONArray(suggestedUsersJsonArray));
                pagination_number++;
                // Hands the adapter a new ArrayList each time rather than the live userList. The
                // copy holds the same Citizen objects, so later status changes to a card also show
                // through the adapter.
                citizensListViewAdapter.submitList(new ArrayList<Citizen>(userList));
                checkEmptyList();
            }catch (Exception e){
                // -1 stops further paging
                pagination_number = -1;
                e.printStackTrace();
            }

        }
    }

    public void fetchSuggestedUsers(){
        // The query is built from the stored user id and the current page. The page advances only
        // when a successful reply is parsed.
        String url ="https://backend.example/api/cc-recommendation/friendsuggestion?userID="+  prefManager.getUserid()+"&pageNo="+pagination_number;
        ApiService.getInstance().getRequest( url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    hideLoader();
                    // "success" is read as a string and compared with "true". A missing key throws
                    // JSONException, which is only printed.
                    String responseStatus = response.getString("success");
                    if (responseStatus.equals("true")) {
                        populateUserList(response);
                    }
                    else {
                        // The empty-state text appears only when nothing has been loaded yet. A
                        // later page that fails keeps the rows already shown.
                        if (userList.size()==0){
                            nearByRecyclerview.setVisibility(View.GONE);
                            noResultTv.setVisibility(View.VISIBLE);
                        }
                        if(progressBar!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                // Only the full-screen spinner is hidden here. pagination_number is unchanged, so
                // the next scroll asks for the same page again.
                hideLoader();
            }
        });
    }


    /**
     * Called from populateUserList on page 0. It creates a new adapter that shows user ids, a
     * vertical layout manager and an endless scroll listener tied to that manager.
     */
    private void refreshRecyclerView() {
        citizensListViewAdapter = new CitizensListViewAdapter(getContext(), this);
        citizensListViewAdapter.setShowUserID(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        nearByRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener= new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The listener's own page argument is ignored and pagination_number is used
                // instead. Example: with suggestedFriendCount at 25 and 20 users loaded, another
                // page is fetched. At 25 users, or after pagination_number is set to -1, nothing
                // is fetched.
                if (pagination_number!=-1 && userList.size()<suggestedFriendCount){
                    progressBar.setVisibility(View.VISIBLE);
                    fetchSuggestedUsers();
                }
            }
        };
        nearByRecyclerview.setItemAnimator(new DefaultItemAnimator());
        nearByRecyclerview.setHasFixedSize(true);
        nearByRecyclerview.setAdapter(citizensListViewAdapter);;
        nearByRecyclerview.addOnScrollListener(scrollListener);
        isRecyclerViewInitialized = true;
        oldListSize = userList.size();
    }

    int oldListSize = 0;

    @Override
    public void onConnectionClicked(int position, String message) {
        // position indexes userList. It matches the adapter's rows because the adapter was given a
        // copy of userList in the same order.
        Citizen clickedCard= userList.get(position);
        selectedCard = userList.get(position);
        System.out.println("userid:"+ prefManager.getUserid() );
        System.out.println("friend_ID:"+clickedCard.getUserID() );

        // The branches depend on the status string. "friend" opens a chat, "requestreceived"
        // accepts the request, "not friend" sends one with the given message and "block" unblocks
        // the user. "requestsent" and any other value do nothing.
        if (clickedCard.getFriend_status().equals("friend")){
            Intent chatIntent = new Intent(getContext(), ChatActivity.class);
            chatIntent.putExtra("userName",clickedCard.getUser_Name());
            chatIntent.putExtra("profilepic",clickedCard.getUser_profilephoto_Url());
            // The chat peer id is the user id with a fixed domain suffix appended.
            chatIntent.putExtra("friendJID", clickedCard.getUserID()+"@xmpp.example");
            chatIntent.putExtra("relationstatus",clickedCard.getRelationshipStatus());
            startActivity(chatIntent);
        }else if (clickedCard.getFriend_status().equals("requestsent")){

        }else if (clickedCard.getFriend_status().equals("requestreceived")){
            CitizensUtil.acceptFriendRequest(clickedCard.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null)
                        displaySnackBarUtil(getActivity().getResources().getString(R.string.Accepted_as_Friend));
                    // Changes the shared Citizen object in place, so notifyItemChanged redraws
                    // that row with the new status without resubmitting the list.
                    clickedCard.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity()!=null)
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        }else if (clickedCard.getFriend_status().equals("not friend")){
            CitizensUtil.sendFriendRequest(clickedCard.getUserID(), message, new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    clickedCard.setFriend_status("requestsent");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity()!=null)
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });
        }else if (clickedCard.getFriend_status().equals("block")){
            CitizensUtil.unBlockUser(clickedCard.getUserID(), new ICitizenFriendStatusChangeListener() {
                @Override
                public void onSuccess() {
                    clickedCard.setFriend_status("friend");
                    citizensListViewAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError() {
                    if (getActivity()!=null)
                    displaySnackBarUtil("Something Went wrong.Please try again.");
                }
            });

        }
    }

    @Override
    public void onprofileImageCllicked(String imageurl) {

    }
    @Override
    public void onPersonalDetailsClicked(Citizen clickedCard) {
        // Ids containing "citizenchatsupport" don't open a profile screen.
        if (clickedCard.getUserID().contains("citizenchatsupport"))
            return;
        Intent otherProfileIntent= new Intent(getContext(), OtherprofileActivity.class);
        otherProfileIntent.putExtra("otherProfileUsedId", clickedCard.getUserID());
        otherProfileIntent.putExtra("otherProfileFriendstatus", clickedCard.getFriend_status());
        otherProfileIntent.putExtra("othersUserName", clickedCard.getUser_Name());
        otherProfileIntent.putExtra("otherProfileImage", clickedCard.getUser_profilephoto_Url());
        otherProfileIntent.putExtra("otherProfileoccupationname", clickedCard.getUser_occupationname());
        otherProfileIntent.putExtra("otherProfilecityname", clickedCard.getCityname());
        otherProfileIntent.putExtra("otherProfileconnectioncount", clickedCard.getFriendscount());
        // isPremiumUser is true only when AccountType.get maps the card's account type to PREMIUM.
        if (AccountType.get(clickedCard.getAccountType())==AccountType.PREMIUM){
            otherProfileIntent.putExtra("isPremiumUser", true);
        }
        else
        {
            otherProfileIntent.putExtra("isPremiumUser", false);
        }
        startActivity(otherProfileIntent);
    }

    /**
     * Shows the image at url full screen in a cancelable dialog, with the launcher icon as a
     * placeholder until Glide loads the image. The close button dismisses the dialog.
     */
    private void loadPhoto(String url) {

        final  Dialog nagDialog = new Dialog(getActivity(),android.R.style.Theme_Black_NoTitleBar);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);

        nagDialog.setContentView(R.layout.custom_fullimage_dialog);
        ImageButton btnClose = nagDialog.findViewById(R.id.close_btn);
        TouchImageView ivPreview = nagDialog.findViewById(R.id.fullimage);

        GlideApp.with(this).load(url)
                .placeholder(getResources().getDrawable(R.mipmap.ic_launcher))
                .into(ivPreview);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nagDialog.dismiss();
            }
        });
        nagDialog.show();
    }

    public static void updateSuggestedListCount(int size) {
    }

    public void logout(){

    }
}
