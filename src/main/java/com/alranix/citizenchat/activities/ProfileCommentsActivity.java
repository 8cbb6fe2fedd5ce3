/*
 * Shows a user's profile comments in a paged list and lets the viewer post comments or replies,
 * like, delete, translate and open commenters' profiles. onCreate reads the target user and
 * comment IDs from the launching intent, hands them to ProfileCommentsViewModel, then observes its
 * LiveData streams: the comment list, error text, loading status, posting status, and
 * "parent/child" index strings for likes and deletes. Adapter taps come back through the
 * ProfileCommentsClickListener callbacks, which forward to the view model or open other screens.
 * Translations arrive as CommentTranslateEvent on the default EventBus, which is registered in
 * onCreate and unregistered in onDestroy. Leaving by back returns the view model's new comments to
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
import com.alranix.citizenchat.adapters.ProfileParentCommentAdapter;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.events.CommentTranslateEvent;
import com.alranix.citizenchat.events.ProfileCommentsToggleEvent;
import com.alranix.citizenchat.fragments.MobileMyCompanyProfileFragment;
import com.alranix.citizenchat.fragments.MyProfileFragment;
import com.alranix.citizenchat.helpers.EndlessRecyclerViewScrollListener;
import com.alranix.citizenchat.helpers.GifSupportEditText;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.listener.ProfileCommentsClickListener;
import com.alranix.citizenchat.models.ProfileComment;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.CommentTranslator;
import com.alranix.citizenchat.viewmodels.ProfileCommentsViewModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ProfileCommentsActivity extends AppCompatActivity implements ProfileCommentsClickListener {
    PrefManager prefManager;
    ProfileCommentsViewModel commentsViewModel;
    EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Size of the latest list from the view model; reset to 0 when loading starts, and read by
     * noUsersResponse to decide whether the empty layout is shown.
     */
    int oldListSize = 0;
    @BindView(R.id.comments_recyclerview)
    RecyclerView commentsRecyclerView;
    ProfileParentCommentAdapter parentCommentAdapter;
    @BindView(R.id.no_comments_layout)
    ConstraintLayout noCommentLayout;
    EventBus eventBus;
    /**
     * Read from the intent extras and passed to both the view model and the adapter; all stay null
     * when the intent has no extras.
     */
    String commentID, userID, innerCommentIDStr;
    FragmentManager fragmentManager;
    MyProfileFragment myProfileFragment;
    EmojiPopup emojiPopup;
    @BindView(R.id.page_layout)
    ConstraintLayout pageLayout;
    @BindView(R.id.message_input)
    GifSupportEditText inputET;
    @BindView(R.id.comments_private_layout)
    ConstraintLayout commentsPrivateLayout;
    /**
     * Reply target: onReplyClicked sets this and innerCommentID, while closeReplyLayout and a
     * SUCCESS post status clear both, and postComment passes them to the view model.
     */
    boolean isInnerComment = false;
    String innerCommentID = null;
    /**
     * Local record of whether the emoji popup is open, flipped on every emojiButtonClicked and
     * used to pick the button icon.
     */
    boolean emojiKeyboardOpened = false;
    MomentsLikeListsDialog momentsLikeListsDialog;
    @BindView(R.id.close_reply_btn)
    ImageView replyCloseBtn;
    @BindView(R.id.reply_layout)
    ConstraintLayout replyLayout;
    @BindView(R.id.tb_commentStatus)
    ToggleButton commentStatusToggle;
    /**
     * Defaults to false (public) when the extra is absent; the toggle shows its inverse, so on
     * means public.
     */
    boolean profileCommentsPrivate = false;
    @BindView(R.id.emoji_btn)
    ImageView emojiImageView;
    @BindView(R.id.reply_text_tv)
    TextView replyText;
    @BindView(R.id.keyboard_container)
    FrameLayout emojiLayout;
    @BindView(R.id.progress_bar)
    ProgressBar uploadingCommentProgressBar;
    @BindView(R.id.be_first)
    TextView beFirstTv;
    @BindView(R.id.tv_comment_public_status)
    TextView publicCommentStatusTv;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;
    @BindView(R.id.send_btn)
    ImageView sendBtn;
    @BindView(R.id.comments_spin_kit)
    SpinKitView spinKitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout inflates its strings in the selected locale.
        applyLanguage();
        // Only the exact string "on" selects night mode; any other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The emoji provider is installed before the layout is inflated and before the popup is
        // built below.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_profile_comments);
        // Binds the @BindView fields and the @OnClick and @OnTextChanged methods; those views are
        // null before this call.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            profileCommentsPrivate = bundle.getBoolean("profileCommentsPrivate", false);
            userID = bundle.getString("userID");
            commentID = bundle.getString("commentID");
            innerCommentIDStr = bundle.getString("innerCommentID");
        }
        // Only the profile owner sees the privacy toggle; anyone else sees the "be first" text
        // instead. With no extras userID is null, equals returns false, and the visitor layout is
        // used.
        if (prefManager.getUserid().equals(userID)){
            commentsPrivateLayout.setVisibility(View.VISIBLE);
        }else{
            commentsPrivateLayout.setVisibility(View.GONE);
            beFirstTv.setVisibility(View.VISIBLE);
        }
        eventBus = EventBus.getDefault();
        // Registered before any translation can be requested; the matching unregister is in
        // onDestroy.
        eventBus.register(this);
        fragmentManager = getSupportFragmentManager();
        // The popup attaches to the page root and types into the message input.
        emojiPopup = EmojiPopup.Builder.fromRootView(pageLayout).build(inputET);
        // Scoped to this activity through ViewModelProviders, so the same view model is handed
        // back after a configuration change; init and the setters run before fetchComments is
        // called.
        commentsViewModel = ViewModelProviders.of(this).get(ProfileCommentsViewModel.class);
        commentsViewModel.init();
        commentsViewModel.setUserID(userID);
        commentsViewModel.setCommentID(commentID);
        commentsViewModel.setInnerCommentID(innerCommentIDStr);
        commentsViewModel.setProfileCommentsPrivate(profileCommentsPrivate);
        commentsViewModel.fetchComments();
        // Must run before the observers below, since their callbacks use parentCommentAdapter.
        initializeRecyclerView();
        commentStatusToggle.setToggleOn(!profileCommentsPrivate);
        if (!profileCommentsPrivate) {
            publicCommentStatusTv.setText(getString(R.string.on));
        } else {
            publicCommentStatusTv.setText(getString(R.string.off));
        }
        commentsViewModel.getCommentsList().observe(this, new Observer<List<ProfileComment>>() {
            @Override
            public void onChanged(List<ProfileComment> profileComments) {
                // Stored before noUsersResponse is called, so an empty list yields 0 and brings up
                // the empty layout.
                oldListSize = profileComments.size();
                if (commentsViewModel != null) {
                    // Hands the adapter a new ArrayList copy rather than the LiveData's own list
                    // instance.
                    parentCommentAdapter.submitList(new ArrayList<>(profileComments));
                }
                if (profileComments.size() == 0) {
                    noUsersResponse();
                }
            }
        });
        commentsViewModel.getErrorInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(ProfileCommentsActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
        commentsViewModel.getLoadingStatus().observe(this, new Observer<ProfileCommentsViewModel.STATUS>() {
            @Override
            public void onChanged(ProfileCommentsViewModel.STATUS status) {
                // LOADING hides the list behind the spinner, LOADED shows the list, NODATA goes
                // through the empty-list check; other statuses are ignored.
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
        commentsViewModel.getNewCommentStatus().observe(this, new Observer<ProfileCommentsViewModel.NEW_POST_STATUS>() {
            @Override
            public void onChanged(ProfileCommentsViewModel.NEW_POST_STATUS newPostStatus) {
                // POSTING swaps the send button for a progress bar; SUCCESS also clears the reply
                // target, the input and the keyboard; FAILED restores the button but keeps the
                // typed text.
                switch (newPostStatus) {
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
                        hideKeyBoard(ProfileCommentsActivity.this);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    case FAILED:
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Updates arrive as "parentIndex/childIndex"
        commentsViewModel.getDeleteMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // For "3/-1" parentIndex is 3 and childIndex is -1; a string without a slash or
                // with non-numeric parts throws here.
                String[] indexes = s.split("/");
                int parentIndex = Integer.parseInt(indexes[0]);
                int childIndex = Integer.parseInt(indexes[1]);
                // A childIndex of -1 causes no refresh here; otherwise the whole parent row at
                // parentIndex is rebound.
                if (childIndex != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("delete", parentIndex);
                    bundle.putInt("parentIndex", parentIndex);
                    bundle.putInt("childIndex", childIndex);
                    parentCommentAdapter.notifyItemChanged(parentIndex);
                }
            }
        });
        commentsViewModel.getLikeMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // For "2/5" the row at 2 gets a payload with likes and parentIndex 2 and
                // childIndex 5; for "2/-1" the childIndex key is left out.
                String[] indexes = s.split("/");
                int parentIndex = Integer.parseInt(indexes[0]);
                int childIndex = Integer.parseInt(indexes[1]);
                Bundle bundle = new Bundle();
                bundle.putInt("likes", parentIndex);
                bundle.putInt("parentIndex", parentIndex);
                if (childIndex != -1) {
                    bundle.putInt("childIndex", childIndex);
                }
                // Passing the bundle as a payload asks the adapter for a partial rebind of that
                // row instead of a full one.
                parentCommentAdapter.notifyItemChanged(parentIndex, bundle);
            }
        });

        // Tapping or focusing the input while the emoji popup is open calls emojiButtonClicked,
        // which toggles the popup closed and resets the icon.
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
     * Builds a Locale from the stored language code, makes it the JVM default and writes it into
     * the live resources configuration, so later getString calls and inflation use it.
     */
    public void applyLanguage(){
        String languageToLoad  = prefManager.getSelectedLanguage();
        Locale locale = new Locale(languageToLoad);
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Posts ProfileCommentsToggleEvent first, then sends the opposite of the current flag.
     * Example: while private (true) the toggle turns on, false is sent, the label reads on and the
     * flag becomes false. The flag and toggle change at once, without waiting for the server
     * reply.
     */
    @OnClick(R.id.tb_commentStatus)
    public void commentsToPublic(){
        EventBus.getDefault().post(new ProfileCommentsToggleEvent());
        if (profileCommentsPrivate) {
            commentStatusToggle.toggleOn();
            toggleCommentsStatus(false);
            publicCommentStatusTv.setText(getString(R.string.on));
        } else {
            toggleCommentsStatus(true);
            commentStatusToggle.toggleOff();
            publicCommentStatusTv.setText(getString(R.string.off));
        }
        profileCommentsPrivate = !profileCommentsPrivate;

    }

    /**
     * Makes the keyboard container visible on every call before toggling the popup. The icon
     * choice reads the flag before it is flipped: on opening, the input takes focus first and the
     * icon becomes the keyboard; on closing it returns to the emoji icon.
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
     * Uses whichever view currently has focus, which may be null if nothing is focused.
     */
    public void showKeyBoard(Context mContext) {
        View view = this.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Uses the input's window token, so the keyboard is hidden whether or not the input still has
     * focus.
     */
    public void hideKeyBoard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(inputET.getWindowToken(), 0);
    }

    public void initializeRecyclerView() {
        // The activity is passed both as context and as the click listener for comment rows.
        parentCommentAdapter = new ProfileParentCommentAdapter(this, this, userID, commentID, innerCommentIDStr);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        commentsRecyclerView.setLayoutManager(linearLayoutManager);
        // When scrolling nears the end of the list, the next page is requested; the page and count
        // arguments are ignored and paging is left to fetchNextPage.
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
     * Resetting oldListSize makes an empty result after this load show the empty layout.
     */
    public void initiateLoders() {
        commentsRecyclerView.setVisibility(View.GONE);
        oldListSize = 0;
        spinKitView.clearAnimation();
        spinKitView.setVisibility(View.VISIBLE);
    }

    public void onSuccessResponse() {
        noCommentLayout.setVisibility(View.GONE);
        commentsRecyclerView.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.GONE);
        spinKitView.clearAnimation();
    }

    /**
     * The empty layout appears only when the latest list was empty. Example: with 20 comments
     * already shown a NODATA status leaves oldListSize at 20, so the list stays and the empty
     * layout is hidden.
     */
    public void noUsersResponse() {
        if (oldListSize == 0) {
            spinKitView.setVisibility(View.GONE);
            spinKitView.clearAnimation();
            noCommentLayout.setVisibility(View.VISIBLE);
        } else {
            noCommentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Puts the current user's ID and the new private flag into the query string and sends it
     * through ApiService; only the success callback shows anything, a toast.
     */
    public void toggleCommentsStatus(boolean profileCommentsPrivate) {
        final String url = "https://backend.example/api/cc-user/profileCommentsPrivate?userID=" + prefManager.getUserid() + "&profileCommentsPrivate=" + profileCommentsPrivate;
        ApiService.getInstance().enableRandomThemes(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                Toast.makeText(ProfileCommentsActivity.this, "Changes Applied Successfully", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Exception error) {
            }
        });

    }

    /**
     * Empty input does nothing, and text containing anything shaped like an email address is
     * refused with a toast; otherwise the comment is posted with the current reply target, and the
     * outcome arrives through the posting-status observer.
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

    public boolean hasAnEmail(String content){
        Pattern emailPttrn = Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+");
        Matcher mat = emailPttrn.matcher(content);
        if (mat.find()){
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
     * Only tints the send button, blue with text and grey when empty; postComment still checks the
     * length itself.
     */
    @OnTextChanged(R.id.message_input)
    public void onInputTextChange() {
        if (inputET.getText().toString().length() > 0) {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBluereward)));
        } else {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey)));
        }
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        onBackPressed();
    }


    /**
     * On the viewer's own comment a dialog listing the likers opens instead of a like being sent;
     * its arguments carry the comment and inner-comment IDs.
     */
    @Override
    public void onLikeClicked(ProfileComment profileComment, int parentIndex, int childIndex) {
        if(profileComment.getUserID().equals(prefManager.getUserid())) {
            momentsLikeListsDialog = new MomentsLikeListsDialog(getApplicationContext(), this);
            momentsLikeListsDialog.show(getSupportFragmentManager(), "daily_moments_users_fragment");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isProfileComments", true);
            bundle.putString("commentID", profileComment.getCommentID());
            bundle.putString("innerCommentID", profileComment.getInnerCommentID());
            momentsLikeListsDialog.setArguments(bundle);
        }else {
            // Liking someone else's comment goes to the view model, and the row refresh arrives
            // through the like-map observer.
            commentsViewModel.likeComment(profileComment, parentIndex, childIndex);
        }
    }

    @Override
    public void onDeleteClicked(ProfileComment profileComment, int parentIndex, int childIndex) {
        commentsViewModel.deleteComment(profileComment, parentIndex, childIndex);
    }


    @Override
    public void onReplyClicked(int parentIndex, ProfileComment profileComment) {
        isInnerComment = true;
        innerCommentID = profileComment.getCommentID();
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(profileComment.getCommentDesc());
    }

    @Override
    public void onProfileClicked(int parentIndex, ProfileComment profileComment) {
        if (profileComment.getFromTypeOfUser().equals("USER")) {
            if (prefManager.getUserid().equals(profileComment.getUserID())) {
                myProfileFragment = new MyProfileFragment();
                // The transaction is committed without a back stack entry, so a later back press
                // goes straight to onBackPressed and finishes the activity.
                fragmentManager.beginTransaction().replace(R.id.page_layout, myProfileFragment, "MyProfileFragment").commit();
            } else {
                Intent intent = new Intent(this, OtherprofileActivity.class);
                intent.putExtra("otherProfileUsedId", profileComment.getUserID());
                intent.putExtra("othersUserName", profileComment.getUser_Name());
                intent.putExtra("otherProfileImage", profileComment.getUser_profilephoto_Url());
                startActivity(intent);
            }
        } else if (profileComment.getFromTypeOfUser().equals("HR")) {
            if (profileComment.getCompanyID() != null) {
                if (prefManager.getUserid().equals(profileComment.getUserID())) {
                    mobileMyCompanyProfileFragment = new MobileMyCompanyProfileFragment();
                    fragmentManager.beginTransaction().replace(R.id.page_layout, mobileMyCompanyProfileFragment, "MobileMyCompanyProfileFragment").commit();
                } else {
                    Intent intent = new Intent(this, MobileOtherCompanyProfileActivity.class);
                    intent.putExtra("companyUserID", profileComment.getUserID());
                    intent.putExtra("otherProfilecompanyId", profileComment.getCompanyID());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onTranslateClicked(ProfileComment profileComment, int parentIndex, int childIndex) {
        // The translator object is not kept; onTranslate applies CommentTranslateEvent results by
        // their parent and child indexes.
        new CommentTranslator(parentIndex, childIndex, profileComment);
    }

    @Subscribe
    public void onTranslate(CommentTranslateEvent event) {
        Bundle translatedBundle = new Bundle();
        translatedBundle.putString("translate", event.getComment().getCommentDesc());
        translatedBundle.putInt("childIndex", event.getChildIndex());
        parentCommentAdapter.notifyItemChanged(event.getParentIndex(), translatedBundle);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("newComments", commentsViewModel.getNewComments());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so a destroyed activity no longer receives translation
        // events.
        eventBus.unregister(this);
        super.onDestroy();
    }
}
