/*
 * Shows language names as chips that can be filtered by text and tapped, reporting taps to a
 * LanguageMultipleSelectionListener. Rows are drawn from languageList, the caller's own list,
 * while filter rebuilds that list from languageListCopy, a snapshot taken in the constructor. A
 * chip is highlighted when its position equals selectedIndex or its LanguageName has
 * selectedStatus set.
 */
package com.alranix.citizenchat.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.LanguageName;

import java.util.ArrayList;
import java.util.List;

public class LanguageMultipleNameinMomentsAdapter extends RecyclerView.Adapter<LanguageMultipleNameinMomentsAdapter.MyViewHolder> {

    /**
     * Static, so one value is shared by every instance; -1 matches no position, leaving
     * selectedStatus as the only source of highlight until it is changed.
     */
    static int selectedIndex = -1;
    private List<LanguageName> languageList;
    Context context;
    LanguageMultipleSelectionListener languageSelectionListener;
    /**
     * Items added to languageList after construction are not in this snapshot, so the next filter
     * call drops them.
     */
    private List<LanguageName> languageListCopy = new ArrayList<>();

    public LanguageMultipleNameinMomentsAdapter(List<LanguageName> languageList, Activity context, LanguageMultipleSelectionListener languageSelectionListener) {
        this.languageList = languageList;
        this.context = context;
        this.languageSelectionListener = languageSelectionListener;
        languageListCopy.addAll(languageList);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_nameitem_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Clears the caller's list in place and refills it. An empty query restores every item;
     * otherwise matching is a case-insensitive substring test, so "en" keeps "English" and
     * "French". Matches get setIndex 0, 1, 2 in filtered order, which changes the shared
     * LanguageName objects; a null query throws.
     */
    public void filter(String queryText) {
        languageList.clear();
        if (queryText.isEmpty()) {
            languageList.addAll(languageListCopy);
        } else {
            queryText = queryText.toLowerCase();
            int i = 0;
            for (LanguageName contact : languageListCopy) {
                if (contact.getLanguagename().toLowerCase().contains(queryText)) {

                    contact.setIndex(i);
                    languageList.add(contact);
                    i++;


                }
            }
        }
        // Full refresh because the filtered list can differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final LanguageName language = languageList.get(holder.getAdapterPosition());
        holder.languageName.setText(language.getLanguagename());


        // The position highlight is applied first; selectedStatus below can only add the
        // highlight, never remove it.
        if (holder.getAdapterPosition() == selectedIndex) {
            holder.languagelayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_filled_colorblue));
            holder.languageName.setTextColor(context.getResources().getColor(R.color.colorWhite));

        } else {
            holder.languagelayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_grey));
            holder.languageName.setTextColor(context.getResources().getColor(R.color.colorGrey));

        }
        if (language.isSelectedStatus()) {
            holder.languagelayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_filled_colorblue));
            holder.languageName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }


        holder.languageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text and layout both report the LanguageName captured at bind with the position
                // read at tap time, so a tap anywhere on the chip counts.
                languageSelectionListener.onLanguageSelected(language, holder.getAdapterPosition());
            }
        });

        holder.languagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageSelectionListener.onLanguageSelected(language, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.languagelayout)
        ConstraintLayout languagelayout;
        @BindView(R.id.language_name)
        TextView languageName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface LanguageMultipleSelectionListener {
        void onLanguageSelected(LanguageName languageName, int position);
    }

}
