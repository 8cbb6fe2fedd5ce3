/*
 * Lists salary figures by position and opens CompanySalariesInDetailActivity when a row is tapped.
 * The constructor stores the list that getItemCount and onBindViewHolder read. MyViewHolder finds
 * the three text views by id, and each bind copies one entry's position, experience and salary
 * into them and sets the row's click listener.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.CompanySalariesInDetailActivity;
import com.alranix.citizenchat.models.CompanySalariesPositionModel;

import java.util.List;

public class CompanySalariesPositionAdapter  extends RecyclerView.Adapter<CompanySalariesPositionAdapter.MyViewHolder> {

    private Context mContext;
    private List<CompanySalariesPositionModel> posList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView position, experience, salary;


        public MyViewHolder(View view) {
            super(view);
            // Each new holder overwrites the adapter's mContext with its own view's context, so
            // the click handler starts the activity from the context of the most recently created
            // holder rather than the one given to the constructor.
            mContext = view.getContext();
            position = (TextView) view.findViewById(R.id.position);
            experience = (TextView) view.findViewById(R.id.experience);
            salary = (TextView) view.findViewById(R.id.salary);

        }
    }


    public CompanySalariesPositionAdapter(Context mContext, List<CompanySalariesPositionModel> posList) {
        this.mContext = mContext;
        this.posList = posList;

    }

    public CompanySalariesPositionAdapter() {
        
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_salaries_position_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        CompanySalariesPositionModel model = posList.get(position);
        holder.position.setText(model.getPosition());
        holder.experience.setText(model.getExperience());
        holder.salary.setText(model.getSalary());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so the opened screen is not told which row was
                // tapped.
                Intent intent = new Intent(mContext, CompanySalariesInDetailActivity.class);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return posList.size();
    }
}
