/*
 * Shows the comments of one story or contest and lets the user post, reply to, like, delete and
 * translate them. onCreate reads the IDs from the intent and hands them to
 * ProjectCommentsViewModel. From then on the screen is driven by that view model's LiveData: the
 * comment list feeds ParentCommentAdapter, the loading status switches between spinner, list and
 * empty text, and the post status resets the input. Like updates become partial adapter refreshes.
 * The adapter reports taps through the CommentsClickListener methods, which call the view model or
 * open profiles and dialogs. Reply state stays in isInnerComment and innerCommentID until a post
 * succeeds or the reply bar is closed.
 */
package com.alranix.citizenchat.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ParentCommentAdapter;
import com.alranix.citizenchat.alerts.ProjectMomentsLikeListsDialog;
import com.alranix.citizenchat.events.CommentTranslateEvent;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.CommentsClickListener;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.utils.CommentTranslator;
import com.alranix.citizenchat.viewmodels.ProjectCommentsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectMomentCommentsActivity extends AppCompatActivity implements CommentsClickListener {

    @BindView(R.id.comments_recyclerview)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.message_input)
    GifSupportEditText inputET;
    @BindView(R.id.send_btn)
    ImageView sendBtn;
    @BindView(R.id.progress_bar)
    ProgressBar uploadingCommentProgressBar;
    @BindView(R.id.no_comments_tv)
    TextView noCommentsTv;
    @BindView(R.id.comments_spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.close_reply_btn)
    ImageView replyCloseBtn;
    @BindView(R.id.reply_text_tv)
    TextView replyText;
    @BindView(R.id.emoji_btn)
    ImageView  emojiImageView;
    @BindView(R.id.keyboard_container)
    FrameLayout emojiLayout;
    @BindView(R.id.page_layout)
    ConstraintLayout pageLayout;

    /**
     * Used to swap the profile fragments into page_layout.
     */
    FragmentManager fragmentManager;

    PrefManager prefManager;
    ProjectCommentsViewModel commentsViewModel;
    ParentCommentAdapter parentCommentAdapter;
    EventBus eventBus;
    EndlessRecyclerViewScrollListener scrollListener;
    EmojiPopup emojiPopup;

    ProjectMomentsLikeListsDialog momentsLikeListsDialog;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    MyProfileFragment myProfileFragment;

    String userID;
    String storyID = null;
    String contestID = null;

    /**
     * Size of the last list delivered by the view model. It is reset to 0 when loading starts, and
     * noUsersResponse reads it to tell an empty first load from an empty later page.
     */
    int oldListSize = 0;
    /**
     * When true, the next post is sent as a reply to innerCommentID. onReplyClicked sets it, and
     * it is cleared on a successful post or when the reply bar is closed.
     */
    boolean isInnerComment = false;
    String innerCommentID = null;
    /**
     * Tracks whether the emoji popup is open. It flips on each call to emojiButtonClicked, which
     * picks the button icon from it.
     */
    boolean emojiKeyboardOpened= false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefManager = PrefManager.getInstance();

        // Locale and night mode are applied before setContentView so the layout inflates with the
        // chosen language and theme.
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The emoji provider is installed before the layout is inflated and before the EmojiPopup
        // is built, as the emoji library requires.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_moment_comments);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        eventBus = EventBus.getDefault();
        // Registration lets onTranslate receive CommentTranslateEvent posts; onDestroy
        // unregisters.
        eventBus.register(this);

        Bundle extras = getIntent().getExtras();
        // With no extras, storyID, contestID and userID all stay null and are passed on as null.
        if (extras != null) {
            storyID = extras.getString("storyID");
            contestID = extras.getString("contestID");
            userID = extras.getString("userID");

        }

        // The popup attaches to the root layout and types into inputET.
        emojiPopup = EmojiPopup.Builder.fromRootView(pageLayout).build(inputET);



        // The view model is initialised and given both IDs before fetchComments, so the first
        // request knows what to load.
        commentsViewModel = ViewModelProviders.of(this).get(ProjectCommentsViewModel.class);
        commentsViewModel.init();
        commentsViewModel.setStoryID(storyID);
        commentsViewModel.setContestID(contestID);
        commentsViewModel.fetchComments();
        // The adapter must exist before the observers below are registered, since the list
        // observer calls submitList on it.
        initializeRecyclerView();


        commentsViewModel.getCommentsList().observe(this, new Observer<List<Comment>>() {
            @Override
            public void onChanged(List<Comment> comments) {
                // Submitting a fresh ArrayList rather than the LiveData's own list hands the
                // adapter a new instance on every change.
                oldListSize = comments.size();
                if(commentsViewModel != null)
                    parentCommentAdapter.submitList(new ArrayList<>(comments));
            }
        });

        commentsViewModel.getErrorInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(ProjectMomentCommentsActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        commentsViewModel.getLoadingStatus().observe(this, new Observer<ProjectCommentsViewModel.STATUS>() {
            @Override
            public void onChanged(ProjectCommentsViewModel.STATUS status) {
                // LOADING hides the list and shows the spinner, LOADED shows the list, and NODATA
                // shows the empty text only if nothing has been loaded yet.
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

        commentsViewModel.getNewCommentStatus().observe(this, new Observer<ProjectCommentsViewModel.NEW_POST_STATUS>() {
            @Override
            public void onChanged(ProjectCommentsViewModel.NEW_POST_STATUS status) {
                // While posting, the send button is swapped for a progress bar. SUCCESS also
                // clears the reply target and the input and hides the keyboard. FAILED only
                // restores the button and keeps the typed text.
                switch (status){
                    case POSTING:
                        uploadingCommentProgressBar.setVisibility(View.VISIBLE);
                        sendBtn.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        isInnerComment = false;
                        innerCommentID = null;
                        replyLayout.setVisibility(View.GONE);

                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        inputET.setText("");
                        hideKeyBoard(ProjectMomentCommentsActivity.this);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    case FAILED:
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        commentsViewModel.getLikeMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The value has the form "parent/child", where a child of -1 means a top-level
                // comment. For example, "3/-1" refreshes row 3 with no childIndex in the payload,
                // while "3/2" adds childIndex 2. Passing a Bundle as the payload asks for a
                // partial rebind of the row instead of a full one.
                String map[] = s.split("/");
                int parentIndex = Integer.parseInt(map[0]);
                int childIndex = Integer.parseInt(map[1]);
                Bundle bundle = new Bundle();
                bundle.putInt("likes", parentIndex);
                bundle.putInt("parentIndex", parentIndex);
                if(childIndex != -1) {
                    bundle.putInt("childIndex", childIndex);
                }
                parentCommentAdapter.notifyItemChanged(parentIndex, bundle);
            }
        });

        // Tapping or focusing the input while the emoji popup is open closes it through
        // emojiButtonClicked, so the flag and the icon stay in step with the popup.
        inputET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiPopup.isShowing()) {
                    emojiButtonClicked();
                }
            }
        });

        inputET.setOnFocusChangeListener(( v,  hasFocus)->{
            if (v.isFocused() && emojiPopup.isShowing()) {
                emojiButtonClicked();
            }
        });

    }

    @OnClick(R.id.emoji_btn)
    public void emojiButtonClicked(){


        // The container is made visible before the toggle. The icon then shows a keyboard while
        // the popup is open and the emoji face once it closes. Focus is requested on opening so
        // the popup types into inputET.
        emojiLayout.setVisibility(View.VISIBLE);
        emojiPopup.toggle();

        if( emojiKeyboardOpened==true){

            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji));

        }else{
            inputET.requestFocus();
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_keyboard_with_white_keys));

        }
        emojiKeyboardOpened= !emojiKeyboardOpened;
    }

    /**
     * Shows the soft keyboard for whichever view has focus. It does nothing if the input method
     * service is unavailable.
     */
    public  void showKeyBoard(Context c){
        View view = this.getCurrentFocus();
        InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hiding uses inputET's window token, so it works whichever view has focus.
     */
    public void hideKeyBoard(Context c) {
        InputMethodManager imm = (InputMethodManager) c
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(
                    inputET.getWindowToken(), 0);
        }
    }

    public void initializeRecyclerView() {
        parentCommentAdapter = new ParentCommentAdapter(this, this, userID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentsRecyclerView.setLayoutManager(linearLayoutManager);
        // When the user scrolls near the end, the view model is asked for the next page. The page
        // number and item count passed in are not used here.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                commentsViewModel.fetchNextPage();
            }
        };

        commentsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentsRecyclerView.setAdapter(parentCommentAdapter);
        commentsRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Hides the list and shows the spinner. Resetting oldListSize makes a following NODATA show
     * the empty-comments text.
     */
    public void initiateLoders() {
        commentsRecyclerView.setVisibility(View.GONE);
        oldListSize = 0;
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.VISIBLE);

    }

    public void onSuccessResponse() {
        noCommentsTv.setVisibility(View.GONE);
        commentsRecyclerView.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
    }

    /**
     * If a page returns no data after comments have already arrived, the list stays and only the
     * empty text is hidden. On an empty first load, the spinner is replaced by that text.
     */
    public void noUsersResponse() {
        if (oldListSize == 0) {
            spinKitView.setVisibility(View.GONE);
            spinKitView.clearAnimation();
            noCommentsTv.setVisibility(View.VISIBLE);
        } else {
            noCommentsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets both the JVM default locale and the resources configuration from the saved language
     * code, so later string lookups in this activity use it.
     */
    public void applyLanguage(){
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration newconfig = resources.getConfiguration();
        newconfig.locale = locale;
        resources.updateConfiguration(newconfig,resources.getDisplayMetrics());


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a destroy without a prior registration from failing.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    @OnClick(R.id.send_btn)
    public void postComment() {
        // Empty input is ignored. Otherwise the text is posted as a top-level comment or as a
        // reply, depending on isInnerComment.
        if (inputET.getText().toString().length() > 0) {
            commentsViewModel.postComment(isInnerComment, innerCommentID, inputET.getText().toString());
        }
    }

    @OnClick(R.id.close_reply_btn)
    public void closeReplyLayout(){
        isInnerComment = false;
        innerCommentID = null;
        replyLayout.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.message_input)
    public void onInputTextChange() {
        // The send icon tint shows whether there is text to send: blue when non-empty, grey when
        // empty.
        if (inputET.getText().toString().length() > 0) {
            ImageViewCompat.setImageTintList(sendBtn,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBluereward)));
        } else {
            ImageViewCompat.setImageTintList(sendBtn,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey)));
        }
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked(){
        // Routed through onBackPressed so the new-comments result is set.
        onBackPressed();
    }

    @Override
    public void onLikeClicked(Comment comment, int parentIndex, int childIndex) {
        // On the signed-in user's own comment, a like tap opens the list of who liked it, keyed by
        // commentID and innerCommentID. On anyone else's comment, the like goes to the view model
        // with the row indices.
        if(comment.getUserID().equals(prefManager.getUserid())){
            momentsLikeListsDialog = new ProjectMomentsLikeListsDialog(getApplicationContext(), this);
            momentsLikeListsDialog.show(getSupportFragmentManager(), "daily_moments_users_fragment");
            Bundle bundle = new Bundle();
            bundle.putBoolean("ismomentslikedlist", true);
            bundle.putString("commentID", comment.getCommentID());
            bundle.putString("innerCommentID", comment.getInnerCommentID());
            momentsLikeListsDialog.setArguments(bundle);
        }
        else {
            commentsViewModel.likeComment(comment, parentIndex, childIndex);
        }

    }

    @Override
    public void onDeleteClicked(Comment comment, int parentIndex, int childIndex) {
        commentsViewModel.deleteComment(comment, parentIndex, childIndex);
    }

    @Override
    public void onReplyClicked(int parentPosition, Comment comment) {
        // A reply targets the tapped comment's ID and shows that comment's text in the reply bar
        // until it is posted or closed.
        isInnerComment = true;
        innerCommentID = comment.getCommentID();
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(comment.getCommentDesc());
    }

    @Override
    public void onProfileClicked(int position, Comment comment) {
        // Only the USER and HR types are handled; any other type does nothing. The signed-in
        // user's own profile is shown as a fragment replacing page_layout, while other profiles
        // open a separate activity. An HR comment without a companyID is ignored.
        if(comment.getTypeof_user().equals("USER")) {
            if (prefManager.getUserid().equals(comment.getUserID())) {
                myProfileFragment = new MyProfileFragment();
                fragmentManager.beginTransaction().replace(R.id.page_layout, myProfileFragment, "MyProfileFragment").commit();
            } else {
                Intent intent = new Intent(ProjectMomentCommentsActivity.this, OtherprofileActivity.class);
                intent.putExtra("otherProfileUsedId", comment.getUserID());
                intent.putExtra("othersUserName", comment.getUser_Name());
                intent.putExtra("otherProfileImage", comment.getUser_profilephoto_Url());
                startActivity(intent);
            }
        }
        else if(comment.getTypeof_user().equals("HR")){
            if(comment.getCompanyID() != null) {
                if (prefManager.getUserid().equals(comment.getUserID())) {
                    mobileMyCompanyProfileFragment = new MobileMyCompanyProfileFragment();
                    fragmentManager.beginTransaction().replace(R.id.page_layout, mobileMyCompanyProfileFragment, "MobileMyCompanyProfileFragment").commit();
                } else {
                    Intent intent = new Intent(ProjectMomentCommentsActivity.this, MobileOtherCompanyProfileActivity.class);
                    intent.putExtra("companyUserID", comment.getUserID());
                    intent.putExtra("otherProfilecompanyId", comment.getCompanyID());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onTranslateClicked(Comment comment, int parentIndex, int childIndex) {
        // The translator gets the comment and its indices; no reference to it is kept here.
        new CommentTranslator(parentIndex, childIndex, comment);
    }

    @Subscribe
    public void onTranslate(CommentTranslateEvent event){
        // The translated text goes to the adapter as a partial payload for the parent row, with
        // childIndex telling it which reply, if any, to update.
        Bundle bundle = new Bundle();
        bundle.putString("translate", event.getComment().getCommentDesc());
        bundle.putInt("childIndex", event.getChildIndex());
        parentCommentAdapter.notifyItemChanged(event.getParentIndex(), bundle);
    }

    @Override
    public void onBackPressed() {
        // Both the back button and system back end here. The view model's new comments are
        // returned with RESULT_OK before the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("newComments", commentsViewModel.getNewComments());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
