/*
 * Shows a list of Citizen records as cards in a RecyclerView, with ListAdapter's diffing deciding
 * which rows change when a new list is submitted. Every bind first hides each optional badge and
 * icon, then shows only those the citizen's flags ask for, so a recycled row keeps nothing from
 * the citizen it showed before. The signed-in user's type and id are read once from PrefManager in
 * the constructor; they decide whether the connection button appears, and it never appears on the
 * user's own card. Clicks go to the FriendRequestListener given by the caller, either directly or
 * through an IconClickPopup that receives this adapter and the row position.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.CitizenOfMonthAlert;
import com.alranix.citizenchat.alerts.DotsDialog;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.NumberFormatUtil;
import com.alranix.citizenchat.utils.StatusDrawableUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class CitizensListViewAdapter extends ListAdapter<Citizen, CitizensListViewAdapter.MyViewHolder> {
    /**
     * Used to load profile pictures and to create the dialogs opened from a row.
     */
    Context context;
    private static final int TYPE_COMPLETED=1;
    private static final int TYPE_PLAY=2  ;
    /**
     * Last row view inflated by onCreateViewHolder; overwritten on each call.
     */
    View itemView=null;
    PrefManager prefManager;
    FriendRequestListener friendRequestListener;
    /**
     * Only the value "USER" lets the connection button show; null or any other type keeps it
     * hidden on every card.
     */
    String USER_TYPE;
    /**
     * Chooses the card footer: the @ handle when true, the connection count and label when false.
     */
    boolean showUserID=false;




    /**
     * Compared with each citizen's id to spot the signed-in user's own card.
     */
    String userID;
    /**
     * The preferences are read once here, so a later change of user type or id is not seen by an
     * adapter already built.
     */
    public CitizensListViewAdapter(Context context, FriendRequestListener friendRequestListener) {
        super(diffCallback);
        this.context=context;
        this.friendRequestListener=friendRequestListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE=prefManager.getUserType();
        userID = prefManager.getUserid();
    }
    /**
     * ListAdapter treats two entries as the same row when equals holds, and redraws that row only
     * when compareTo gives a nonzero result.
     */
    public static DiffUtil.ItemCallback<Citizen> diffCallback=new DiffUtil.ItemCallback<Citizen>() {

        @Override
        public boolean areItemsTheSame(Citizen oldItem, Citizen newItem) {

            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Citizen oldItem, Citizen newItem) {
            return oldItem.compareTo(newItem)== 0;
        }
    };

    /**
     * Forwards a choice made in the connection popup to the listener with the row position and the
     * chosen status.
     */
    public void onIconAlertSelected(int position, String status) {
        friendRequestListener.onConnectionClicked(position, status);
    }

    public boolean isShowUserID() {
        return showUserID;
    }

    /**
     * Does not notify the adapter; rows already on screen keep their old footer until they are
     * bound again.
     */
    public void setShowUserID(boolean showUserID) {
        this.showUserID = showUserID;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is passed
        // on but the holder does not keep it.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearme, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Citizen citizen = getItem(position);
        // Reset block: every optional view starts hidden so nothing carries over from the previous
        // citizen shown in this holder.
        holder.relationstatusicon.setVisibility(View.GONE);
        holder.img_ccbadge.setVisibility(View.GONE);
        holder.onlineImg.setVisibility(View.GONE);
        holder.relationstatusicon.setVisibility(View.GONE);
        holder.lookingForJobStatusIcon.setVisibility(View.GONE);
        holder.availableToWorkStatusIcon.setVisibility(View.GONE);
        holder.financialSupportStatus.setVisibility(View.GONE);
        holder.businessPartnerStatus.setVisibility(View.GONE);
        holder.productSaleStatus.setVisibility(View.GONE);
        holder.connectionCount.setVisibility(View.GONE);
        holder.connectionsStr.setVisibility(View.GONE);
        holder.userIDTv.setVisibility(View.GONE);

        // Only the exact string "YES" shows the relationship dot; null leaves it hidden by the
        // reset above.
        if(citizen.getRelationshipStatus() != null) {
            if(citizen.getRelationshipStatus().equals("YES"))
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            else
                holder.relationstatusicon.setVisibility(View.GONE);
        }
        if(citizen.isLookForJobStatus())
            holder.lookingForJobStatusIcon.setVisibility(View.VISIBLE);
        if(citizen.isAvailable_towork())
            holder.availableToWorkStatusIcon.setVisibility(View.VISIBLE);
        if(citizen.isFinancialSupportStatus())
            holder.financialSupportStatus.setVisibility(View.VISIBLE);
        if(citizen.isBusinessPartnerStatus())
            holder.businessPartnerStatus.setVisibility(View.VISIBLE);
        if(citizen.isProductSaleStatus())
            holder.productSaleStatus.setVisibility(View.VISIBLE);
        // The dot container is shown when at least one dot is visible; for example a citizen with
        // only the product-sale flag set makes that dot and therefore the container visible.
        if(( holder.onlineImg.getVisibility() == View.VISIBLE) || (holder.relationstatusicon.getVisibility() == View.VISIBLE) ||
                holder.lookingForJobStatusIcon.getVisibility() == View.VISIBLE || holder.financialSupportStatus.getVisibility() == View.VISIBLE
                || holder.businessPartnerStatus.getVisibility() == View.VISIBLE || holder.availableToWorkStatusIcon.getVisibility() == View.VISIBLE
                || holder.productSaleStatus.getVisibility() == View.VISIBLE) {
            holder.statusDotsLayout.setVisibility(View.VISIBLE);
        } else
            holder.statusDotsLayout.setVisibility(View.GONE);


        // The badge shows only when the citizen has the best-story flag.
        if(citizen.isBestStoryStatus())
            holder.img_ccbadge.setVisibility(View.VISIBLE);

        holder.premiumProfileImageView.setVisibility(View.GONE);

        // A local copy is used so the own-card case can clear it without touching the Citizen
        // object.
        String friend_status = citizen.getFriend_status();
        // no connection button on the user's own card
        if (citizen.getUserID().equals(userID))
            friend_status = null;


        // The button shows only for a "USER" viewer and a non-null status, with its image picked
        // from the status string; every other case hides it.
        if (USER_TYPE != null) {
            if (USER_TYPE.equals("USER")) {
                if (friend_status != null) {
                    holder.friendStatusBtn.setVisibility(View.VISIBLE);
                    holder.friendStatusBtn.setImageDrawable(StatusDrawableUtil.getInstance().getDrawable(friend_status));
                } else {
                    holder.friendStatusBtn.setVisibility(View.GONE);
                }
            } else {
                holder.friendStatusBtn.setVisibility(View.GONE);
            }
        } else {
            holder.friendStatusBtn.setVisibility(View.GONE);
        }

        // The premium marker, hidden just above, comes back only for a PREMIUM account type.
        if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM)
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        // The user name is passed along with the thumbnail to the image loader.
        RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic,citizen.getUser_Name(),  citizen.getProfileThumbnail());
        holder.userName.setText(citizen.getUser_Name());

        // In ID mode the footer reads "@" plus the citizen's handle; otherwise the count and its
        // label show and the handle is hidden.
        if (showUserID) {
            holder.connectionCount.setVisibility(View.GONE);
            holder.connectionsStr.setVisibility(View.GONE);
            holder.userIDTv.setVisibility(View.VISIBLE);
            holder.userIDTv.setText("@" + citizen.getCcUserID());
        } else {
            holder.connectionCount.setVisibility(View.VISIBLE);
            holder.connectionsStr.setVisibility(View.VISIBLE);
            holder.userIDTv.setVisibility(View.GONE);
        }

        // Texts longer than 15 characters keep their first 14 plus "..": "Software Manager" (16)
        // becomes "Software Manag..", while a 15-character name is shown whole; null or empty
        // shows "----".
        if(citizen.getUser_occupationname()!=null&& !citizen.getUser_occupationname().equals("")) {
            String occupationStr = citizen.getUser_occupationname();
            if (occupationStr.length() > 15) {
                holder.userOccupationname.setText(occupationStr.substring(0, 14) + "..");
            } else {
                holder.userOccupationname.setText(occupationStr);
            }
        }
        else
            holder.userOccupationname.setText("----");

        // Same rule as the occupation: cut to 14 characters plus ".." past 15, "----" when null or
        // empty.
        if(citizen.getCityname()!=null&& !citizen.getCityname().equals("")) {
            String cityStr = citizen.getCityname();
            if (cityStr.length() > 15) {
                holder.userCity.setText(cityStr.substring(0, 14) + "..");
            } else {
                holder.userCity.setText(cityStr);
            }
        }
        else
            holder.userCity.setText("----");

        // The count shown is friends plus follows plus company follows, e.g. 120 + 30 + 5 = 155,
        // then formatted by NumberFormatUtil.
        holder.connectionCount.setText(NumberFormatUtil.formatNumber(citizen.getFriendscount() + citizen.getFollowCount() + citizen.getCompanyFollowCount()));

        // Listeners are set again on every bind, so a recycled holder reports the citizen it
        // currently shows, captured as citizen.
        holder.personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                friendRequestListener.onPersonalDetailsClicked(citizen);
            }
        });
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                friendRequestListener.onPersonalDetailsClicked(citizen);
            }
        });

        // Opens the dots dialog and clears its window background after show so only the dialog's
        // own layout is drawn.
        holder.statusDotsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotsDialog dotsDialog = new DotsDialog(context);
                dotsDialog.show();
                dotsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        // Opens the citizen-of-the-month dialog, with the same transparent window background.
        holder.img_ccbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitizenOfMonthAlert citizenOfMonthAlert = new CitizenOfMonthAlert(context);
                citizenOfMonthAlert.show();
                citizenOfMonthAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });

        // The position is read at click time, so it follows moves made since bind; it is
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.friendStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An existing "friend" goes straight to the listener with a null status; any other
                // status opens the popup so the user picks what to do.
                if (citizen.getFriend_status().equals("friend")) {
                    friendRequestListener.onConnectionClicked(holder.getAdapterPosition(), null);
                } else {
                    final String status = citizen.getFriend_status();
                    IconClickPopup iconClickPopup = new IconClickPopup(context, CitizensListViewAdapter.this, holder.getAdapterPosition(), status);
                    iconClickPopup.show();
                    iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });
    }



    /**
     * Views are attached to these fields by ButterKnife.bind in the constructor; several of them
     * must be present in the row or binding throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        ImageView profilePic;
        @BindView(R.id.profession_tv)
        TextView userOccupationname;
        @BindView(R.id.city_tv)
        TextView userCity;
        @BindView(R.id.name_tv)
        TextView userName;
        @BindView(R.id.connections_count_tv)
        TextView connectionCount;
        @BindView(R.id.send_request_btn)
        ImageButton friendStatusBtn;
        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;
        @BindView(R.id.online_img)
        CircleImageView onlineImg;
        @BindView(R.id.relationstatus_dot)
        ImageView relationstatusicon;
        @BindView(R.id.looking_for_job_dot)
        ImageView lookingForJobStatusIcon;
        @BindView(R.id.availble_for_work_dot)
        ImageView availableToWorkStatusIcon;
        @BindView(R.id.financial_support_status)
        ImageView financialSupportStatus;
        @BindView(R.id.business_partner_status)
        ImageView businessPartnerStatus;
        @BindView(R.id.product_sale_status)
        ImageView productSaleStatus;
        @BindView(R.id.img_ccbadge)
        ImageView img_ccbadge;
        @BindView(R.id.userId_tv)
        TextView userIDTv;
        @BindView(R.id.connections)
        TextView connectionsStr;
        @BindView(R.id.status_updation_layout)
        ConstraintLayout statusDotsLayout;
        int selectedOption;
        /**
         * The type argument is accepted but not stored.
         */
        public MyViewHolder(View view, int type) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for row actions: onConnectionClicked gets the row position and a status, which is
     * null when the citizen is already a friend.
     */
    public interface FriendRequestListener{
        void onConnectionClicked(int position, String friend_status);
        void onPersonalDetailsClicked(Citizen citizen);
        void onprofileImageCllicked(String profileImage);
    }

}
