/*
 * Lets the user report a community member for one or more of five reasons. Each box that is ticked
 * adds its label to checked_list and raises check_ount, and each box that is unticked removes its
 * label and lowers the count. The Report text is fully opaque and active only while at least one
 * box is ticked. A tap on it turns the list into a reason string and posts it, together with the
 * reporter's id from PrefManager, the reported user and the community, through Retrofit. While the
 * call runs a progress dialog is shown, and a confirmed success closes this dialog.
 */
package com.alranix.citizenchat.alerts;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.community.CommunitySsucces;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitAPICall;
import com.alranix.citizenchat.utils.retrofitcalls.RetrofitServiceGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both listener interfaces, so a single onClick and a single onCheckedChanged serve all
 * of its views, told apart by view id.
 */
public class CommunityReportDialog extends Dialog implements
        android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    Context cxt;
    PrefManager prefManager;
    TextView txt_report;

    CheckBox check_abuse, check_behavior, check_racism, check_misconduct, check_spamming;
    /**
     * Reason labels, each followed by a comma, in the order they were ticked. A label is removed
     * again when its box is unticked.
     */
    String checked_list = "";
    ImageView imgv_close;
    /**
     * Number of boxes currently ticked; the decrement guard keeps it from going below zero.
     */
    int check_ount = 0;

    String community_id = "";
    String userid = "";

    /**
     * True exactly when check_ount is above zero; onClick sends nothing while it is false.
     */
    boolean IsSendReason = false;

    /**
     * userid is the member being reported, sent as toUserID; the reporter's id is read from
     * PrefManager when the request is sent.
     */
    public CommunityReportDialog(String community_id, String userid, Context cxt) {
        super(cxt);
        this.cxt = cxt;
        this.community_id = community_id;
        this.userid = userid;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_report_user);
        prefManager = PrefManager.getInstance();
        // initUi must come first, because clickEvent attaches listeners to the views it finds.
        initUi();
        clickEvent();
    }

    private void initUi() {
        imgv_close = findViewById(R.id.imgv_close);
        // checkBox1 is the behavior box and checkBox2 the abuse box; the view ids, not the field
        // order, decide which label each box adds.
        check_behavior = findViewById(R.id.checkBox1);
        check_abuse = findViewById(R.id.checkBox2);
        check_racism = findViewById(R.id.checkBox3);
        check_misconduct = findViewById(R.id.checkBox4);
        check_spamming = findViewById(R.id.checkBox5);
        txt_report = findViewById(R.id.txt_report);
        // Half opacity marks Report as inactive until a reason is ticked; taps still reach onClick
        // but are ignored there.
        txt_report.setAlpha(.5f);
    }

    private void clickEvent() {
        check_behavior.setOnCheckedChangeListener(this);
        check_abuse.setOnCheckedChangeListener(this);
        check_racism.setOnCheckedChangeListener(this);
        check_misconduct.setOnCheckedChangeListener(this);
        check_spamming.setOnCheckedChangeListener(this);
        imgv_close.setOnClickListener(this);
        txt_report.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All five cases follow the same pattern: append the label, highlight it and count up on
        // tick; remove the label, grey it out and count down on untick.
        switch (buttonView.getId()) {
            case R.id.checkBox1:
                if (check_behavior.isChecked()) {
                    checked_list = checked_list + "Inappropriate behavior,";
                    check_behavior.setTextColor(cxt.getResources().getColor(R.color.colorBluereward));
                    check_ount++;
                } else {
                    // Guards the counter so it cannot go below zero on an untick.
                    if (check_ount > 0)
                        check_ount--;
                    // A label can only be re-added after it has been removed, so it appears at
                    // most once and replace removes exactly that entry.
                    checked_list = checked_list.replace("Inappropriate behavior,", "");
                    check_behavior.setTextColor(cxt.getResources().getColor(R.color.colorGrey));
                }
                break;
            case R.id.checkBox2:
                if (check_abuse.isChecked()) {
                    checked_list = checked_list + "Verbal abuse,";
                    check_abuse.setTextColor(cxt.getResources().getColor(R.color.colorBluereward));
                    check_ount++;
                } else {
                    if (check_ount > 0)
                        check_ount--;
                    checked_list = checked_list.replace("Verbal abuse,", "");
                    check_abuse.setTextColor(cxt.getResources().getColor(R.color.colorGrey));
                }
                break;
            case R.id.checkBox3:
                if (check_racism.isChecked()) {
                    checked_list = checked_list + "Racism/Discrimination,";
                    check_racism.setTextColor(cxt.getResources().getColor(R.color.colorBluereward));
                    check_ount++;
                } else {
                    if (check_ount > 0)
                        check_ount--;
                    checked_list = checked_list.replace("Racism/Discrimination,", "");
                    check_racism.setTextColor(cxt.getResources().getColor(R.color.colorGrey));
                }
                break;
            case R.id.checkBox4:
                if (check_misconduct.isChecked()) {
                    checked_list = checked_list + "Sexual Misconduct,";
                    check_misconduct.setTextColor(cxt.getResources().getColor(R.color.colorBluereward));
                    check_ount++;
                } else {
                    if (check_ount > 0)
                        check_ount--;
                    checked_list = checked_list.replace("Sexual Misconduct,", "");
                    check_misconduct.setTextColor(cxt.getResources().getColor(R.color.colorGrey));
                }
                break;
            case R.id.checkBox5:
                if (check_spamming.isChecked()) {
                    checked_list = checked_list + "Spamming,";
                    check_spamming.setTextColor(cxt.getResources().getColor(R.color.colorBluereward));
                    check_ount++;
                } else {
                    if (check_ount > 0)
                        check_ount--;
                    checked_list = checked_list.replace("Spamming,", "");
                    check_spamming.setTextColor(cxt.getResources().getColor(R.color.colorGrey));
                }
                break;
            default:
                break;
        }
        // Recomputed after every change, so the look of Report and IsSendReason always follow the
        // current count.
        if (check_ount == 0) {
            txt_report.setAlpha(.5f);
            IsSendReason = false;
        } else {
            txt_report.setAlpha(1f);
            IsSendReason = true;
        }
        Log.wtf("Checked_list", "" + checked_list + ",count" + check_ount);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_close:
                dismiss();

                break;
            case R.id.txt_report:
                // Sends only when at least one reason is ticked; with none ticked the tap does
                // nothing.
                if (checked_list != null && IsSendReason) {
                    Log.wtf("Checked_list", "" + checked_list);
                    // The reason sent is the bracketed form of the list, e.g. "[Spamming,]".
                    String reasons = CheckDuplicationString(checked_list);
                    SendServerRequest(cxt, userid, community_id, reasons);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Splits on "TABTAB", which none of the five labels contain, so the array holds the whole list
     * as one element, e.g. "Verbal abuse,Spamming," returns "[Verbal abuse,Spamming,]".
     */
    private String CheckDuplicationString(String checked_list) {
        String s = "" + checked_list;
        String[] tokens = s.split("TABTAB");
        Collections.addAll(new HashSet<>(Arrays.asList(tokens)), tokens);
        Log.wtf("output", "" + Arrays.toString(tokens));
        return Arrays.toString(tokens);
    }

    private void SendServerRequest(Context cxt, String userid, String community_id, String reason) {
        try {

            JsonObject jsonobject = new JsonObject();
            // The "" prefix turns a null userID, communityID or reason into the text "null";
            // toUserID is passed as it is.
            jsonobject.addProperty("userID", "" + prefManager.getUserid());
            jsonobject.addProperty("toUserID", userid);
            jsonobject.addProperty("communityID", "" + community_id);
            jsonobject.addProperty("reason", "" + reason);
            Log.wtf("Sending_data", "" + jsonobject.toString());
            Call<CommunitySsucces> call_request = RetrofitServiceGenerator.createService(RetrofitAPICall.class).commmunity_member_report(jsonobject);
            // The progress dialog is dismissed on every response path and on failure, so it never
            // stays on screen after the call ends.
            ProgressDialog progressDoalog = new ProgressDialog(cxt);
            progressDoalog.setMessage("Loading...");
            progressDoalog.show();
            call_request.enqueue(new Callback<CommunitySsucces>() {
                @Override
                public void onResponse(Call<CommunitySsucces> call, Response<CommunitySsucces> response) {
                    // The code-bearing error toast appears when there is no body.
                    if (response.body() == null) {
                        progressDoalog.dismiss();
                        Toast.makeText(cxt, "" + response.code() + ",Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                    } else {
                        progressDoalog.dismiss();
                        // Counts as success only when the status is "OK" and the success flag is
                        // set; only then does the report dialog close.
                        if (response.body().getStatus().equals("OK") && response.body().isSuccess()) {
                            Toast.makeText(cxt, "user reported", Toast.LENGTH_LONG).show();
                            dismiss();
                        } else {
                            // On any other answer the server's message is shown and the dialog
                            // stays open with its ticks, so the user can send again.
                            Toast.makeText(cxt, "" + response.body().getMessage() + " ", Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<CommunitySsucces> call, Throwable throwable) {
                    progressDoalog.dismiss();
                    // A network failure shows a generic error and leaves the report dialog open.
                    Toast.makeText(cxt, "Getting Server Error please try after some time ", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while the request is built or queued; the dialog stays
            // open and nothing is shown to the user.
            e.printStackTrace();
        }
    }


}
