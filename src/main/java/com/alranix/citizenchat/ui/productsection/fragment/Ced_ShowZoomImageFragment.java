/*
 * Displays one image full-size. The URL comes from the "current" argument, and Glide loads it into
 * the image view, showing a placeholder while loading and on failure. The cross button triggers
 * the host activity's back handling.
 */
package com.alranix.citizenchat.ui.productsection.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alranix.citizenchat.R;
import com.alranix.citizenchat.databinding.MagenativeFragmentShowZoomImageBinding;

public class Ced_ShowZoomImageFragment extends Fragment {

    public Ced_ShowZoomImageFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requireArguments throws if the fragment was created without arguments; the pager adapter
        // in Ced_ZoomImagePagerActivity sets this key for each page.
        String currenturl = requireArguments().getString("current");
        MagenativeFragmentShowZoomImageBinding magenativeFragmentShowZoomImageBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.magenative_fragment_show_zoom_image, null, false);

        magenativeFragmentShowZoomImageBinding.MageNativeCross.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        Log.e("frozen", "current_url=== " + currenturl);
        // Tied to the activity's lifecycle rather than the fragment's, so the request is cleared
        // when the activity is destroyed.
        Glide.with(requireActivity())
                .load(currenturl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(magenativeFragmentShowZoomImageBinding.MageNativeImage);

        return magenativeFragmentShowZoomImageBinding.getRoot();
    }
}
