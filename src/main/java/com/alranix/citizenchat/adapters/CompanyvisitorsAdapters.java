/*
 * Shows Citizen records as rows with a photo, name, occupation, city and a premium badge, and
 * reports row taps to a listener supplied by the caller. Because this is a ListAdapter, callers
 * hand it whole lists, and DiffUtil works out which rows changed using the static diffCallback.
 * onCreateViewHolder inflates a row, and MyViewHolder binds that row's views through ButterKnife.
 * onBindViewHolder fills the views from getItem. It also attaches a click handler that passes the
 * row's adapter position at tap time, together with the bound Citizen, to
 * CitizenItemClickListener.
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

public class CompanyvisitorsAdapters extends ListAdapter<Citizen, CompanyvisitorsAdapters.MyViewHolder> {

    CitizenItemClickListener citizenItemClickListener;
    Context context;

    /**
     * The context is kept for image loading in onBindViewHolder. The listener is called on every
     * row tap, so it must not be null.
     */
    public CompanyvisitorsAdapters(Context context, CitizenItemClickListener citizenItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.citizenItemClickListener = citizenItemClickListener;

    }

    /**
     * One static callback is shared by all instances. Items count as the same row when
     * Citizen.equals holds, and their contents count as unchanged when compareTo returns 0.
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

    @NonNull
    @Override
    public CompanyvisitorsAdapters.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView add the row to the parent itself,
        // while the parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_profile_visitors, parent, false);
        return new CompanyvisitorsAdapters.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyvisitorsAdapters.MyViewHolder holder, int position) {

        // getItem reads from the list most recently submitted to the ListAdapter.
        Citizen citizen = getItem(position);

        // The badge is hidden first and shown again only for premium accounts. A recycled holder
        // may arrive with the badge still visible from an earlier row, and this reset keeps it
        // from carrying over.
        holder.premiumProfileImageView.setVisibility(View.GONE);
        holder.nameTxt.setText(citizen.getUser_Name());
        holder.occTxt.setText(citizen.getUser_occupationname());
        holder.txtPlace.setText(citizen.getCityname());
        // The image is loaded with the context stored at construction. The user name is passed
        // along with the thumbnail to RemoteImage.
        RemoteImage.loadCenterInsideProfilePic(context, holder.profileimg, citizen.getUser_Name(), citizen.getProfileThumbnail());
        // AccountType.get turns the citizen's raw account type into the enum. Any value other than
        // PREMIUM leaves the badge hidden.
        if (AccountType.get(citizen.getAccountType()) == AccountType.PREMIUM){
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }


        // citizen is captured at bind time, but the position is read when the click happens.
        // After later list changes the two can point at different rows, and the position can be
        // RecyclerView.NO_POSITION (-1) if the row has been removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                citizenItemClickListener.onCitizenClick(holder.getAdapterPosition(), citizen);
            }
        });


    }


    /**
     * An inner, non-static class, so each holder is tied to an adapter instance. Its annotated
     * fields are filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_image)
        ImageView profileimg;

        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        @BindView(R.id.nameTxt)
        TextView nameTxt;

        @BindView(R.id.occTxt)
        TextView occTxt;

        @BindView(R.id.txtPlace)
        TextView txtPlace;


        @BindView(R.id.clearBtn)
        ImageButton clearBtn;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the adapter position read at tap time together with the Citizen captured when the
     * row was bound.
     */
    public interface CitizenItemClickListener {
        void onCitizenClick(int pos, Citizen citizen);
    }
}
