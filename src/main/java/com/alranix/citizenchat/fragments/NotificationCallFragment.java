/*
 * Shows the stored call log in a list and lets the user call back, open a chat, delete one entry
 * or clear all entries. onResume reloads the calls from CallModel, toggles the clear button and
 * the empty message, and builds a new adapter; the delete dialogs call onResume again to refresh.
 * The adapter reports taps through the CallItemListener methods, which start the outgoing audio or
 * video call screen or the chat screen. Call details go both into the "MyPref" shared preferences
 * and into the intent extras, so the editor created in onCreateView must exist before a call is
 * placed.
 */
package com.alranix.citizenchat.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.ChatActivity;
import com.alranix.citizenchat.activities.OutgoingAudioCallActivity;
import com.alranix.citizenchat.activities.OutgoingVideoCallActivity;
import com.alranix.citizenchat.adapters.NotificationcenterCallsAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Call;
import com.alranix.citizenchat.models.CallModel;
import com.alranix.citizenchat.utils.AccountType;

import java.util.ArrayList;
import java.util.Random;

public class NotificationCallFragment extends Fragment implements NotificationcenterCallsAdapter.CallItemListener{


    @BindView(R.id.recycleview_notif_center_calls)
    RecyclerView notificationcenter_callsrecyclerview;
    @BindView(R.id.empty_msg)
    TextView empty_msg;
    private View view;
    private FragmentManager fragmentManager;
    NotificationcenterCallsAdapter notificationcenterCallsAdapter;
    private PrefManager prefManager;

    @BindView(R.id.tv_clear)
    TextView clearBtn;

    /**
     * Opened in onCreateView and null until then, so the redirect methods depend on the view
     * having been created first.
     */
    SharedPreferences pref = null;
    SharedPreferences.Editor editor = null;

    String roomID;
    /**
     * Starts empty and is replaced by CallModel's list on every onResume; both the adapter and
     * checkEmptyList read this field.
     */
    ArrayList<Call> calls = new ArrayList<>();


    public NotificationCallFragment(){

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_notification_call, container, false);
        fragmentManager =getActivity().getSupportFragmentManager();
        prefManager = PrefManager.getInstance();

