/*
 * A bottom sheet that binds its views with ButterKnife and creates a CommentsViewModel scoped to
 * itself. It configures the model with the story, the comment permission and the health flag, then
 * starts the first fetch. LiveData observers drive the list, the empty text, the error toasts and
 * the posting state of the input row, and each list update reports the change in new comments to
 * the listener. Replies use the same postComment call with the reply state set by onReplyClicked,
 * and translations arrive over EventBus while the sheet is started.
 */
package com.alranix.citizenchat.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.MobileOtherCompanyProfileActivity;
import com.alranix.citizenchat.activities.OtherprofileActivity;
import com.alranix.citizenchat.adapters.ParentCommentAdapter;
import com.alranix.citizenchat.events.CommentTranslateEvent;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.interfaces.ICommentChangeListener;
import com.alranix.citizenchat.listener.CommentsClickListener;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.utils.CommentTranslator;
import com.alranix.citizenchat.viewmodels.CommentsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bottom sheet with the comments of someone else's moment, opened from the moments feed. It loads
 * and posts through CommentsViewModel like MomentCommentsActivity; posting is offered only when
 * the author enabled public comments. Every added or deleted comment is reported to the
 * ICommentChangeListener, so the feed's count follows.
 */
public class MomentCommentsPopup extends BottomSheetDialogFragment implements CommentsClickListener {
    @BindView(R.id.comments_recyclerview)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.no_comments_tv)
    TextView noCommentsTv;
    @BindView(R.id.message_input)
    EditText inputET;
    @BindView(R.id.send_btn)
    ImageView sendBtn;
    @BindView(R.id.progress_bar)
    ProgressBar uploadingCommentProgressBar;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.reply_text_tv)
    TextView replyText;
    @BindView(R.id.input_layout)
    ConstraintLayout inputLayout;
    @BindView(R.id.author_name_tv)
    TextView authorNameTv;

    Fragment fragment;
    String author, storyID, userID;
    boolean enablePublicComments, isFromHealth;
    PrefManager prefManager;
    CommentsViewModel commentsViewModel;
    ParentCommentAdapter parentCommentAdapter;
    ICommentChangeListener iCommentChangeListener;
    /**
     * Reply state: set by onReplyClicked, and cleared by closeReplyLayout, which also runs after a
     * successful post.
     */
    boolean isInnerComment = false;
    String innerCommentID = null;
    /**
     * The view model's net count of comments added here, as last reported to the listener.
     */
    int reportedNewComments = 0;
    View view;

    /**
     * Used by the framework when it recreates the fragment. In that case storyID, author, userID
     * and the flags keep their default values, since nothing here restores them.
     */
    public MomentCommentsPopup() {
    }

    public MomentCommentsPopup(Fragment fragment, String author, String storyID, String userID,
                               boolean enablePublicComments, boolean isFromHealth) {
        this.fragment = fragment;
        this.author = author;
        this.storyID = storyID;
        this.userID = userID;
        this.enablePublicComments = enablePublicComments;
        this.isFromHealth = isFromHealth;
    }

    /**
     * Set this before comments load. reportCommentChange skips reporting while the listener is
     * null but still advances reportedNewComments.
     */
    public void setiCommentChangeListener(ICommentChangeListener iCommentChangeListener) {
        this.iCommentChangeListener = iCommentChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme must be set in onCreate, before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.moment_comments_popup, container, false);
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        authorNameTv.setText(author);
        // GONE when public comments are off, which hides the input and the send button.
        inputLayout.setVisibility(enablePublicComments ? View.VISIBLE : View.GONE);

        // ViewModelProviders.of(this) scopes the model to this sheet rather than to the host
        // activity, so each opened sheet gets its own model.
        commentsViewModel = ViewModelProviders.of(this).get(CommentsViewModel.class);
        // The model is configured with the story and flags before fetchComments is called.
        commentsViewModel.init();
        commentsViewModel.setStoryID(storyID);
        commentsViewModel.setEnablePublicComments(enablePublicComments);
        commentsViewModel.setIsFromHealth(isFromHealth);
        commentsViewModel.fetchComments();

        // The adapter must exist before the observers are registered, because LiveData delivers a
        // held value as soon as observe is called and both observers read the adapter.
        initializeRecyclerView();
        commentsViewModel.getCommentsList().observe(getViewLifecycleOwner(), new Observer<List<Comment>>() {
            @Override
            public void onChanged(List<Comment> comments) {
                // A copy is submitted, so later changes to the model's list are compared against a
                // separate snapshot instead of the same instance.
                parentCommentAdapter.submitList(new ArrayList<Comment>(comments));
                noCommentsTv.setVisibility(comments.size() == 0 ? View.VISIBLE : View.GONE);
                // Runs on every list update, so additions and deletions reach the listener as soon
                // as the list changes.
                reportCommentChange();
            }
        });
        commentsViewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new Observer<CommentsViewModel.STATUS>() {
            @Override
            public void onChanged(CommentsViewModel.STATUS status) {
                // NODATA shows the empty text only if no comments are displayed, so an empty later
                // page does not hide comments that are already loaded.
                if (status == CommentsViewModel.STATUS.NODATA && parentCommentAdapter.getItemCount() == 0) {
                    noCommentsTv.setVisibility(View.VISIBLE);
                } else if (status == CommentsViewModel.STATUS.LOADED) {
                    noCommentsTv.setVisibility(View.GONE);
                }
            }
        });
        commentsViewModel.getErrorInfo().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // getActivity() is null once the sheet is detached, so the toast is skipped then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentsViewModel.getNewCommentStatus().observe(getViewLifecycleOwner(), new Observer<CommentsViewModel.NEW_POST_STATUS>() {
            @Override
            public void onChanged(CommentsViewModel.NEW_POST_STATUS status) {
                switch (status) {
                    case POSTING:
                        uploadingCommentProgressBar.setVisibility(View.VISIBLE);
                        sendBtn.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        // A successful post also clears the reply state, so the next post is
                        // top-level.
                        closeReplyLayout();
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        inputET.setText("");
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    case FAILED:
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        return view;
    }

    private void initializeRecyclerView() {
        parentCommentAdapter = new ParentCommentAdapter(getActivity(), this, userID);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        commentsRecyclerView.setLayoutManager(mLayoutManager);
        commentsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentsRecyclerView.setAdapter(parentCommentAdapter);
        commentsRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                commentsViewModel.fetchNextPage();
            }
        });
    }

    /**
     * Hands the change of the view model's new-comment count since the last report to the
     * listener: one onCommentAdded per added comment, one onCommentDeleted for the removed ones.
     */
    private void reportCommentChange() {
        int newComments = commentsViewModel.getNewComments();
        // For example, if the model reports 3 after an earlier report of 1, the change is 2 and
        // onCommentAdded runs twice. A later value of 2 gives a change of -1 and
        // onCommentDeleted(1).
        int change = newComments - reportedNewComments;
        reportedNewComments = newComments;
        // reportedNewComments is updated even when there is no listener, so changes made before
        // one is set are never reported.
        if (iCommentChangeListener == null || change == 0) {
            return;
        }
        if (change > 0) {
            for (int i = 0; i < change; i++) {
                iCommentChangeListener.onCommentAdded();
            }
        } else {
            iCommentChangeListener.onCommentDeleted(-change);
        }
    }

    @OnClick(R.id.send_btn)
    public void postComment() {
        // Blank or space-only input posts nothing. The untrimmed text is what gets posted.
        if (inputET.getText().toString().trim().length() > 0) {
            commentsViewModel.postComment(isInnerComment, innerCommentID, inputET.getText().toString());
        }
    }

    @OnClick(R.id.close_reply_btn)
    public void closeReplyLayout() {
        isInnerComment = false;
        innerCommentID = null;
        replyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onProfileClicked(int pos, Comment comment) {
        // Tapping your own comment, or one without a user id, opens no profile.
        if (comment.getUserID() == null || comment.getUserID().equals(prefManager.getUserid())) {
            return;
        }
        // Only typeof_user "USER" opens a personal profile; any other value, including null, opens
        // the company profile.
        if ("USER".equals(comment.getTypeof_user())) {
            Intent intent = new Intent(getActivity(), OtherprofileActivity.class);
            intent.putExtra("otherProfileUsedId", comment.getUserID());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MobileOtherCompanyProfileActivity.class);
            intent.putExtra("companyUserID", comment.getUserID());
            startActivity(intent);
        }
    }

    @Override
    public void onLikeClicked(Comment comment, int position, int parentPosition) {
        // Likes on your own comments are ignored.
        if (!comment.getUserID().equals(prefManager.getUserid())) {
            commentsViewModel.likeComment(comment, position, parentPosition);
        }
    }

    @Override
    public void onReplyClicked(int pos, Comment comment) {
        // Replies are blocked when public comments are off, in line with the hidden input row.
        if (!enablePublicComments) {
            return;
        }
        isInnerComment = true;
        innerCommentID = comment.getCommentID();
        // The reply banner shows the text of the comment being answered.
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(comment.getCommentDesc());
    }

    @Override
    public void onDeleteClicked(Comment comment, int position, int parentPosition) {
        commentsViewModel.deleteComment(comment, position, parentPosition);
    }

    @Override
    public void onTranslateClicked(Comment comment, int position, int parentPosition) {
        // The translated text comes back as a CommentTranslateEvent.
        new CommentTranslator(position, parentPosition, comment);
    }

    @Subscribe
    public void onTranslate(CommentTranslateEvent commentTranslateEvent) {
        Bundle bundle = new Bundle();
        // The translated text travels as a change payload. parentIndex picks the row to update,
        // and childIndex is passed in the bundle for the adapter.
        bundle.putString("translate", commentTranslateEvent.getComment().getCommentDesc());
        bundle.putInt("childIndex", commentTranslateEvent.getChildIndex());
        parentCommentAdapter.notifyItemChanged(commentTranslateEvent.getParentIndex(), bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // The sheet is unregistered before super.onStop, so translation events that arrive while
        // it is stopped are not delivered.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
