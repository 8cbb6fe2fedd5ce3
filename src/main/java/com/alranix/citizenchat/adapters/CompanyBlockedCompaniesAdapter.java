/*
 * Lists blocked companies with name, industry, logo and an "Unblock" button. Tapping the button
 * reports the company and its current adapter position to UnblockListener and disables the button,
 * so further taps on that row send nothing. Each bind resets the text and re-enables the button,
 * so a recycled holder always starts active.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.BlockedCompanyModal;

import java.util.List;

public class CompanyBlockedCompaniesAdapter extends RecyclerView.Adapter<CompanyBlockedCompaniesAdapter.MyViewHolder> {
    private List<BlockedCompanyModal> blockedCompanyList;
    Context context;
    UnblockListener unblockListener;

    /**
     * The list is held by reference; any removal the caller makes shows only after the adapter is
     * notified.
     */
    public CompanyBlockedCompaniesAdapter(List<BlockedCompanyModal> blockedCompanyList, Context context, UnblockListener unblockListener) {
        this.blockedCompanyList = blockedCompanyList;
        this.context = context;
        this.unblockListener = unblockListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blocked_companies_content, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        final BlockedCompanyModal blockedCompanyModal = blockedCompanyList.get(i);
        myViewHolder.blockedName.setText(blockedCompanyModal.getCompanyName());
        myViewHolder.blockStatus.setText("Unblock");
        myViewHolder.blockStatus.setEnabled(true);
        myViewHolder.industry.setText(blockedCompanyModal.getIndustry());
        // Glide fits the logo inside the view without cropping and shows the avatar drawable while
        // it loads.
        GlideApp.with(context)
                .load(blockedCompanyModal.getCompanylogo())
                .centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar))
                .into(myViewHolder.profilePic
                );
        myViewHolder.blockStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // getAdapterPosition is read at click time, so it reflects moves since binding, and
               // it is -1 (NO_POSITION) if the row has already been removed.
               unblockListener.onUnblockSelected(blockedCompanyModal,myViewHolder.getAdapterPosition());
               myViewHolder.blockStatus.setEnabled(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return blockedCompanyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.nameTxt)
        TextView blockedName;
        @BindView(R.id.iv_profile_image)
        ImageView profilePic;
        @BindView(R.id.followBtn)
        TextView blockStatus;
        @BindView(R.id.occTxt)
        TextView industry;
        Context context;
        String user_profilrphoto_Url;

        public MyViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface UnblockListener
    {
        void onUnblockSelected(BlockedCompanyModal company, int position);
    }
}
