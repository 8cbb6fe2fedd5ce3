/*
 * Shows payment-method strings in a RecyclerView. onCreateViewHolder inflates the rv_paymethod
 * data-binding layout once per holder, and onBindViewHolder hands the string at each position to
 * that holder's binding. Recycled holders are simply rebound with new data.
 */
package com.alranix.citizenchat.ui.checkoutsection.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.RvPaymethodBinding;

import java.util.ArrayList;

public class RVAdapterSummeryPayMethod extends RecyclerView.Adapter<RVAdapterSummeryPayMethod.ViewHolder> {
    /**
     * Only the caller's list reference is stored, so later changes to it appear only after the
     * adapter is notified.
     */
    private  ArrayList<String> paymentMethodList;

    public RVAdapterSummeryPayMethod(ArrayList<String> paymentMethodList){
        this.paymentMethodList = paymentMethodList;
    }

    @Override
    public RVAdapterSummeryPayMethod.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        RvPaymethodBinding rvPaymethodBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_paymethod,parent,false);
        return new RVAdapterSummeryPayMethod.ViewHolder(rvPaymethodBinding);
    }

    @Override
    public void onBindViewHolder(RVAdapterSummeryPayMethod.ViewHolder holder, int position) {
        holder.binding.setSetData(paymentMethodList.get(position));

    }

    @Override
    public int getItemCount() {
        // The row count matches the list, which keeps every position passed to get() in range.
        return paymentMethodList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RvPaymethodBinding binding;
        public ViewHolder(RvPaymethodBinding rvItemBinding) {
            super(rvItemBinding.getRoot());
            this.binding=rvItemBinding;
        }
    }
}
