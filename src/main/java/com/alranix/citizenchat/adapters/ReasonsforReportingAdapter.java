/*
 * Shows reporting reasons as rows, each with a name and a check image, and passes taps to a
 * listener supplied by the caller. The constructor keeps the caller's list as the live list and
 * copies its items into a second list. filter rebuilds the live list from that copy and redraws.
 * The check image only shows each reason's isSelectedStatus at bind time, so changes to that flag
 * appear once the row is bound again.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.ReportingReasons;

import java.util.ArrayList;
import java.util.List;

public class ReasonsforReportingAdapter extends RecyclerView.Adapter<ReasonsforReportingAdapter.MyViewHolder> {
    private List<ReportingReasons> reasonList;
    /**
     * Holds every reason as passed in, so repeated filtering never loses items that an earlier
     * query hid.
     */
    private List<ReportingReasons> reasonListCopy = new ArrayList<>();
    Context context;
    ReasonSelectionListener reasonSelectionListener;

    public ReasonsforReportingAdapter(List<ReportingReasons> reasonList, Context context, ReasonSelectionListener reasonSelectionListener) {
        this.reasonList = reasonList;
        this.context = context;
        this.reasonSelectionListener = reasonSelectionListener;
        reasonListCopy.addAll(reasonList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgvbtn_check)
        ImageButton selectedButton;
        @BindView(R.id.tv_reasons)
        TextView reasonName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reasons_for_reporting, parent, false);

        return new MyViewHolder(itemView);
    }

    public void filter(String query) {
        // This clears the same list object the caller passed in, so the caller's list also holds
        // the filtered contents afterwards; query must be non-null.
        reasonList.clear();
        // An empty query restores all reasons in their original order.
        if (query.isEmpty()) {
            reasonList.addAll(reasonListCopy);
        } else {
            // The match is a case-insensitive substring test: "Spa" matches a reason named "spam"
            // but not "abuse".
            query = query.toLowerCase();
            for (ReportingReasons reasons : reasonListCopy) {
                if (reasons.getReasonname().toLowerCase().contains(query)) {
                    reasonList.add(reasons);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReportingReasons reportingReasons = reasonList.get(holder.getAdapterPosition());
        holder.reasonName.setText(reportingReasons.getReasonname());

        // The gray border is set first so a recycled row never keeps the checked image of an
        // earlier reason; it is replaced only when this reason is selected.
        holder.selectedButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.rounded_circle_gray_border));
        if (reportingReasons.isSelectedStatus()) {
            holder.selectedButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_country_checked));
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the bind argument, so
                // it reflects where the row sits when tapped.
                reasonSelectionListener.onReasonSelected(reportingReasons, holder.getAdapterPosition());
                holder.reasonName.setText(reportingReasons.getReasonname());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row reports the same reason and position as a tap on the
                // check button.
                reasonSelectionListener.onReasonSelected(reportingReasons, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasonList.size();
    }

    public interface ReasonSelectionListener {
        void onReasonSelected(ReportingReasons reportingReasons, int position);
    }
}
