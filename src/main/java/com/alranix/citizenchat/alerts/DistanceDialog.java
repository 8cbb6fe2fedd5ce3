/*
 * Lets the user pick one of ten fixed distances from a list and passes the choice to a
 * DistanceNearMeListener. onCreate binds the views and builds the list right away, since no data
 * is fetched. Taps on list rows arrive through OnDistanceClicked and set the selection. The Next
 * button reads that selection.
 */
package com.alranix.citizenchat.alerts;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.DistanceAdapter;
import com.alranix.citizenchat.models.Distance;
import com.alranix.citizenchat.models.DistanceNearMeListener;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;

public class DistanceDialog extends Dialog implements DistanceAdapter.DistanceClickListener {
    public Activity context;
    @BindView(R.id.distance_Recyclerview)
    RecyclerView distanceRecyclerView;
    ArrayList<Distance> distanceArrayList;
    DistanceAdapter distanceAdapter;
    DistanceAdapter.DistanceClickListener distanceClickListener;
    boolean isdistanceSelected = false;
    Distance selectedDistance = null;
    String previousSelected;

    DistanceNearMeListener distanceNearMeListener;

    public DistanceDialog(Activity context, DistanceNearMeListener distanceNearMeListener) {
        super(context);
        this.context = context;
        this.distanceNearMeListener = distanceNearMeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nearme_distance_layout);
        ButterKnife.bind(this);
        distanceArrayList = new ArrayList<Distance>();
        getDistanceList();
    }

    /**
     * Builds ten Distance items with the values "10" through "100" in steps of ten. An item whose
     * value equals previousSelected is marked selected and remembered.
     */
    public void getDistanceList() {
        String[] distanceStrArray = new String[]{"10", "20", "30", "40", "50", "60", "70", "80", "90", "100"};
        for (int i = 0; i < distanceStrArray.length; i++) {
            Distance distance = new Distance();
            distance.setNearDistance(distanceStrArray[i]);
            if (previousSelected != null && previousSelected.equals(distance.getNearDistance())) {
                isdistanceSelected = true;
                distance.setSelectedStatus(true);
                selectedDistance = distance;
            }
            distanceArrayList.add(distance);
        }
        // The adapter receives the selected Distance object, or null, and this dialog as its row
        // click listener.
        distanceAdapter = new DistanceAdapter(distanceArrayList, getContext(), selectedDistance, this);
        distanceRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        distanceRecyclerView.setLayoutManager(layoutManager);
        distanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
        distanceRecyclerView.setAdapter(distanceAdapter);
    }

    @Override
    public void OnDistanceClicked(Distance selectedDistannce, int position) {
        isdistanceSelected = true;
        distanceAdapter.notifyDataSetChanged();
        this.selectedDistance = selectedDistannce;

    }

    @OnClick(R.id.distance_next_btn)
    public void nextBtnClicked() {
        if (isdistanceSelected) {
            distanceNearMeListener.distanceNextClicked(selectedDistance);
            LoggerHelper.e("Distance", selectedDistance.getNearDistance());

            dismiss();
        }

    }



    public interface DistanceClickListener {

        void OnDistanceClicked();
    }
}
