/*
 * Shows a searchable single-choice list of industries in a RecyclerView. The caller's list is the
 * one displayed, and filter rewrites it in place from a snapshot taken at construction. Which row
 * is ticked comes from the adapter's stored industry id, not from each item's selected flag. The
 * constructor seeds that id from the preselected one, and taps on a row or its button overwrite it
 * before calling the listener.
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

import java.util.ArrayList;
import java.util.List;

public class IndustryNameAdapter extends RecyclerView.Adapter<IndustryNameAdapter.MyViewHolder> {

    private List<Industry> industryList;
    Context context;
    IndustrySelectionListener industrySelectionListener;
    private List<Industry> industryListCopy = new ArrayList<Industry>();
    /**
     * Null means no row is ticked; a null preselected id leaves it null.
     */
    String selectedIndustryID =null;

    public IndustryNameAdapter(List<Industry> industryList, Context context, IndustrySelectionListener listener, String preselectedIndustryID) {
        this.industryList = industryList;
        this.context = context;
        this.industrySelectionListener = listener;
        industryListCopy.addAll(industryList);
        if(preselectedIndustryID !=null){
            selectedIndustryID =preselectedIndustryID;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.industry_name)
        TextView industryName;

        @BindView(R.id.selected_btn)
        ImageButton selectedButton;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    @Override
    public IndustryNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.industry_item_layout, parent, false);

        return new IndustryNameAdapter.MyViewHolder(itemView);
    }

    /**
     * Rebuilds industryList from the snapshot using a lowercased substring match. For example,
     * "soft" keeps "Software" and drops "Retail", and an empty text restores every entry.
     * filterText must not be null.
     */
    public void filter(String filterText){
        industryList.clear();
        if (filterText.isEmpty()) {
            industryList.addAll(industryListCopy);
        } else {
            filterText = filterText.toLowerCase();
            for (Industry industry : industryListCopy) {
                if (industry.getIndustryname().toLowerCase().contains(filterText)) {
                    industryList.add(industry);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Industry industry =  industryList.get(holder.getAdapterPosition());
        holder.industryName.setText(industry.getIndustryName());
        // The image is reset to unchecked first, so a recycled holder never keeps a previous row's
        // tick.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        // Only the row whose id equals the stored id gets the tick; with a stored id of "12", only
        // the industry with id "12" is ticked. Each item's getIndustryID must be non-null while an
        // id is stored.
        if(selectedIndustryID !=null && industry.getIndustryID().equals(selectedIndustryID)){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new id is stored, but no rows are refreshed here, so other rows keep their
                // old image until they are rebound.
                selectedIndustryID = industry.getIndustryID();
                industrySelectionListener.onIndustrySelected(industry,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndustryID = industry.getIndustryID();
                industrySelectionListener.onIndustrySelected(industry,holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return industryList.size();
    }

    public interface IndustrySelectionListener{
        void onIndustrySelected(Industry industry, int position);
    }
}
