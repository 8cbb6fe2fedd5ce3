/*
 * Inflates the resume-edit layout and fills a horizontal RecyclerView with a work gallery.
 * populateGalleryList wraps each image address from a fixed array in a Workgallery item, adds it
 * to the list, and hands the list to a WorkgalleryAdapter. onCreateView must bind views and create
 * the list before calling populateGalleryList, since that method uses both the bound RecyclerView
 * and the list.
 */
package com.alranix.citizenchat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.WorkgalleryAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Workgallery;

import java.util.ArrayList;

public class SkillsEditResumeFragment extends Fragment {

    private FragmentManager fragmentManager;
    private View view;

    /**
     * Created anew on each onCreateView, so recreating the view does not append the gallery items
     * twice.
     */
    ArrayList<Workgallery> workGaleeryImageArrayList;
    WorkgalleryAdapter workGalleryImageAdapter;
    @BindView(R.id.recycler_view_gallery)
    RecyclerView RecyclerviewWorkGallery;
    PrefManager prefManager;


    public SkillsEditResumeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_profile_edit_resume, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        ButterKnife.bind(this, view);
        prefManager = PrefManager.getInstance();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must exist before populateGalleryList, which adds to it without a null check.
        workGaleeryImageArrayList = new ArrayList<>();
        populateGalleryList();
        return view;

    }

    public void populateGalleryList() {
        // Seven entries, all the same address, so the gallery shows seven copies of one image.
        String[] strings = new String[]{
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350",
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350",
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350",
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350",
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350",
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350",
                "https://images.pexels.com/photos/1039302/pexels-photo-1039302.jpeg?auto=compress&cs=tinysrgb&h=350"
        };

        // One Workgallery per entry, with the address stored as its image name; seven entries give
        // seven items.
        for (int i = 0; i < strings.length; i++) {
            Workgallery menuItem = new Workgallery();
            menuItem.setImgName(strings[i]);
            workGaleeryImageArrayList.add(menuItem);
        }

        // The adapter is built from the list after it is fully filled; the third argument is
        // passed as null.
        workGalleryImageAdapter = new WorkgalleryAdapter(workGaleeryImageArrayList, getContext(), null);
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not trigger a re-measure of the view.
        RecyclerviewWorkGallery.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        RecyclerviewWorkGallery.setLayoutManager(mLayoutManager);
        RecyclerviewWorkGallery.setItemAnimator(new DefaultItemAnimator());

        //specify an adapter
        RecyclerviewWorkGallery.setAdapter(workGalleryImageAdapter);


    }



}
