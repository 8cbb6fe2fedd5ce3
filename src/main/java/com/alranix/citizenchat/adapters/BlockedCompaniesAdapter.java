/*
 * Lists blocked companies with logo, name and industry, each with an "Unblock" text button that
 * reports the company and its current position to UnblockListener. The adapter reads the list it
 * was given directly and never removes a row itself, so the list only changes when its owner edits
 * it and notifies the adapter.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.app.GlideApp;
import com.alranix.citizenchat.models.BlockedCompanyModal;

import java.util.List;

public class BlockedCompaniesAdapter extends RecyclerView.Adapter<BlockedCompaniesAdapter.MyViewHolder> {

    private List<BlockedCompanyModal> blockedCompanyList;
    Context context;

    UnblockListener unblockListener;

    public BlockedCompaniesAdapter(List<BlockedCompanyModal> blockedCompanyList,
                                   Context context, UnblockListener unblockListener) {
        this.blockedCompanyList = blockedCompanyList;
        this.context = context;
        this.unblockListener = unblockListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile_image)
        ImageView profilePic;
        @BindView(R.id.nameTxt)
        TextView blockedName;
        @BindView(R.id.occTxt)
        TextView industry;
        @BindView(R.id.followBtn)
        TextView blockStatus;

        Context context;
        String user_profilrphoto_Url;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blocked_companies_content, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BlockedCompanyModal blockedCompanyModal = blockedCompanyList.get(position);
        holder.blockedName.setText(blockedCompanyModal.getCompanyName());
        // The label and enabled state are set on every bind, so a holder recycled from a row whose
        // button was tapped starts fresh.
        holder.blockStatus.setText("Unblock");
        holder.blockStatus.setEnabled(true);
        holder.industry.setText(blockedCompanyModal.getIndustry());
        // Glide shows the avatar while the logo loads, and starting this request replaces any
        // earlier one on the same recycled ImageView, so the previous row's logo is not shown.
        GlideApp.with(context).load(blockedCompanyModal.getCompanylogo()).centerInside()
                .placeholder(context.getResources().getDrawable(R.drawable.avatar)).into(holder.profilePic);

        // Disables the button after reporting, so further taps on this row cannot fire the
        // listener again. Binding a row turns it back on.
        holder.blockStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the company captured at bind time together with the position read at tap
                // time.
                unblockListener.onUnblockSelected(blockedCompanyModal, holder.getAdapterPosition());
                holder.blockStatus.setEnabled(false);
            }
        });
    }


    @Override
    public int getItemCount() {
        return blockedCompanyList.size();
    }

    /**
     * Called once per enabled tap, with the row's position at tap time.
     */
    public interface UnblockListener {
        void onUnblockSelected(BlockedCompanyModal blockedCompanyModal, int position);
    }

}
