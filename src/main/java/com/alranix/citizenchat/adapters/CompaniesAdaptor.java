/*
 * A ListAdapter that shows companies from the list last passed to submitList, diffing old and new
 * lists with diffCallback. Each row shows name, bio, offer and job counts with localized labels,
 * an optional distance, an industry badge and the company logo. There are three click targets, the
 * row, the job count and the offer count. Each target calls its own CompanyItemClickListener
 * method with the company bound to that row.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.libraries.RemoteImage;
import com.alranix.citizenchat.models.NearMeCompany;
import com.alranix.citizenchat.utils.TextDrawableUtil;

public class CompaniesAdaptor extends ListAdapter<NearMeCompany, CompaniesAdaptor.MyViewHolder> {
    Context context;
    /**
     * Static and shared by all instances. Rows count as the same item when equals holds, and as
     * having the same contents when compareTo returns 0.
     */
    public static DiffUtil.ItemCallback<NearMeCompany> diffCallback = new DiffUtil.ItemCallback<NearMeCompany>() {
        @Override
        public boolean areItemsTheSame(NearMeCompany feed, NearMeCompany t1) {
            return feed.equals(t1);
        }

        @Override
        public boolean areContentsTheSame(NearMeCompany feed, NearMeCompany t1) {
            return (feed.compareTo(t1) == 0);
        }
    };
    /**
     * When true, the distance line is shown; when false it is hidden with GONE, so it takes no
     * space.
     */
    boolean globalOrNear;
    CompanyItemClickListener companyItemClickListener;

    public CompaniesAdaptor(Context context, CompanyItemClickListener companyItemClickListener, boolean globalOrNear) {
        super(diffCallback);
        this.context = context;
        this.companyItemClickListener = companyItemClickListener;
        this.globalOrNear = globalOrNear;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Converts density-independent pixels with the display density; for example, 8dp on a 2.0
     * density screen gives 16px.
     */
    public float dpToPx(float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * metrics.density;
        return px;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // getItem reads from the list last submitted, not from a field of this class.
        final NearMeCompany company = getItem(position);

        holder.companyNameTv.setText(company.getCompanyName());
        holder.companyBio.setText(company.getCompanyBio());
        holder.offersTv.setText(company.getOfferCount() + " " + context.getResources().getString(R.string.product_offers));
        holder.jobsCountTv.setText(company.getJobCount() + " " + context.getResources().getString(R.string.jobs));

        if (globalOrNear) {
            holder.distanceTv.setVisibility(View.VISIBLE);
            // "%.1f" uses the default locale and rounds to one decimal, so 3.456 becomes "3.5 Km",
            // or "3,5 Km" in locales that use a comma.
            holder.distanceTv.setText(String.format("%.1f", company.getDistance()) + " Km");
        } else
            holder.distanceTv.setVisibility(View.GONE);

        // short industry label for the text drawable
        String industryName = company.getIndustry();
        // Badge text rules: null gives "N", empty gives "new", longer names keep their first two
        // characters (for example "Software" gives "So"), and one- or two-character names stay as
        // they are.
        if (null == industryName)
            industryName = "N";
        else if (industryName.length() == 0)
            industryName = "new";
        else if (industryName.length()>2)
        industryName = industryName.substring(0, 2);

        holder.industryType.setImageDrawable(TextDrawableUtil.generateDrawable(context, industryName));
        RemoteImage.loadCenterInsideCompanyPic(context, holder.companyProfileImg, company.getCompanyName(), company.getProfileThumbnail());
        // Listeners are set again on every bind, so a recycled holder reports the company it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyItemClickListener.onCompanyClicked(company);
            }
        });

        holder.jobsCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyItemClickListener.onJobsClicked(company);
            }
        });

        holder.offersTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyItemClickListener.onOffersClicked(company);
            }
        });
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_profile_img)
        ImageView companyProfileImg;
        @BindView(R.id.company_name_tv)
        TextView companyNameTv;
        @BindView(R.id.company_bio)
        TextView companyBio;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.offers_tv)
        TextView offersTv;
        @BindView(R.id.job_count_tv)
        TextView jobsCountTv;
        @BindView(R.id.industry_type)
        ImageView industryType;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public interface CompanyItemClickListener {
        void onCompanyClicked(NearMeCompany company);

        void onOffersClicked(NearMeCompany company);

        void onJobsClicked(NearMeCompany company);
    }

}
