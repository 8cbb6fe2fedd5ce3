/*
 * Shows each string of a list of known languages as one text cell. Count and text come straight
 * from the list the caller passed, so changes to that list need a notify call to appear.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;

import java.util.ArrayList;

public class LangknwnGridAdapter extends RecyclerView.Adapter<LangknwnGridAdapter.ViewHolder> {

    private static final String TAG="RecyclerLangknwnAdapter" ;
    private ArrayList<String> langsknown = new ArrayList<>();
    private Context context;
    /**
     * Kept by reference, not copied; a null list fails at getItemCount.
     */
    private ArrayList<String> listofLanguagesKnown;

    public LangknwnGridAdapter(ArrayList<String> listofLanguagesKnown, Context context) {
        this.listofLanguagesKnown = listofLanguagesKnown;
        this.context = context;
    }


    @Override
    public LangknwnGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycer_languages_known, parent, false);
        LangknwnGridAdapter.ViewHolder viewHolder = new LangknwnGridAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LangknwnGridAdapter.ViewHolder holder, final int position) {
        // Position indexes the list directly, so the list must not shrink without notifying the
        // adapter.
        holder.tv_langknown.setText(listofLanguagesKnown.get(position));
    }

    @Override
    public int getItemCount() {
        return listofLanguagesKnown.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_langknown;

        public ViewHolder(View itemView) {
            super(itemView);

            // If tv_langknow is missing from recycer_languages_known, this is null and every
            // onBindViewHolder call throws.
            tv_langknown = itemView.findViewById(R.id.tv_langknow);

        }

    }

}
