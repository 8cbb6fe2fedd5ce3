/*
 * Shows the companies the user follows as a two-column grid with pull-to-refresh and endless
 * scrolling. The data comes from an activity-scoped FollowingCompaniesViewModel, whose
 * company-list and loading-status LiveData this fragment observes to switch between the spinner,
 * the grid and the empty message. Follow-status results from FollowStatusViewModel show a snackbar
 * and remove a company, and a CompanyUnfollowedEvent posted on the default EventBus also removes
 * one. A chat click first stores the company as a local chat if none exists for its JID, then
 * opens the chat, while a profile click only opens the profile screen.
 */
package com.alranix.citizenchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.ConnectionActivity;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.adapters.FollowingCompaniesAdapter;
import com.alranix.citizenchat.app.MyApplication;
import com.alranix.citizenchat.events.CompanyUnfollowedEvent;
import com.alranix.citizenchat.helpers.CustomLoader;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Chat;
import com.alranix.citizenchat.models.ChatMessage;
import com.alranix.citizenchat.models.ChatModel;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.SuggestedCompany;
import com.alranix.citizenchat.services.ChatRoomService;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.FollowStatus;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.FollowStatusViewModel;
import com.alranix.citizenchat.viewmodels.FollowingCompaniesViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Acts as the adapter's item-click listener; it is handed to each new FollowingCompaniesAdapter in
 * initializeRecyclerView.
 */
public class FollowingCompaniesFragment extends Fragment implements FollowingCompaniesAdapter.FollowingCompanyItemClickListener {

    @BindView(R.id.companies_recyclerview)
    RecyclerView followingCompaniesRecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    @BindView(R.id.companyprofile_views_layout)
    ConstraintLayout companyprofile_views_layout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;

    private View view;
    PrefManager prefManager;

    FollowingCompaniesViewModel followingCompaniesViewModel;

    FollowingCompaniesAdapter followingCompaniesAdapter;
    int pagination_number = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    boolean isRecyclerViewInitialized = false;
    /**
     * Replaced by a new instance for every message shown.
     */
    SnackBarUtil snackBarUtil;
    Citizen selectedCard;
    CustomLoader customLoader;
    private FragmentManager fragmentManager;

    /**
     * Kept so onDestroy unregisters from the same default bus this fragment registered with.
     */
    EventBus eventBus;

    FollowStatusViewModel followStatusViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's ids must match the @BindView fields, and binding has to happen before
        // initializeRecyclerView touches the RecyclerView.
        view = inflater.inflate(R.layout.fragment_suggested_companies, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);

        // Scoped to the activity, so the list and its paging state outlive this fragment's view
        // and are kept across view recreation.
        followingCompaniesViewModel = ViewModelProviders.of(getActivity()).get(FollowingCompaniesViewModel.class);
        followingCompaniesViewModel.init();
        followingCompaniesViewModel.fetchCompanyList();
        initializeRecyclerView();

