/*
 * Shows, page by page, the comments the current user has received. The view model supplies the
 * comment list and a loading status as LiveData. The list observer builds the recycler on page 1
 * and submits each later list, while the status observer switches between the spinner, the list
 * and the empty message. Scrolling near the end asks the view model for the next page. Tapping a
 * comment opens its story or, when it has none, the profile comment thread.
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
import com.alranix.citizenchat.viewmodels.CommentsByOthersViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentsByOthersFragment extends Fragment implements CommentsHistoryAdapter.CommentClickListener {
    View view;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.nearme_recyclerview)
    RecyclerView commentsRecyclerview;
    @BindView(R.id.no_results_tv)
    TextView noResultTv;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    SnackBarUtil snackBarUtil;
    CommentsHistoryAdapter commentsHistoryAdapter;
    CommentsByOthersViewModel commentsByOthersViewModel;
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.loading_more_progressbar)
    ProgressBar progressBar;
    PrefManager prefManager;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comments_by_others,container,false);
        prefManager=PrefManager.getInstance();
        ButterKnife.bind(this, view);
        // Scoped to this fragment, so the same view model and its loaded pages survive view
        // recreation; init still runs on every onCreateView.
        commentsByOthersViewModel = ViewModelProviders.of(this).get(CommentsByOthersViewModel.class);
        commentsByOthersViewModel.init();
        // Both observers use the view lifecycle, so they are dropped when the view is destroyed
        // and added fresh with the next view.
        commentsByOthersViewModel.getCommentHistory().observe(getViewLifecycleOwner(), new Observer<List<UserCommentHistory>>() {
            @Override
            public void onChanged(List<UserCommentHistory> userCommentsList) {
                userCommentsList.size();
                // A page number of 1 means a fresh load, so a new adapter and scroll listener
                // replace any earlier ones; later pages reuse them. Until page 1 has set up the
                // adapter, incoming lists are not submitted.
                if (commentsByOthersViewModel.getPaginationNumber() == 1) {
                    initializeRecyclerView();
                }
                if (commentsHistoryAdapter != null) {
                    // Copied so the adapter receives its own list instance instead of the view
                    // model's list.
                    commentsHistoryAdapter.submitList(new ArrayList<>(userCommentsList));
                }


            }
        });
        commentsByOthersViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CommentsByOthersViewModel.STATUS>() {
            @Override
            public void onChanged(CommentsByOthersViewModel.STATUS status) {
                // Any status other than these three leaves the views untouched.
                switch (status) {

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
    private void displaySnackBarUtil(String msg) {
        snackBarUtil = new SnackBarUtil(getActivity(), constraintlayout, msg);
    }

    public void initiateLoders() {
        noResultTv.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        commentsRecyclerview.setVisibility(View.GONE);
    }

    public void initializeRecyclerView() {

        commentsHistoryAdapter = new CommentsHistoryAdapter(getActivity(), this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        commentsRecyclerview.setLayoutManager(layoutManager);


        // The page number passed in is ignored because the view model tracks which page comes
        // next. The footer progress bar stays visible until LOADED or NODATA hides it.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                progressBar.setVisibility(View.VISIBLE);
                commentsByOthersViewModel.fetchNextPage();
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
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * NODATA with comments already present means there are no more pages, so only the footer
     * progress is hidden and the list stays. With an empty or null list, the spinner and the list
     * give way to the empty-state message.
     */
    public void noUsersResponse() {
        if (commentsByOthersViewModel.getCommentHistory().getValue() != null && commentsByOthersViewModel.getCommentHistory().getValue().size() > 0) {
            noResultTv.setVisibility(View.GONE);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (spinKitView.getVisibility() == View.VISIBLE) {
                spinKitView.setVisibility(View.GONE);
                spinKitView.clearAnimation();
            }
            noResultTv.setVisibility(View.VISIBLE);
            noResultTv.setText("You haven't received any comments yet. Post creative content and many are awaiting to appreciate.");
            commentsRecyclerview.setVisibility(View.GONE);

        }
    }


    @Override
    public void onCommentClicked(UserCommentHistory comment, int pos) {

        // A comment tied to a story opens that story's details. Otherwise it opens the current
        // user's profile comment thread, located by the comment and inner comment ids.
        if (comment.getStoryID() != null) {
            Intent intent = new Intent(getActivity(), MomentDetailsActivity.class);
            intent.putExtra("storyID", comment.getStoryID());
            intent.putExtra("isFromHealth", false);
            startActivity(intent);
        } else {
            Intent toProfileComments=new Intent(getActivity(), ProfileCommentsActivity.class);
            toProfileComments.putExtra("userID",prefManager.getUserid());
            toProfileComments.putExtra("commentID",comment.getCommentID());
            toProfileComments.putExtra("innerCommentID",comment.getInnerCommentID());
            // Any exception while reading the static privacy flag is ignored, and the activity
            // starts without that extra.
            try {
                toProfileComments.putExtra("profileCommentsPrivate", MyProfileFragment.profileCommentsPrivate);
            }catch (Exception e)
            {}
            startActivity(toProfileComments);
        }
    }
}
