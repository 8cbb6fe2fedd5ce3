/*
 * Shows the comment thread of one story and lets the user post top-level comments or replies,
 * like, delete and translate comments, and open commenters' profiles. onCreate reads storyID,
 * isFromHealth and userID from the intent, sets up a CommentsViewModel, and observes its LiveData:
 * the comment list feeds ParentCommentAdapter, loading status switches between spinner, list and
 * empty text, post status drives the send button and progress bar, and like/delete results arrive
 * as "parentIndex/childIndex" strings that trigger partial row refreshes. Reply state lives in
 * isInnerComment and innerCommentID, and translations arrive over EventBus. On back, the view
 * model's new comments are returned as the activity result.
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
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.CommentsClickListener;
import com.alranix.citizenchat.models.Comment;
import com.alranix.citizenchat.utils.CommentTranslator;
import com.alranix.citizenchat.viewmodels.CommentsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CommentsClickListener so the adapter, which receives this activity, can route row
 * clicks (like, delete, reply, profile, translate) back here.
 */
public class MomentCommentsActivity extends AppCompatActivity implements CommentsClickListener {

    PrefManager prefManager;
    @BindView(R.id.comments_recyclerview)RecyclerView commentsRecyclerView;
    @BindView(R.id.no_comments_tv)TextView noCommentsTv;
    @BindView(R.id.message_input)GifSupportEditText inputET;
    @BindView(R.id.send_btn)ImageView sendBtn;
    @BindView(R.id.progress_bar)ProgressBar uploadingCommentProgressBar;
    @BindView(R.id.comments_spin_kit)SpinKitView spinKitView;
    @BindView(R.id.reply_layout)ConstraintLayout replyLayout;
    @BindView(R.id.close_reply_btn)ImageView replyCloseBtn;
    @BindView(R.id.reply_text_tv)TextView replyText;
    @BindView(R.id.keyboard_container)FrameLayout emojiLayout;
    @BindView(R.id.emoji_btn)ImageView emojiImageView;
    @BindView(R.id.page_layout)ConstraintLayout pageLayout;

    ParentCommentAdapter parentCommentAdapter;
    /**
     * Stays null when the intent has no extras, and is passed to the view model as it is.
     */
    String storyID=null;
    EndlessRecyclerViewScrollListener scrollListener;
    CommentsViewModel commentsViewModel;
    /**
     * Size of the last list delivered by the view model; noUsersResponse uses it to tell an empty
     * thread from a fetch that returned nothing after comments were already shown.
     */
    int oldListSize=0;
    EventBus eventBus;

    /**
     * Reply target: when true, postComment sends innerCommentID as the parent of the new comment.
     */
    boolean isInnerComment=false;
    String innerCommentID=null;
    EmojiPopup emojiPopup;
    /**
     * Mirrors whether the emoji popup is showing, assuming it starts closed; flipped on each
     * emojiButtonClicked call and used to choose the button icon.
     */
    boolean emojiKeyboardOpened = false;
    boolean isFromHealth = false;

