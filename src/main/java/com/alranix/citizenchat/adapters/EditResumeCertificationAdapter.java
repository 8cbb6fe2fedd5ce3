/*
 * Lists a user's certifications in a RecyclerView, showing each name, an optional year and a
 * delete icon. Each bind reads the model at that position, fills the two text views and attaches a
 * delete click. That click passes the bound certification object and the holder's current adapter
 * position to the listener.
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
import com.alranix.citizenchat.models.UserCertifications;

import java.util.List;

public class EditResumeCertificationAdapter extends RecyclerView.Adapter<EditResumeCertificationAdapter.MyViewHolder>  {
    /**
     * The list reference passed in is kept, not copied; its size is the item count.
     */
    private List<UserCertifications> certificationList;
    Context context;
    CertificateClickListener certificateClickListener;

    public EditResumeCertificationAdapter(List<UserCertifications> certificationList,
                                          Context context, CertificateClickListener certificateClickListener) {
        this.certificationList = certificationList;
        this.context = context;
        this.certificateClickListener = certificateClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_certificate)
        public TextView certify;

        @BindView(R.id.tv_certify_year)
        public TextView certify_year;

        @BindView(R.id.certificate_delete_img)
        ImageView certificate_delete_img;

        public MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the item view; they are null until this runs.
            ButterKnife .bind(this, view);
        }
    }

    @Override
    public EditResumeCertificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_resume_certification_single_item, parent, false);

        return new EditResumeCertificationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditResumeCertificationAdapter.MyViewHolder holder, int position) {
        final UserCertifications certification = certificationList.get(position);
        holder.certify.setText(certification.getCerficatename());
        // The year text is set only when the model has a year; a null year makes no setText call.
        if(certification.getCertificateyear() != null){
            holder.certify_year.setText(certification.getCertificateyear());
        }

        holder.certificate_delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certification is the one captured at bind time, while the position is looked
                // up when the tap happens.
                certificateClickListener.deletecertificate(certification, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return certificationList.size();
    }

    /**
     * Callbacks supplied by the screen that owns the list; the delete icon calls deletecertificate
     * with both the model and its position.
     */
    public interface CertificateClickListener{
        public void certificateClicked(int position);
        public void deletecertificate(UserCertifications usercertification, int position);
    }
}
