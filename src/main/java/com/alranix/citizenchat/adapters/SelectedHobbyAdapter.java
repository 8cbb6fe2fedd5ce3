/*
 * Lists the hobbies a user has chosen, each with a name and a remove button, and reports removal
 * requests to RemoveSelectionHobbyListener. The button and the whole row send the same callback,
 * with the hobby captured at bind time and the holder's position read when tapped. The adapter
 * leaves hobbyList unchanged, so the listener must update it and notify the adapter for a row to
 * disappear.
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
import com.alranix.citizenchat.models.HobbyName;

import java.util.ArrayList;
import java.util.List;

public class SelectedHobbyAdapter extends RecyclerView.Adapter<SelectedHobbyAdapter.MyViewHolder> {
    /**
     * Held by reference, so the sizes and items seen here follow the caller's edits once the
     * adapter is notified.
     */
    private List<HobbyName> hobbyList;
    Context context;
    RemoveSelectionHobbyListener hobbySelectionListener;
    private List<HobbyName> hobbyListCopy = new ArrayList<>();
    public SelectedHobbyAdapter(List<HobbyName> hobbyList, Context context, RemoveSelectionHobbyListener hobbySelectionListener) {
        this.hobbyList = hobbyList;
        this.context = context;
        this.hobbySelectionListener = hobbySelectionListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_hobby_item_layout,parent,false);
         return  new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {
        // Reads via the bound position. The captured hobby is the one passed to both
        // listeners below.
        final HobbyName hobby = hobbyList.get(position);
        holder.hobbyName.setText(hobby.getHobbiename());
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped and can be RecyclerView.NO_POSITION (-1) for a
                // row being removed. The hobby still identifies the item.
                hobbySelectionListener.onCloseBtnClicked(hobby,holder.getAdapterPosition());
            }
        });
        // A tap anywhere on the row asks for the same removal as the button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hobbySelectionListener.onCloseBtnClicked(hobby,holder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the live size of the shared list.
        return hobbyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.hobby_name)
        TextView hobbyName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public interface RemoveSelectionHobbyListener{
        void onCloseBtnClicked(HobbyName hobbyName, int positiont);
    }
}
