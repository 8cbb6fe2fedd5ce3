/*
 * Lists prizes in a RecyclerView, each row showing its rank counted from 1 and its currency
 * followed by its amount. The prize list is held by reference, not copied.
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
import com.alranix.citizenchat.models.Prize;

import java.util.ArrayList;

public class PrizesListAdapter extends RecyclerView.Adapter<PrizesListAdapter.MyViewHolder> {
    Context context;
    ArrayList<Prize> prizeArrayList;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prize_num_tv)
        TextView indexTv;
        @BindView(R.id.prize_money_tv)
        TextView amountTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public PrizesListAdapter(Context context, ArrayList<Prize> prizeArrayList) {
        this.context = context;
        this.prizeArrayList = prizeArrayList;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prize_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Prize prize = prizeArrayList.get(position);
        // Rank is the adapter position plus one, so the first item shows "1". The empty-string
        // prefix turns the int into text, so setText does not treat it as a resource id.
        holder.indexTv.setText(""+(holder.getAdapterPosition()+1));
        // Currency and amount are joined with one space; for example "USD" and 50 display as "USD
        // 50".
        holder.amountTv.setText(prize.getCurrency()+" "+prize.getAmount());

    }

    @Override
    public int getItemCount() {
        return prizeArrayList.size();
    }
}
