/*
 * Shows a list of Citizen profiles as rows with a name, occupation, city, profile picture and
 * premium badge, plus an action button whose label follows the friend status. As a ListAdapter it
 * takes lists through submitList and uses diffCallback to rebind only changed rows. Each bind
 * hooks two taps to separate listener methods: the button and the whole row. Both methods receive
 * the holder's current position and the bound Citizen.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;

public class VisitorsAdapter extends ListAdapter<Citizen, VisitorsAdapter.MyViewHolder> {
    Context context;
    CitizenItemClickListener citizenItemClickListener;
    /**
     * Rows match when equals holds and count as unchanged when compareTo returns 0, both as
     * Citizen defines them.
     */
    public static DiffUtil.ItemCallback<Citizen> diffCallback=new DiffUtil.ItemCallback<Citizen>() {
        @Override
        public boolean areItemsTheSame(@NonNull Citizen oldItem, @NonNull Citizen newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Citizen oldItem, @NonNull Citizen newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public VisitorsAdapter(Context context, CitizenItemClickListener citizenItemClickListener) {
        super(diffCallback);
        this.context=context;
        this.citizenItemClickListener=citizenItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_visitors, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull VisitorsAdapter.MyViewHolder holder, int position) {
        final Citizen citizen = getItem(position);

        // The badge is hidden first because holders are reused. Without this step, a row recycled
        // from a premium user would keep showing the badge.
        holder.premiumProfileImageView.setVisibility(View.GONE);

        holder.nameTxt.setText(citizen.getUser_Name());
        holder.occTxt.setText(citizen.getUser_occupationname());
        holder.txtPlace.setText(citizen.getCityname());
        RemoteImage.loadCenterInsideProfilePic(context, holder.profileimg, citizen.getUser_Name(), citizen.getProfileThumbnail());
        // AccountType.get maps the raw account type, and only PREMIUM turns the badge back on.
        if (AccountType.get(citizen.getAccountType())==AccountType.PREMIUM)
        {
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        // The status must match one of five exact strings: "friend", "not friend", "requestsent",
        // "requestreceived" or "block". The comparison is case-sensitive, and any other value sets
        // no label.
        if (citizen.getFriend_status()!=null)
        {
            // "friend" and "not friend" are told apart because equals needs an exact match. For
            // example, "not friend" fails this test and falls through to the send-request label.
            if (citizen.getFriend_status().equals("friend")) {
                holder.connectBtn.setText(context.getString(R.string.send_message));
            } else if (citizen.getFriend_status().equals("not friend")) {
                holder.connectBtn.setText(context.getString(R.string.send_request));
            } else if(citizen.getFriend_status().equals("requestsent"))
            {
                holder.connectBtn.setText(context.getString(R.string.request_sent));

            }else if(citizen.getFriend_status().equals("requestreceived"))
            {
                holder.connectBtn.setText(context.getString(R.string.accept_request));

            }else if(citizen.getFriend_status().equals("block"))
            {
                holder.connectBtn.setText(context.getString(R.string.block));

            }

        }
        // The position is read when the button is tapped rather than captured at bind, so it
        // reflects where the row is now. It is NO_POSITION (-1) while the row is being removed.
        holder.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citizenItemClickListener.onBtnClicked(holder.getAdapterPosition(),citizen);
            }
        });
        // A tap anywhere else on the row goes to onCitizenClick, apart from the button's
        // onBtnClicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citizenItemClickListener.onCitizenClick(holder.getAdapterPosition(), citizen);
            }
        });

    }
    /**
     * Holder whose annotated fields are filled by ButterKnife.bind from the row layout in the
     * constructor.
     */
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * onCitizenClick handles a tap on the row and onBtnClicked a tap on the action button; both
     * receive the position at tap time and the bound Citizen.
     */
    public interface CitizenItemClickListener {
        void onCitizenClick(int position, Citizen citizen);

        void onBtnClicked(int position, Citizen citizen);


    }
}
