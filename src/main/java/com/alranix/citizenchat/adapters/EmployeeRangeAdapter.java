/*
 * Lists employee-count ranges with a search filter and a single marked choice. The adapter takes a
 * private snapshot of all ranges at construction. filter rebuilds the displayed list from that
 * snapshot, and binding draws a check mark on the row whose id matches the remembered selection.
 * Tapping a row or its button records that row's id and hands the range and its position to the
 * listener.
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
import com.alranix.citizenchat.models.Emprange;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRangeAdapter extends RecyclerView.Adapter<EmployeeRangeAdapter.MyViewHolder> {

    /**
     * Same list object the caller passed in; filter clears and refills it in place, so the caller
     * sees the filtered contents too.
     */
    private List<Emprange> emprangeList;
    Context context;
    EmprangeSelectionListener emprangeSelectionListener;
    String selectedEmprangeID = null;
    /**
     * Full set captured once in the constructor; ranges added to the caller's list later never
     * reach the filter.
     */
    private List<Emprange> emprangeListCopy = new ArrayList<>();

    public EmployeeRangeAdapter(List<Emprange> emprangeList, Context context, EmprangeSelectionListener emprangeSelectionListener, String selectedID) {
        this.emprangeList = emprangeList;
        this.context = context;
        this.emprangeSelectionListener = emprangeSelectionListener;
        emprangeListCopy.addAll(emprangeList);
        if (selectedID!=null){
            selectedEmprangeID = selectedID;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.employee_range_layout, parent, false);

        return new MyViewHolder(itemView);
    }


    /**
     * Matches a case-insensitive substring of the range text. With entries "Ten", "Tenfold" and
     * "One", the query "TEN" keeps the first two, and an empty query restores all. A null query
     * throws at isEmpty.
     */
    public void filter(String text) {

        emprangeList.clear();
        if (text.isEmpty()) {
            emprangeList.addAll(emprangeListCopy);

        }
        else {
            text = text.toLowerCase();

            for (Emprange emprange : emprangeListCopy) {

                if (emprange.getEmprange().toLowerCase().contains(text)) {
                    emprangeList.add(emprange);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Emprange emprange = emprangeList.get(holder.getAdapterPosition());

        holder.emprangeName.setText(emprange.getEmprange());
        // Resets to the unchecked icon first because holders are reused; only the row with the
        // matching id then gets the check.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));

        if (selectedEmprangeID!=null) {
            if (emprange.getEmprangeID().equals(selectedEmprangeID)) {
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new id is stored but no rows are rebound here, so the check mark moves only
                // when the list is next redrawn.
                selectedEmprangeID = emprange.getEmprangeID();
                emprangeSelectionListener.onEmprangeSelected(emprange,holder.getAdapterPosition());

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedEmprangeID = emprange.getEmprangeID();
                emprangeSelectionListener.onEmprangeSelected(emprange,holder.getAdapterPosition());

            }
        });

    }


    @Override
    public int getItemCount() {
        return emprangeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.emprange_name)
        TextView emprangeName;

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }


    public interface EmprangeSelectionListener {

        void onEmprangeSelected(Emprange emprange, int position);


    }
}
