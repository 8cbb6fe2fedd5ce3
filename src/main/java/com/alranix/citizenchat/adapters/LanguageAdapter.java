/*
 * Shows Language items as text badges and reports a tapped row's position to an optional
 * LanguageClickListener. The caller's list is kept and read directly, so the caller maps a
 * reported position back to its item.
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
import com.alranix.citizenchat.models.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    private List<Language> languageList;
    Context context;
    LanguageClickListener languageClickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.badge_name)
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    public LanguageAdapter(List<Language> languageList, Context context, LanguageClickListener languageClickListener) {
        this.languageList = languageList;
        this.context = context;
        this.languageClickListener = languageClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_list_single_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Language language = languageList.get(position);
        holder.title.setText(language.getLanguageName());


        // The listener is set again on every bind, replacing the one from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener taps do nothing.
                if (languageClickListener != null) {
                    // Position is read at tap time, not bind time, so it follows moves; it is
                    // NO_POSITION (-1) if the item was removed and layout has not run yet.
                    languageClickListener.languageClicked(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is now.
        return languageList.size();
    }

    public interface LanguageClickListener {
        void languageClicked(int position);
    }

}
