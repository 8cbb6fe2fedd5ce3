/*
 * Lists nearby offer users with a radio button each and lets exactly one row be chosen. Rows come
 * from ListAdapter's submitted list and are diffed with diffCallback. lastSelectedPosition records
 * the chosen row. Binding checks only the radio at that position. Checking a radio stores the
 * row's current position, rebinds every row so the old choice is cleared, then tells the listener
 * which user and position were picked.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.NearByOfferPeople;

public class PromoUsersListAdapter extends ListAdapter<NearByOfferPeople, PromoUsersListAdapter.MyViewHolder> {

    Context context;
    private static final int TYPE_COMPLETED = 1;
    private static final int TYPE_PLAY = 2;
    CompletedUsresListener completedUsersListener;
    /**
     * Items count as the same when equals holds, and as having the same contents when compareTo
     * returns 0. The callback is static and shared by all instances.
     */
    public static DiffUtil.ItemCallback<NearByOfferPeople> diffCallback = new DiffUtil.ItemCallback<NearByOfferPeople>() {
        @Override
        public boolean areItemsTheSame(NearByOfferPeople oldItem, NearByOfferPeople newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(NearByOfferPeople oldItem, NearByOfferPeople newItem) {
            return oldItem.compareTo(newItem)==0 ? true : false;
        }
    };
    /**
     * Holds the view inflated most recently. Each onCreateViewHolder call overwrites it.
     */
    View itemView = null;

    /**
     * -1 means nothing is selected; it never equals a real position because positions start at 0.
     */
    private int lastSelectedPosition = -1;
    public PromoUsersListAdapter(Context context, CompletedUsresListener completedUsersListener) {
        super(diffCallback);
        this.context = context;
        this.completedUsersListener = completedUsersListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_user_item_layout, parent, false);
        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final NearByOfferPeople userCard =   getItem(position);


        GlideApp.with(context).load(userCard.getUser_profilephoto_Url()).centerInside().
                placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profilePic);
        holder.userName.setText(userCard.getUser_Name());
        holder.couponnumber.setText(userCard.getUser_occupationname());
        // The friends count is followed by a fixed suffix, so a count of 12 shows "12
        // Connections".
        holder.txtConnections.setText(userCard.getFriendscount() + " Connections");

        // The listener is removed before setChecked. Otherwise changing the check state on a
        // recycled row would fire the previous item's listener and move the selection.
        holder.selectionState.setOnCheckedChangeListener(null);
        // Only the row whose position equals lastSelectedPosition is checked; with -1, none are.
        holder.selectionState.setChecked(position == lastSelectedPosition);
        holder.selectionState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Uses the row's current adapter position, not the one captured at bind time.
                int currentPosition = holder.getAdapterPosition();
                // A row being removed or not yet laid out has no position, so the tap is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                lastSelectedPosition=currentPosition;
                // Rebinding every row unchecks the previous choice. For example, if row 2 was
                // selected and row 5 is tapped, lastSelectedPosition becomes 5 and the redraw
                // leaves only row 5 checked.
                notifyDataSetChanged();
                // The listener gets the item captured when this row was bound, together with the
                // position read at tap time.
                completedUsersListener.oncompletedusersClicked(userCard, currentPosition);
            }

        });



    }


    /**
     * Row holder whose fields are filled by ButterKnife.bind through
     * PromoUsersListAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleImageView)
        ImageView profilePic;
        @BindView(R.id.couponnumber_tv)
        TextView couponnumber;
        @BindView(R.id.txtConnections)
        TextView txtConnections;

        @BindView(R.id.name_tv)
        TextView userName;
        @BindView(R.id.radioButton)
        RadioButton selectionState;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Receives the selected user and the adapter position it had when its radio was checked.
     */
    public interface CompletedUsresListener {
        public void oncompletedusersClicked(NearByOfferPeople nearByOfferPeople, int position);

    }


}
