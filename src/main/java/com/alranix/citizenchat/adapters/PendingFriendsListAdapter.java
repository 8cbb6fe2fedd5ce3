/*
 * Shows pending connection requests as RecyclerView rows, one per FriendsCard in the list passed
 * in, and forwards taps to a PendingFriendsListClickListener. onCreateViewHolder inflates a row
 * and has ButterKnife fill the holder. It also fetches the PrefManager instance that
 * onBindViewHolder reads, so binding depends on a holder having been created first.
 * onBindViewHolder resets the status dots, then fills the name, connection count, request message
 * and a shortened occupation / city line. It also wires the select, unselect, translate, language,
 * profile picture and details taps.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.FriendsCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PendingFriendsListAdapter extends RecyclerView.Adapter<PendingFriendsListAdapter.MyViewHolder> {
    private static final int TYPE_COMPLETED = 1, TYPE_PLAY = 2;
    PendingFriendsListAdapter pendingFriendsListAdapter;
    View itemView= null;
    Context context;
    PrefManager prefManager;
    /**
     * Receives every row tap. It is called without a null check, so it must be non-null.
     */
    private PendingFriendsListClickListener pendingFriendsListClickListener;
    /**
     * Kept by reference, not copied. The row count and bound data follow this list directly, so
     * changes made to it only show after a RecyclerView notify call.
     */
    private List<FriendsCard> friendsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        @BindView(R.id.user_occupationname)
        TextView user_occupationname;
        @BindView(R.id.aboutopinion)
        TextView aboutopinionTxt;

        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;

        @BindView(R.id.translate_btn)
        TextView translateBtn;
        @BindView(R.id.change_lang_btn)
        TextView changeTranslateLangBtn;
        @BindView(R.id.name_txt)
        TextView name;
        @BindView(R.id.connection_count)
        TextView connection_count;
        @BindView(R.id.rightmark)
        ImageView selecticon;
        @BindView(R.id.wrongmark)
        ImageView unselecticon;
        @Nullable
        @BindView(R.id.online_img)
        CircleImageView onlineImg;
        @BindView(R.id.imageAvtar)
        ImageView profile_pic;
        @Nullable
        @BindView(R.id.relationstatus_dot)
        ImageView relationstatusicon;
        @Nullable
        @BindView(R.id.looking_for_job_dot)
        ImageView lookingForJobStatusIcon;
        @Nullable
        @BindView(R.id.availble_for_work_dot)
        ImageView availableToWorkStatusIcon;
        public TextView title;
        int selectedOption;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public PendingFriendsListAdapter(List<FriendsCard> friendsList, Context context,
                                     PendingFriendsListClickListener pendingFriendsListClickListener) {
        this.friendsList = friendsList;
        this.context = context;
        this.pendingFriendsListClickListener = pendingFriendsListClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pending_connection_friend_single_row, parent, false);
        // Stored for the dark-mode check in onBindViewHolder. It is set here rather than in the
        // constructor, so it is only available once a holder has been created.
        prefManager=PrefManager.getInstance();
        return new MyViewHolder(itemView,viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FriendsCard  friendsCard = friendsList.get(position);
        // Hide every status indicator first because holders are reused. Without this reset, a
        // recycled row could keep a dot from the card it showed before.
        holder.onlineImg.setVisibility(View.GONE);
        holder.relationstatusicon.setVisibility(View.GONE);
        holder.lookingForJobStatusIcon.setVisibility(View.GONE);
        holder.availableToWorkStatusIcon.setVisibility(View.GONE);
        // A null relationship status leaves the dot hidden by the reset above. Only the exact
        // string "YES" shows it.
        if(friendsCard.getRelationshipStatus() != null) {
            if (friendsCard.getRelationshipStatus().equals("YES")) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                holder.relationstatusicon.setVisibility(View.GONE);
            }
        }
        if(friendsCard.isLookForJobStatus())
            holder.lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        if(friendsCard.isAvailable_towork())
            holder.availableToWorkStatusIcon.setVisibility(View.VISIBLE);

        // The grey tint is applied only when dark mode is not "on". getDarkModeStatus must not
        // return null, because equals is called on its result.
        if(!prefManager.getDarkModeStatus().equals("on"))
            holder.unselecticon.setColorFilter(context.getResources().getColor(R.color.colorGrey));

        RemoteImage.loadCenterInsideProfilePic(context,holder.profile_pic
                ,friendsCard.getUser_Name(),friendsCard.getProfileThumbnail());

        // The tap passes the value of getProfileImage, not the getProfileThumbnail value loaded
        // into this view above.
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingFriendsListClickListener.onprofilepicclicked(friendsCard.getProfileImage());
            }
        });

        holder.name.setText(friendsCard.getFreindName());
        // Example: a count of 12 shows as "12 Connections". There is no singular form, so 1 shows
        // as "1 Connections".
        holder.connection_count.setText(friendsCard.getConnectionCount() + " Connections");

        // A null or empty message counts as absent. Whitespace-only text counts as present and
        // shows the message and both buttons.
        if (!(friendsCard.getRequest_messages() == null || friendsCard.getRequest_messages().equals(""))){
            holder.aboutopinionTxt.setVisibility(View.VISIBLE);
            holder.translateBtn.setVisibility(View.VISIBLE);
            holder.changeTranslateLangBtn.setVisibility(View.VISIBLE);

            holder.aboutopinionTxt.setText(friendsCard.getRequest_messages());
            holder.translateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it stays correct after items move. It
                    // is RecyclerView.NO_POSITION (-1) if the row has been removed.
                    pendingFriendsListClickListener.onTranslateClicked(holder.getAdapterPosition());
                }
            });

            holder.changeTranslateLangBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingFriendsListClickListener.onChangeLanguageClicked(holder.getAdapterPosition());
                }
            });

        } else {
            // Clearing the text and listeners stops a recycled holder from showing or acting on
            // the previous card's message.
            holder.aboutopinionTxt.setText("");
            holder.aboutopinionTxt.setVisibility(View.GONE);
            holder.translateBtn.setVisibility(View.GONE);
            holder.changeTranslateLangBtn.setVisibility(View.GONE);
            holder.translateBtn.setOnClickListener(null);
            holder.changeTranslateLangBtn.setOnClickListener(null);
        }

        // Placeholders shown when the occupation or the city is null or empty.
        String company_name = "----";
        String city = "----";
        if (!(friendsCard.getOccupationName() == null || friendsCard.getOccupationName().equals(""))) {
            company_name = friendsCard.getOccupationName();
            // Values longer than 15 characters keep their first 14 plus "..". A 20-character name
            // therefore becomes 16 characters, and a name of exactly 15 characters is kept whole.
            if (company_name.length()>15){
                company_name = company_name.substring(0,14) + "..";
            }
        }
        if (!(friendsCard.getCityname() == null || friendsCard.getCityname().equals(""))) {
            city = friendsCard.getCityname();
            if (city.length()>15){
                city = city.substring(0,14) + "..";
            }
        }



        // Example: occupation "Engineer" with no city shows "Engineer / ----".
        holder.user_occupationname.setText(company_name +" / "+ city);
        holder.selecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole row view along with the position read at tap time.
                pendingFriendsListClickListener.onViewClicked(holder.getAdapterPosition(),holder.itemView);
            }
        });
        holder.unselecticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingFriendsListClickListener.onUnSelectClicked(holder.getAdapterPosition(),holder.itemView);
            }
        });
        holder.personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the card captured at bind time with the position read at tap time. The
                // two can disagree if the list changed after this row was bound.
                pendingFriendsListClickListener.onPersonalDetailsClicked(friendsCard, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    /**
     * Row-tap callbacks. Every position argument comes from getAdapterPosition at the moment of
     * the tap.
     */
    public interface PendingFriendsListClickListener {
        void onViewClicked(int position, View itemview);
        void onUnSelectClicked(int position, View itemview);
        void onTranslateClicked(int position);
        void onChangeLanguageClicked(int position);
        void onPersonalDetailsClicked(FriendsCard friendsCard, int position);

        void onprofilepicclicked(String profileimage);


    }
}
