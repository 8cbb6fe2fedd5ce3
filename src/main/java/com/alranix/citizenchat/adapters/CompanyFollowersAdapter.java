/*
 * Shows Citizen rows with a photo, name, occupation, city, a premium badge and a send-message
 * button. It uses ListAdapter, so callers pass lists through submitList and diffCallback decides
 * which rows change. onCreateViewHolder inflates company_follower_item, and ButterKnife binds that
 * row's views. onBindViewHolder fills the views and sends message-button taps and row taps to the
 * CitizenItemClickListener given to the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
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
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;

public class CompanyFollowersAdapter extends ListAdapter<Citizen, CompanyFollowersAdapter.MyViewHolder> {
    CitizenItemClickListener citizenItemClickListener;
    Context context;
    /**
     * Shared by every instance: equals decides whether two citizens are the same entry, and
     * compareTo returning 0 means the row needs no rebind.
     */
    public static DiffUtil.ItemCallback<Citizen> diffCallback = new DiffUtil.ItemCallback<Citizen>() {
        @Override
        public boolean areItemsTheSame(@NonNull Citizen oldItem, @NonNull Citizen newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Citizen oldItem, @NonNull Citizen newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public CompanyFollowersAdapter(Context context, CitizenItemClickListener citizenItemClickListener) {
        super(diffCallback);
        this.context  = context;
        this.citizenItemClickListener = citizenItemClickListener;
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
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_follower_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final Citizen citizen = getItem(position);
        // Hidden up front so a recycled holder drops the badge of a previous premium citizen; only
        // PREMIUM shows it again.
        holder.premiumProfileImageView.setVisibility(View.GONE);
        holder.nameTxt.setText(citizen.getUser_Name());
        holder.occTxt.setText(citizen.getUser_occupationname());
        holder.txtPlace.setText(citizen.getCityname());

        // A null URL sets the avatar directly instead of starting a Glide load.
        if (citizen.getUser_profilephoto_Url() != null) {
            GlideApp.with(context).load(citizen.getUser_profilephoto_Url())
                    .centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar) )
                    .into(holder.profileimg);
        } else {
            holder.profileimg.setImageDrawable(context.getResources().getDrawable(R.drawable.avatar));
        }
        // Any account type that AccountType.get does not map to PREMIUM leaves the badge hidden.
        AccountType accountType = AccountType.get(citizen.getAccountType());
        if (accountType == AccountType.PREMIUM) {
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }
        holder.connectBtn.setText(context.getString(R.string.send_message));
        holder.connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so the constructor must receive a non-null listener.
                citizenItemClickListener.onSendMessageClicked(citizen);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's current adapter position, which can differ from the position it
                // was bound with.
                citizenItemClickListener.onCitizenClick(holder.getAdapterPosition(), citizen);
            }
        });

    }
    public interface CitizenItemClickListener {
        void onCitizenClick(int position, Citizen citizen);

        void onSendMessageClicked(Citizen citizen);
    }
}
