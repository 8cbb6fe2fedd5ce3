/*
 * Shows a fixed list of salary entries, each with position, experience and salary text. The list
 * is given to the constructor and read directly. getItemCount returns its size, and
 * onBindViewHolder copies the entry at each index into the holder's text views, which MyViewHolder
 * looks up by id once when the row is inflated.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.CompanySalariesInDetailModel;

import java.util.List;

public class CompanySalariesInDetailAdapter  extends RecyclerView.Adapter<CompanySalariesInDetailAdapter.MyViewHolder> {

    private Context mContext;
    private List<CompanySalariesInDetailModel> salaryList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView position, experience, salary;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);

            position = (TextView) view.findViewById(R.id.position);
            experience = (TextView) view.findViewById(R.id.experience);
            salary = (TextView) view.findViewById(R.id.salary);
            // thumbnail is looked up here, but onBindViewHolder never sets it, so it keeps
            // whatever the layout defines.
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

        }
    }


    /**
     * The list is kept as passed, so changes the owner makes to it appear only after a notify call
     * on this adapter.
     */
    public CompanySalariesInDetailAdapter(Context mContext, List<CompanySalariesInDetailModel> salaryList) {
        this.mContext = mContext;
        this.salaryList = salaryList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_salaries_indetail_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // position here is the adapter index into salaryList. It has nothing to do with
        // the holder's TextView of the same name.
        CompanySalariesInDetailModel model = salaryList.get(position);
        holder.position.setText(model.getPosition());
        holder.experience.setText(model.getExperience());
        holder.salary.setText(model.getSalary());


    }

    @Override
    public int getItemCount() {
        return salaryList.size();
    }
}
