/*
 * A dialog that offers two ways to share a user profile. Sharing as a post hands the profile to a
 * ShareBlogDialog; sharing as a business card opens ProfileShareActivity with the profile's
 * details as intent extras. Either choice closes this dialog, and so does the close icon. The
 * profile and the premium flag come in through the constructor and are read only when a choice is
 * tapped.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ProfileShareActivity;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Blog;
import com.alranix.citizenchat.models.Moment;
import com.alranix.citizenchat.models.UserProfile;

public class ShareProfileDialog extends Dialog {
    /**
     * The constructor's context, kept for building the follow-up dialog and starting the activity.
     */
    Context c;
    @BindView(R.id.tv_aspost)
    TextView tv_aspost;
    @BindView(R.id.tv_businesscard)
    TextView tv_businesscard;
    Blog blog;
    boolean setmomentStatus = true, setCommentStatus = true;
    UserProfile userProfileData;
    boolean ispremium = false;
    Moment moment;
    PrefManager prefManager;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.imgv_close)
    ImageView closeBtn;

    public ShareProfileDialog(Context context, UserProfile userProfile, boolean isPremiumuser) {
        super(context);
        this.c = context;
        this.userProfileData = userProfile;
        this.ispremium = isPremiumuser;
        moment = new Moment();
        prefManager = PrefManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_profile);
        ButterKnife.bind(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @OnClick(R.id.tv_aspost)
    public void aspostBtnClicked() {
        // The new dialog gets the same context and profile. It is shown before it is made
        // non-cancelable and given a transparent window background, and then this dialog dismisses
        // itself.
        ShareBlogDialog shareBlogDialog = new ShareBlogDialog(c, userProfileData);
        shareBlogDialog.show();
        shareBlogDialog.setCancelable(false);
        shareBlogDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dismiss();
    }

    @OnClick(R.id.tv_businesscard)
    public void asbusineeBtnClicked() {
        Intent intent = new Intent(c, ProfileShareActivity.class);
        // Every extra is read from userProfileData at tap time, so the activity sees the profile
        // as it is then.
        intent.putExtra("email", userProfileData.getUser_Email());
        intent.putExtra("name", userProfileData.getUser_Name());
        intent.putExtra("type", "USER");
        // The string concatenation turns the connection count and mobile number into String
        // extras, so the receiver must read them as strings.
        intent.putExtra("connectionCount", "" +userProfileData.getFriendscount());
        intent.putExtra("occupation",userProfileData.getUser_occupationname());
        intent.putExtra("profilePic", userProfileData.getUser_profilephoto_Url());
        intent.putExtra("city",userProfileData.getCityname());
        intent.putExtra("userID", userProfileData.getUserID());
        intent.putExtra("mobileNumber", "" +userProfileData.getUser_Mobileno());
        // Both branches store a boolean equal to ispremium.
        if (ispremium) {
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        // Started with the stored constructor context, before this dialog is dismissed.
        c.startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.imgv_close)
    public void onCloseClicked() {
        // Closes without notifying anyone; no share option runs.
        dismiss();
    }

}
