/*
 * Lists helplines in a RecyclerView, with each row showing a country name and a phone number.
 * Tapping a row opens the dialer with that number filled in, started through the context passed to
 * the constructor.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.Helpline;

import java.util.List;

public class HelplineListAdapter extends RecyclerView.Adapter<HelplineListAdapter.MyViewHolder> {
    private List<Helpline> helplineList;
    Context context;
    public HelplineListAdapter(List<Helpline> helplineList, Context context)
    {
        // The list is stored as given, and its size is the item count.
        this.helplineList=helplineList;
        this.context=context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_name)
        TextView countryName;
        @BindView(R.id.helpline_number)
        TextView helplineNumber;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.helpline_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument. The click
        // listener captures this Helpline, so a tap dials the number bound at that time.
        Helpline helpline = helplineList.get(holder.getAdapterPosition());
        holder.countryName.setText(helpline.getCountryName());
        holder.helplineNumber.setText(helpline.getMobileNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_DIAL opens the dialer with a tel: URI built from the number, such as
                // "tel:112", without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+helpline.getMobileNumber()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return helplineList.size();
    }
}
