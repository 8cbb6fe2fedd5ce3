/*
 * Lists ringtone choices in a RecyclerView and marks exactly the chosen row with a checked icon,
 * using state shared across binds. Before any tap, the checked row is the one whose URI string
 * equals the stored ringtone path, or row 0 when no path was given. A row tap reports the tone's
 * URI, name and position to the listener and records the tapped position. It then sets
 * fromItemClick and calls notifyDataSetChanged, so every visible row redraws its mark from the new
 * state.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CommunityPageDetailsActivity;
import com.alranix.citizenchat.models.RingtoneObject;

public class CommunityNotificationToneAdapter extends RecyclerView.Adapter<CommunityNotificationToneAdapter.MyViewHolder> {
    Context context;
    NotificationToneAdapter.Notificationtonelistener notificationtonelistener;
    /**
     * -1 means no row has been tapped yet; otherwise it holds the position of the last tapped row.
     */
    int selectedPosition=-1;
    String rintonePath;
    /**
     * tonePosition is the index of the row matching rintonePath; initialPosition is the default
     * row checked when no path was given.
     */
    int tonePosition,initialPosition=-1;
    /**
     * Becomes true once a row whose URI matches the stored path has been bound.
     */
    boolean toneexists=false;
    /**
     * Set by the first tap and never cleared, so afterwards neither the path match nor the default
     * row can claim the check mark.
     */
    boolean fromItemClick=false;
    String selectedtone=null;
    private final RingtoneObject[] alarms;
    public CommunityNotificationToneAdapter(CommunityPageDetailsActivity context, NotificationToneAdapter.Notificationtonelistener notificationtonelistener,
                                   RingtoneObject[] alarms, String rintonepath) {
        this.alarms = alarms;
        this.context=context;
        this.notificationtonelistener=notificationtonelistener;
        this.rintonePath=rintonepath;
        // With a path, initialPosition stays -1, which matches no row, so only the path match can
        // check a row; with a null path, row 0 is checked by default.
        if (rintonepath!=null)
            initialPosition=-1;
        else initialPosition=0;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.occupation_name)
        TextView occupationName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @NonNull
    @Override
    public CommunityNotificationToneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.occupation_item_layout, parent, false);

        return new CommunityNotificationToneAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommunityNotificationToneAdapter.MyViewHolder holder, int position) {
        final RingtoneObject ringtoneObject = alarms[holder.getAdapterPosition()];


        holder.occupationName.setText(ringtoneObject.getName());

        if (rintonePath!=null) {
            // The match is found while binding, so tonePosition is set only after the matching row
            // has been bound, that is, scrolled into view.
            if ((ringtoneObject.getUri().toString().equals(rintonePath))&&!fromItemClick) {
                tonePosition = holder.getAdapterPosition();
                toneexists=true;
            }

        }



        // Precedence: the tapped row first, then the default row when there is no path, otherwise
        // an empty circle.
        if (selectedPosition==holder.getAdapterPosition()){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }else if (rintonePath==null){
            if (holder.getAdapterPosition()==initialPosition&&!fromItemClick)
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            else holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        }else holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));


        // This can override the mark above; after a tap tonePosition is -1, so no row passes this
        // test.
        if ((holder.getAdapterPosition()==tonePosition)&&toneexists){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationtonelistener.onToneselected(ringtoneObject.getUri(), ringtoneObject.getName(), holder.getAdapterPosition());
                // The listener receives getAdapterPosition, but the bind-time position is what
                // gets stored as the selection.
                selectedPosition=position;
                tonePosition=-1;
                fromItemClick=true;
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return alarms.length;
    }
    public interface  Notificationtonelistener{
        void onToneselected(Uri uri, String name, int position);
    }
}
