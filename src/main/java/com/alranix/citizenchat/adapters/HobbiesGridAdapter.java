/*
 * Lists a user's hobbies in a RecyclerView, inflating one row per entry and showing its hobby
 * name. The holder finds its text view directly by id, and the count tracks the size of the list
 * given to the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.UserHobbies;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;

public class HobbiesGridAdapter extends RecyclerView.Adapter<HobbiesGridAdapter.ViewHolder> {

    private static final String TAG ="HobbiesAdapter";

    private ArrayList<UserHobbies> listofhobbies;
    private Context context;

    public HobbiesGridAdapter(ArrayList<UserHobbies> hobbies, Context context) {
        this.listofhobbies = hobbies;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_hobbies, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoggerHelper.d(TAG, "onBindViewHolder: started");
        UserHobbies hobbies=listofhobbies.get(position);

        // Only the name is shown, and these rows get no click handling.
        holder.tv_hobby.setText(hobbies.getHobiesname());
    }

    @Override
    public int getItemCount() {
        return listofhobbies.size();
    }

    public static void add(UserHobbies hobbylist) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_hobby;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so a recycled holder reuses the same text view on
            // every rebind.
            tv_hobby= itemView.findViewById(R.id.tv_hobby);
        }
    }
}
