/*
 * Shows chat group members with picture, name, place and status icon, plus a marker for members
 * whose relationship status is "YES". onCreateViewHolder inflates a row, builds the holder, binds
 * relationstatusicon, and makes the status icon open a popup. onBindViewHolder copies the
 * ChatGroupModel values into the row and sets the marker's visibility.
 */
package com.alranix.citizenchat.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.ChatGroupModel;

import java.util.ArrayList;

public class ChatGroupAdapter extends RecyclerView.Adapter<ChatGroupAdapter.ViewHolder> {

    private ArrayList<ChatGroupModel> mList;
    private Context mContext;
    private LinearLayout proceed_alert;
    Dialog myDialog;

    public ChatGroupAdapter(Context context, ArrayList<ChatGroupModel> chatgroup)
    {
        this.mContext = context;
        this.mList = chatgroup;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_of_chatgroup,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);
        // The holder constructor fills only the findViewById fields. relationstatusicon is
        // assigned by this call, and onBindViewHolder depends on it being set.
        ButterKnife.bind(viewHolder,view);

        // myDialog is an adapter field replaced for each holder created. Click handlers read it
        // when tapped, so they use the most recently created dialog.
        myDialog = new Dialog(mContext);

        viewHolder.people_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is set again on each tap, so proceedText and ok belong to the fresh
                // layout, and ok is given a handler that dismisses the dialog.
                myDialog.setContentView(R.layout.remove_people_popup);
                TextView proceedText = (TextView)myDialog.findViewById(R.id.proceedText);
                Button ok = (Button)myDialog.findViewById(R.id.proceedBtn);
                Toast.makeText(mContext,"Test click"+viewHolder.getAdapterPosition(),Toast.LENGTH_SHORT).show();
                myDialog.show();

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ChatGroupModel chatGroupModel = mList.get(position);

        ImageView imageView = holder.people_image;
        ImageView status = holder.people_status;
        TextView people_name = holder.people_name;
        TextView people_place = holder.people_place;
        ImageView remove_symbol = holder.people_status;

        // getImage and getStatus are used as drawable resource ids.
        imageView.setImageResource(chatGroupModel.getImage());
        status.setImageResource(chatGroupModel.getStatus());
        people_name.setText(chatGroupModel.getName());
        people_place.setText(chatGroupModel.getPlace());

        // Hiding the marker first means a null relationship status leaves it hidden, even on a
        // recycled row that showed it. The comparison with "YES" is case-sensitive.
        holder.relationstatusicon.setVisibility(View.GONE);

        if (chatGroupModel.getRelationshipStatus() != null) {

            if (chatGroupModel.getRelationshipStatus().equals("YES")) {
                holder.relationstatusicon.setVisibility(View.VISIBLE);
            } else {
                holder.relationstatusicon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView people_image,people_status;
        TextView people_name,people_place;

        @BindView(R.id.relationstatus_img)      ImageView relationstatusicon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            people_image = itemView.findViewById(R.id.people_image);
            people_name = itemView.findViewById(R.id.people_name);
            people_place = itemView.findViewById(R.id.people_place);
            people_status = itemView.findViewById(R.id.people_status);
            // proceed_alert is an adapter field, so each new holder overwrites it with its own
            // row's view.
            proceed_alert = itemView.findViewById(R.id.proceed_alert);
        }
    }
}
