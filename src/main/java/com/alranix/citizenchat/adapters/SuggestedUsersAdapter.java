/*
 * Shows suggested citizens as rows in a RecyclerView, each with photo, name, occupation, city,
 * premium badge, relationship icon and a connect button. Lists are submitted through ListAdapter,
 * which diffs them with diffCallback off the main thread and then creates or rebinds only the rows
 * that changed. Taps on a row or its connect button go to the CitizenItemClickListener with the
 * row's current position and its citizen. The user type is read from PrefManager once, in the
 * constructor, so this adapter does not see later changes to it.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;

public class SuggestedUsersAdapter extends ListAdapter<Citizen, SuggestedUsersAdapter.MyViewHolder> {

    Context context;
    CitizenItemClickListener citizenItemClickListener;
    PrefManager prefManager;
    /**
     * Cached user type. Only the exact value "USER" makes the connect button visible; null or any
     * other value hides it.
     */
    String USER_TYPE;
    /**
     * areItemsTheSame decides whether two entries are the same row, here by equals.
     * areContentsTheSame then decides whether that row needs a rebind: a compareTo result of 0
     * counts as unchanged.
     */
    public static DiffUtil.ItemCallback<Citizen> diffCallback = new DiffUtil.ItemCallback<Citizen>() {
        @Override
        public boolean areItemsTheSame(Citizen oldItem, Citizen newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Citizen oldItem, Citizen newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };

    public SuggestedUsersAdapter(Context context, CitizenItemClickListener citizenItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.citizenItemClickListener = citizenItemClickListener;
        prefManager = PrefManager.getInstance();
        USER_TYPE = prefManager.getUserType();
    }

    @Override
    public SuggestedUsersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggested_user_layout, parent, false);
        return new SuggestedUsersAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SuggestedUsersAdapter.MyViewHolder holder, int position) {
        Citizen citizen = getItem(position);
        // Rows are recycled, so both badges are reset before the checks below. Otherwise a holder
        // reused from a premium or "YES" citizen would keep showing its icon.
        holder.premiumProfileImageView.setVisibility(View.GONE);
        holder.relationstatusicon.setVisibility(View.INVISIBLE);
        // A null status leaves the icon invisible. INVISIBLE rather than GONE keeps the icon's
        // space in the row.
        if (citizen.getRelationshipStatus() != null) {
            if (citizen.getRelationshipStatus().equals("YES")) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                holder.relationstatusicon.setVisibility(View.INVISIBLE);
            }
        }

        if (USER_TYPE != null && USER_TYPE.equals("USER")) {
            holder.connectBtn.setVisibility(View.VISIBLE);
        } else {
            holder.connectBtn.setVisibility(View.GONE);
        }

        holder.nameTxt.setText(citizen.getUser_Name());
        holder.occTxt.setText(citizen.getUser_occupationname());

        holder.txtPlace.setText(citizen.getCityname());
        RemoteImage.loadCenterInsideProfilePic(context, holder.profileimg, citizen.getUser_Name(), citizen.getProfileThumbnail());
        if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM) {
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so they capture this row's citizen.
        // getAdapterPosition is read at tap time, so it reflects moves since binding, and it can
        // be NO_POSITION (-1) while the row is being removed.
        holder.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citizenItemClickListener.sendRequest(holder.getAdapterPosition(), citizen);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citizenItemClickListener.onCitizenClick(holder.getAdapterPosition(), citizen);
            }
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile_image)
        ImageView profileimg;
        @BindView(R.id.nameTxt)
        TextView nameTxt;
        @BindView(R.id.occTxt)
        TextView occTxt;
        @BindView(R.id.txtPlace)
        TextView txtPlace;
        @BindView(R.id.clearBtn)
        ImageButton clearBtn;
        @BindView(R.id.connectBtn)
        TextView connectBtn;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;
        @BindView(R.id.relationstatus_img)
        ImageView relationstatusicon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CitizenItemClickListener {
        void onCitizenClick(int adapterPosition, Citizen citizen);

        void sendRequest(int adapterPosition, Citizen citizen);
    }


}
