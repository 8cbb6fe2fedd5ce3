/*
 * Lists occupations in a RecyclerView with a check mark on the selected one and a text filter over
 * the names. The constructor keeps the caller's list for display and takes a separate snapshot of
 * all entries; filter rebuilds the displayed list from that snapshot. Tapping a row or its button
 * records that occupation's id as selected and reports the occupation and its adapter position to
 * the OccupationSelectionListener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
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
import com.alranix.citizenchat.models.Occupation;

import java.util.ArrayList;
import java.util.List;

public class OccupationNameAdapter extends RecyclerView.Adapter<OccupationNameAdapter.MyViewHolder> {
    /**
     * The caller's own list. filter clears and refills it in place, so the caller sees the
     * filtered contents too.
     */
    private List<Occupation> occupationList;
    /**
     * Full set taken once in the constructor. Entries the caller adds to its list later are not in
     * it, and filter would drop them.
     */
    private List<Occupation> occupationListCopy = new ArrayList<>();

    Context context;
    OccupationSelectionListener occupationSelectionListener;
    /**
     * Matched against each occupation's id at bind time. While it is null, no row is checked.
     */
    String selectedOccupationID = null;

    public OccupationNameAdapter(List<Occupation> occupationList, Context context, OccupationSelectionListener occupationSelectionListener, String selectedOccupation) {
        this.occupationList = occupationList;
        this.context = context;
        this.occupationSelectionListener = occupationSelectionListener;
        this.occupationListCopy.addAll(occupationList);

        if (selectedOccupation != null) {
            this.selectedOccupationID = selectedOccupation;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.occupation_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Case-insensitive substring match against the snapshot: "eng" keeps "Engineer" and
     * "Mechanical Engineering". Empty text restores every entry.
     */
    public void filter(String text) {

        occupationList.clear();
        if (text.isEmpty()) {
            this.occupationList.addAll(this.occupationListCopy);

        } else {
            text = text.toLowerCase();

            for (Occupation occupation : this.occupationListCopy) {
                if (occupation.getOccupationname().toLowerCase().contains(text)) {
                    occupationList.add(occupation);
                }
            }

        }
        // The whole list may change, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Indexes by the holder's adapter position rather than the position argument.
        final Occupation occupation = occupationList.get(holder.getAdapterPosition());
        holder.occupationName.setText(occupation.getOccupationname());
        // Resets the recycled button to the unchecked look before the id test below may check it.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));

        if (selectedOccupationID != null) {
            if (occupation.getOccupationID().equals(selectedOccupationID)) {
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored id changes here; the adapter refreshes no rows itself, so check
                // marks change when rows are next bound.
                selectedOccupationID = occupation.getOccupationID();
                // The position is the row's index in the currently filtered list, not in the full
                // snapshot.
                occupationSelectionListener.onOccupationSelected(occupation, holder.getAdapterPosition());
            }
        });
        // A tap anywhere on the row selects the occupation the same way the button does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOccupationID = occupation.getOccupationID();
                occupationSelectionListener.onOccupationSelected(occupation, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return occupationList.size();
    }

    public interface OccupationSelectionListener {
        /**
         * The second parameter receives the adapter position.
         */
        void onOccupationSelected(Occupation occupation, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        @BindView(R.id.occupation_name)
        TextView occupationName;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
