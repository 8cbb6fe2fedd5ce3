/*
 * Bottom sheet that offers follow, hide and report actions for a moment's author or story.
 * onCreateView reads the author, story and user-type arguments and shows the follow and
 * send-request rows only when showFollow is true; it then asks the server for the current follow
 * status, which sets isFollowing. Each toggle or report click builds a JSON body holding the
 * current user id from PrefManager and picks the health or regular endpoint from isFromHealth. It
 * shows a progress bar in place of the control, and if the reply's success flag is true it updates
 * the control, notifies the caller through IMomentMoreOptionsListener where that applies, and
 * dismisses the sheet.
 */
package com.alranix.citizenchat.alerts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.BottomSheetFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.network.ApiService;
import com.alranix.citizenchat.network.BasicResponseCallback;
import com.zcw.togglebutton.ToggleButton;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentMoreOptionsBottomSheet extends BottomSheetFragment {
    @BindView(R.id.follow_hint_text)
    TextView followHintTextView;
    @BindView(R.id.hide_hint_text)
    TextView hideHintTextView;
    @BindView(R.id.follow_progressBar)
    ProgressBar followProgressBar;
    @BindView(R.id.hide_progressBar)
    ProgressBar hideProgressBar;
    @BindView(R.id.tb_followToggle)
    ToggleButton followToggle;
    @BindView(R.id.tb_hideToggle)
    ToggleButton hideToggle;
    @BindView(R.id.report_layout)
    ConstraintLayout reportLayout;
    @BindView(R.id.follow_layout)
    ConstraintLayout followLayout;
    @BindView(R.id.report_progressBar)
    ProgressBar reportProgressBar;
    @BindView(R.id.send_request_layout)
    ConstraintLayout sendRequestLayout;
    /**
     * Taken from the showFollow argument; it gates the follow row, the send-request row and the
     * initial status request.
     */
    boolean enableFollow;
    /**
     * Set true only by checkFollowStatus when the server reports following; followToggleClicked
     * reads it to choose between follow and unfollow.
     */
    boolean isFollowing;
    String authorID;
    PrefManager prefManager;
    String storyID;
    View view;
    /**
     * Set from the isFromHealth argument; it selects the health variant of every endpoint used
     * here.
     */
    boolean isFromHealth = false;
    Context context;
    /**
     * Callbacks into the host: reportPost runs after a successful report, hidePostsOptionUpdate
     * after a successful hide, and sendFollowRequest when the request row is tapped.
     */
    public interface IMomentMoreOptionsListener{
        void reportPost();
        void hidePostsOptionUpdate(boolean hide);
        void followOptionUpdated(boolean followEnabled);
        void sendFollowRequest();
    }
    IMomentMoreOptionsListener iMomentMoreOptionsListener;
    String userType;

    /**
     * Used by the framework when it recreates the sheet, which then closes, having no listener.
     */
    public MomentMoreOptionsBottomSheet() {
    }

    /**
     * The given context is replaced by getActivity in onCreateView; the listener must be non-null,
     * otherwise onCreate dismisses the sheet.
     */
    public MomentMoreOptionsBottomSheet(Context context,IMomentMoreOptionsListener iMomentMoreOptionsListener) {
        this.context = context;
        this.iMomentMoreOptionsListener = iMomentMoreOptionsListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        if (iMomentMoreOptionsListener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.moment_more_options, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        prefManager = PrefManager.getInstance();
        // The arguments bundle must be set before the sheet is shown; the keys read are
        // showFollow, authorID, storyID, typeof_user and isFromHealth, and isFromHealth defaults
        // to false.
        Bundle arguments = getArguments();
        enableFollow = arguments.getBoolean("showFollow");
        authorID = arguments.getString("authorID");
        storyID = arguments.getString("storyID");
        userType= arguments.getString("typeof_user");
        isFromHealth = arguments.getBoolean("isFromHealth",false);
        // Both follow rows start hidden, so a sheet opened without showFollow never shows them.
        followLayout.setVisibility(View.GONE);
        sendRequestLayout.setVisibility(View.GONE);
        if(enableFollow){
            sendRequestLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.VISIBLE);
            checkFollowStatus();
        }

        return view;
        
    }
    /**
     * Sends follow when isFollowing is false and unfollow otherwise. status is the toggle state to
     * show afterwards, so a user who is not yet following ends with the toggle on and the hint
     * reading turn_off.
     */
    @OnClick(R.id.tb_followToggle)
    public void followToggleClicked() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body puts the current user under whomUserID and the author under userID.
            jsonObject.put("whomUserID",prefManager.getUserid());
            jsonObject.put("userID",authorID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "";
        boolean status = false;
        if(!isFollowing){
           status = true;
           if(isFromHealth)
            url = "https://api.example/api/cc-user/health/momentFollow";
           else
               url = "https://api.example/api/cc-user/momentFollow";
        }else{
            status = false;
            if(isFromHealth)
                url = "https://api.example/api/cc-user/health/momentUnFollow";
            else
            url = "https://api.example/api/cc-user/momentUnFollow";
        }


        // The toggle is hidden behind the progress bar while the request runs, which also keeps it
        // from being tapped again.
        followToggle.setVisibility(View.GONE);
        followProgressBar.setVisibility(View.VISIBLE);
        followHintTextView.setVisibility(View.INVISIBLE);

        // Copied into a final local because the anonymous callback can capture only effectively
        // final variables.
        boolean finalStatus = status;
        ApiService.getInstance().putRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonResponse) {
                try {
                    // Only a reply whose success field is true restores the toggle and dismisses
                    // the sheet; a missing or non-boolean success field throws JSONException,
                    // which is only printed.
                    if(jsonResponse.getBoolean("success")){
                        followProgressBar.setVisibility(View.GONE);
                        followToggle.setVisibility(View.VISIBLE);
                        followToggle.setToggleOn(finalStatus);
                        followHintTextView.setVisibility(View.VISIBLE);
                        if(finalStatus){
                            followHintTextView.setText(getText(R.string.turn_off));
                        }else {
                            followHintTextView.setText(getText(R.string.turn_on));
                        }
                        dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        },url);
    }

    /**
     * Hands the follow request to the host and closes the sheet, with no network call made here.
     */
    @OnClick(R.id.send_request_layout)
    public void onRequestClick(){
        iMomentMoreOptionsListener.sendFollowRequest();
        dismiss();
    }
    /**
     * Posts a hide request for the author. The state later applied to the hide toggle comes from
     * followToggle.isEnabled() and is captured as finalStatus for the callback.
     */
    @OnClick(R.id.tb_hideToggle)
    public void hideToggleClicked(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID",prefManager.getUserid());
            jsonObject.put("hideuserID",authorID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean status = false;
        if(followToggle.isEnabled()){
            status = true;
        }else{
            status = false;
        }

        boolean finalStatus = status;
        hideToggle.setVisibility(View.GONE);
        hideProgressBar.setVisibility(View.VISIBLE);
        hideHintTextView.setVisibility(View.INVISIBLE);
        String url = "";
        if(isFromHealth)
           url = "https://api.example/api/cc-user/health/hidemoment";
        else
        url = "https://api.example/api/cc-user/hidemoment";
        ApiService.getInstance().postRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonResponse) {
                try {
                    if(jsonResponse.getBoolean("success")){
                        hideProgressBar.setVisibility(View.GONE);
                        hideToggle.setVisibility(View.VISIBLE);
                        hideToggle.setToggleOn(finalStatus);
                        hideHintTextView.setVisibility(View.VISIBLE);
                        // On success the host is always told that hiding is on.
                        iMomentMoreOptionsListener.hidePostsOptionUpdate(true);
                        // Hint text is set only when context, assigned from getActivity in
                        // onCreateView, is non-null.
                        if(context!=null) {
                            if (finalStatus) {
                                hideHintTextView.setText(getText(R.string.turn_off));
                            } else {
                                hideHintTextView.setText(getText(R.string.turn_on));
                            }
                        }
                        dismiss();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        },url);
    }

    /**
     * Reports the story with an empty reason; on success the host's reportPost runs before the
     * sheet closes.
     */
    @OnClick(R.id.report_layout)
    public void reportBlockClicked(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID",prefManager.getUserid());
            jsonObject.put("storyID",storyID);
            jsonObject.put("reason","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportProgressBar.setVisibility(View.VISIBLE);
        String url = "";
        if(isFromHealth)
           url = "https://api.example/api/cc-user/health/reportstroy";
        else
            url = "https://api.example/api/cc-user/reportstroy";
        ApiService.getInstance().postRequest(jsonObject, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    Log.e("REPORT_RESPONSEE",jsonObject.toString());
                    if(jsonObject.getBoolean("success")){
                        reportProgressBar.setVisibility(View.GONE);
                        iMomentMoreOptionsListener.reportPost();
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        },url);
    }

    /**
     * Fetches whether the current user follows the author with a GET request carrying userID and
     * whomUserID query parameters; the toggle stays hidden behind a progress bar until the reply
     * arrives.
     */
    public void checkFollowStatus(){

        followToggle.setVisibility(View.GONE);
        followProgressBar.setVisibility(View.VISIBLE);
        followHintTextView.setVisibility(View.INVISIBLE);
        String url = "";
        if(isFromHealth)
            url = "https://api.example/api/cc-user/health/momentFollowStatus"+"?userID="+prefManager.getUserid()+"&whomUserID="+authorID;
        else
            url = "https://api.example/api/cc-user/momentFollowStatus"+"?userID="+prefManager.getUserid()+"&whomUserID="+authorID;
        ApiService.getInstance().getRequest(url, new BasicResponseCallback() {
            @Override
            public void onSuccess(JSONObject jsonResponse) {
                Log.e("FOLLOW_STATUS",jsonResponse.toString());
                // These lines run before the success check, so any reply that reaches onSuccess
                // brings the toggle back.
                followProgressBar.setVisibility(View.GONE);
                followToggle.setVisibility(View.VISIBLE);
                followHintTextView.setVisibility(View.VISIBLE);
                try {
                    // The single & evaluates both sides; the getText calls below run only while
                    // getActivity is non-null.
                    if(jsonResponse.getBoolean("success")& getActivity()!=null){
                        // data must equal the string following to count. Any other value, or a
                        // missing key, leaves isFollowing as it was and shows the toggle off with
                        // the turn_on hint.
                        if (jsonResponse.has("data") && jsonResponse.get("data").equals("following")){
                            isFollowing = true;
                            followToggle.setToggleOn(true);
                            followHintTextView.setText(getText(R.string.turn_off));
                        }
                        else {
                            followToggle.setToggleOff(false);
                            followHintTextView.setText(getText(R.string.turn_on));
                        }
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
}
