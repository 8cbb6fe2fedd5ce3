/*
 * Same full-size image screen as Ced_ShowZoomImageFragment, but inflated from a different layout
 * and without logging. The "current" argument supplies the URL, and Glide loads it with the
 * placeholder shown while loading and on error. The cross button calls the host activity's back
 * handling.
 */
package com.alranix.citizenchat.ui.productsection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.FragmentShowZoomImageBinding;

public class MageNative_ShowZoomImageFragment extends Fragment {

    public MageNative_ShowZoomImageFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Throws IllegalStateException when the fragment was created without arguments, so whoever
        // creates it must set a bundle with the "current" key.
        String currenturl = requireArguments().getString("current");
        FragmentShowZoomImageBinding magenativeFragmentShowZoomImageBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_show_zoom_image, null, false);

        magenativeFragmentShowZoomImageBinding.MageNativeCross.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        Glide.with(requireActivity())
                .load(currenturl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(magenativeFragmentShowZoomImageBinding.MageNativeImage);

        return magenativeFragmentShowZoomImageBinding.getRoot();
    }
}
