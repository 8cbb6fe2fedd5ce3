/*
 * Shows a searchable list of languages, each row with its name and a checkbox icon that reflects
 * the item's selected status. filter rebuilds the displayed list from a full copy taken at
 * construction, and binding reads rows from that displayed list. Taps on a row or its checkbox go
 * to the LanguageSelectionListener; the adapter never changes selectedStatus itself.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.models.LanguageName;

import java.util.ArrayList;
import java.util.List;

public class LanguageNameAdapter extends RecyclerView.Adapter<LanguageNameAdapter.MyViewHolder> {
    /**
     * Displayed rows. This is the very list object the caller passed in, so filter clears and
     * refills the caller's list.
     */
    private List<LanguageName> languageList;
    /**
     * Full set of languages as given at construction, the source every filter draws from.
     */
    private List<LanguageName> languageListCopy = new ArrayList<>();
    Context context;
    LanguageSelectionListener languageSelectionListener;

    public LanguageNameAdapter(List<LanguageName> languageList, Context context, LanguageSelectionListener languageSelectionListener) {
        this.languageList = languageList;
        this.context = context;
        this.languageSelectionListener = languageSelectionListener;
        this.languageListCopy.addAll(languageList);
    }

    @Override
    public LanguageNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_item_layout, parent, false);

        return new LanguageNameAdapter.MyViewHolder(itemView);
    }

    /**
     * text must be non-null. Matching is a case-insensitive substring test on the name. Example:
     * with English, French and Spanish in the copy, "EN" becomes "en" and keeps English with index
     * 0 and French with index 1, while Spanish is dropped. Indices are reassigned only on a
     * non-empty search; empty text restores the whole copy as it is.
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

        // Whole-list refresh, since any number of rows may have come or gone.
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final LanguageNameAdapter.MyViewHolder holder, final int position) {

        final LanguageName languageName = languageList.get(holder.getAdapterPosition());
        holder.languageName.setText(languageName.getLanguagename());
        // Sets the empty box first so a recycled holder does not keep the check from a previous
        // row.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_empty));
        if (languageName.isSelectedStatus()) {
            holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_square));
        }
        // Both the button and the whole row report the same item and its current adapter position.
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageSelectionListener.onLanguageSelected(languageName, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageSelectionListener.onLanguageSelected(languageName, holder.getAdapterPosition());
            }
        });

    }



    @Override
    public int getItemCount() {
        return languageList.size();

    }

    public interface LanguageSelectionListener {
        void onLanguageSelected(LanguageName languageName, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.language_name)
        TextView languageName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
