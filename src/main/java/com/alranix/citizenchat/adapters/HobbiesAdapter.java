/*
 * Shows a list of hobby badges in a RecyclerView. Each row is inflated from a single-item layout,
 * its holder is bound through Butter Knife, and its text is the hobby's badge name. Taps on a row
 * go to an optional listener along with the row's current adapter position. The item count follows
 * the size of the list passed in.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Hobbies;

import java.util.List;

public class HobbiesAdapter extends RecyclerView.Adapter<HobbiesAdapter.MyViewHolder> {

    private List<Hobbies> hobbiesList;
    Context context;
    BadgeClickListener badgeClickListener;

    public HobbiesAdapter(List<Hobbies> hobbiesList, Context context,BadgeClickListener listener) {
        this.hobbiesList = hobbiesList;
        this.context = context;
        this.badgeClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.badge_name)
        public TextView title;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    @Override
    public HobbiesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_list_single_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Hobbies hobby = hobbiesList.get(position);
        holder.title.setText(hobby.getBadgeName());
        // A new click listener is set on every bind, replacing the one left from the holder's
        // previous row. It reads getAdapterPosition at tap time instead of the bound position, so
        // a row that has moved since binding reports where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; taps are then ignored.
                if(badgeClickListener !=null){
                    badgeClickListener.badgeClicked(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return hobbiesList.size();
    }

    public interface BadgeClickListener{
        void badgeClicked(int position);
    }

}
