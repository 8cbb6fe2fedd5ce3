/*
 * Displays job filter entries as cards, binding logo, company, job profile, currency and salary
 * range per row and sending taps to a JobFiltersListener. The ListAdapter base diffs each
 * submitted list against the previous one with diffCallback before updating rows. Of the two
 * constructors, one keeps a FriendRequestListener and reads the user type from PrefManager; the
 * other keeps a JobFiltersListener and a list.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Citizen;
import com.alranix.citizenchat.models.JobFilters;

import java.util.List;

/**
 * Shows job filter cards from the list submitted to the ListAdapter. Rows are read through
 * getItem, not from jobList.
 */
public class JobFiltersViewAdapter extends ListAdapter<JobFilters, JobFiltersViewAdapter.MyViewHolder>  {


    /**
     * The row count comes from the list handed to submitList, so a list passed to the constructor
     * shows nothing unless it is also submitted.
     */
    private List<JobFilters> jobList;
    Context context;
    FriendRequestListener friendRequestListener;
    JobFiltersListener jobFiltersListener;
    PrefManager prefManager;
    String USER_TYPE;
    /**
     * Static, so all instances share it. Rows count as the same item when equals holds; only for
     * those pairs does DiffUtil ask compareTo, and a result of zero lets it skip rebinding that
     * row.
     */
    public static DiffUtil.ItemCallback<JobFilters> diffCallback = new DiffUtil.ItemCallback<JobFilters>() {
        @Override
        public boolean areItemsTheSame(@NonNull JobFilters oldItem, @NonNull JobFilters newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull JobFilters oldItem, @NonNull JobFilters newItem) {
            return oldItem.compareTo(newItem) == 0;
        }


    };

    View itemView = null;

    public JobFiltersViewAdapter(Context context, FriendRequestListener friendRequestListener) {
        super(diffCallback);
        this.context = context;
        this.friendRequestListener = friendRequestListener;
        prefManager = PrefManager.getInstance();
        // Read once here, so a later change to the stored user type is not seen by this adapter.
        USER_TYPE = prefManager.getUserType();
    }

    /**
     * Does not touch PrefManager, so prefManager and USER_TYPE stay null with this constructor.
     */
    public JobFiltersViewAdapter(Context context, JobFiltersListener jobFiltersListener, List<JobFilters> jobList) {
        super(diffCallback);
        this.context = context;
        this.jobFiltersListener = jobFiltersListener;
        this.jobList = jobList;
    }

    @Override
    public JobFiltersViewAdapter.MyViewHolder
    onCreateViewHolder(ViewGroup parent,
                       int viewType) {
         // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
         // lets the layout params of the XML root apply.
         itemView
                = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.company_job_filters_card_item,
                        parent, false);
        return new JobFiltersViewAdapter.MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(
            JobFiltersViewAdapter.MyViewHolder holder,
            final int position) {

        final JobFilters jobCard = getItem(position);

        if (jobCard.getCompanylogo() != null) {
            GlideApp.with(context).load(jobCard.getCompanylogo()).centerInside()
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_skill_empty_grey)).into(holder.productPic);

        } else {
            // Cancelling any pending Glide load first keeps a recycled row's earlier logo request
            // from finishing later over the grey placeholder.
            GlideApp.with(context).clear(holder.productPic);
            holder.productPic.setImageResource(R.drawable.ic_skill_empty_grey);
        }

        // Title and companyName both show the company name.
        holder.productTitle.setText(jobCard.getCompanyName());
        holder.description.setText(jobCard.getJobProfile());
        holder.companyName.setText(jobCard.getCompanyName());
        holder.priceSymbol.setText(jobCard.getCurrencytype());
        // With salarystart 100, salaryend 200 and salarytype hour this shows "100-200 hour"; the
        // currency goes to priceSymbol instead.
        holder.price.setText(jobCard.getSalarystart() + "-" + jobCard.getSalaryend() + " " + jobCard.getSalarytype());
        holder.premium_user_symbol.setVisibility(View.GONE);
        // The badge shows only for the exact, case-sensitive type "USER"; every other value leaves
        // it hidden.
        if (jobCard.getTypeof_user().equals("USER")) {
            holder.premium_user_symbol.setVisibility(View.VISIBLE);
        } else {
            holder.premium_user_symbol.setVisibility(View.GONE);
        }


        // Card, row root and picture all report the jobCard captured at this bind; listeners are
        // replaced on every bind, so a recycled row reports its current item.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobFiltersListener.onProductCardCllicked(jobCard);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobFiltersListener.onProductCardCllicked(jobCard);
            }
        });
        holder.productPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobFiltersListener.onProductCardCllicked(jobCard);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView productPic;
        @BindView(R.id.premium_profile_img)
        ImageView premium_user_symbol;
        @BindView(R.id.title)
        TextView productTitle;
        @BindView(R.id.companyName)
        TextView companyName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceSymbol)
        TextView priceSymbol;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.card_view)
        CardView card_view;
        int selectedOption;

        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface JobFiltersListener {
        void onProductCardCllicked(JobFilters products);
    }


    public interface FriendRequestListener {
        void onPersonalDetailsClicked(Citizen citizens);

        void onConnectionClicked(int position, String apply);

        void onprofileImageCllicked(String url);
    }



}
