/*
 * Shows call notifications in a vertical list, seeded with one hard-coded sample entry.
 * notificationasList is a field, so it outlives the view; the sample is added only while the list
 * is still empty, and a recreated view does not duplicate it. recyclerView and
 * NotificationsRecyclerview are found through the same id in the same layout. Both therefore refer
 * to one view, and the later setAdapter call leaves citizenNotificationsAdapter in place over the
 * shared list.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.CitizenNotificationsAdapter;
import com.alranix.citizenchat.models.CitizenNotifications;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.ContextUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class CallsFragment extends Fragment {


    CitizenNotificationsAdapter citizenNotificationsAdapter;


    @BindView(R.id.notifications_recyclerview)
    RecyclerView NotificationsRecyclerview;

    private List<CitizenNotifications> notificationasList = new ArrayList<>();



    private RecyclerView recyclerView;
    private CitizenNotificationsAdapter mAdapter;


    public CallsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calls, container, false);
        ButterKnife.bind(this,view);

        // Must exist before prepareMovieData, which notifies it.
        mAdapter = new CitizenNotificationsAdapter(notificationasList);

        // True only on the first view creation; after that the field still holds the sample.
        if (notificationasList.isEmpty()) {
            prepareMovieData();
        }


        recyclerView = view.findViewById(R.id.notifications_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtils.getApplicationContext());
        // The same manager is set again on the bound field further down, since both fields point
        // to the same view.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        citizenNotificationsAdapter = new CitizenNotificationsAdapter(notificationasList, getContext(), null);
        // Tells the RecyclerView that content changes do not alter its own size.
        NotificationsRecyclerview.setHasFixedSize(true);

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        NotificationsRecyclerview.setLayoutManager(layoutManager);
        NotificationsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Replaces mAdapter on this view; both adapters read notificationasList.
        NotificationsRecyclerview.setAdapter(citizenNotificationsAdapter);



        return view;
    }

    private void prepareMovieData() {
        // The single entry shown: a picture, a name, a status, a time, a call icon and a call
        // type.
        CitizenNotifications notifications = new CitizenNotifications(R.drawable.profile_pic, "alex", "missed Call", "just now", R.drawable.ic_phone_call, "Audio call");
        notificationasList.add(notifications);

        mAdapter.notifyDataSetChanged();
    }
}
