/*
 * Lists orders from a List of Order_Item_Model, with one data-bound list_group row per entry.
 * onBindViewHolder copies the number, date, total, ship-to and status into the row, and puts the
 * order id in the items field. Tapping the order info area starts Ced_OrderView with that order id
 * under the extra "orderid". The list is read again on every bind and every count.
 */
package com.alranix.citizenchat.ui.orderssection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.ListGroupBinding;
import com.alranix.citizenchat.ui.orderssection.activity.Ced_OrderView;
import com.alranix.citizenchat.ui.orderssection.activity.Order_Item_Model;

import java.util.List;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderRecyclerAdapter.OrderViewHolder> {
    private final Context context;
    /**
     * The field is public and not final, and getItemCount and onBindViewHolder read it on each
     * call, so whatever list is assigned here is what later binds show.
     */
    public List<Order_Item_Model> data;

    public OrderRecyclerAdapter(Context c, List<Order_Item_Model> dataObject) {
        context = c;
        data = dataObject;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListGroupBinding listGroupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_group, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(listGroupBinding);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderViewHolder holder, int position) {
        try {

            // The model is captured in the click lambda, so a tap uses this row's order id. Each
            // new bind replaces the listener with one for the newly bound model.
            final Order_Item_Model item_model = data.get(position);

            holder.listGroupBinding.orderId.setText(item_model.getNumber());
            holder.listGroupBinding.orderDate.setText(item_model.getDate());
            holder.listGroupBinding.amountTextValue.setText(item_model.getTotal_amount());
            holder.listGroupBinding.shipToTextValue.setText(item_model.getShip_to());
            holder.listGroupBinding.orderStatusTextValue.setText(item_model.getOrder_status());
            // The items field shows getOrder_id(), the same value passed as "orderid" when the row
            // is tapped.
            holder.listGroupBinding.itemsTextValue.setText(item_model.getOrder_id());

            holder.listGroupBinding.orderInfo.setOnClickListener(v -> {
                Intent intent = new Intent(context, Ced_OrderView.class);
                intent.putExtra("orderid", item_model.getOrder_id());
                context.startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public ListGroupBinding listGroupBinding;


        public OrderViewHolder(ListGroupBinding listGroupBinding1) {
            super(listGroupBinding1.getRoot());
            listGroupBinding = listGroupBinding1;

        }
    }
}
