/*
 * Shows a paged list of comment-history entries and opens a story or a profile's comments when a
 * row is tapped. onCreateView binds the views and observes CommentsHistoryViewModel's comment list
 * and loading status. A page-1 list builds a fresh adapter and endless-scroll listener, and later
 * pages are submitted to that adapter. The status drives which of the spinner, the list and the
 * empty message is visible. Reaching the end of the list calls fetchNextPage, and its result
 * returns through the same observers.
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
import com.alranix.citizenchat.viewmodels.CommentsHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentsHistoryFragment extends Fragment implements CommentsHistoryAdapter.CommentClickListener {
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
    CommentsHistoryViewModel commentsHistoryViewModel;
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

        // Scoped to this fragment, so repeated onCreateView calls get the same view model instance
        // while the fragment lives.
        commentsHistoryViewModel = ViewModelProviders.of(this).get(CommentsHistoryViewModel.class);
        commentsHistoryViewModel.init();
        // Registered with the fragment itself as lifecycle owner, so these observers last as long
        // as the fragment rather than ending with its view.
        commentsHistoryViewModel.getCommentHistory().observe(this, new Observer<List<UserCommentHistory>>() {
            @Override
            public void onChanged(List<UserCommentHistory> userCommentsList) {

                userCommentsList.size();
                // Page 1 is a first load, so the list view is rebuilt with a new adapter and
                // scroll listener before the data is submitted.
                if(commentsHistoryViewModel.getPaginationNumber() == 1){

                    initializeRecyclerView();
                }
                // Until the first page-1 emission has built the adapter, it is null and emitted
                // lists are skipped.
                if (commentsHistoryAdapter != null) {
                    // A copy is submitted, so the adapter does not hold the same list instance as
                    // the LiveData.
                    commentsHistoryAdapter.submitList(new ArrayList<>(userCommentsList));

                }

            }
        });



        commentsHistoryViewModel.getLoadingStatus().observe(this, new Observer<CommentsHistoryViewModel.STATUS>() {
            @Override
            public void onChanged(CommentsHistoryViewModel.STATUS status) {

                // LOADING shows the spinner, LOADED shows the list, and NODATA chooses between
                // ending pagination and the empty message.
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
     * Hides the empty text and the list while the spinner covers the first load.
     */
    public void initiateLoders() {
        noResultTv.setVisibility(View.GONE);
        spinKitView.setVisibility(View.VISIBLE);
        commentsRecyclerview.setVisibility(View.GONE);
    }


    /**
     * Builds a new adapter and a vertical layout manager, and hands that same manager to the
     * endless-scroll listener before attaching both.
     */
    public void initializeRecyclerView() {
        commentsHistoryAdapter = new CommentsHistoryAdapter(getActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        commentsRecyclerview.setLayoutManager(linearLayoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The bottom progress bar marks a further page in flight; a later LOADED or NODATA
                // status hides it. The page arguments are unused because fetchNextPage takes none.
                progressBar.setVisibility(View.VISIBLE);
                commentsHistoryViewModel.fetchNextPage();


            }
        };
        commentsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        commentsRecyclerview.setAdapter(commentsHistoryAdapter);

        commentsRecyclerview.addOnScrollListener(scrollListener);
    }



    /**
     * On LOADED, the spinner is stopped and hidden, and the list and the end of the bottom
     * progress bar are shown.
     */
    public void onSuccessResponse() {
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
        commentsRecyclerview.setVisibility(View.VISIBLE);
        if(progressBar!=null)
            progressBar.setVisibility(View.GONE);

    }



    /**
     * On NODATA with rows already present, the next page came back empty: the list stays and only
     * the progress bar and empty text are hidden. With no rows, for instance when the first page
     * returns zero entries, the spinner stops and the empty message takes the list's place.
     */
    public void noUsersResponse() {

        if (commentsHistoryViewModel.getCommentHistory().getValue() != null) {
            if (commentsHistoryViewModel.getCommentHistory().getValue().size() > 0) {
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
            // A null value means the list was never emitted, and it gets the same empty-message
            // treatment as an empty list.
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

        // A non-null story id opens the story details screen with isFromHealth false; otherwise
        // the profile comments screen gets the profile user, comment and inner comment ids.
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
                // The static MyProfileFragment flag is added inside a try block whose exception is
                // discarded, so startActivity runs either way.
                intent.putExtra("profileCommentsPrivate", MyProfileFragment.profileCommentsPrivate);
            }catch (Exception e){
            }
            startActivity(intent);
        }
    }
}
