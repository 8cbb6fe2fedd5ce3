/*
 * Shows suggested companies in a RecyclerView, one row per SuggestedCompany, and reports row taps
 * back to the caller. The items live in ListAdapter: callers hand it a new list, and the static
 * diffCallback decides which rows changed. Each row is inflated from suggested_company_item and
 * its views are bound through MyViewHolder. onBindViewHolder then fills the row and attaches two
 * click handlers that call the listener passed to the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.alranix.citizenchat.models.SuggestedCompany;

public class SuggestedCompaniesAdapter extends ListAdapter<SuggestedCompany, SuggestedCompaniesAdapter.MyViewHolder> {
    Context context;
    private int itemWidth;
    private int width;
    private int height;
    SuggestedCompanyClickListener suggestedCompanyClickListener;

    /**
     * One instance is shared by every adapter. Rows count as the same item when equals holds, and
     * only then is compareTo consulted; a result of zero means the row need not be redrawn.
     */
    public static DiffUtil.ItemCallback<SuggestedCompany> diffCallback = new DiffUtil.ItemCallback<SuggestedCompany>() {
        @Override
        public boolean areItemsTheSame(@NonNull SuggestedCompany oldItem, @NonNull SuggestedCompany newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SuggestedCompany oldItem, @NonNull SuggestedCompany newItem) {
            return oldItem.compareTo(newItem)==0;
        }
    };

    /**
     * followCompany receives the row's position at tap time together with the company, while
     * onCompanyclicked receives only the company.
     */
    public interface SuggestedCompanyClickListener{
        public void followCompany(int position , SuggestedCompany suggestedCompany);
        public void onCompanyclicked(SuggestedCompany suggestedCompany);
    }

    public SuggestedCompaniesAdapter(Context c, final SuggestedCompanyClickListener suggestedCompanyClickListener) {
        super(diffCallback);
        this.context = c;
        this.suggestedCompanyClickListener = suggestedCompanyClickListener;
    }

    // Provide a direct reference to each of the views with data items
    class MyViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.iv_profile_image) ImageView profileimg;
        @BindView(R.id.nameTxt) TextView nameTxt;
        @BindView(R.id.occTxt) TextView occTxt;
        @BindView(R.id.txtPlace) TextView txtPlace;
        @BindView(R.id.clearBtn) ImageButton clearBtn;
        @BindView(R.id.followBtn) TextView followBtn;
        @BindView(R.id.premium_profile_img)
        ImageView premiumProfileImageView;

        /**
         * The fields are bound here, so every holder has its views set before onBindViewHolder
         * touches them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves adding the view to the RecyclerView.
        View contactView = inflater.inflate(R.layout.suggested_company_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SuggestedCompaniesAdapter.MyViewHolder holder, int i) {
        final SuggestedCompany suggestedCompany = getItem(i);

        // The premium badge is hidden on every bind and is never made visible for companies.
        holder.premiumProfileImageView.setVisibility(View.GONE);
        holder.nameTxt.setText(suggestedCompany.getCompanyName());
        holder.occTxt.setText(suggestedCompany.getIndustry());
        holder.txtPlace.setText(suggestedCompany.getIncCity());
        RemoteImage.loadCenterInsideProfilePic(context, holder.profileimg, suggestedCompany.getCompanyName(), suggestedCompany.getProfileThumbnail());
        holder.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, so it follows later moves in the
                // list, and it can be RecyclerView.NO_POSITION while the row is being removed. The
                // company, however, is the one captured at bind time.
                suggestedCompanyClickListener.followCompany(holder.getAdapterPosition(),suggestedCompany);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suggestedCompanyClickListener.onCompanyclicked(suggestedCompany);
            }
        });

    }
}
