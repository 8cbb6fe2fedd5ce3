/*
 * Shows the users and companies who liked a moment as RecyclerView rows, using a ListAdapter that
 * diffs MomentsLikeListModel items. onCreateViewHolder inflates item_likelist, and ButterKnife
 * binds its views into MyViewHolder. onBindViewHolder first hides every optional control and then
 * fills the row in one of two ways, as a person when typeof_user is "USER" and as a company
 * otherwise. Every tap is reported to the FriendRequestListener given to the constructor. A
 * non-friend status tap opens an IconClickPopup that is handed this adapter, and
 * onIconAlertSelected passes a chosen option on to the same listener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.alerts.IconClickPopup;
import com.alranix.citizenchat.alerts.MomentsLikeListsDialog;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.MomentsLikeListModel;
import com.alranix.citizenchat.utils.AccountType;
import com.alranix.citizenchat.utils.StatusDrawableUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentsLikeListAdapter extends ListAdapter<MomentsLikeListModel,
        MomentsLikeListAdapter.MyViewHolder> {

    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it, and only
     * the returned holder ties a view to a row.
     */
    View itemView = null;

    Context context;
    /**
     * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame accepted. Here
     * identity is the model's equals and content is compareTo returning 0, so equals decides
     * whether a row is updated in place or removed and reinserted.
     */
    public static DiffUtil.ItemCallback<MomentsLikeListModel> diffCallback = new DiffUtil.ItemCallback<MomentsLikeListModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull MomentsLikeListModel oldItem, @NonNull MomentsLikeListModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MomentsLikeListModel oldItem, @NonNull MomentsLikeListModel newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };
    /**
     * Receives every row action; each click handler calls it without a null check, so the
     * constructor must get a non-null listener.
     */
    FriendRequestListener friendRequestListener;


    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    PrefManager prefManager;
    MomentsLikeListsDialog momentsLikeListsDialog;

    String USER_TYPE;


    public MomentsLikeListAdapter(Context context, FriendRequestListener friendRequestListener) {
        super(diffCallback);
        this.context = context;
        this.friendRequestListener = friendRequestListener;
        // The current user's ID from this preference instance is compared with each row's user ID
        // at bind time.
        prefManager = PrefManager.getInstance();

        USER_TYPE = prefManager.getUserType();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Passing the parent with attach set to false lets the parent's layout params apply while
        // RecyclerView does the attaching.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likelist,
                parent, false);


        // Every viewType gets the same item_likelist layout and the same holder.
        return new MyViewHolder(itemView, viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MomentsLikeListModel likeListItem = getItem(position);

        // Holders are recycled, so each optional control is hidden first; otherwise icons and
        // buttons from the item last shown in this holder would remain.
        holder.relationstatusicon.setVisibility(View.GONE);
        holder.friendStatusBtn.setVisibility(View.GONE);
        holder.followbutton.setVisibility(View.GONE);
        holder.msg_iconbtn.setVisibility(View.GONE);
        holder.onlineImg.setVisibility(View.GONE);

        holder.relationstatusicon.setVisibility(View.GONE);

        holder.lookingForJobStatusIcon.setVisibility(View.GONE);

        holder.availableToWorkStatusIcon.setVisibility(View.GONE);

        holder.financialsupportstatus.setVisibility(View.GONE);
        holder.businesspartnerstatus.setVisibility(View.GONE);
        holder.combadge.setVisibility(View.GONE);

        // The match is exact and case-sensitive: a null type or any value other than "USER" takes
        // the company branch below.
        if(likeListItem.getTypeof_user() != null && likeListItem.getTypeof_user().equals("USER")){
            holder.followbutton.setVisibility(View.GONE);

            // The friend button appears only when the row has a friend status and is not the
            // current user, so the user's own like shows no button. This assumes the row's user ID
            // is non-null.
            if (likeListItem.getTypeof_user() != null && likeListItem.getFriend_status() != null && !likeListItem.getUserID().equals(prefManager.getUserid())) {
                holder.friendStatusBtn.setVisibility(View.VISIBLE);
                // StatusDrawableUtil picks the icon from the friend status string.
                holder.friendStatusBtn.setImageDrawable(StatusDrawableUtil.getInstance().getDrawable(likeListItem.getFriend_status()));
            } else {
                holder.friendStatusBtn.setVisibility(View.GONE);
            }
            // Only the exact value "YES" shows the relationship dot; a null status leaves the dot
            // hidden by the reset above.
            if (likeListItem.getRelationshipStatus() != null) {
                if (likeListItem.getRelationshipStatus().equals("YES")) {
                    holder.relationstatusicon.setVisibility(View.VISIBLE);
                } else {
                    holder.relationstatusicon.setVisibility(View.GONE);

                }
            }

            // Each boolean flag on the model drives exactly one icon, shown when true and hidden
            // when false.
            if (likeListItem.isAvailable_towork()) {
                holder.availableToWorkStatusIcon.setVisibility(View.VISIBLE);
            } else {
                holder.availableToWorkStatusIcon.setVisibility(View.GONE);

            }
            if (likeListItem.isLookForJobStatus()) {
                holder.lookingForJobStatusIcon.setVisibility(View.VISIBLE);

            } else {
                holder.lookingForJobStatusIcon.setVisibility(View.GONE);
            }

            if (likeListItem.isBestStoryStatus()) {
                holder.combadge.setVisibility(View.VISIBLE);

            } else {
                holder.combadge.setVisibility(View.GONE);
            }

            if (likeListItem.isFinancialSupportStatus()) {
                holder.financialsupportstatus.setVisibility(View.VISIBLE);

            } else {
                holder.financialsupportstatus.setVisibility(View.GONE);
            }

            if (likeListItem.isBusinessPartnerStatus()) {
                holder.businesspartnerstatus.setVisibility(View.VISIBLE);
            } else {
                holder.businesspartnerstatus.setVisibility(View.GONE);
            }
            // The dots container is shown when at least one dot is visible. onlineImg is hidden at
            // the top and never shown in this method, so it never triggers this. The badge is not
            // among the checks, so a badge on its own leaves the container hidden.
            if (holder.onlineImg.getVisibility() == View.VISIBLE || holder.relationstatusicon.getVisibility() == View.VISIBLE || holder.lookingForJobStatusIcon.getVisibility() == View.VISIBLE || holder.financialsupportstatus.getVisibility() == View.VISIBLE || holder.businesspartnerstatus.getVisibility() == View.VISIBLE || holder.availableToWorkStatusIcon.getVisibility() == View.VISIBLE) {
                holder.statusDotsLayout.setVisibility(View.VISIBLE);
            } else {
                holder.statusDotsLayout.setVisibility(View.GONE);
            }

            // Hidden first so a recycled premium row does not leave the mark on a standard
            // account; shown only when AccountType.get maps the value to PREMIUM.
            holder.premiumProfileImageView.setVisibility(View.GONE);
            if (AccountType.get(likeListItem.getAccountType()) == AccountType.PREMIUM) {
                holder.premiumProfileImageView.setVisibility(View.VISIBLE);
            }
            RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic,
                    likeListItem.getUser_Name(), likeListItem.getProfileThumbnail());

            holder.userName.setText(likeListItem.getUser_Name());

            // Text longer than 15 characters shows its first 14 plus "..": a 20-character
            // occupation becomes 14 characters plus "..", 16 in all, while one of exactly 15 shows
            // whole. Null or empty text shows "----".
            if (likeListItem.getUser_occupationname() != null && !likeListItem.getUser_occupationname().equals("")) {
                String Occupation = likeListItem.getUser_occupationname();
                if (Occupation.length() > 15) {
                    holder.userOccupationname.setText(Occupation.substring(0, 14) + "..");
                } else {
                    holder.userOccupationname.setText(Occupation);
                }
            } else {
                holder.userOccupationname.setText("----");
            }
            // City uses the same 15/14 truncation and "----" fallback as the occupation.
            if (likeListItem.getCityname() != null && !likeListItem.getCityname().equals("")) {
                String cityname = likeListItem.getCityname();
                if (cityname.length() > 15) {
                    holder.userCity.setText(cityname.substring(0, 14) + "..");
                } else {
                    holder.userCity.setText(cityname);
                }
            } else {
                holder.userCity.setText("----");
            }


            // Concatenating with "" turns the count into a String; passing an int to setText would
            // be read as a string resource ID.
            holder.connectionCount.setText("" + likeListItem.getFriendscount());
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous item.
            holder.friendStatusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A "friend" status reports the holder's current adapter position with a null
                    // status. Any other status opens the popup with that status. Positions are
                    // read at click time, so they reflect moves made since the bind.
                    if (likeListItem.getFriend_status().equals("friend")) {
                        friendRequestListener.onConnectionClicked(holder.getAdapterPosition(), null);
                    } else {
                        IconClickPopup iconClickPopup = new IconClickPopup(context, MomentsLikeListAdapter.this, holder.getAdapterPosition(), likeListItem.getFriend_status());
                        iconClickPopup.show();
                        // The window background is made transparent after show, so only the
                        // popup's own layout is drawn.
                        iconClickPopup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                }
            });
        }else{
            // Company rows put the company name, getIncCity, the follow count and the industry
            // into the fields that user rows fill with name, city, friends count and occupation.
            holder.friendStatusBtn.setVisibility(View.GONE);

            holder.userName.setText(likeListItem.getCompanyName());

            if (likeListItem.getIncCity() != null && !likeListItem.getIncCity().equals("")) {
                String cityname = likeListItem.getIncCity();
                if (cityname.length() > 15) {
                    holder.userCity.setText(cityname.substring(0, 14) + "..");
                } else {
                    holder.userCity.setText(cityname);
                }
            } else {
                holder.userCity.setText("----");
            }

            holder.connectionCount.setText("" + likeListItem.getFollowCount());

            // Industry goes into the occupation field with the same 15/14 truncation and "----"
            // fallback.
            if (likeListItem.getIndustry() != null && !likeListItem.getIndustry().equals("")) {
                String industry = likeListItem.getIndustry();
                if (industry.length() > 15) {
                    holder.userOccupationname.setText(industry.substring(0, 14) + "..");
                } else {
                    holder.userOccupationname.setText(industry);
                }
            } else {
                holder.userOccupationname.setText("----");
            }

            RemoteImage.loadCenterInsideProfilePic(context, holder.profilePic,
                    likeListItem.getUser_Name(), likeListItem.getProfileThumbnail());


            holder.followbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This passes the position captured at bind time, while the friend button
                    // reads the holder's current adapter position when tapped.
                    friendRequestListener.onfollowclicked( likeListItem,position);

                }
            });
            holder.msg_iconbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    friendRequestListener.companyChaticonClicked(likeListItem);

                }
            });
        }



        // The three listeners below are set for user and company rows alike, so they replace any
        // left from a recycled holder.
        holder.personaldetailsconstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendRequestListener.onPersonalDetailsClicked( likeListItem);


            }
        });
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the full profile photo URL, while the row itself shows the
                // thumbnail.
                friendRequestListener.onprofileImageCllicked(likeListItem.getUser_profilephoto_Url());

            }
        });
        holder.combadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendRequestListener.combadgeClicked(likeListItem);
            }
        });

    }

    /**
     * Passes selectedOption and currentStatus unchanged to onConnectionClicked, the same callback
     * the friend branch calls with an adapter position and a null status.
     */
    public void onIconAlertSelected(int selectedOption, String currentStatus) {

        friendRequestListener.onConnectionClicked(selectedOption, currentStatus);
    }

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
        @BindView(R.id.followBtn)
        TextView followbutton;
        @BindView(R.id.send_request_btn)
        ImageButton friendStatusBtn;
        @BindView(R.id.msg_btn)
        ImageButton msg_iconbtn;

        @BindView(R.id.personaldetailsconstraint)
        ConstraintLayout personaldetailsconstraint;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        @BindView(R.id.online_img)
        @Nullable
        CircleImageView onlineImg;

        @BindView(R.id.relationstatus_dot)
        @Nullable
        ImageView relationstatusicon;
        @BindView(R.id.looking_for_job_dot)
        @Nullable
        ImageView lookingForJobStatusIcon;
        @BindView(R.id.availble_for_work_dot)
        @Nullable
        ImageView availableToWorkStatusIcon;
        @BindView(R.id.financial_support_status)
        @Nullable
        ImageView financialsupportstatus;
        @BindView(R.id.business_partner_status)
        @Nullable
        ImageView businesspartnerstatus;
        @BindView(R.id.img_combadge)
        ImageView combadge;
        @BindView(R.id.status_updation_layout)
        @Nullable
        ConstraintLayout statusDotsLayout;

        int selectedOption;

        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            // Binding runs here, so a required view missing from item_likelist throws while the
            // holder is being created.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The implementer handles every row action; the adapter does no work of its own on a tap
     * beyond showing the status popup.
     */
    public interface FriendRequestListener {

        /**
         * The int argument is an adapter position when it comes from a friend-status tap and the
         * popup's option when it comes through onIconAlertSelected.
         */
        void onConnectionClicked(int position, String currentStatus);

        void onfollowclicked(MomentsLikeListModel likeListItem,int position);

        void onprofileImageCllicked(String profile_url);

        void onPersonalDetailsClicked(MomentsLikeListModel likeListItem);

        void companyChaticonClicked(MomentsLikeListModel likeListItem);

        void combadgeClicked(MomentsLikeListModel likeListItem);

    }
}
