/*
 * Lists currencies with a check mark beside the selected one, filters them by name, and tells a
 * listener when the user picks one. The adapter shows currencyNameList, the same list object the
 * caller passed in, while currencyNameListcopy keeps a snapshot of the starting entries. filter
 * rebuilds the shown list from that snapshot and redraws. A pick stores its id in
 * selectedCurrencyID, so the check mark moves once the rows are bound again.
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
import com.alranix.citizenchat.models.CurrencyName;

import java.util.ArrayList;
import java.util.List;

public class CurrencyNameAdapter extends RecyclerView.Adapter<CurrencyNameAdapter.MyViewHolder> {

    private List<CurrencyName> currencyNameList;
    /**
     * Snapshot taken in the constructor; entries added to the caller's list later never reach it,
     * and filter always starts from it.
     */
    private List<CurrencyName> currencyNameListcopy = new ArrayList<>();
    Context context;
    String selectedCurrencyID = null;
    CurrencySelectionListener currencySelectionListener;

    public CurrencyNameAdapter(List<CurrencyName> currencyNameList, Context context, CurrencySelectionListener currencySelectionListener, String selectedCurrencyID) {
        this.currencyNameList = currencyNameList;
        this.context = context;
        this.currencySelectionListener = currencySelectionListener;
        this.currencyNameListcopy.addAll(currencyNameList);
        // A null id leaves every row unchecked.
        if(selectedCurrencyID!=null){
            this.selectedCurrencyID = selectedCurrencyID;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.currency_name)
        TextView currencyname;
        @BindView(R.id.selected_btn)
        ImageButton selectedButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.currencylayout, parent, false);
        System.out.println("===============in layout===============");
        return new MyViewHolder(view);
    }

    /**
     * Keeps entries whose name contains the text, ignoring case: "EU" becomes "eu" and keeps
     * "Euro". An empty string restores every snapshot entry, and a null argument throws at
     * isEmpty. Because currencyNameList is cleared and refilled in place, the caller's list
     * changes too.
     */
    public void filter(String charText) {
        currencyNameList.clear();
        if (charText.isEmpty()) {
            currencyNameList.addAll(currencyNameListcopy);
        } else {
            charText = charText.toLowerCase();
            for (CurrencyName wp : currencyNameListcopy) {
                if (wp.getCurrencyname().toLowerCase().contains(charText)) {
                            currencyNameList.add(wp);
                }
            }
        }
        // Full redraw, because the list may have shrunk or grown by any amount.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument.
        CurrencyName currencyName = currencyNameList.get(holder.getAdapterPosition());

        holder.currencyname.setText(currencyName.getCurrencyname());
        // Resets to the gray ring first, because a recycled holder may still show another row's
        // check mark.
        holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.rounded_circle_gray_border));

        if(selectedCurrencyID!=null){
            if(currencyName.getCurrencyID().equals(selectedCurrencyID)){
                holder.selectedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_country_checked));
            }
        }

        holder.selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stores the id and calls the listener. Nothing is redrawn here, so the check
                // mark on screen stays where it was until rows bind again, for example after
                // filter.
                selectedCurrencyID = currencyName.getCurrencyID();
                currencySelectionListener.onCurrencySelected(currencyName, holder.getAdapterPosition());
            }
        });

        // Tapping anywhere on the row does the same as tapping the button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCurrencyID = currencyName.getCurrencyID();
                currencySelectionListener.onCurrencySelected(currencyName, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the snapshot.
        return currencyNameList.size();
    }

    public interface CurrencySelectionListener{
        public void onCurrencySelected(CurrencyName currencyName, int position);
    }
}