    // used for my profile and my linked profiles
    MyProfileFragment myProfileFragment;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    FragmentManager fragmentManager;
    String userID;
    MomentsLikeListsDialog momentsLikeListsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = PrefManager.getInstance();
        // Locale and night mode are applied before setContentView, so the layout inflates with the
        // saved language and theme.
        applyLanguage(); // to set the language that was saved
        if (prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The emoji provider is installed before the layout is inflated and before the EmojiPopup
        // is built below.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_moment_comments);
        // Binding must follow setContentView; every bound field used below is null until this
        // call.
        ButterKnife.bind(this);

        eventBus = EventBus.getDefault();
        // Registration lets onTranslate receive CommentTranslateEvent; it is paired with
        // unregister in onDestroy.
        eventBus.register(this);
        // used for my profile and my linked profiles
        fragmentManager = getSupportFragmentManager();

        Bundle extras = getIntent().getExtras();
        // Without extras, storyID and userID stay null and isFromHealth stays false.
        if(extras!=null)
        {
            storyID = extras.getString("storyID");
            isFromHealth = extras.getBoolean("isFromHealth",false);
            userID = extras.getString("userID");
        }

        // The popup is attached to the page root and types into inputET.
        emojiPopup = EmojiPopup.Builder.fromRootView(pageLayout).build(inputET);

        commentsViewModel = ViewModelProviders.of(this).get(CommentsViewModel.class);
        // init runs before the setters and fetchComments, so the first fetch uses this story,
        // public comments enabled and the health flag.
        commentsViewModel.init();
        commentsViewModel.setStoryID(storyID);
        commentsViewModel.setEnablePublicComments(true);
        commentsViewModel.setIsFromHealth(isFromHealth);
        commentsViewModel.fetchComments();

        // The adapter must exist before the observers below, because the list, like, delete and
        // translate handlers all call into parentCommentAdapter.
        initializeRecyclerView();
        commentsViewModel.getCommentsList().observe(MomentCommentsActivity.this, new Observer<List<Comment>>() {
            @Override
            public void onChanged(List<Comment> comments) {
                // The adapter is given a new ArrayList copy, so it receives a different list
                // instance on every update rather than the view model's own list.
                oldListSize = comments.size();
                if(commentsViewModel!=null)
                    parentCommentAdapter.submitList(new ArrayList<Comment>(comments));
            }
        });

        commentsViewModel.getErrorInfo().observe(MomentCommentsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each error string from the view model is shown as a short toast.
                Toast.makeText(MomentCommentsActivity.this,s,Toast.LENGTH_SHORT).show();
            }
        });

        commentsViewModel.getLoadingStatus().observe(this, new Observer<CommentsViewModel.STATUS>() {
            @Override
            public void onChanged(CommentsViewModel.STATUS status) {
                // Each of NODATA, LOADING and LOADED maps to one UI handler.
                switch (status)
                {
                    case NODATA:
                        noUsersResponse();
                        break;
                    case LOADING:
                        initiateLoders();
                        break;
                    case LOADED:
                        onSuccessResponse();
                        break;
                }
            }
        });

        commentsViewModel.getNewCommentStatus().observe(this, new Observer<CommentsViewModel.NEW_POST_STATUS>() {
            @Override
            public void onChanged(CommentsViewModel.NEW_POST_STATUS status) {
                switch (status)
                {
                    // While posting, the send button is swapped for the progress bar, so
                    // postComment cannot be tapped again until SUCCESS or FAILED restores it.
                    case POSTING:
                        uploadingCommentProgressBar.setVisibility(View.VISIBLE);
                        sendBtn.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        // Success resets reply state so the next post is top-level, clears the
                        // input and hides the keyboard.
                        isInnerComment=false;
                        innerCommentID=null;
                        replyLayout.setVisibility(View.GONE);
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        inputET.setText("");
                        hideKeyBoard(MomentCommentsActivity.this);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    case FAILED:
                        // On failure the typed text and reply target are kept, so the user can
                        // send again unchanged.
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        commentsViewModel.getLikeMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // value has the form "parentIndex/childIndex"
                String[] ids = s.split("/");
                // Example: "3/-1" gives parentIndex 3 and childIndex -1, a top-level comment, so
                // no childIndex is put in the payload; "3/1" adds childIndex 1 for the second
                // reply of row 3.
                int parentIndex = Integer.parseInt(ids[0]);
                int childIndex = Integer.parseInt(ids[1]);

                Bundle bundle = new Bundle();
                bundle.putInt("likes",parentIndex);
                bundle.putInt("parentIndex",parentIndex);
                if(childIndex!=-1)
                    bundle.putInt("childIndex",childIndex);

                // Passing a payload lets the adapter rebind only the changed part of row
                // parentIndex instead of the whole row.
                parentCommentAdapter.notifyItemChanged(parentIndex,bundle);
            }
        });

        commentsViewModel.getDeleteMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Same "parentIndex/childIndex" format as the like updates.
                String[] ids = s.split("/");
                int parentIndex = Integer.parseInt(ids[0]);
                int childIndex = Integer.parseInt(ids[1]);
                // Only reply deletions refresh a row here; a value with childIndex -1 causes no
                // update, and the whole parent row is rebound without a payload.
                if(childIndex!=-1)
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("delete",parentIndex);
                    bundle.putInt("parentIndex",parentIndex);
                    bundle.putInt("childIndex",childIndex);
                    parentCommentAdapter.notifyItemChanged(parentIndex);
                }

            }
        });


        // Tapping the input while the emoji popup is open goes through emojiButtonClicked, so the
        // icon and emojiKeyboardOpened stay in step with the popup.
        inputET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(emojiPopup.isShowing())
                    emojiButtonClicked();
            }
        });

        // Same switch back to the keyboard when the input gains focus.
        inputET.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.isFocused()) {
                if(emojiPopup.isShowing())
                    emojiButtonClicked();
            }
        });
    }

    @OnClick(R.id.emoji_btn)
    public void emojiButtonClicked()
    {
        emojiLayout.setVisibility(View.VISIBLE);
        emojiPopup.toggle();

        // When closing the popup the emoji icon returns; when opening it the input takes focus and
        // the button shows a keyboard icon so the next tap switches back.
        if(emojiKeyboardOpened)
        {
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji));
        }
        else
        {
            inputET.requestFocus();
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_keyboard_with_white_keys));
        }

        // Flipped after toggle, so the flag tracks the popup's new state.
        emojiKeyboardOpened = !emojiKeyboardOpened;
    }
    /**
     * Shows the soft keyboard for whichever view currently has focus; nothing happens if the
     * service lookup returns null.
     */
    public void showKeyBoard(Context c) {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyBoard(Context c)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null)
            inputMethodManager.hideSoftInputFromWindow(inputET.getWindowToken(),0);
    }
    public void initializeRecyclerView(){
        parentCommentAdapter = new ParentCommentAdapter(this,MomentCommentsActivity.this,userID);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        commentsRecyclerView.setLayoutManager(mLayoutManager);
        // onLoadMore ignores page and totalItemsCount; the view model tracks which page comes
        // next.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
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
     * Called for LOADING: hides the list, resets oldListSize so a following NODATA shows the empty
     * message, and shows the spinner.
     */
    public void initiateLoders()
    {
        commentsRecyclerView.setVisibility(View.GONE);
        oldListSize = 0;
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.VISIBLE);
    }

    public void onSuccessResponse()
    {
        noCommentsTv.setVisibility(View.GONE);
        commentsRecyclerView.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();

    }

    public void noUsersResponse()
    {
        // With no comments received since the last reset, NODATA means an empty thread; otherwise
        // comments are already listed and the empty text stays hidden.
        if(oldListSize==0) {
            spinKitView.setVisibility(View.GONE);
            spinKitView.clearAnimation();
            noCommentsTv.setVisibility(View.VISIBLE);
        }
        else
            noCommentsTv.setVisibility(View.GONE);
    }

    public void applyLanguage() {
        Locale locale;
        // The saved language code becomes both the JVM default locale and this activity's resource
        // locale.
        locale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(locale);

        Configuration newConfig = new Configuration();
        newConfig.locale = locale;

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @OnClick(R.id.send_btn)
    public void postComment()
    {
        // Empty input does nothing.
        if(inputET.getText().toString().length()>0)
        {
            // Any text containing an email-like substring is refused with a toast and not posted.
            if(hasAnEmail(inputET.getText().toString()))
            {
                Toast.makeText(MomentCommentsActivity.this,getString(R.string.email_not_allowed),Toast.LENGTH_SHORT).show();
            }
            else
            {
                commentsViewModel.postComment(isInnerComment,innerCommentID,inputET.getText().toString());
            }
        }

    }

    public boolean hasAnEmail(String text)
    {
        Pattern VALID_EMAIL_ADDRESS_REGEX =
                Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+");
        java.util.regex.Matcher matcher = VALID_EMAIL_ADDRESS_REGEX .matcher(text);
        return matcher.find();
    }

    @OnClick(R.id.close_reply_btn)
    public void closeReplyLayout()
    {
        // Returns posting to top-level comments.
        isInnerComment=false;
        innerCommentID=null;
        replyLayout.setVisibility(View.GONE);
    }



    @Override
    public void onLikeClicked(Comment comment, int parentIndex, int childIndex) {

        // On the user's own comment the like icon opens a dialog listing who liked it; on anyone
        // else's the like goes to the view model, whose result comes back through the like
        // observer.
        if (comment.getUserID().equals(prefManager.getUserid())) {

            momentsLikeListsDialog = new MomentsLikeListsDialog(getApplicationContext(),MomentCommentsActivity.this);
            momentsLikeListsDialog.show(getSupportFragmentManager(), "daily_moments_users_fragment");

            Bundle bundle = new Bundle();
            bundle.putBoolean("ismomentslikedlist", true);
            bundle.putString("commentID", comment.getCommentID());
            bundle.putString("innerCommentID", comment.getInnerCommentID());
            // The dialog receives the comment and inner comment ids plus a flag selecting the
            // moments-like list.
            momentsLikeListsDialog.setArguments(bundle);

        }
        else {
            commentsViewModel.likeComment(comment, parentIndex, childIndex);
        }
    }

    @Override
    public void onDeleteClicked(Comment comment,int parentIndex, int childIndex) {
        commentsViewModel.deleteComment(comment,parentIndex,childIndex);
    }

    @Override
    public void onReplyClicked(int parentIndex, Comment comment) {
        // The next postComment sends a reply to this comment; the reply bar previews its text and
        // can be closed with closeReplyLayout.
        isInnerComment=true;
        innerCommentID=comment.getCommentID();
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(comment.getCommentDesc());
    }

    @Override
    public void onProfileClicked(int parentIndex, Comment comment) {
        // handle quick profile for user
        if (comment.getTypeof_user().equals("USER")) {
            // For the user's own profile, the profile fragment replaces the page content without a
            // back stack entry; other users open OtherprofileActivity with id, name and photo
            // extras.
            if (prefManager.getUserid().equals(comment.getUserID())) {
                myProfileFragment = new MyProfileFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.page_layout, myProfileFragment, "MyProfileFragment")
                        .commit();
            } else {
                Intent goToOtherPrifle =
                        new Intent(MomentCommentsActivity.this, OtherprofileActivity.class);
                goToOtherPrifle.putExtra("otherProfileUsedId", comment.getUserID());
                goToOtherPrifle.putExtra("othersUserName", comment.getUser_Name());
                goToOtherPrifle.putExtra("otherProfileImage", comment.getUser_profilephoto_Url());
                startActivity(goToOtherPrifle);
            }

        }
        // handle quick profile for company
        else if (comment.getTypeof_user().equals("HR") && comment.getCompanyID() != null) {
            // Company profiles need a non-null companyID; a typeof_user other than "USER" or "HR"
            // leads to no action.
            if (prefManager.getUserid().equals(comment.getUserID())) {
                mobileMyCompanyProfileFragment = new MobileMyCompanyProfileFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.page_layout, mobileMyCompanyProfileFragment, "MobileMyCompanyProfileFragment")
                        .commit();
            } else {
                Intent goToOtherCompanyProfile =
                        new Intent(MomentCommentsActivity.this, MobileOtherCompanyProfileActivity.class);
                goToOtherCompanyProfile.putExtra("companyUserID", comment.getUserID());
                goToOtherCompanyProfile.putExtra("otherProfilecompanyId", comment.getCompanyID());

                startActivity(goToOtherCompanyProfile);
            }
        }
    }

    @Override
    public void onTranslateClicked(Comment comment,int parentIndex, int childIndex) {
        // Nothing is kept from the created object; translated text reaches the list only through
        // onTranslate, which takes the indices from a CommentTranslateEvent.
        new CommentTranslator(parentIndex,childIndex,comment);
    }

    @Subscribe
    public void onTranslate(CommentTranslateEvent commentTranslateEvent)
    {
        // The payload carries the translated text and childIndex, so the adapter updates one
        // comment inside row parentIndex.
        Bundle bundle = new Bundle();
        bundle.putString("translate",commentTranslateEvent.getComment().getCommentDesc());
        bundle.putInt("childIndex",commentTranslateEvent.getChildIndex());
        parentCommentAdapter.notifyItemChanged(commentTranslateEvent.getParentIndex(),bundle);
    }

    @OnTextChanged(R.id.message_input)
    public void onInputTextChange() {
        // The send icon is tinted blue while there is text and grey when the input is empty,
        // including after the input is cleared on success.
        if (inputET.getText().toString().length() > 0) {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(MomentCommentsActivity.this, R.color.colorBluereward)));
        } else {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(MomentCommentsActivity.this, R.color.colorGrey)));
        }
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
       onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Add input data to bundle
        Intent intent = new Intent();
        // New comments are returned with RESULT_OK so the caller can update its view; the back
        // button also ends up here.
        intent.putExtra("newComments",commentsViewModel.getNewComments());

        // Set results of activity
        setResult(RESULT_OK, intent);

        // destroy activity
        finish();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate, so the bus no longer delivers events to a
        // destroyed activity.
        eventBus.unregister(this);
        super.onDestroy();
    }
}
