/*
 * Displays a user's certifications, one row per entry, showing the certificate name and year. Each
 * bind copies both strings from the UserCertifications item. Both texts are coloured white when
 * PrefManager reports dark mode as "on", and black otherwise.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.UserCertifications;

import java.util.List;

public class CertificationAdapter extends RecyclerView.Adapter<CertificationAdapter.MyViewHolder> {
    private List<UserCertifications>certificationList;
    Context context;
    CertificateClickListener   certificateClickListener;
    PrefManager prefManager;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_certificate)
        public TextView certify;
        @BindView(R.id.tv_certify_year)
        public TextView certify_year;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
    /**
     * The list is kept by reference, so row count and contents follow the caller's list.
     */
    public CertificationAdapter(List<UserCertifications> certificationList, Context context, CertificateClickListener certificateClickListener) {
        this.certificationList = certificationList;
        this.context=context;
        this.certificateClickListener=certificateClickListener;
        // Only the PrefManager instance is stored; the dark-mode status is queried on every bind.
        prefManager=PrefManager.getInstance();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.certification_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        UserCertifications certifications = certificationList.get(position);
        holder.certify.setText(certifications.getUser_Certificationname());

        holder.certify_year.setText(certifications.getUser_CertificationYear());
        // Both branches set both colours, so a recycled row never keeps the other theme's colour.
        // The status must be non-null because equals is called on it, and any value other than
        // "on" gives black.
        if(prefManager.getDarkModeStatus().equals("on")){
            holder.certify.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.certify_year.setTextColor(context.getResources().getColor(R.color.colorWhite));

        }else {
            holder.certify.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.certify_year.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }


   }

    @Override
    public int getItemCount() {
        return certificationList.size();
    }
    /**
     * Callback type taken by the constructor; certificateClicked receives a row position.
     */
    public interface CertificateClickListener{
        void certificateClicked(int position);
    }
}
