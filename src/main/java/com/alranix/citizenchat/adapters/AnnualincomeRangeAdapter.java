/*
 * Shows annual income ranges in a RecyclerView, marks the one whose ID equals the remembered
 * selection with a checked icon, and reports taps to a listener. The list passed in is the one
 * displayed and is changed in place, while a snapshot taken in the constructor feeds filter, which
 * rebuilds the displayed list from it and redraws everything. The selected ID starts as the
 * constructor argument and is replaced on each tap, but rows already drawn keep their icons until
 * they are bound again.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Anualincome;

import java.util.ArrayList;
import java.util.List;

public class AnnualincomeRangeAdapter extends RecyclerView.Adapter<AnnualincomeRangeAdapter.MyViewHolder> {

    private List<Anualincome> anualincomeList;
    Context context;
    AnualincomeSelectionListener anualincomeSelectionListener;
    /**
     * Holds every item as it was at construction; filter always rebuilds from here, so items added
     * to the caller's list later never appear after a filter.
     */
    private List<Anualincome> anualincomeListCopy = new ArrayList<>();
    /**
     * A null value means no row shows the checked icon.
     */
    String turnoverCountID = null;

    public AnnualincomeRangeAdapter(List<Anualincome> anualincomeList, Context context,
                                    AnualincomeSelectionListener anualincomeSelectionListener,
                                    String turnoverCountID) {
        this.anualincomeList = anualincomeList;
        this.context = context;
        this.anualincomeSelectionListener = anualincomeSelectionListener;
        // The snapshot must be taken here, before any filter call, because filter clears
        // anualincomeList, which is the caller's own list.
        anualincomeListCopy.addAll(anualincomeList);
        if(turnoverCountID!=null)
        this.turnoverCountID = turnoverCountID;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.anualincome_name)
        TextView anualincomeName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.annual_income_range_layout, parent, false);

        return new MyViewHolder(itemView);
    }
    public void filter(String text) {
        // Empties the displayed list first, so every item shown afterwards comes from the
        // snapshot; an empty query restores all of it in the original order.
        anualincomeList.clear();
        if (text.isEmpty()) {
            anualincomeList.addAll(anualincomeListCopy);
        } else {
            // Both sides are lowercased, so a query of "ab" matches a name "xAbc", keeping
            // snapshot order among the matches.
            text = text.toLowerCase();
            for (Anualincome item : anualincomeListCopy) {
                if (item.getAnualincomename().toLowerCase().contains(text)) {
                    anualincomeList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
            // Reads the item by the holder's current adapter position rather than the position
            // argument.
            Anualincome anualincome = anualincomeList.get(holder.getAdapterPosition());
            holder.anualincomeName.setText(anualincome.getAnualincomename());
            // Resets to the unchecked icon before the match test, because a recycled holder may
            // still show the checked icon from another row.
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
            if(turnoverCountID != null){
                // Only the row whose ID equals the selected ID gets the checked icon; with no
                // selection every row stays unchecked.
                if(anualincome.getAnualincomeID().equals(turnoverCountID)){
                    holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
                }
            }

            // The button and the whole row do the same thing: store this item's ID as the new
            // selection and report the item with the position read at tap time, so it reflects
            // moves since binding.
            holder.selectedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    turnoverCountID = anualincome.getAnualincomeID();
                    anualincomeSelectionListener.onAnualincomeSelected(anualincome, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    turnoverCountID = anualincome.getAnualincomeID();
                    anualincomeSelectionListener.onAnualincomeSelected(anualincome, holder.getAdapterPosition());
                }
            });
    }



    @Override
    public int getItemCount() {
        return anualincomeList.size();
    }
    /**
     * Receives the tapped item and its adapter position as it stood when the tap happened.
     */
    public interface AnualincomeSelectionListener {
        void onAnualincomeSelected(Anualincome anualincome, int position);
    }

}
