/*
 * Shows and edits the comment thread of one blog post. It reads blogID and userID from the
 * launching intent and hands them to a BlogCommentsViewModel. The view model's LiveData outputs
 * (comment list, loading status, posting status, like and delete positions, error text) are
 * rendered into a RecyclerView fed by ParentCommentAdapter. The adapter reports taps back through
 * the CommentsClickListener methods, which either call the view model (like, delete, post) or open
 * profile screens and dialogs. Reply state is shared through isInnerComment and innerCommentID,
 * and translations arrive over the default EventBus between onCreate and onDestroy.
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
import com.alranix.citizenchat.viewmodels.BlogCommentsViewModel;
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

public class BlogCommentsActivity extends AppCompatActivity implements CommentsClickListener{

    @BindView(R.id.comments_recyclerview)
    RecyclerView commentsRecyclerView;
    ParentCommentAdapter parentCommentAdapter;
    BlogCommentsViewModel commentsViewModel;
    EndlessRecyclerViewScrollListener scrollListener;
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
    @BindView(R.id.reply_text_tv) TextView replyText;
    @BindView(R.id.keyboard_container)
    FrameLayout emojiLayout;
    @BindView(R.id.emoji_btn) ImageView emojiImageView;
    @BindView(R.id.page_layout) ConstraintLayout pageLayout;
    EmojiPopup emojiPopup;

    /**
     * Stays null when the intent carries no extras, and is passed to the view model as it is.
     */
    String blogID=null;
    String userID;
    /**
     * Size of the last list the observer received; initiateLoders resets it to 0 and
     * noUsersResponse reads it to choose between the empty-state text and the existing list.
     */
    int oldListSize=0;
    /**
     * When true, postComment sends the text as a reply to innerCommentID; onReplyClicked sets
     * both, while closeReplyLayout and a successful post clear both.
     */
    boolean isInnerComment=false;
    String innerCommentID=null;
    PrefManager prefManager;
    EventBus eventBus;
    /**
     * Tracks which icon the emoji button shows; each emojiButtonClicked call flips it alongside
     * the popup toggle.
     */
    boolean emojiKeyboardOpened=false;
    FragmentManager fragmentManager;
    MomentsLikeListsDialog momentsLikeListsDialog;
    MyProfileFragment myProfileFragment;
    MobileMyCompanyProfileFragment mobileMyCompanyProfileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        // Runs before setContentView so the layout is inflated with resources for the chosen
        // locale.
        applyLanguage();
        // Only the exact value "on" selects night mode; any other stored value selects day mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The provider is installed before the layout is inflated and before the EmojiPopup below
        // is built.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_blog_comments);
        // Must follow setContentView: every @BindView field stays null until the views exist to be
        // looked up.
        ButterKnife.bind(this);
        eventBus=EventBus.getDefault();
        // Paired with the unregister in onDestroy so onTranslate stops receiving events once the
        // activity is gone.
        eventBus.register(this);
        fragmentManager=getSupportFragmentManager();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            blogID = bundle.getString("blogID");
            userID= bundle.getString("userID");
        }
        emojiPopup = EmojiPopup.Builder.fromRootView(pageLayout).build(inputET);

        // init runs first, then the setters, then fetchComments, so the first request already uses
        // blogID. isFromHealth holds its initializer value false here even though it is declared
        // further down.
        commentsViewModel = ViewModelProviders.of(this).get(BlogCommentsViewModel.class);
        commentsViewModel.init();
        commentsViewModel.setBlogID(blogID);
        commentsViewModel.setEnablePublicComments(true);
        commentsViewModel.setIsFromHealth(isFromHealth);
        commentsViewModel.fetchComments();
        // The adapter has to exist before the list observer below is attached, because that
        // observer calls parentCommentAdapter directly.
        initializeRecyclerView();
        commentsViewModel.getCommentsList().observe(this, new Observer<List<Comment>>() {
            @Override
            public void onChanged(List<Comment> comments) {
                oldListSize = comments.size();
                if (commentsViewModel != null) {
                    // A fresh ArrayList is passed on each change, so the adapter never holds the
                    // view model's own list instance.
                    parentCommentAdapter.submitList(new ArrayList<>(comments));
                }
            }
        });
        commentsViewModel.getErrorInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toast.makeText(BlogCommentsActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
        commentsViewModel.getLoadingStatus().observe(this, new Observer<BlogCommentsViewModel.STATUS>() {
            @Override
            public void onChanged(BlogCommentsViewModel.STATUS status) {
                // Status values without a case here change nothing on screen.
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
        commentsViewModel.getNewCommentStatus().observe(this, new Observer<BlogCommentsViewModel.NEW_POST_STATUS>() {
            @Override
            public void onChanged(BlogCommentsViewModel.NEW_POST_STATUS new_post_status) {
                switch (new_post_status){

                    case POSTING:
                        // Hiding the send button while a post is in flight means it cannot be
                        // tapped again until SUCCESS or FAILED.
                        uploadingCommentProgressBar.setVisibility(View.VISIBLE);
                        sendBtn.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        // The reply target is cleared so the next comment is top-level again.
                        isInnerComment=false;
                        innerCommentID=null;
                        replyLayout.setVisibility(View.GONE);
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        inputET.setText("");
                        hideKeyBoard(BlogCommentsActivity.this);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                    case FAILED:
                        // Text and reply state are kept on failure, so the user can tap send
                        // again.
                        uploadingCommentProgressBar.setVisibility(View.GONE);
                        sendBtn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Values arrive as "parentIndex/childIndex", childIndex is -1 for top-level comments
        commentsViewModel.getLikeMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Example: "3/-1" rebinds row 3 with no childIndex key, while "3/1" also passes
                // childIndex 1 so the adapter can update that reply inside row 3; the payload lets
                // the adapter do a partial rebind.
                String[] changeArray = value.split("/");
                int parentIndex = Integer.parseInt(changeArray[0]);
                int childIndex = Integer.parseInt(changeArray[1]);
                Bundle payload = new Bundle();
                payload.putInt("likes", parentIndex);
                payload.putInt("parentIndex", parentIndex);
                if(childIndex!=-1){
                    payload.putInt("childIndex",childIndex);
                }
                parentCommentAdapter.notifyItemChanged(parentIndex,payload);

            }
        });
        commentsViewModel.getDeleteMap().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Only deletions of replies (childIndex other than -1) rebind anything here; "2/0"
                // rebinds the whole row 2, and "2/-1" does nothing.
                String[] changeArray = value.split("/");
                int parentIndex = Integer.parseInt(changeArray[0]);
                int childIndex = Integer.parseInt(changeArray[1]);
                if(childIndex!=-1){
                    Bundle payload = new Bundle();
                    payload.putInt("delete", parentIndex);
                    payload.putInt("parentIndex", parentIndex);
                    payload.putInt("childIndex",childIndex);
                    parentCommentAdapter.notifyItemChanged(parentIndex);
                }


            }
        });

        // Tapping the input while the emoji popup is open closes it through the same toggle the
        // emoji button uses.
        inputET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(emojiPopup.isShowing()){
                    emojiButtonClicked();
                }
            }
        });
        // Same rule for gaining focus: the popup is toggled shut so the system keyboard can take
        // over.
        inputET.setOnFocusChangeListener((view, isFocused) -> {
            if(view.isFocused()){
                if(emojiPopup.isShowing()){
                    emojiButtonClicked();
                }
            }
        });

    }
    /**
     * Toggles the popup and swaps the icon based on the flag. Example: the first click sees false,
     * focuses the input, shows the keyboard icon and sets the flag to true; the second click sees
     * true, restores the emoji icon and sets it back to false.
     */
    @OnClick(R.id.emoji_btn)
    public void emojiButtonClicked() {
        emojiLayout.setVisibility(View.VISIBLE);
        emojiPopup.toggle();
        if(emojiKeyboardOpened){
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_emoji));
        }else {
            inputET.requestFocus();
            emojiImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_keyboard_with_white_keys));
        }
        emojiKeyboardOpened=!emojiKeyboardOpened;
    }
    /**
     * Shows the soft keyboard for whichever view currently has focus, which may be null if nothing
     * is focused.
     */
    public void showKeyBoard(Context context) {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * Uses inputET's window token, so the keyboard hides no matter which view holds focus.
     */
    public void hideKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(inputET.getWindowToken(), 0);
    }
    public void initializeRecyclerView() {
        parentCommentAdapter = new ParentCommentAdapter( this,this,userID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentsRecyclerView.setLayoutManager(linearLayoutManager);
        // Page numbers and counts from the listener are ignored; paging position is kept by the
        // view model, which is simply asked for the next page.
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
     * Hides the list behind the spinner and resets oldListSize, so a later NODATA counts as an
     * empty thread unless a list arrives first.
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
     * NODATA with nothing shown reveals the empty-state text. If a list is already shown, for
     * example twenty comments and then an empty next page, the list stays and the text stays
     * hidden.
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
     * Builds a Locale from the stored language code and sets it as the JVM default. It is also
     * written into the resources configuration, so getString and inflation use that language.
     */
    public void applyLanguage(){
        Locale defaultLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale.setDefault(defaultLocale);
        Configuration defaultConfig = new Configuration();
        defaultConfig.locale = defaultLocale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = defaultLocale;
        res.updateConfiguration(conf,res.getDisplayMetrics());
    }
    @OnClick(R.id.send_btn)
    public void postComment(){
        // Empty input is ignored. Text containing an email address is refused with a toast and
        // left in the box. Anything else goes to the view model with the current reply target.
        if(inputET.getText().toString().length()>0){
            if(hasAnEmail(inputET.getText().toString())){
                Toast.makeText(this, getString(R.string.email_not_allowed), Toast.LENGTH_SHORT).show();
            }else{
                commentsViewModel.postComment(isInnerComment,innerCommentID,inputET.getText().toString());
            }
        }

    }
    public boolean hasAnEmail(String input) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+");
        Matcher matcher = pattern.matcher(input);
        if(matcher.find()){
            return true;
        }
        return false;
    }
    /**
     * Drops the reply target so the next post is top-level.
     */
    @OnClick(R.id.close_reply_btn)
    public void closeReplyLayout(){
        isInnerComment=false;
        innerCommentID=null;
        replyLayout.setVisibility(View.GONE);
    }
    /**
     * Tints the send icon blue for non-empty input and grey for empty; this is purely visual,
     * since postComment does its own length check.
     */
    @OnTextChanged(R.id.message_input)
    public void onInputTextChange() {
        if (inputET.getText().toString().length() > 0) {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBluereward)));
        }
        else {
            ImageViewCompat.setImageTintList(sendBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrey)));
        }
    }
    @OnClick(R.id.back_btn)
    public void onBackBtnClicked(){
        onBackPressed();
    }
    /**
     * Read only in onCreate; the initializer runs when the instance is built, so it already holds
     * false there.
     */
    boolean isFromHealth=false;
    @Override
    public void onLikeClicked(Comment singleComment, int parentIndex,int childIndex) {
        // Tapping like on one's own comment opens the list of users who liked it instead of liking
        // it. On other comments the like goes to the view model, whose result comes back as a
        // position on getLikeMap.
        if(singleComment.getUserID().equals(prefManager.getUserid())){
            momentsLikeListsDialog = new MomentsLikeListsDialog();
            momentsLikeListsDialog.show(getSupportFragmentManager(), "daily_moments_users_fragment");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBlogComments",true);
            bundle.putString("commentID", singleComment.getCommentID());
            bundle.putString("innerCommentID", singleComment.getInnerCommentID());
            momentsLikeListsDialog.setArguments(bundle);
        }else {
            commentsViewModel.likeComment(singleComment,parentIndex,childIndex);
        }
    }

    @Override
    public void onDeleteClicked(Comment comment, int parentIndex, int childIndex) {
        commentsViewModel.deleteComment(comment,parentIndex,childIndex);
    }
    @Override
    public void onReplyClicked(int position, Comment comment) {
        isInnerComment=true;
        innerCommentID = comment.getCommentID();
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(comment.getCommentDesc());
    }
    @Override
    public void onProfileClicked(int position, Comment comment) {
        if (comment.getTypeof_user().equals("USER")) {
            if (prefManager.getUserid().equals(comment.getUserID())) {
                myProfileFragment=new MyProfileFragment();
                // The fragment replaces the contents of page_layout inside this activity instead
                // of starting a new screen.
                fragmentManager.beginTransaction().replace(R.id.page_layout, myProfileFragment, "MyProfileFragment").commit();
            }else {
                Intent profileIntent=new Intent(this,OtherprofileActivity.class);
                profileIntent.putExtra("otherProfileUsedId",comment.getUserID());
                profileIntent.putExtra("othersUserName",comment.getUser_Name());
                profileIntent.putExtra("otherProfileImage",comment.getUser_profilephoto_Url());
                startActivity(profileIntent);
            }
        }else if (comment.getTypeof_user().equals("HR")) {
            if(comment.getCompanyID()!=null){
                if(prefManager.getUserid().equals(comment.getUserID())){
                    mobileMyCompanyProfileFragment=new MobileMyCompanyProfileFragment();
                    fragmentManager.beginTransaction().replace(R.id.page_layout, mobileMyCompanyProfileFragment, "MobileMyCompanyProfileFragment").commit();
                }else {
                    Intent profileIntent=new Intent(this,MobileOtherCompanyProfileActivity.class);
                    profileIntent.putExtra("companyUserID",comment.getUserID());
                    profileIntent.putExtra("otherProfilecompanyId",comment.getCompanyID());
                    startActivity(profileIntent);
                }
            }
        }
    }
    @Override
    public void onTranslateClicked(Comment currentComment,int parentPos,  int childPos) {
        // No reference to the translator is kept; translated text is handled by onTranslate when a
        // CommentTranslateEvent is posted on the default EventBus.
        new CommentTranslator(parentPos,childPos,currentComment);
    }
    /**
     * With no threadMode given, EventBus calls this on the posting thread, so the event has to be
     * posted from the main thread for the adapter call to be valid.
     */
    @Subscribe
    public void onTranslate(CommentTranslateEvent commentTranslateEvent){
        Bundle payload = new Bundle();
        // The payload carries the translated text and childIndex so the adapter can update just
        // that comment inside the parent row.
        payload.putString("translate", commentTranslateEvent.getComment().getCommentDesc());
        payload.putInt("childIndex", commentTranslateEvent.getChildIndex());
        parentCommentAdapter.notifyItemChanged(commentTranslateEvent.getParentIndex(),payload);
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
        // Unregistering before super.onDestroy keeps EventBus from delivering to a destroyed
        // activity.
        eventBus.unregister(this);
        super.onDestroy();
    }
}
