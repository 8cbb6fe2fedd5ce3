/*
 * Reposts either a blog or the user's own profile as a new moment, chosen by which constructor was
 * used. Two status labels switch whether the post is public and whether public comments are
 * allowed. Tapping post fills the Moment from PrefManager's stored user details and those two
 * flags, serializes it to JSON with Gson, and sends it through ApiService.addMoment. On success a
 * static flag is set on MobileProfileMyPostsFragment, a toast is shown and the dialog closes. On
 * failure the buttons and spinner are restored so the user can post again.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.MobileProfileMyPostsFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.models.Moment;
import com.alranix.citizenchat.models.UserProfile;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareBlogDialog extends Dialog {

    /**
     * Both flags start true to match the toggles, which onCreate switches on.
     */
    boolean setmomentStatus = true;
    boolean setCommentStatus = true;
    /**
     * Set by the constructor and decides the titles and which branch postBtnClicked takes.
     */
    boolean isBlog = true;
    Context context;
    PrefManager prefManager;
    @BindView(R.id.tb_momentStatus)
    ToggleButton momentStatustoggle;
    @BindView(R.id.tb_commentStatus)
    ToggleButton commentStatusToggle;
    @BindView(R.id.post_btn)
    Button postBtn;
    @BindView(R.id.tv_moment_public_status)
    TextView publicMomentStatusTv;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.tv_comment_public_status)
    TextView publicCommentStatusTv;
    @BindView(R.id.imgv_close)
    ImageView closeBtn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.share_hint)
    TextView share_hint;
    Moment moment;
    Blog blog;
    UserProfile userProfile;

    /**
     * The Moment starts empty and is filled only when post is tapped.
     */
    public ShareBlogDialog(Context context, Blog blog) {
        super(context);
        this.context = context;
        this.blog = blog;
        this.isBlog = true;
        this.moment = new Moment();
        prefManager = PrefManager.getInstance();
    }

    /**
     * Profile variant: no blog is stored, so postBtnClicked must take the profile branch.
     */
    public ShareBlogDialog(Context context, UserProfile userProfile) {
        super(context);
        this.context = context;
        this.userProfile = userProfile;
        this.isBlog = false;
        this.moment = new Moment();
        prefManager = PrefManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_blog_dailog);
        ButterKnife.bind(this);
        // The toggles are switched on to agree with the initial true values of the two flags.
        momentStatustoggle.setToggleOn(true);
        commentStatusToggle.setToggleOn(true);

        if (isBlog) {
            title_tv.setText("" + context.getResources().getString(R.string.share_blog_post));
            share_hint.setText("" + context.getResources().getString(R.string.share_this_blog_as_post));
        } else {
            title_tv.setText("" + context.getResources().getString(R.string.share_profile_posts));
            share_hint.setText("" + context.getResources().getString(R.string.share_this_profile_as_post));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Flips setmomentStatus and keeps the toggle and label in step with it. From the initial true,
     * the first tap sets it to false, turns the toggle off and shows the "no" string; a second tap
     * restores true and "yes". The handler is bound to the status text view.
     */
    @OnClick(R.id.tv_moment_public_status)
    public void visibleToPublic() {
        if (!setmomentStatus) {
            setmomentStatus = true;
            momentStatustoggle.toggleOn();
            publicMomentStatusTv.setText(context.getString(R.string.yes));
        } else {
            setmomentStatus = false;
            momentStatustoggle.toggleOff();
            publicMomentStatusTv.setText(context.getString(R.string.no));
        }
    }

    /**
     * Same flip-and-sync logic as visibleToPublic, applied to setCommentStatus and its toggle.
     */
    @OnClick(R.id.tv_comment_public_status)
    public void commentsToPublic() {
        if (!setCommentStatus) {
            setCommentStatus = true;
            commentStatusToggle.toggleOn();
            publicCommentStatusTv.setText(context.getString(R.string.yes));
        } else {
            setCommentStatus = false;
            commentStatusToggle.toggleOff();
            publicCommentStatusTv.setText(context.getString(R.string.no));
        }
    }


    /**
     * Disables the post and close buttons and shows the spinner, then builds the Moment and sends
     * it. Only the failure callback re-enables the controls, and only the success callback
     * dismisses.
     */
    @OnClick(R.id.post_btn)
    public void postBtnClicked() {
        postBtn.setText("Posting");
        postBtn.setEnabled(false);
        closeBtn.setEnabled(false);
        spinKitView.setVisibility(View.VISIBLE);

        String user_type = prefManager.getUserType();
        // The two flags are copied at tap time, so their latest values are sent.
        moment.setPublicStory(setmomentStatus);
        moment.setEnablePublicComments(setCommentStatus);
        moment.setAuthor(prefManager.getName());
        moment.setUserID(prefManager.getUserid());
        moment.setCcUserID(prefManager.getCCUserid());
        moment.setUrlToImage(prefManager.getUser_profile_pic());
        moment.setTypeof_user(user_type);
        moment.setProfileThumbnail(prefManager.getProfileThumbnail());
        moment.setUser_Countryofresidencename(prefManager.getSelectedCountryName());
        moment.setCityname(prefManager.getSelectedCityName());
        moment.setAvailable_towork(prefManager.getAvailabilityToWork());
        moment.setLookForJobStatus(prefManager.getLookingForStatus());
        moment.setOfflineStatus(prefManager.getGlobalNotificationOfflineStatus());
        moment.setRelationshipStatus(prefManager.getRelationStatus());
        moment.setBestStoryStatus(prefManager.getBestStoryStatus());
        moment.setFinancialSupportStatus(prefManager.getFinancialSupportStatus());
        moment.setBusinessPartnerStatus(prefManager.getBusinessPartnerStatus());
        moment.setProductSellingStatus(prefManager.getProductSellingStatus());
        // Language is always sent as the fixed "general" entry.
        moment.setLanguageID("general");
        moment.setLanguageName("General");

        // Account type is set only for premium profiles; otherwise it keeps whatever Moment holds
        // by default.
        if (prefManager.isPremiumProfile()) {
            moment.setAccountType("Premium");
        }
        // A company ID is attached only when the stored user type is exactly "HR".
        if (user_type.equals("HR")) {
            moment.setCompanyID(prefManager.getCompanyId());
        }

        // Blog branch: links the blog ID, uses the blog title as the description, and wraps the
        // single blog image in a one-element list marked as an IMAGE story.
        if (isBlog) {
            moment.setBlogID(blog.getBlogID());
            moment.setStoryDescrp(blog.getBlogTitle());
            ArrayList<String> imageArray = new ArrayList<>();
            imageArray.add(blog.getBlogImage());
            moment.setStoryImageUrl(imageArray);
            moment.setStoryType("IMAGE");


            JSONObject inputJson = null;
            try {
                // The Gson string is parsed into a JSONObject because addMoment takes a
                // JSONObject; a parse failure is only printed.
                inputJson = new JSONObject(new Gson().toJson(moment));
                Log.e("INPUT", inputJson.toString());
                ApiService.getInstance().addMoment(inputJson, new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject responceObj) {
                        try {
                            // Sets the static flag on the posts fragment before the toast and
                            // dismiss.
                            MobileProfileMyPostsFragment.isAddPostOpened = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Toast.makeText(context, "Added Post Successfully", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        postBtn.setText("Post");
                        postBtn.setEnabled(true);
                        closeBtn.setEnabled(true);
                        spinKitView.setVisibility(View.GONE);
                        Toast.makeText(context, "Added Post failed.", Toast.LENGTH_SHORT).show();
                    }
                }, false);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Profile branch: a TEXT story carrying the UserProfile object, with a fixed
            // description built from the stored name.
            moment.setStoryType("TEXT");
            moment.setProfileStory(userProfile);
            moment.setStoryDescrp(prefManager.getName() + " " + "shared his profile. Update the app to see profile card.");

            JSONObject inputJson = null;
            try {
                inputJson = new JSONObject(new Gson().toJson(moment));
                Log.e("INPUT_profile", inputJson.toString());
                ApiService.getInstance().addMoment(inputJson, new BasicResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject responceObj) {
                        try {
                            MobileProfileMyPostsFragment.isAddPostOpened = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Toast.makeText(context, "Added Post Successfully", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        postBtn.setText("Post");
                        postBtn.setEnabled(true);
                        closeBtn.setEnabled(true);
                        spinKitView.setVisibility(View.GONE);
                        Toast.makeText(context, "Added Post failed.", Toast.LENGTH_SHORT).show();
                    }
                }, false);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Closing is disabled while a post is in progress, so this only runs before posting or after a
     * failure.
     */
    @OnClick(R.id.imgv_close)
    public void onCloseClicked() {
        dismiss();
    }

}
