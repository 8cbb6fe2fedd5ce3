/*
 * Shows a searchable list of hobby names with check boxes in a RecyclerView. The caller's list is
 * the one displayed, and filter changes it in place. A snapshot taken at construction keeps every
 * entry, so any filter can be undone. Binding draws each row's checked state from the hobby
 * itself. Taps on the row or its button go to the selection listener, which is left to change the
 * selection.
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
import com.alranix.citizenchat.models.HobbyName;

import java.util.ArrayList;
import java.util.List;

public class HobbyNameAdapter extends RecyclerView.Adapter<HobbyNameAdapter.MyViewHolder> {

    private List<HobbyName> hobbyList;
    Context context;
    HobbySelectionListener hobbySelectionListener;
    /**
     * Snapshot of the entries present at construction. Items the caller adds to hobbyList later
     * are not in it, so they disappear after the next filter.
     */
    private List<HobbyName> hobbyListCopy = new ArrayList<HobbyName>();

    public HobbyNameAdapter(List<HobbyName> hobbyList, Context context,HobbySelectionListener listener) {
        this.hobbyList = hobbyList;
        this.context = context;
        this.hobbySelectionListener = listener;
        hobbyListCopy.addAll(hobbyList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hobby_name)
        TextView hobbyName;

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    @Override
    public HobbyNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hobby_item_layout, parent, false);

        return new HobbyNameAdapter.MyViewHolder(itemView);
    }

    /**
     * Rebuilds hobbyList from the snapshot using a case-insensitive substring match. For example,
     * "TEN" keeps "Tennis" and "Table tennis" but drops "Chess", and an empty text restores every
     * entry. filterText must not be null, since isEmpty is called on it.
     */
    public void filter(String filterText){
        hobbyList.clear();
        if (filterText.isEmpty()) {
            hobbyList.addAll(hobbyListCopy);
        } else {
            filterText = filterText.toLowerCase();
            for (HobbyName hobbyName : hobbyListCopy) {
                if (hobbyName.getHobbiename().toLowerCase().contains(filterText)) {
                    hobbyList.add(hobbyName);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HobbyName  hobby =  hobbyList.get(holder.getAdapterPosition());
        holder.hobbyName.setText(hobby.getHobbiename());
        // The image is reset to the empty box before the check, because a recycled holder may
        // still show a previous row's tick.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_empty));
        if(hobby.isSelectedStatus()){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_square));
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so one must be supplied whenever
                // rows can be tapped.
                hobbySelectionListener.onHobbySelected(hobby,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hobbySelectionListener.onHobbySelected(hobby,holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return hobbyList.size();
    }

    public interface HobbySelectionListener{
        void onHobbySelected(HobbyName hobby, int position);
    }
}
