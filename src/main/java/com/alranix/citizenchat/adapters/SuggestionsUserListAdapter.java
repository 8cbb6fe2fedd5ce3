/*
 * Shows suggested citizens as fixed-width cards in a RecyclerView, each with photo, name,
 * occupation, city, connection, visit and like counts and a premium badge. The constructor
 * measures the default display and works out the card width. Every holder that onCreateViewHolder
 * builds then applies that width to its root view. Lists arrive through ListAdapter and
 * diffCallback, and a tap on a card hands its citizen to the SuggestedUserListClickListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.utils.AccountType;

public class SuggestionsUserListAdapter extends ListAdapter<Citizen, SuggestionsUserListAdapter.MyViewHolder> {

    Context context;
    SuggestedUserListClickListener suggestedUserListClickListener;
    private int width, height;
    /**
     * Card width is 85% of the screen width: a 1080 px screen gives 1080 * 85 / 100 = 918 px.
     * Multiplying before dividing keeps integer precision.
     */
    private int itemWidth;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView userprofilepic;
        TextView userName, useroccupation, userDetails;
        TextView usercityname, userconnections;
        TextView uservisits, userlikes;
        ImageView premiumProfileImageView;

        public MyViewHolder(View view) {
            super(view);
            userprofilepic = view.findViewById(R.id.userIcon);
            userName = view.findViewById(R.id.userName);
            useroccupation = view.findViewById(R.id.userDetails);
            usercityname = view.findViewById(R.id.usercityname);
            userconnections = view.findViewById(R.id.connectionsusersuggestion);
            uservisits = view.findViewById(R.id.uservisits);
            userlikes = view.findViewById(R.id.userlikes);
            premiumProfileImageView = view.findViewById(R.id.premium_profile_img);

            // Reads itemWidth from the enclosing adapter, which the constructor set before any
            // holder can exist. The height follows the content. These params replace the ones
            // inflate attached from the parent.
            view.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public SuggestionsUserListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_suggestion, parent, false);
        return new SuggestionsUserListAdapter.MyViewHolder(itemView);
    }

    public static DiffUtil.ItemCallback<Citizen> diffCallback = new DiffUtil.ItemCallback<Citizen>() {
        @Override
        public boolean areItemsTheSame(Citizen oldItem, Citizen newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Citizen oldItem, Citizen newItem) {
            return oldItem.compareTo(newItem) == 0;
        }
    };

    public SuggestionsUserListAdapter(Context context, SuggestedUserListClickListener suggestedUserListClickListener) {
        super(diffCallback);
        this.context = context;
        this.suggestedUserListClickListener = suggestedUserListClickListener;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getSize writes the display's width and height in pixels into size.
        wm.getDefaultDisplay().getSize(size);
        width = size.x;
        height = size.y;
        itemWidth = (width * 85) / 100;

    }

    @Override
    public void onBindViewHolder(final SuggestionsUserListAdapter.MyViewHolder holder, int position) {
        Citizen user = getItem(position);
        // The badge is hidden first because holders are recycled. Only a premium account shows it
        // again.
        holder.premiumProfileImageView.setVisibility(View.GONE);
        holder.userName.setText(user.getUser_Name());
        holder.useroccupation.setText(user.getUser_occupationname());
        holder.usercityname.setText(user.getCityname());
        // Concatenating with an empty string turns each count into text. That way setText is never
        // handed a bare int, which it would treat as a string resource id.
        holder.userconnections.setText("" + user.getFriendscount());
        holder.uservisits.setText("" + user.getUserprofile_view());
        holder.userlikes.setText("" + user.getUserprofile_like());
        if (AccountType.get(user.getAccountType()) == AccountType.PREMIUM) {
            holder.premiumProfileImageView.setVisibility(View.VISIBLE);
        }

        // Glide loads the photo asynchronously and shows the avatar drawable while it loads.
        // Loading a new URL into the same ImageView replaces its earlier request, which keeps
        // recycled holders from showing a stale photo.
        GlideApp.with(context)
                .load(user.getUser_profilephoto_Url())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                .into(holder.userprofilepic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suggestedUserListClickListener.onProfileClicked(user);
            }
        });
    }

    public interface SuggestedUserListClickListener {
        void onProfileClicked(Citizen user);


    }

}
