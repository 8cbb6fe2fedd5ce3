/*
 * Shows message suggestions as tappable chips, with at most one selected at a time through the
 * static selectedIndex. A tap on either the label or its surrounding layout toggles that row's
 * selection and reports the suggestion and the new index to the listener. The adapter makes no
 * redraw call after a tap, so chip colors follow selectedIndex only when rows are bound again.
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
import com.alranix.citizenchat.models.MessageSuggestion;

import java.util.ArrayList;

public class RequestMessageSuggestionsAdapter extends RecyclerView.Adapter<RequestMessageSuggestionsAdapter.MyViewHolder> {
    private ArrayList<MessageSuggestion> suggestionList;
    Context context;
    SuggestionSelectedListener suggestionSelectedListener;
    String selectLanguage = null;
    // Shared across adapter instances; -1 means nothing is selected
    static int selectedIndex =-1;

    public RequestMessageSuggestionsAdapter(ArrayList<MessageSuggestion> suggestionList, Context context, SuggestionSelectedListener suggestionSelectedListener) {
        this.suggestionList = suggestionList;
        this.context = context;
        this.suggestionSelectedListener = suggestionSelectedListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_name)
        TextView category_name;
        @BindView(R.id.categorylayout)
        ConstraintLayout categorylayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_singleitem_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MessageSuggestion messageSuggestion = suggestionList.get(holder.getAdapterPosition());
        holder.category_name.setText(messageSuggestion.getMessage());
        // A filled blue background with white text marks the selected row. Every other row is
        // reset to the grey border, so recycled views never keep a stale highlight.
        if (holder.getAdapterPosition() == selectedIndex)
        {
            holder.categorylayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_filled_colorblue));
            holder.category_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else{
            holder.categorylayout.setBackground(context.getResources().getDrawable(R.drawable.rounded_border_grey));
            holder.category_name.setTextColor(context.getResources().getColor(R.color.colorGrey));
        }
        holder.category_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggles the selection: with selectedIndex at 2, tapping row 3 sets it to 3,
                // while tapping row 2 again sets it to -1.
                if(selectedIndex != holder.getAdapterPosition())
                {
                    selectedIndex = holder.getAdapterPosition();
                }
                else{
                    selectedIndex =-1;
                }
                // On deselect the listener receives -1 instead of the tapped row's position, but
                // it still gets the tapped suggestion.
                suggestionSelectedListener.onSuggestionSelected(messageSuggestion,selectedIndex);
            }
        });
        holder.categorylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same toggle as the label's handler, so a tap anywhere on the chip
                // behaves the same way.
                if(selectedIndex != holder.getAdapterPosition())
                {
                    selectedIndex = holder.getAdapterPosition();
                }
                else{
                    selectedIndex =-1;
                }
                suggestionSelectedListener.onSuggestionSelected(messageSuggestion,selectedIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestionList.size();
    }

    public interface SuggestionSelectedListener {
        void onSuggestionSelected(MessageSuggestion messageSuggestion, int position);
    }
}