        // Binding has to follow inflation because the bound fields are looked up in the inflated
        // view; onResume reads them afterwards.
        ButterKnife.bind(this,view);
        // Opening this screen clears the missed-call flag held by PrefManager.
        prefManager.setMissedCallStatus(false);

        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume so the list also reflects deletions made by the dialogs below,
        // which call onResume directly.
        calls = CallModel.getInstance(getActivity().getApplicationContext()).getCallList();
        if (calls.size() == 0){
            clearBtn.setVisibility(View.GONE);
        } else {
            clearBtn.setVisibility(View.VISIBLE);
        }
        checkEmptyList();
        // A new adapter and layout manager are set on every reload instead of updating the
        // previous adapter.
        initializeRecyclerView();
    }


    @OnClick(R.id.tv_clear)
    public void deleteCallLogs(){
        // Confirmation dialog: only Yes deletes anything; No, the back key or a tap outside
        // (cancelable) closes it without changes.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setMessage(R.string.clear_call_logs);
        builder.setCancelable(true);

        builder.setPositiveButton(
                getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Deletes every log, then re-runs onResume so the list, the empty message
                        // and the clear button match the now empty log.
                        CallModel.getInstance(getActivity().getApplicationContext()).deleteLogs();
                        onResume();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void initializeRecyclerView() {
        notificationcenterCallsAdapter = new NotificationcenterCallsAdapter(calls,getContext(),this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        notificationcenter_callsrecyclerview.setLayoutManager(mLayoutManager);
        notificationcenter_callsrecyclerview.setItemAnimator(new DefaultItemAnimator());
        notificationcenter_callsrecyclerview.setAdapter(notificationcenterCallsAdapter);
    }

    public void checkEmptyList(){
        if(calls.size()==0){
            empty_msg.setVisibility(View.VISIBLE);
        }
        else{
            empty_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void callBtnClicked(Call call) {
       // Only a value of 1 means video; any other value, including 0, places an audio call.
       if (call.getIsVideoCall() == 1){
           redirectToVideoCallPage(call);
       } else {
           redirectToAudioCallPage(call);
       }
    }

    @Override
    public void profilePicClicked(Call call) {
        openChatPage(call);
    }

    @Override
    public void onCallLongPress(Call call) {
        // Same yes/no flow as deleteCallLogs, but removes only this entry, matched by its call ID.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertBuilderTheme);
        builder.setMessage(R.string.delete_group_message);
        builder.setCancelable(true);

        builder.setPositiveButton(
                getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        CallModel.getInstance(getActivity().getApplicationContext()).deleteCall(call.getCallID());
                        onResume();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void redirectToAudioCallPage(Call call) {
        Intent i = new Intent(getActivity(), OutgoingAudioCallActivity.class);
        i.setAction(Intent.ACTION_VIEW);
        // Shared preferences get the same friend details as the extras, with "usertype" marking
        // this side as the caller.
        editor.putString("friendname", call.getUserName());
        editor.putString("friendphoto", call.getProfilePic());
        editor.putString("calltype", "audio");
        editor.putString("usertype", "sendor");
        // The JID is the user id plus a fixed domain, e.g. id "42" gives "42@xmpp.example".
        editor.putString("friendJID", call.getUserID()+"@xmpp.example");
        roomID = GenerateRandomNumber(6);
        editor.putString("roomID", prefManager.getCCUserid());
        // apply updates the in-memory preferences at once and writes to disk later, so the call
        // activity started below can already read these values.
        editor.apply();
        i.putExtra("friendphoto", call.getProfilePic());
        i.putExtra("friendname", call.getUserName());
        i.putExtra("friendJID", call.getUserID()+"@xmpp.example");
        i.putExtra("calltype", "audio");
        // The room id sent is the current user's id from PrefManager, the same value stored in
        // preferences above.
        i.putExtra("roomID", prefManager.getCCUserid());
        startActivity(i);
    }

    /**
     * Mirrors redirectToAudioCallPage and differs only in the target activity and the "video" call
     * type.
     */
    public void redirectToVideoCallPage(Call call) {
        Intent i = new Intent(getActivity(), OutgoingVideoCallActivity.class);
        i.setAction(Intent.ACTION_VIEW);
        editor.putString("friendname", call.getUserName());
        editor.putString("friendphoto", call.getProfilePic());
        editor.putString("calltype", "video");
        editor.putString("usertype", "sendor");
        editor.putString("friendJID", call.getUserID()+"@xmpp.example");
        roomID = GenerateRandomNumber(6);
        editor.putString("roomID", prefManager.getCCUserid());
        editor.apply();
        i.putExtra("friendphoto", call.getProfilePic());
        i.putExtra("friendname", call.getUserName());
        i.putExtra("friendJID", call.getUserID()+"@xmpp.example");
        i.putExtra("calltype", "video");
        i.putExtra("roomID", prefManager.getCCUserid());
        startActivity(i);
    }

    public void openChatPage(Call call) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userName", call.getUserName());
        intent.putExtra("profilepic",call.getProfilePic());
        intent.putExtra("friendJID",call.getUserID()+"@xmpp.example");
        // The flag is true only for AccountType.PREMIUM; every other account type sends false.
        if (call.getAccountType() == AccountType.PREMIUM){
            intent.putExtra("isPremiumUser", true);
        } else {
            intent.putExtra("isPremiumUser", false);
        }
        startActivity(intent);
    }

    /**
     * Returns a number with charLength digits as a string, or "0" when charLength is below 1. For
     * 6: the base is 10^5 = 100000, nextInt(899999) gives 0 to 899998, and adding the base yields
     * 100000 to 999998.
     */
    public String GenerateRandomNumber(int charLength) {
        return String.valueOf(charLength < 1 ? 0 : new Random()
                .nextInt((9 * (int) Math.pow(10, charLength - 1)) - 1)
                + (int) Math.pow(10, charLength - 1));
    }
}
