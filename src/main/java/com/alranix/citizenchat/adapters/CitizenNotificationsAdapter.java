/*
 * Displays CitizenNotifications entries as rows of a RecyclerView, with every row inflated from
 * the same search_for_people_list_single_row layout. MyViewHolder looks up six views once per row
 * with findViewById. onBindViewHolder then copies one entry's text and image values into those
 * views by position. The list is held by reference, and its size is the item count.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.CitizenNotifications;

import java.util.List;

public class CitizenNotificationsAdapter extends RecyclerView.Adapter<CitizenNotificationsAdapter.MyViewHolder> {

    /**
     * Set by either constructor. Binding indexes into it directly, so positions must stay within
     * its current size.
     */
    private List<CitizenNotifications> notificationasList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgv_profilepic;
        public TextView nearme_friend_name;
        public TextView tv_notificationCall;
        public TextView time_tv;
        public ImageView phonecall;
        public TextView nearme_friend_connections1;


        public MyViewHolder(View view) {
            super(view);

            // The lookups happen once, when the holder is created, so rebinding a recycled row
            // only sets values and does no searching.
            imgv_profilepic = (ImageView)view.findViewById(R.id.imgv_profilepic);
            nearme_friend_name = (TextView) view.findViewById(R.id.nearme_friend_name);
            tv_notificationCall = (TextView) view.findViewById(R.id.tv_notificationCall);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            phonecall = (ImageView)view.findViewById(R.id.phonecall);
            nearme_friend_connections1 = (TextView) view.findViewById(R.id.nearme_friend_connections1);

        }
    }


    public CitizenNotificationsAdapter(List<CitizenNotifications> notificationasList) {
        this.notificationasList = notificationasList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CitizenNotifications notifications = notificationasList.get(position);
        // The model's image getters go to setImageResource, so they must return drawable resource
        // ids, not loaded images.
        holder.imgv_profilepic.setImageResource(notifications.getImgv_profilepic());
        holder.nearme_friend_name.setText(notifications.getNearme_friend_name());
        holder.tv_notificationCall.setText(notifications.getTv_notificationCall());
        holder.time_tv.setText(notifications.getTime_tv());
        holder.phonecall.setImageResource(notifications.getPhonecall());
        holder.nearme_friend_connections1.setText(notifications.getNearme_friend_connections1());

    }

    @Override
    public int getItemCount() {
        return notificationasList.size();
    }
    public CitizenNotificationsAdapter(List<CitizenNotifications> notificationasList, Context context, List<CitizenNotifications> list) {
        this.notificationasList = notificationasList;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_for_people_list_single_row, parent, false);

        return new MyViewHolder(itemView);
    }

}
