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
 * A single-choice list of services. The row whose service ID equals selectedProductID shows the
 * check mark.
 */
public class ServiceOfferAdapter extends RecyclerView.Adapter<ServiceOfferAdapter.MyViewHolder> {
    Context context;
    ServiceSelectionListener productSelectionListener;
    String selectedProductID = null;
    private List<Service> productList;
    private List<Service> productListCopy = new ArrayList<>();

    public ServiceOfferAdapter(List<Service> productList, Context context, ServiceSelectionListener listener, String productID) {
        this.productList = productList;
        this.context = context;
        this.productSelectionListener = listener;
        this.productListCopy.addAll(productList);
        // A null productID leaves no row checked.
        if(productID != null)
            this.selectedProductID = productID;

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
        // The service is captured at bind time. The position passed on click is read when the
        // click happens and can be RecyclerView.NO_POSITION.
        final Service product = productList.get(position);
        final MyViewHolder finalHolder = holder;
        holder.productname.setText(product.getServiceName());
        // Reset before the check so a recycled row does not keep an old check mark.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));
        if(selectedProductID != null && product.getServiceID().equals(selectedProductID)){
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
        }
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stored ID changes. The check mark moves when rows rebind, which this
                // adapter does not trigger.
                selectedProductID = product.getServiceID();
                productSelectionListener.onServiceSelect(product, finalHolder.getAdapterPosition());
            }
        });

        // Tapping the row selects the same way as the button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProductID = product.getServiceID();
                productSelectionListener.onServiceSelect(product, finalHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public interface ServiceSelectionListener {
        public void onServiceSelect(Service product, int position);
    }
}
