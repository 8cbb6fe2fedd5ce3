/*
 * Shows one row per RingtoneObject, each with a name and a check mark, and reports the tapped tone
 * to the host. Before any tap, a row whose URI string equals rintonePath is checked, or row 0 is
 * checked when no path was given. After a tap, only the tapped row is checked. The fields below
 * carry that choice across binds, and each tap redraws every row.
 */
package com.alranix.citizenchat.adapters;

import android.annotation.SuppressLint;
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
import com.alranix.citizenchat.activities.MediaPageIndividualActivity;
import com.alranix.citizenchat.models.RingtoneObject;

public class NotificationToneAdapter extends RecyclerView.Adapter<NotificationToneAdapter.MyViewHolder> {
    /**
     * Row chosen by the last tap, or -1 before any tap.
     */
    int selectedPosition = -1;
    /**
     * Row whose URI matches rintonePath, found while binding; a tap sets it to -1 so the saved
     * match stops showing.
     */
    int tonePosition;
    /**
     * 0 when no path is saved, so the first row shows as checked by default; -1 otherwise.
     */
    int initialPosition = -1;
    /**
     * The check at tonePosition needs this to be true, because tonePosition starts at 0 before any
     * match is found.
     */
    boolean toneexists = false;
    /**
     * Once set by a tap, stops both the path match and the default first row from being applied
     * again.
     */
    boolean fromItemClick = false;
    String selectedtone = null;
    private final RingtoneObject[] alarms;
    Context context;
    Notificationtonelistener notificationtonelistener;
    String rintonePath;

    public NotificationToneAdapter(MediaPageIndividualActivity mediaPageIndividualActivity, Notificationtonelistener notificationtonelistener,
                                   RingtoneObject[] alarms, String rintonePath) {
        this.alarms = alarms;
        this.context = mediaPageIndividualActivity;
        this.notificationtonelistener = notificationtonelistener;
        this.rintonePath = rintonePath;
        if (rintonePath != null) {
            initialPosition = -1;
        } else {
            initialPosition = 0;
        }
    }

    @NonNull
    @Override
    public NotificationToneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.occupation_item_layout, parent,
                false);
        return new NotificationToneAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationToneAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RingtoneObject ringtoneObject = alarms[holder.getAdapterPosition()];

        holder.occupationName.setText(ringtoneObject.getName());
        if (rintonePath != null) {
            // getUri must be non-null whenever a path is set, and the path must be in Uri.toString
            // form. For example, if the path equals alarms[2]'s URI, binding row 2 sets
            // tonePosition to 2 and toneexists to true, so row 2 is checked.
            if (ringtoneObject.getUri().toString().equals(rintonePath) && !fromItemClick) {
                tonePosition = holder.getAdapterPosition();
                toneexists = true;
            }
        }
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        } else if (rintonePath == null && holder.getAdapterPosition() == initialPosition && !fromItemClick) {
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        } else {
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        }

        // Runs after the branch above, so the saved tone's check mark replaces the gray circle on
        // that row.
        if (holder.getAdapterPosition() == tonePosition) {
            if (toneexists) {
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationtonelistener.onToneselected(ringtoneObject.getUri(), ringtoneObject.getName(), holder.getAdapterPosition());
                // For example, tapping row 4 sets selectedPosition to 4 and tonePosition to -1,
                // and the redraw leaves only row 4 checked.
                selectedPosition = position;
                tonePosition = -1;
                fromItemClick = true;
                // Rebinds every row, because the previously checked row, wherever it is, must lose
                // its mark.
                notifyDataSetChanged();

            }
        });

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

    public interface Notificationtonelistener {
        void onToneselected(Uri uri, String toneName, int pos);
    }

    @Override
    public int getItemCount() {
        return alarms.length;
    }
}