        eventBus = EventBus.getDefault();
        // onCreateView can run again for the same fragment instance before onDestroy unregisters
        // it, and registering an already registered subscriber makes EventBus throw, hence the
        // check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        followStatusViewModel = ViewModelProviders.of(getActivity()).get(FollowStatusViewModel.class);
        followStatusViewModel.init();
        followingCompaniesViewModel.getCompanyList().observe(getViewLifecycleOwner(), new Observer<List<SuggestedCompany>>() {
            @Override
            public void onChanged(List<SuggestedCompany> suggestedCompanyList) {
                // Page number 1 means a fresh load, either the first fetch or the one after a
                // refresh reset, so a new adapter and scroll listener replace the old ones and the
                // endless listener's page count starts over; later pages reuse the adapter.
                if (followingCompaniesViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                // A new ArrayList is submitted each time, so the adapter never holds the view
                // model's own list, and the activity's counter gets the full list size, not the
                // size of the last page.
                if (followingCompaniesAdapter != null) {
                    followingCompaniesAdapter.submitList(new ArrayList<>(suggestedCompanyList));
                    ((ConnectionActivity) getActivity()).updateFollowingCompaniesCount(suggestedCompanyList.size());
                }
            }
        });
        followingCompaniesViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<FollowingCompaniesViewModel.STATUS>() {
            @Override
            public void onChanged(FollowingCompaniesViewModel.STATUS loadingStatus) {
                // Each status maps to one view state: spinner only, grid shown, or empty or
                // end-of-list handling.
                switch (loadingStatus) {
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                    case NODATA:
                        noUsersResponse();
                        break;
                }
            }
        });
        followStatusViewModel.getFollowStatusResponse().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // A null or empty message skips the snackbar, but the item at the view model's
                // selected position is still redrawn.
                if (message != null && message.length() > 0) {
                    displaySnackBarUtil(message);
                }
                followingCompaniesAdapter.notifyItemChanged(followingCompaniesViewModel.getSelectedPosition());
            }
        });

        followStatusViewModel.getFollowStatusMutableLiveData().observe(getViewLifecycleOwner(), new Observer<FollowStatus>() {
            @Override
            public void onChanged(FollowStatus followStatus) {
                // Fires on every emitted FollowStatus whatever its value, and the view model
                // decides which company to drop.
                followingCompaniesViewModel.removeCompany();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the view model's data and fetches again; once that fetch reports
                // page 1, the list observer above builds a fresh adapter.
                empty_msg.setVisibility(View.GONE);
                followingCompaniesViewModel.resetData();
                followingCompaniesViewModel.fetchCompanyList();
            }
        });
        return view;
    }

    private void displaySnackBarUtil(String followStatusResponse) {
        // Nothing else is called on the new SnackBarUtil, so showing the message anchored to
        // companyprofile_views_layout is left to its constructor.
        snackBarUtil = new SnackBarUtil(getActivity(), companyprofile_views_layout, followStatusResponse);
    }


    /**
     * Handles LOADING by hiding both the grid and the empty message behind the full-screen
     * spinner.
     */
    public void initiateLoders() {
        empty_msg.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        followingCompaniesRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Handles LOADED by clearing the full-screen spinner, the swipe indicator and the bottom
     * paging progress bar, then showing the grid.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        followingCompaniesRecyclerview.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        empty_msg.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLongPress(int position, SuggestedCompany selectedCard) {

    }

    @Override
    public void onChatClick(SuggestedCompany selectedCard) {
        // The local chat record is written before ChatActivity starts, and the friendJID extra is
        // built exactly as in addCompanyToDB, so the two must stay in step.
        addCompanyToDB(selectedCard);
        Intent chatActivity = new Intent(getActivity(), ChatActivity.class);
        chatActivity.putExtra("userName", selectedCard.getCompanyName());
        chatActivity.putExtra("profilepic", selectedCard.getCompanylogo());
        chatActivity.putExtra("isChatWithCompany", true);
        chatActivity.putExtra("friendJID", selectedCard.getUserID() + "@xmpp.example");
        chatActivity.putExtra("companyID", selectedCard.getCompanyID());
        startActivity(chatActivity);

    }

    /**
     * The JID is the company's user ID plus a fixed domain suffix, and a new chat is written only
     * when getChatsByJid returns no rows, so repeated chat clicks on the same company add no
     * duplicates and send no further subscription requests.
     */
    public void addCompanyToDB(SuggestedCompany selectedCard) {
        String chatJid = selectedCard.getUserID() + "@xmpp.example";
        if (chatJid != null) {
            List<Chat> chat = ChatModel.get(MyApplication.getContext()).getChatsByJid(chatJid);
            if (chat.size() == 0) {
                Chat chatData = new Chat(chatJid, selectedCard.getCompanyID(), "",
                        Chat.ContactType.COMPANY,
                        System.currentTimeMillis(), 0, selectedCard.getIndustry(),
                        selectedCard.getIncCity(),
                        selectedCard.getCompanylogo(), selectedCard.getCompanyName(),
                        ChatMessage.DeliveryReport.SENT, ChatMessage.Type.SENT, null, null);
                // Optional contact fields are copied only when present, and a missing account type
                // becomes AccountType.NULL instead of going through AccountType.get.
                if (selectedCard.getUser_Email() != null) {
                    chatData.setEmail(selectedCard.getUser_Email());
                }
                if (selectedCard.getContact() != null) {
                    chatData.setMobileNumber(selectedCard.getContact());
                }
                if (selectedCard.getAccountType() != null) {
                    chatData.setAccountType(AccountType.get(selectedCard.getAccountType()));
                } else {
                    chatData.setAccountType(AccountType.NULL);
                }
                chatData.setConnectionCount(selectedCard.getFollowCount());

                if (selectedCard.getProfileThumbnail() != null) {
                    chatData.setProfileThumbnail(selectedCard.getProfileThumbnail());
                }
                chatData.setIsFollowerChat(1);
                ChatModel.get(MyApplication.getContext()).addChat(chatData);
                // The chat row is already saved at this point, so if the JID cannot be parsed the
                // row stays but no subscription request is sent, and the exception is only
                // printed.
                try {
                    ChatRoomService.sentSubscriptionRequest(JidCreate.from(chatData.getJid()));
                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onProfileClick(SuggestedCompany selectedCard) {
        Intent profileActivity = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
        profileActivity.putExtra("companyUserID", selectedCard.getUserID());
        profileActivity.putExtra("otherProfilecompanyId", selectedCard.getCompanyID());
        profileActivity.putExtra("othersUserName", selectedCard.getCompanyName());
        profileActivity.putExtra("otherProfileImage", selectedCard.getCompanylogo());
        profileActivity.putExtra("otherProfilecityname", selectedCard.getIncCity());
        startActivity(profileActivity);
    }

    public void noUsersResponse() {
        // NODATA with items already shown means a further page came back empty, so only the bottom
        // progress bar hides and the grid stays; with a null or empty list, the spinner gives way
        // to the view model's error text. Both paths stop the swipe indicator.
        if (followingCompaniesViewModel.getCompanyList().getValue() != null && followingCompaniesViewModel.getCompanyList().getValue().size() > 0) {
            empty_msg.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            empty_msg.setVisibility(View.VISIBLE);
            empty_msg.setText(followingCompaniesViewModel.getErrorMessage());
            followingCompaniesRecyclerview.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    public void initializeRecyclerView() {
        // The old listener is removed first so that two endless listeners never both call
        // fetchNextPage on the same scroll, and the new adapter starts empty until the next
        // submitList fills it.
        if (scrollListener != null) {
            followingCompaniesRecyclerview.removeOnScrollListener(scrollListener);
        }
        followingCompaniesAdapter = new FollowingCompaniesAdapter(getContext(), this);
        // GridLayoutManager extends LinearLayoutManager, so the cast below always succeeds.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        followingCompaniesRecyclerview.setLayoutManager(layoutManager);
        // Uses the LinearLayoutManager variant of the listener, not the grid one
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bottom progress bar stays visible until LOADED or NODATA hides it.
                progressBar.setVisibility(View.VISIBLE);
                followingCompaniesViewModel.fetchNextPage();

            }
        };
        followingCompaniesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        followingCompaniesRecyclerview.setAdapter(followingCompaniesAdapter);
        followingCompaniesRecyclerview.addOnScrollListener(scrollListener);
    }

    public void logout() {
    }

    @Subscribe
    public void onEvent(CompanyUnfollowedEvent event) {
        followingCompaniesViewModel.removeCompany(event.getSuggestedCompany());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than when the view goes away keeps the subscription alive
        // while only the view is destroyed, for example on the back stack; this handler touches
        // only the view model, not views.
        eventBus.unregister(this);
    }
}
