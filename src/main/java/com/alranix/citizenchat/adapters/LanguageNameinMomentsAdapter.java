/*
 * Shows a searchable single-choice list of languages. The row whose language ID equals
 * selectLanguage gets a filled blue background and white text, and every other row a grey border
 * and grey text. filter rebuilds the displayed list from a copy taken at construction. A tap on
 * the name or on the row stores that language's ID and position, then reports the item and
 * position to the LanguageSingleSelectionListener.
 */
package com.alranix.citizenchat.adapters;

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

public class LanguageNameinMomentsAdapter extends RecyclerView.Adapter<LanguageNameinMomentsAdapter.MyViewHolder> {
    /**
     * Same list object the caller passed in; filter clears and refills it.
     */
    private List<LanguageName> languageList;
    private List<LanguageName> languageListCopy = new ArrayList<>();
    Context context;
    LanguageSingleSelectionListener languageSelectionListener;
    /**
     * static, so every instance of this adapter shares one value. It is set to the tapped row's
     * adapter position.
     */
    static int selectedIndex = -1;
    /**
     * ID of the highlighted language; while null, no row is highlighted.
     */
    String selectLanguage = null;

    public LanguageNameinMomentsAdapter(List<LanguageName> languageList, String selectLanguage,Context context, LanguageSingleSelectionListener languageSelectionListener) {
        this.languageList = languageList;
        this.selectLanguage = selectLanguage;
        this.context = context;
        this.languageSelectionListener = languageSelectionListener;
        this.languageListCopy.addAll(languageList);
    }

    @Override
    public LanguageNameinMomentsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_singleitem_layout, parent, false);

        return new LanguageNameinMomentsAdapter.MyViewHolder(itemView);
    }

    /**
     * Case-insensitive substring match on the name against the construction-time copy; matches get
     * consecutive indices from 0. Example: "Fr" keeps only names containing "fr". Empty text
     * restores the whole copy without touching indices, and null text throws.
     */
    public void filter(String text) {
        languageList.clear();
        if(text.isEmpty()){
            languageList.addAll(languageListCopy);
        } else{
            text = text.toLowerCase();
            int index = 0;
            for(LanguageName languageName: languageListCopy){
                if(languageName.getLanguagename().toLowerCase().contains(text)){
                    languageName.setIndex(index);
                    languageList.add(languageName);
                    index+=1;
                }
            }
        }

        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final LanguageNameinMomentsAdapter.MyViewHolder holder, final int position) {

        final LanguageName languageName = languageList.get(holder.getAdapterPosition());
        holder.languageName.setText(languageName.getLanguagename());

        // Both branches set the background and the text color, so a recycled holder never keeps
        // the look of its previous row. Example: selectLanguage "fr" highlights only the item
        // whose getLanguageID() equals "fr".
        if (selectLanguage != null && selectLanguage.equals(languageName.getLanguageID())) {
            holder.languagelayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_filled_colorblue));
            holder.languageName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else{
            holder.languagelayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_grey));
            holder.languageName.setTextColor(context.getResources().getColor(R.color.colorGrey));
        }

        // Records the choice in selectLanguage, which the check above reads the next time a row is
        // bound, then reports the item and its position.
        holder.languageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = holder.getAdapterPosition();
                selectLanguage = languageName.getLanguageID();
                languageSelectionListener.onLanguageSelected(languageName, holder.getAdapterPosition());
            }
        });

        // Same effect as tapping the name, so a tap anywhere on the row selects it.
        holder.languagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = holder.getAdapterPosition();
                selectLanguage = languageName.getLanguageID();
                languageSelectionListener.onLanguageSelected(languageName, holder.getAdapterPosition());
            }
        });


    }



    @Override
    public int getItemCount() {
        return languageList.size();

    }

    public interface LanguageSingleSelectionListener {
        void onLanguageSelected(LanguageName languageName, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.languagelayout)
        ConstraintLayout languagelayout;
        @BindView(R.id.language_name)
        TextView languageName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
