/*
 * Shows one daily-moment story full screen in a dialog, filling author, time, text, counts and
 * images from string arguments in the fragment's Bundle. onCreateView binds the views, copies the
 * Bundle values into them and wires the click handlers. The Bundle is kept in a field so later
 * handlers and server calls can reuse its storyID and userID. Liking posts a JSON LikeModel
 * through ApiService. Sharing first checks the storage permission, then builds a Firebase short
 * dynamic link, opens the system share chooser and finally posts a ShareModel. onStart stretches
 * the dialog window to fill the screen.
 */
package com.alranix.citizenchat.alerts;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.DailyMomentsActivity;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.LikeModel;
import com.alranix.citizenchat.models.ShareModel;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentUserHrDialogFragment extends DialogFragment implements TextView.OnEditorActionListener{

    private ImageView imageViewBack;
    /**
     * Set in onCreateView; the click handlers and every server call read storyID and userID from
     * it, so none of them may run before the view is created.
     */
    Bundle bundle;
    PrefManager prefManager;
    LikeModel likeModel;
    ShareModel shareModel;
    @BindView(R.id.iv_profile_image)
    ImageView profileimg;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.occTxt)
    TextView occTxt;
    @BindView(R.id.timeStamp)
    TextView timeStamp;
    @BindView(R.id.likes_img_dummy)
    ImageView likesImg;
    @BindView(R.id.share_img_dummy)
    ImageView shareImg;
    @BindView(R.id.seealldummy)
    ImageView seeAllDummy;
    @BindView(R.id.connectBtn)
    TextView connectBtn;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.tagHRUSER)
    TextView tagHRUSER;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;

    @BindView(R.id.likes_count_tv)
    TextView likesCount;
    @BindView(R.id.share_count_tv)
    TextView shareCount;
    @BindView(R.id.uploaded_img)
    ImageView uploadedImage;
    @BindView(R.id.premium_profile_img)
    ImageView premiumProfileImageView;
    UserNameListener userNameListener;

    /**
     * No-argument constructor the framework uses when it re-creates the fragment; in that case
     * userNameListener stays null.
     */
    public MomentUserHrDialogFragment() {
    }

    public MomentUserHrDialogFragment(UserNameListener userNameListener) {
        this.userNameListener = userNameListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_home_moment_full_screen_dialog_hr_user, container);
        ButterKnife.bind(this,view);
        prefManager = PrefManager.getInstance();
        // All values are read as Strings. postedTime, typeof_user and userID are dereferenced
        // directly, so a missing key throws a NullPointerException or NumberFormatException here.
        bundle = getArguments();
        String imgUrl = bundle.getString("title");
        String webUrl = bundle.getString("description");
        String redirectUrl = bundle.getString("url");
        String imgBackgroundUrl = bundle.getString("publishedAt");
        String description = bundle.getString("content");
        imageViewBack = (ImageView) view.findViewById(R.id.backButton);
        // postedTime holds epoch milliseconds as text. It is rendered in the device's default time
        // zone using a 24-hour pattern.
        long lastKnownTime = Long.parseLong(bundle.getString("postedTime"));
        String s = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(lastKnownTime)).toString();
        nameTxt.setText(bundle.getString("author"));
        timeStamp.setText(s);
        occTxt.setText(bundle.getString("storyDescrp"));
        // Turns web addresses, emails, phone numbers and map addresses in the story text into
        // tappable links.
        Linkify.addLinks(occTxt,Linkify.ALL);
        txtPlace.setVisibility(View.GONE);
        // A missing count shows the literal text "null", because String.valueOf renders a null
        // reference that way.
        likesCount.setText(String.valueOf(bundle.getString("likeCount")));
        shareCount.setText(String.valueOf(bundle.getString("shareCount")));
        // Only the exact, case-sensitive value HR gets the Company tag; any other type clears the
        // label.
        if(bundle.getString("typeof_user").equals("HR")) {
            tagHRUSER.setText("Company");
        } else {
            tagHRUSER.setText("");
        }
        String actualUserId = bundle.getString("userID");
        if(actualUserId.equals(prefManager.getUserid())) {
        }

        // With a story image URL, the image view is shown and loaded; without one, it is set to
        // GONE so it takes no space in the layout.
        if(bundle.getString("storyUrl")!=null) {
            uploadedImage.setVisibility(View.VISIBLE);
            // Clearing first cancels any earlier Glide request on this view, so a stale image
            // cannot land after the new one.
            GlideApp.with(getActivity())
                    .clear(uploadedImage);
            GlideApp.with(getActivity())
                    .load(bundle.getString("storyUrl"))
                    .centerInside()
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                    .into(uploadedImage);
        } else {
            uploadedImage.setVisibility(View.GONE);
        }

        if(bundle.getString("urlToImage")!=null) {
            GlideApp.with(getActivity())
                    .clear(profileimg);
            GlideApp.with(getActivity())
                    .load(bundle.getString("urlToImage"))
                    .centerInside()
                    .placeholder(getActivity().getResources().getDrawable(R.drawable.avatar))
                    .into(profileimg);
        } else {
            // No profile picture: show a round avatar with the author's initials
            try {
                // The colour is derived from the author name, so the same name always gets the
                // same circle colour.
                int color = ColorGenerator.MATERIAL.getColor(bundle.getString("author"));

                final StringBuilder stringBuilder = new StringBuilder();
                // Takes the first character of each space-separated word: "alpha beta" gives "ab",
                // which toUpperCase shows as "AB". A double space produces an empty word whose
                // charAt(0) throws, so the catch below falls back to the plain avatar.
                String[] strNames = bundle.getString("author").split(" ");
                for (String name:strNames) {
                    stringBuilder.append(name.charAt(0));
                }
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) (DimensionsUtil.dpToPx(20)))
                        .width((int) (DimensionsUtil.dpToPx(50)))
                        .height((int) (DimensionsUtil.dpToPx(50)))
                        .useFont(ResourcesCompat.getFont(getActivity(), R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(stringBuilder.toString(), color);
                profileimg.setImageDrawable(drawable);
            } catch (Exception e) {
                // Any failure while building the initials, including a missing author name, ends
                // up here.
                profileimg.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.avatar));
            }

        }


        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        likesImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String actualUserId = bundle.getString("userID");

                // Likes are sent only when the viewer is not the story's author; tapping like on
                // your own story does nothing.
                if(!actualUserId.equals(prefManager.getUserid())) {
                    SendLikesDataToServer();
                }


            }
        });
        seeAllDummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full moments list as a new activity; this dialog is not dismissed and
                // stays underneath.
                Intent intent = new Intent(getActivity(), DailyMomentsActivity.class);
                startActivity(intent);
            }
        });
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnShareClick();
            }
        });


        occTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    public interface UserNameListener {
        void onFinishUserDialog(String inputText);
    }


    /**
     * Runs after super.onStart so the dialog window already exists. MATCH_PARENT in both
     * directions makes it fill the screen instead of wrapping its content. getDialog is null when
     * the fragment is not shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Any editor action dismisses the dialog and returns true to mark the action as consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        UserNameListener activity = (UserNameListener) getActivity();
        this.dismiss();
        return true;
    }
    /**
     * Builds a LikeModel from the signed-in user's stored profile plus this story's id and posts
     * it. On success a toast appears only while the fragment is still attached, since getActivity
     * returns null after detachment.
     */
    public void SendLikesDataToServer(){
        likeModel = new LikeModel();

        likeModel.setUser_Name(prefManager.getName());
        likeModel.setUserID(prefManager.getUserid());
        likeModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
        likeModel.setStoryID(bundle.getString("storyID"));
        likeModel.setTypeof_user(prefManager.getUserType());
        likeModel.setLike("YES");
        try {
            // Converts Gson's JSON string into a JSONObject; a JSONException here skips the
            // request entirely.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(likeModel));
            System.out.println(jsonObject);
            ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(),"Liked",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Exception exception) {

                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as liking but with a ShareModel and no user type. It goes through the
     * same addMomentUsersCardLike call, and the server's reply is ignored.
     */
    public void SendShareDataToServer(){
        shareModel = new ShareModel();

        shareModel.setUser_Name(prefManager.getName());
        shareModel.setUserID(prefManager.getUserid());
        shareModel.setUser_profilephoto_Url(prefManager.getUser_profile_pic());
        shareModel.setStoryID(bundle.getString("storyID"));
        shareModel.setShare("YES");
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(shareModel));
            System.out.println(jsonObject);
            ApiService.getInstance().addMomentUsersCardLike(jsonObject, new BasicResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                }

                @Override
                public void onFailure(Exception exception) {

                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete this story by passing a full request URL rather than a JSON body.
     * A reply without a success key throws a JSONException, which is caught and printed.
     */
    public void SendDeleteDataToServer(){
        ApiService.getInstance().deletemomentUserCard(getInputs(), new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                try {
                    if(response.get("success").equals(true)) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }
    /**
     * Appends userID and storyID as encoded query parameters, so characters such as spaces or & in
     * the ids cannot break the URL.
     */
    private String getInputs() {
        Uri.Builder builder = Uri.parse("https://backend.example/api/cc-user/deletestory").buildUpon();
        builder.appendQueryParameter("userID", bundle.getString("userID"));
        builder.appendQueryParameter("storyID", bundle.getString("storyID"));
        return builder.toString();
    }
    /**
     * Sharing requires the storage write permission. A grant continues to link generation, a
     * denial ends silently, and when a rationale is due the request simply proceeds without
     * showing one.
     */
    public void OnShareClick(){
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        generateShortUrl();
                    }
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();}  }).check();
    }
    public void generateShortUrl(){
        // The long link carries the sharer's id, the DailyMoments type and the story id.
        String long_url = "https://sharelinks.example/?id="+prefManager.getUserid()+"&type=DailyMoments"+"&storyID=" + bundle.getString("storyID");

        // Firebase shortens the link with a short suffix. The completion listener is tied to the
        // activity, so it is removed if the activity stops before the result arrives.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(long_url))
                .setDomainUriPrefix("https://sharelinks.example")
                .setNavigationInfoParameters(
                        new DynamicLink.NavigationInfoParameters.Builder().
                                setForcedRedirectEnabled(true).build())
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getActivity().getPackageName())
                                .setMinimumVersion(28)
                                .build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(getActivity(), task -> {
                    // Only a successful shortening reaches the share sheet; a failure shows
                    // nothing to the user.
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = task.getResult().getShortLink();
                        Uri flowchartLink = task.getResult().getPreviewLink();
                        shareProfileImage(shortLink.toString());
                    }
                });
    }

    /**
     * Shares the short link as plain text through a chooser, then records the share on the server.
     * The share is recorded as soon as the chooser is launched, whether or not the user picks a
     * target.
     */
    public void shareProfileImage(String shortUrl) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "CitizenChat");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shortUrl);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().startActivity(Intent.createChooser(sharingIntent, "Share via"));
        SendShareDataToServer();
    }

}
