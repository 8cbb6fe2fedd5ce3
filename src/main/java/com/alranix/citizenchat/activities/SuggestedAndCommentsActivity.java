/*
 * Shows the comments of one story, taken from the launching Intent, and lets the user post, reply
 * to, like, delete, translate and open the profile behind a comment. onCreate configures a
 * CommentsViewModel and turns each of its LiveData streams into list updates, row refreshes or
 * visibility changes. Row actions come back through CommentsClickListener and mostly call straight
 * back into the view model. Reply state (isInnerComment, innerCommentID) is shared between
 * onReplyClicked, closeReplyLayout, postComment and the post-status observer. Translation results
 * arrive on the default EventBus, and the back press hands the view model's new comments back to
 * the caller.
 */
package com.alranix.citizenchat.activities;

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
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.events.CommentTranslateEvent;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.fragments.SuggestedUserListFragment;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.CommentsClickListener;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.utils.CommentTranslator;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.viewmodels.CommentsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the adapter's click listener, so every row action lands in one of the overridden
 * callbacks below.
 */
public class SuggestedAndCommentsActivity extends AppCompatActivity implements CommentsClickListener {

    @BindView(R.id.comments_recyclerview)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.comments_spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.second_half)
    ConstraintLayout secondHalfLayout;
    @BindView(R.id.no_comments_tv)
    TextView noCommentsTv;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.close_reply_btn)
    ImageView replyCloseBtn;
    @BindView(R.id.reply_text_tv)
    TextView replyText;
    @BindView(R.id.message_input)
    GifSupportEditText inputET;
    @BindView(R.id.progress_bar)
    ProgressBar uploadingCommentProgressBar;
    @BindView(R.id.send_btn)
    ImageView sendBtn;
    @BindView(R.id.page_layout)
    ConstraintLayout pageLayout;
    @BindView(R.id.emoji_btn)
    ImageView emojiImageView;
    @BindView(R.id.keyboard_container)
    FrameLayout emojiLayout;
    EmojiPopup emojiPopup;

    CommentsViewModel commentsViewModel;
    ParentCommentAdapter parentCommentAdapter;
    EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Stays null when the Intent carries no extras, and is passed to the view model as is.
     */
    String storyID = null;
    /**
     * Size of the latest list delivered by the view model, reset to 0 when a load starts;
     * noUsersResponse reads it to choose between the empty message and keeping the list.
     */
    int oldListSize = 0;
    /**
     * isInnerComment and innerCommentID describe the comment being replied to; they are set by
     * onReplyClicked and cleared by closeReplyLayout or a successful post.
     */
    boolean isInnerComment = false;
    String innerCommentID = null;
    MomentsLikeListsDialog momentsLikeListsDialog;
    EventBus eventBus;
    /**
     * Mirrors whether the emoji popup is open, flipped on every emojiButtonClicked call so the
     * button icon matches.
     */
    boolean emojiKeyboardOpened = false;
    boolean isFromHealth = false;
    PrefManager prefManager;
    FragmentManager fragmentManager;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    MyProfileFragment myProfileFragment;
    String userID;
    int suggestedFriendCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with strings for the stored
        // language.
        applyLanguage();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The emoji provider is installed before the layout and the EmojiPopup are created.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_suggested_users_comments);
        // Binding has to follow setContentView; until then every @BindView field is null.
        ButterKnife.bind(this);
        eventBus = EventBus.getDefault();
        // Registration lets onTranslate receive events; onDestroy removes it.
        eventBus.register(this);
        fragmentManager = getSupportFragmentManager();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storyID = bundle.getString("storyID");
            isFromHealth = bundle.getBoolean("isFromHealth", false);
            userID = bundle.getString("userID");
            suggestedFriendCount = bundle.getInt("suggestedFriendCount", 0);
            // Copied into a static field of SuggestedUserListFragment, so it is shared by every
            // instance of that fragment.
            SuggestedUserListFragment.suggestedFriendCount=suggestedFriendCount;
        }

        // The popup is anchored to the whole page layout and types into inputET.
        emojiPopup = EmojiPopup.Builder.fromRootView(pageLayout).build(inputET);

        commentsViewModel = ViewModelProviders.of(this).get(CommentsViewModel.class);
        // The view model is initialised and given its story, flags and the public-comments setting
        // before the first fetch is started.
        commentsViewModel.init();
        commentsViewModel.setStoryID(storyID);
        commentsViewModel.setEnablePublicComments(true);
        commentsViewModel.setIsFromHealth(isFromHealth);
        commentsViewModel.fetchComments();
        // The adapter is created here, before any observer can run, because the list and row
        // observers use parentCommentAdapter directly.
        initializeRecyclerView();

        commentsViewModel.getCommentsList().observe(this, new Observer<List<Comment>>() {
            @Override
            public void onChanged(List<Comment> comments) {
                // Records the size for noUsersResponse; the minimum height is only adjusted while
                // the first page is shown, so later pages do not resize the panel.
                oldListSize = comments.size();
                if (commentsViewModel.getPaginationNumber() == 1) {
                    updateCommentsLayoutHeight(comments);
                }
                if (commentsViewModel != null) {
                    // A new ArrayList is passed, so the adapter gets a distinct list instance on
                    // each change.
                    parentCommentAdapter.submitList(new ArrayList<>(comments));
                }
            }
        });

        commentsViewModel.getErrorInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(SuggestedAndCommentsActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        commentsViewModel.getLoadingStatus().observe(this, new Observer<CommentsViewModel.STATUS>() {
            @Override
            public void onChanged(CommentsViewModel.STATUS status) {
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
                    default:
                        break;
                }
            }
        });
        commentsViewModel.getNewCommentStatus().observe(this, new Observer<CommentsViewModel.NEW_POST_STATUS>() {
            @Override
            public void onChanged(CommentsViewModel.NEW_POST_STATUS status) {
                switch (status) {
                    // While posting, the send button is gone and the progress bar takes its place,
                    // so postComment cannot be clicked again.
                    case POSTING:
                        uploadingCommentProgressBar.setVisibility(View.VISIBLE);
                        sendBtn.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        // After a successful post the reply state and banner are cleared, so the
                        // next comment is top level again.
                        isInnerComment = false;
                        innerCommentID = null;
                        replyLayout.setVisibility(View.GONE);
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        inputET.setText("");
                        hideKeyBoard(SuggestedAndCommentsActivity.this);
                        sendBtn.setVisibility(View.VISIBLE);

                        break;
                    case FAILED:
                        // On failure the text and reply state are kept, so the same comment can be
                        // sent again.
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        commentsViewModel.getLikeMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The value has the form "parent/child", e.g. "4/-1" gives parentIndex 4 with no
                // childIndex key (the top-level comment), and "4/2" gives childIndex 2; a value
                // without a slash makes tempString[1] throw.
                String[] tempString = s.split("/");
                int parentIndex = Integer.parseInt(tempString[0]);
                int childIndex = Integer.parseInt(tempString[1]);

                Bundle payload = new Bundle();
                payload.putInt("likes", parentIndex);
                payload.putInt("parentIndex", parentIndex);
                if (childIndex != -1) {
                    payload.putInt("childIndex", childIndex);
                }
                // A payload makes the adapter receive a partial update for the row instead of only
                // a full rebind.
                parentCommentAdapter.notifyItemChanged(parentIndex,payload);

            }
        });

        commentsViewModel.getDeleteMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Same "parent/child" format as the like map; only a reply deletion (childIndex
                // not -1) refreshes a row here, and that refresh is for the whole parent row
                // without the payload.
                String[] tempString = s.split("/");
                int parentIndex = Integer.parseInt(tempString[0]);
                int childIndex = Integer.parseInt(tempString[1]);
                if (childIndex != -1) {

                    Bundle payload = new Bundle();
                    payload.putInt("delete", parentIndex);
                    payload.putInt("parentIndex", parentIndex);
                    payload.putInt("childIndex", childIndex);
                    parentCommentAdapter.notifyItemChanged(parentIndex);
                }
            }
        });

        // Tapping or focusing the input while the emoji popup is open routes through
        // emojiButtonClicked, which closes the popup and also resets the icon and the flag.
        inputET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiPopup.isShowing()) {
                    emojiButtonClicked();
                }
            }
        });
        inputET.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.isFocused() && emojiPopup.isShowing()) {
                emojiButtonClicked();
            }
        });
    }


    /**
     * Sets the minimum height of the comments panel, e.g. 2 comments give 300 dp and 3 or more
     * give 450 dp.
     */
    public void updateCommentsLayoutHeight(List<Comment> comments) {
        if (comments.size() >= 3) {
            secondHalfLayout.setMinHeight((int) DimensionsUtil.dpToPx(450));
        } else {
            secondHalfLayout.setMinHeight((int) DimensionsUtil.dpToPx(300));
        }
    }


    /**
     * Asks the input method to show the soft keyboard for whichever view currently has focus.
     */
    public void showKeyBoard(Context context) {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses the input field's window token, so it works whichever view has focus.
     */
    public void hideKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputET.getWindowToken(), 0);
        }
    }
    /**
     * Builds the vertical list and its endless-scroll listener; the adapter receives this activity
     * as both context and click listener, plus the user ID from the Intent.
     */
    public void initializeRecyclerView() {
        parentCommentAdapter = new ParentCommentAdapter(this, this,userID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentsRecyclerView.setLayoutManager(linearLayoutManager);

        //Adding pagination
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // Page and count arguments are ignored; the next page is asked for from the
                    // view model, which keeps its own page number (see getPaginationNumber).
                    commentsViewModel.fetchNextPage();
            }
        };
        commentsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentsRecyclerView.setAdapter(parentCommentAdapter);
        commentsRecyclerView.addOnScrollListener(scrollListener);
    }

    //Hides the list and shows the loader
    public void initiateLoders() {
        commentsRecyclerView.setVisibility(View.GONE);
        // Resetting to 0 makes a NODATA that follows this load show the "no comments" message.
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
     * NODATA with items already shown, e.g. when a later page comes back empty after 20 loaded
     * comments, only hides the empty message and keeps the list.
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

    public void applyLanguage() {
        // Builds a Locale from the stored language code, makes it the JVM default and updates the
        // current resource configuration in place, so later getString calls use it.
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        Configuration resConfig = resources.getConfiguration();
        resConfig.locale = locale;
        resources.updateConfiguration(resConfig, resources.getDisplayMetrics());
    }

    /**
     * Empty input does nothing; text containing an email address is refused with a toast;
     * otherwise the text is posted with the current reply state, e.g. after tapping Reply on
     * comment "c1" it goes out with isInnerComment true and innerCommentID "c1".
     */
    @OnClick(R.id.send_btn)
    public void postComment() {
        if (inputET.getText().toString().length() > 0) {
            if (hasAnEmail(inputET.getText().toString())) {
                Toast.makeText(this, getString(R.string.email_not_allowed), Toast.LENGTH_SHORT).show();
            } else {
                commentsViewModel.postComment(isInnerComment, innerCommentID, inputET.getText().toString());
            }

        }
    }

    public boolean hasAnEmail(String text) {
        String regex = "[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.close_reply_btn)
    public void closeReplyLayout() {
        isInnerComment = false;
        innerCommentID = null;
        replyLayout.setVisibility(View.GONE);
    }

    /**
     * The container is made visible on every call, then the popup is toggled; when opening, focus
     * moves to the input and the icon switches to a keyboard, and when closing the emoji icon
     * returns.
     */
    @OnClick(R.id.emoji_btn)
    public void emojiButtonClicked() {
        emojiLayout.setVisibility(View.VISIBLE);
        emojiPopup.toggle();
        if (emojiKeyboardOpened) {
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji));
        } else {
            inputET.requestFocus();
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_keyboard_with_white_keys));
        }
        emojiKeyboardOpened = !emojiKeyboardOpened;
    }

    /**
     * Tints the send button blue when there is text and grey when the field is empty, to match
     * what postComment accepts.
     */
    @OnTextChanged(R.id.message_input)
    public void onInputTextChange() {
        if (inputET.getText().toString().length() > 0) {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBluereward)));
        } else {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey)));
        }
    }

    /**
     * Goes through onBackPressed so the result Intent is set before finishing.
     */
    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        onBackPressed();
    }

    /**
     * On the user's own comment a like opens the dialog listing who liked it; on anyone else's
     * comment the like goes to the view model with the row indices.
     */
    @Override
    public void onLikeClicked(Comment comment, int parentIndex, int childIndex) {

        //Moments Like List
        if (comment.getUserID().equals(prefManager.getUserid())) {
            momentsLikeListsDialog = new MomentsLikeListsDialog();
            momentsLikeListsDialog.show(getSupportFragmentManager(), "daily_moments_users_fragment");
            Bundle bundle = new Bundle();
            bundle.putBoolean("ismomentslikedlist", true);
            bundle.putString("commentID", comment.getCommentID());
            bundle.putString("innerCommentID", comment.getInnerCommentID());
            momentsLikeListsDialog.setArguments(bundle);
        }

        //Moments Liking And DisLiking
        else {
            commentsViewModel.likeComment(comment, parentIndex, childIndex);
        }
    }

    @Override
    public void onDeleteClicked(Comment comment, int parentIndex, int childIndex) {
        commentsViewModel.deleteComment(comment, parentIndex, childIndex);
    }

    @Override
    public void onReplyClicked(int parentIndex, Comment comment) {
        // Marks the next post as a reply to this comment and shows its text in the reply banner.
        isInnerComment = true;
        innerCommentID = comment.getCommentID();
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(comment.getCommentDesc());
    }

    @Override
    public void onProfileClicked(int parentIndex, Comment comment) {
        // USER comments open either the own profile fragment over page_layout or another user's
        // profile activity; HR comments do the same for company profiles, but only when a company
        // ID is present; any other user type does nothing.
        if (comment.getTypeof_user().equals("USER")) {
            if (prefManager.getUserid().equals(comment.getUserID())) {
                //Your Profile
                myProfileFragment = new MyProfileFragment();
                fragmentManager.beginTransaction().replace(R.id.page_layout, myProfileFragment, "MyProfileFragment").commit();
            } else {
                //Others Profile
                Intent intent = new Intent(this, OtherprofileActivity.class);
                intent.putExtra("otherProfileUsedId", comment.getUserID());
                intent.putExtra("othersUserName", comment.getUser_Name());
                intent.putExtra("otherProfileImage", comment.getUser_profilephoto_Url());
                startActivity(intent);
            }
        } else if (comment.getTypeof_user().equals("HR")) {

            if (comment.getCompanyID() != null) {

                if (prefManager.getUserid().equals(comment.getUserID())) {
                    mobileMyCompanyProfileFragment = new MobileMyCompanyProfileFragment();
                    fragmentManager.beginTransaction().replace(R.id.page_layout, mobileMyCompanyProfileFragment, "MobileMyCompanyProfileFragment").commit();
                } else {
                    Intent intent2 = new Intent(this, MobileOtherCompanyProfileActivity.class);
                    intent2.putExtra("companyUserID", comment.getUserID());
                    intent2.putExtra("otherProfilecompanyId", comment.getCompanyID());
                    startActivity(intent2);
                }

            }
        }
    }

    @Override
    public void onTranslateClicked(Comment comment, int parentIndex, int childIndex) {
        // Only constructs the translator with the row indices; the translated text comes back
        // through onTranslate.
        CommentTranslator translatorInstance = new CommentTranslator(parentIndex, childIndex, comment);
    }

    @Subscribe
    public void onTranslate(CommentTranslateEvent event) {
        Bundle payload = new Bundle();
        payload.putString("translate", event.getComment().getCommentDesc());
        payload.putInt("childIndex", event.getChildIndex());
        parentCommentAdapter.notifyItemChanged(event.getParentIndex(), payload);
    }


    /**
     * Returns the view model's new comments to the caller with RESULT_OK and finishes directly,
     * without the default back handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("newComments", commentsViewModel.getNewComments());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the slide_out animation plays when this screen closes.
        overridePendingTransition(R.anim.slide_out, R.anim.slide_out);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus holds no reference to this activity
        // after destruction.
        eventBus.unregister(this);
        super.onDestroy();
    }

}
