/*
 * Shows a searchable list of languages in a RecyclerView, each row with the native name and the
 * name, and marks the row whose language code equals the stored preferred translation language.
 * The list passed in is the live data set, and a snapshot copy is kept beside it; filter rebuilds
 * the live list from the snapshot and redraws. Text color follows the dark mode preference. Taps
 * are passed to LanguageListener with the language and its current adapter position. The
 * PrefManager used while binding is fetched in the holder constructor, which RecyclerView always
 * runs before the first bind.
 */
package com.alranix.citizenchat.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Language;

import java.util.ArrayList;

public class PreferedLanguageAdapter extends RecyclerView.Adapter<PreferedLanguageAdapter.MyViewHolder> {
    /**
     * Assigned when a holder is created, so it is null until onCreateViewHolder has run once;
     * onBindViewHolder depends on that order.
     */
    private PrefManager prefManager;
    Context context;
    LanguageListener languageListener;
    String userselectedpreferedlanguage;

    /**
     * Snapshot of every language handed to the constructor; filter reads from it, so it must stay
     * unchanged while dataSet is cleared and refilled.
     */
    private ArrayList<Language> dataSetCopy = new ArrayList<>();
    /**
     * The caller's own list, not a copy: filter clears and refills it in place, so the caller's
     * list shows the filtered contents too.
     */
    private ArrayList<Language> dataSet;
    static final int COLOR_BLACK = Color.parseColor("#000000");
    static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLanguageName)
        TextView languagename;
        @BindView(R.id.tv_lang_specific_name)
        TextView languageSpecificNameTv;
        @BindView(R.id.selectedlanguagemark)
        ImageView selectedlanguagemark;
        public MyViewHolder(View itemView) {
            super(itemView);
            prefManager = PrefManager.getInstance();
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Stores only the list; context and languageListener stay null.
     */
    public PreferedLanguageAdapter(ArrayList<Language> data) {
        this.dataSet = data;
        this.dataSetCopy.addAll(data);
    }
    public PreferedLanguageAdapter(ArrayList<Language> data, Context context, LanguageListener languageListener) {
        this.dataSet = data;
        this.context = context;
        this.dataSetCopy.addAll(data);
        this.languageListener = languageListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.languagelistrow, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * characterText must not be null. Example: with English, Spanish and French, "EN" becomes "en"
     * and keeps English and French, since "french" contains "en"; an empty string restores the
     * full snapshot.
     */
    public void filter(String characterText) {
        dataSet.clear();
        if (characterText.isEmpty()) {
            dataSet.addAll(dataSetCopy);
        } else {
            characterText = characterText.toLowerCase();
            for (Language item: dataSetCopy) {
                if (item.getName().toLowerCase().contains(characterText)) {
                    dataSet.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both text colors are set and the tick is hidden on every bind because holders are
        // recycled; without this a row once shown as selected would keep its blue text and tick.
        Language language =  dataSet.get(position);
        holder.selectedlanguagemark.setVisibility(View.GONE);

        if(prefManager.getDarkModeStatus().equals("on")){
            holder.languagename.setTextColor(COLOR_WHITE);
            holder.languageSpecificNameTv.setTextColor(COLOR_WHITE);
        }else{
            holder.languagename.setTextColor(COLOR_BLACK);
            holder.languageSpecificNameTv.setTextColor(COLOR_BLACK);
        }

        // The selected row overrides the dark or light color with blue and shows the tick; this
        // branch needs context to be set.
        if(language.getLanguage().equals(prefManager.getPreferredTranslationLanguageCode())){
            holder.languagename.setTextColor(context.getResources().getColor(R.color.colorBluereward));
            holder.languageSpecificNameTv.setTextColor(context.getResources().getColor(R.color.colorBluereward));
            holder.selectedlanguagemark.setVisibility(View.VISIBLE);
            holder.selectedlanguagemark.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick));
        }
        holder.languagename.setText(dataSet.get(position).getNativeLanguage());
        holder.languagename.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        holder.languagename.setGravity(Gravity.LEFT);

        holder.languageSpecificNameTv.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        holder.languageSpecificNameTv.setGravity(Gravity.LEFT);
        holder.languageSpecificNameTv.setText(dataSet.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time rather than the bound one, so it reflects later
                // moves; it is NO_POSITION (-1) if the item has since been removed.
                languageListener.onLanguageSelected(language,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
    public interface LanguageListener{
        void onLanguageSelected(Language language,int position);
    }

}
