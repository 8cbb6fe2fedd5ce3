/*
 * Lists distance choices in a RecyclerView with a check image on each row, marking the row whose
 * getNearDistance() text equals selectedDistance. The constructor seeds that selection from an
 * optional Distance. Tapping a row or its button records the tapped text, then reports the
 * Distance and its position to DistanceClickListener. A tap does not redraw any row here, so the
 * check mark moves only when the caller notifies the adapter of a change.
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
import com.alranix.citizenchat.models.Distance;

import java.util.List;

public class DistanceAdapter extends RecyclerView.Adapter<DistanceAdapter.MyViewHolder> {
    Context context;
    private List<Distance> Distancelist;
    DistanceClickListener distanceClickListener;
    /**
     * The selection is kept as the distance text, not as an object or index, and compared with
     * equals; null means no row is checked.
     */
    String selectedDistance = null;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_certificate)
                TextView distancetextview;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    public DistanceAdapter(List<Distance> filterlist, Context context, Distance selectedDistance,
                           DistanceClickListener distanceClickListener) {
        this.Distancelist = filterlist;
        this.context = context;
        this.distanceClickListener=distanceClickListener;
        this.selectedDistance = selectedDistance != null ? selectedDistance.getNearDistance() : null;
    }

    @Override
    public DistanceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distance_item_layout, parent, false);

        return new DistanceAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( DistanceAdapter.MyViewHolder holder, int position) {
        Distance distance = Distancelist.get(holder.getAdapterPosition());
        holder.distancetextview.setText(distance.getNearDistance());
        // Each bind first sets the unchecked image, so a recycled row never keeps another row's
        // check mark.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedDistance != null){
            // equals is called on the row's text, so getNearDistance() must not be null when a
            // selection exists.
            if(distance.getNearDistance().equals(selectedDistance)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new selection is stored before the listener runs, so a listener that
                // refreshes the list sees the new choice.
                selectedDistance = distance.getNearDistance();
                distanceClickListener.OnDistanceClicked(distance,holder.getAdapterPosition());
            }
        });

        // A tap anywhere on the row has the same effect as tapping the button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDistance = distance.getNearDistance();
                distanceClickListener.OnDistanceClicked(distance,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return Distancelist.size();
    }

    public interface DistanceClickListener{
        void OnDistanceClicked(Distance distance ,int position);
    }

}
