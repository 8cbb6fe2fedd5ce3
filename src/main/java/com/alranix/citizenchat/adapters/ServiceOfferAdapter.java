/*
 * Lists services as rows with a circle button and marks the row whose ID matches the stored
 * selection. Rows are drawn straight from the caller's list. A tap on the button or row stores
 * that service's ID, then reports the service and its current position to the listener.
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
import com.alranix.citizenchat.models.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice list of services. The row whose service ID equals selectedServiceID shows the
 * check mark.
 */
public class ServiceOfferAdapter extends RecyclerView.Adapter<ServiceOfferAdapter.MyViewHolder> {
    Context context;
    ServiceSelectionListener serviceSelectionListener;
    String selectedServiceID = null;
    private List<Service> serviceList;
    private List<Service> serviceListCopy = new ArrayList<>();

    public ServiceOfferAdapter(List<Service> serviceList, Context context, ServiceSelectionListener listener, String selectedServiceID) {
        this.serviceList = serviceList;
        this.context = context;
        this.serviceSelectionListener = listener;
        // The copy is a snapshot taken here; later changes to the caller's list do not reach it.
        this.serviceListCopy.addAll(serviceList);
        // A null selectedServiceID leaves no row checked.
        if(selectedServiceID != null)
            this.selectedServiceID = selectedServiceID;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.offer_name)
        TextView productname;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.productoffer_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows read the caller's list by position, so its order is the display order.
        final Service service = serviceList.get(position);
        final MyViewHolder finalHolder = holder;
        holder.productname.setText(service.getServiceName());
        // Resetting to the empty circle on every bind keeps a recycled row from carrying over
        // another service's check.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        // A row's service ID must be non-null, since equals is called on it. With the selection
        // "s2", only the row whose service ID is "s2" gets the check.
        if(selectedServiceID != null && service.getServiceID().equals(selectedServiceID)){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new ID is stored before the listener runs, so a redraw the listener triggers
                // already checks the tapped row.
                selectedServiceID = service.getServiceID();
                serviceSelectionListener.onServiceSelect(service, finalHolder.getAdapterPosition());
            }
        });

        // The row body selects exactly as the button does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedServiceID = service.getServiceID();
                serviceSelectionListener.onServiceSelect(service, finalHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    /**
     * position comes from getAdapterPosition() at click time and may be -1 if the row has left the
     * adapter.
     */
    public interface ServiceSelectionListener {
        public void onServiceSelect(Service service, int position);
    }
}
