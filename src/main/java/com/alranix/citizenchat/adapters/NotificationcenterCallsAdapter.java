/*
 * Shows a list of call records as rows in a RecyclerView, each with an avatar, a premium badge,
 * the caller name, the start time, the call direction with an optional duration, and a voice or
 * video call button. onCreateViewHolder inflates the row layout and ButterKnife fills the holder's
 * view fields. onBindViewHolder then fills each row from the Call at that position. Taps on the
 * avatar, name and call button, and long presses on the row, are passed to the CallItemListener
 * supplied at construction.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.enums.CallType;
import com.alranix.citizenchat.models.Call;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.DimensionsUtil;
import com.alranix.citizenchat.utils.Utilities;

import java.util.ArrayList;

public class NotificationcenterCallsAdapter extends RecyclerView.Adapter<NotificationcenterCallsAdapter.MyViewHolder> {

    /**
     * Replaced in the constructor by the caller's own list, so the empty list created here is
     * never used. Later changes to the caller's list appear once the adapter is notified.
     */
    ArrayList<Call> calls = new ArrayList<>();;
    Context context;
    public CallItemListener callItemListener;

    public NotificationcenterCallsAdapter(ArrayList<Call> calls, Context context, CallItemListener callItemListener) {

        this.calls = calls;
        this.context = context;
        this.callItemListener=callItemListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_center_call_singleitem_layout, parent, false);
        return new MyViewHolder(itemView);

    }


    @Override
    public void onBindViewHolder(@NonNull NotificationcenterCallsAdapter.MyViewHolder holder, int position) {


        final Call call = calls.get(position);


        // Rows are recycled, so the badge is reset before the account check below decides it.
        holder.premiumImageView.setVisibility(View.GONE);
        if (call.getProfilePic() != null) {
            GlideApp.with(context)
                    .load(call.getProfilePic())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                    .into(holder.userprofileimg);
        } else {
            // Cancels any image load still pending for this recycled view so that a late result
            // cannot replace the letter avatar drawn below.
            GlideApp.with(context).clear(holder.userprofileimg);
            try {
                // Any exception in this block falls back to the default avatar. This covers a null
                // user name, and a name with a leading or doubled space, whose empty segment fails
                // on charAt(0).
                int color1 = ColorGenerator.MATERIAL.getColor(call.getUserName());

                String[] namearray = call.getUserName().split(" ");
                StringBuilder acronymBuffer = new StringBuilder();
                // Takes the first character of each space-separated word, so "jane doe" gives
                // "jd", which toUpperCase below turns into "JD" drawn on a 50dp circle.
                for (String name : namearray) {
                    acronymBuffer.append(name.charAt(0));
                }


                TextDrawable drawable = TextDrawable.builder().beginConfig()
                        .textColor(Color.WHITE)
                        .fontSize((int) DimensionsUtil.dpToPx(20))
                        .width((int) DimensionsUtil.dpToPx(50))
                        .height((int) DimensionsUtil.dpToPx(50))
                        .useFont(ResourcesCompat.getFont(context, R.font.roboto_bold))
                        .bold()
                        .toUpperCase()
                        .endConfig()
                        .buildRound(acronymBuffer.toString(), color1);

                holder.userprofileimg.setImageDrawable(drawable);
            } catch (Exception e) {

                holder.userprofileimg.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));

            }
        }


        if (call.getAccountType() == AccountType.PREMIUM) {
            holder.premiumImageView.setVisibility(View.VISIBLE);
        } else {
            holder.premiumImageView.setVisibility(View.GONE);
        }


        holder.callername.setText(call.getUserName());
        holder.timeofcall.setText(Utilities.getFormattedTime(call.getCallStartTime()));
        // Hidden by default; only received and dialed calls turn it on, so a missed call shows no
        // duration.
        holder.callDurationTv.setVisibility(View.GONE);

        // The type is compared as a status string. A value matching none of the three branches
        // leaves the type text and icon as they were last bound on this recycled row.
        if (call.getCallType().equals(CallType.RECEIVED.getstatus())) {


            holder.typeofcall.setText(context.getResources().getString(R.string.incoming_call));
            holder.callDurationTv.setVisibility(View.VISIBLE);
            // The duration is divided by 1000 before formatting, so a stored 95000 becomes 95
            // seconds.
            holder.callDurationTv.setText(", " + Utilities.convertSecondsToHMmSs(call.getCallDuration() / 1000L));
            holder.typeofcallicon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_incoming_call));


        } else if (call.getCallType().equals(CallType.DAILED.getstatus())) {


            holder.typeofcall.setText(context.getResources().getString(R.string.outgoing_call));
            holder.callDurationTv.setVisibility(View.VISIBLE);
            holder.callDurationTv.setText(", " + Utilities.convertSecondsToHMmSs(call.getCallDuration() / 1000L));
            holder.typeofcallicon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dailed_call));


        } else if (call.getCallType().equals(CallType.MISSED.getstatus())) {

            holder.typeofcall.setText(context.getResources().getString(R.string.missed_call));
            holder.typeofcallicon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_missed_call));

        }



        // Only the value 1 selects the video button; any other value gets the voice-call icon.
        if(call.getIsVideoCall()==1){

            holder.callBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_facetime_button));

        }else{

            holder.callBtn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_call_answer));

        }



        // Listeners are set again on every bind so each one captures the Call of the row currently
        // shown, not one from an earlier use of the recycled holder.
        holder.userprofileimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callItemListener.profilePicClicked(call);



            }
        });

        // Tapping the name reports the same event as tapping the avatar.
        holder.callername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callItemListener.profilePicClicked(call);

            }
        });
        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callItemListener.callBtnClicked(call);


            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                callItemListener.onCallLongPress(call);
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });


    }


    @Override
    public int getItemCount() {

        return calls.size();

    }

    /**
     * Its fields are filled through ButterKnife.bind in the constructor, which resolves each
     * annotated id in the row view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circleImageView)
        ImageView userprofileimg;
        @BindView(R.id.iv_typeofcall)
        ImageView typeofcallicon;
        @BindView(R.id.name_tv)
        TextView callername;
        @BindView(R.id.tv_calltype)
        TextView typeofcall;
        @BindView(R.id.tv_time)
        TextView timeofcall;
        @BindView(R.id.call_btn)
        ImageView callBtn;
        @BindView(R.id.tv_calltimings)
        TextView callDurationTv;
        @BindView(R.id.premium_profile_img)
        ImageView premiumImageView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Callbacks receive the Call captured when the row was bound.
     */
    public interface CallItemListener {
        void profilePicClicked(Call call);
        void callBtnClicked(Call call);
        void onCallLongPress(Call call);
    }


}
