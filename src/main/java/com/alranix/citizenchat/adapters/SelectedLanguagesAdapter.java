/*
 * Shows the languages already chosen as rows, each with its name and a remove button. The adapter
 * only reads the list it was given and never changes it. A tap on the button or anywhere on the
 * row passes that language and its current position to the listener, which decides what removal
 * means.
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

public class SelectedLanguagesAdapter extends RecyclerView.Adapter<SelectedLanguagesAdapter.MyViewHolder> {
    Context context;
    RemoveSelectionLanguageListener languageSelectionListener;
    private List<LanguageName> languageList;
    private List<LanguageName> languageListCopy = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so getItemCount and binding always read its current
     * contents.
     */
    public SelectedLanguagesAdapter(List<LanguageName> selectedLanguageList, Context context, RemoveSelectionLanguageListener listener) {
        this.languageList = selectedLanguageList;
        this.context = context;
        this.languageSelectionListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.language_name)
        TextView languageName;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selected_language_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LanguageName language = languageList.get(position);
        final MyViewHolder finalHolder = holder;
        holder.languageName.setText(language.getLanguagename());
        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder when the click happens, not at bind time,
                // so a row that moved since binding still reports where it is now.
                languageSelectionListener.onCloseBtnClicked(language, finalHolder.getAdapterPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row body behaves the same as tapping the remove button.
                languageSelectionListener.onCloseBtnClicked(language, finalHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public interface RemoveSelectionLanguageListener{
        /**
         * position can be RecyclerView.NO_POSITION (-1) if the row was removed or not yet laid out
         * when it was clicked.
         */
        public void onCloseBtnClicked(LanguageName languageName,int position);
    }
}
