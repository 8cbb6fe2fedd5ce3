/*
 * Lists translator languages by English name and native name, with a filter that narrows the list
 * by name. The list shown is the one passed in. A snapshot taken at construction is the source
 * that filter refills it from.
 */
package com.alranix.citizenchat.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.activities.TranslatorLanguageListActivity;
import com.alranix.citizenchat.models.Language;

import java.util.ArrayList;

public class TranslatorLanguageListAdapter extends RecyclerView.Adapter<TranslatorLanguageListAdapter.MyViewHolder>{
    private ArrayList<Language> dataSet;
    /**
     * Filled once in the constructor, so later changes to the caller's list do not reach it.
     */
    private ArrayList<Language> dataSetCopy = new ArrayList<>();



    public TranslatorLanguageListAdapter(ArrayList<Language> data) {
        this.dataSet = data;
        dataSetCopy.addAll(data);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.languagelistrow, parent, false);

        // One shared listener, taken from the activity's static field, is set on each row when the
        // row is created, not on each bind.
        view.setOnClickListener(TranslatorLanguageListActivity.myOnClickListener);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Empties and refills the caller's list itself. Empty text restores every language; otherwise
     * a name matches by case-insensitive substring, so "ENG" keeps "English". The text must not be
     * null.
     */
    public void filter(String text){
        dataSet.clear();
        if(text.isEmpty()){
            dataSet.addAll(dataSetCopy);
        } else{
            text = text.toLowerCase();
            for(Language item: dataSetCopy){
                if(item.getName().toLowerCase().contains(text)){
                    dataSet.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TextView textViewName = holder.textViewName;
        // Both texts are forced left-to-right and left-aligned, so they keep that layout under a
        // right-to-left locale.
        textViewName.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        textViewName.setText(dataSet.get(listPosition).getName());
        textViewName.setGravity(Gravity.LEFT);
        holder.languageSpecificNameTv.setText(dataSet.get(listPosition).getNativeLanguage());
        holder.languageSpecificNameTv.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        holder.languageSpecificNameTv.setGravity(Gravity.LEFT);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Views are found by id once per holder and reused across binds.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName;
        TextView languageSpecificNameTv;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.textViewName = (TextView) itemView.findViewById(R.id.tvLanguageName);
            this.languageSpecificNameTv = (TextView) itemView.findViewById(R.id.tv_lang_specific_name);

        }
    }
}
