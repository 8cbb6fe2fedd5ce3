/*
 * Shows a fixed list of four prize amounts in a three-column grid. onCreateView inflates and binds
 * the layout, then calls initializeRecyclerView. That method refills prizeArrayList through
 * addPrizes and attaches a new PrizesListAdapter to the grid. There is no network or view-model
 * involvement, so every creation of the view shows the same four amounts.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.PrizesListAdapter;
import com.alranix.citizenchat.models.Prize;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ContestIntroFragment extends Fragment {
    @BindView(R.id.prizes_recyclerview)
    RecyclerView prizesRecyclerView;
    PrizesListAdapter prizesListAdapter;
    ArrayList<Prize> prizeArrayList = new ArrayList<Prize>();
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contest_intro, container, false);
        ButterKnife.bind(this, view);
        initializeRecyclerView();
        return view;
    }

    public void initializeRecyclerView(){
        // The list is cleared first so that each call leaves exactly four prizes in prizeArrayList.
        prizeArrayList.clear();
        addPrizes();
        prizesListAdapter = new PrizesListAdapter(getActivity(), prizeArrayList);
        GridLayoutManager layoutManager;
        // With three columns and four prizes, the fourth prize goes alone on a second row.
        layoutManager=new GridLayoutManager(getActivity(),3);
        prizesRecyclerView.setLayoutManager(layoutManager);
        prizesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        prizesRecyclerView.setAdapter(prizesListAdapter);
        prizesRecyclerView.setNestedScrollingEnabled(false);
    }

    public void addPrizes(){
        // The pattern groups digits by thousands, using the grouping separator of the default
        // locale. Example: 100000 becomes "100,000" in an English locale. The amounts are added
        // from largest to smallest, and that is the order the grid shows.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        Prize card1 = new Prize();

        card1.setAmount(decimalFormat.format(100000));
        prizeArrayList.add(card1);

        Prize card2 = new Prize();
        card2.setAmount(decimalFormat.format(50000));
        prizeArrayList.add(card2);

        Prize card3 = new Prize();
        card3.setAmount(decimalFormat.format(20000));
        prizeArrayList.add(card3);

        Prize card4 = new Prize();
        card4.setAmount(decimalFormat.format(10000));
        prizeArrayList.add(card4);

    }
}
