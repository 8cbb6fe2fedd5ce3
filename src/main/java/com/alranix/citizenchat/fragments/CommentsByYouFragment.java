/*
 * Shows a paged list of the user's comment-history entries and opens the matching screen when a
 * row is tapped. onCreateView binds the views, then observes two LiveData streams from
 * CommentsByYouViewModel: the comment list, which feeds the adapter, and a loading status, which
 * switches between the full-screen spinner, the list and the empty message. The adapter and
 * endless-scroll listener are built whenever the view model reports page 1. Scrolling near the end
 * calls fetchNextPage, and its result comes back through the same two observers.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.MomentDetailsActivity;
import com.alranix.citizenchat.activities.ProfileCommentsActivity;
import com.alranix.citizenchat.adapters.CommentsHistoryAdapter;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.UserCommentHistory;
import com.alranix.citizenchat.utils.SnackBarUtil;
import com.alranix.citizenchat.viewmodels.CommentsByYouViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentsByYouFragment extends Fragment implements CommentsHistoryAdapter.CommentClickListener {
    View view;
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView commentsRecyclerview;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    CommentsByYouViewModel commentsByYouViewModel;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    CommentsHistoryAdapter commentsHistoryAdapter;
    PrefManager prefManager;
    SnackBarUtil snackBarUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comments_by_others, container, false);
        prefManager = PrefManager.getInstance();
        ButterKnife.bind(this, view);

        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned for as long as the fragment lives.
        commentsByYouViewModel = ViewModelProviders.of(this).get(CommentsByYouViewModel.class);
        commentsByYouViewModel.init();
        // Both observers use the view's lifecycle owner, so they stop when the view is destroyed,
        // and a recreated view registers fresh ones.
        commentsByYouViewModel.getCommentHistory().observe(getViewLifecycleOwner(), new Observer<List<UserCommentHistory>>() {
            @Override
            public void onChanged(List<UserCommentHistory> userCommentsList) {

                userCommentsList.size();
                // Page 1 means a first load, so a new adapter and scroll listener are built before
                // the list is submitted; later pages reuse that adapter.
                if(commentsByYouViewModel.getPaginationNumber() == 1){

                    initializeRecyclerView();
                }
                // The adapter stays null until initializeRecyclerView has run once, so an emission
                // arriving before any page-1 emission is not shown.
                if (commentsHistoryAdapter != null) {
                    // The emitted list is copied, so the adapter gets its own instance, separate
                    // from the one held by the LiveData.
                    commentsHistoryAdapter.submitList(new ArrayList<>(userCommentsList));

                }

            }
        });



        commentsByYouViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CommentsByYouViewModel.STATUS>() {
            @Override
            public void onChanged(CommentsByYouViewModel.STATUS status) {

                // Each status maps to one of the three view-state methods below.
                switch (status){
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

        return view;
    }

    private void displaySnackBarUtil(String connectionErrorToast) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, connectionErrorToast);
    }

    /**
     * Full-screen loading state: the empty message and the list are hidden, so only the spinner
     * shows.
     */
    public void initiateLoders() {
        noResultTv.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        commentsRecyclerview.setVisibility(View.GONE);
    }


    /**
     * The scroll listener is constructed with the same LinearLayoutManager that is given to the
     * RecyclerView, and it is added only after the adapter is set.
     */
    public void initializeRecyclerView() {
        commentsHistoryAdapter = new CommentsHistoryAdapter(getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        commentsRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The small bottom progress bar stays up until a LOADED or NODATA status hides it;
                // fetchNextPage takes no page number, so page and totalItemsCount go unused.
                progressBar.setVisibility(View.VISIBLE);
                commentsByYouViewModel.fetchNextPage();


            }
        };
        commentsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        commentsRecyclerview.setAdapter(commentsHistoryAdapter);

        commentsRecyclerview.addOnScrollListener(scrollListener);
    }



    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        commentsRecyclerview.setVisibility(View.VISIBLE);
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);

    }



    /**
     * Called on NODATA. If rows are already shown, this marks the end of pagination: only the
     * empty message and the bottom progress bar are hidden, and the list stays. For example, when
     * a further page returns nothing after 40 rows have loaded, all 40 remain visible. A null or
     * empty list instead stops the spinner and replaces the list with the empty message.
     */
    public void noUsersResponse() {

        if (commentsByYouViewModel.getCommentHistory().getValue() != null) {
            if (commentsByYouViewModel.getCommentHistory().getValue().size() > 0) {
                noResultTv.setVisibility(View.GONE);
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
            } else {
                if (spinKitView.getVisibility() == View.VISIBLE) {
                    spinKitView.setVisibility(View.GONE);
                    spinKitView.clearAnimation();
                }
                noResultTv.setVisibility(View.VISIBLE);
                String comments_by_you_empty_message = "You haven't posted any comments.";
                noResultTv.setText(comments_by_you_empty_message);
                commentsRecyclerview.setVisibility(View.GONE);

            }
        } else {
            // No list has ever been emitted, which is handled the same as an empty one.
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            noResultTv.setVisibility(View.VISIBLE);
            String comments_by_you_empty_message = "You haven't posted any comments.";
            noResultTv.setText(comments_by_you_empty_message);
            commentsRecyclerview.setVisibility(View.GONE);

        }
    }


    @Override
    public void onCommentClicked(UserCommentHistory userCommentHistory, int position) {
        // An entry with a story id opens that story's details; otherwise the entry belongs to a
        // profile, and the profile comments screen opens at the given comment and inner comment.
        if (userCommentHistory.getStoryID() != null) {
            Intent intent = new Intent(getActivity(), MomentDetailsActivity.class);
            intent.putExtra("storyID", userCommentHistory.getStoryID());
            intent.putExtra("isFromHealth",false);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), ProfileCommentsActivity.class);
            intent.putExtra("userID",userCommentHistory.getProfileUserID());
            intent.putExtra("commentID",userCommentHistory.getCommentID());
            intent.putExtra("innerCommentID",userCommentHistory.getInnerCommentID());
            try{
                // Reads a static flag from MyProfileFragment; any exception is swallowed, so the
                // screen still opens, just without this extra.
                intent.putExtra("profileCommentsPrivate", MyProfileFragment.profileCommentsPrivate);
            }catch (Exception e){
            }
            startActivity(intent);
        }

    }
}
