/*
 * Lists one row per ShippingMethods entry in a RecyclerView. Each holder keeps the rv_ship_methods
 * binding made in onCreateViewHolder, and onBindViewHolder rebinds it whenever RecyclerView reuses
 * the holder for another position.
 */
package com.alranix.citizenchat.ui.checkoutsection.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.RvShipMethodsBinding;
import com.alranix.citizenchat.ui.checkoutsection.model.ShippingMethods;

import java.util.ArrayList;

public class RvAdapterSummeryShipMethod extends RecyclerView.Adapter<RvAdapterSummeryShipMethod.ViewHolder> {

    /**
     * Only the reference from the constructor is kept, so edits to the caller's list need an
     * adapter notify call before they show.
     */
    private  ArrayList<ShippingMethods> shippingMethodList;

    public RvAdapterSummeryShipMethod(ArrayList<ShippingMethods> paymentMethodList){
        this.shippingMethodList = paymentMethodList;
    }

    @Override
    public RvAdapterSummeryShipMethod.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RvShipMethodsBinding rvShipMethodsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_ship_methods,parent,false);
        return new RvAdapterSummeryShipMethod.ViewHolder(rvShipMethodsBinding);
    }

    @Override
    public void onBindViewHolder(RvAdapterSummeryShipMethod.ViewHolder holder, int position) {
        // Binds the whole ShippingMethods object, so the layout decides which of its fields to
        // display.
        holder.binding.setSetData(shippingMethodList.get(position));

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows no rows.
        return shippingMethodList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RvShipMethodsBinding binding;
        public ViewHolder(RvShipMethodsBinding rvItemBinding) {
            super(rvItemBinding.getRoot());
            this.binding=rvItemBinding;
        }
    }
}
