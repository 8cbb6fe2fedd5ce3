/*
 * Supplies a ViewPager2 with one Ced_ProductViewImageVideoShow_Fragment per product media entry.
 * setData must run before the pager asks for the count or for fragments, because img_params and
 * stringArray stay null until then. The page count comes from img_params, but createFragment also
 * reads stringArray at the same position, so images needs at least as many entries as img_params.
 * Each fragment gets its media kind, URL, the full URL array and its position through an arguments
 * bundle.
 */
package com.alranix.citizenchat.ui.productsection.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alranix.citizenchat.ui.productsection.fragment.Ced_ProductViewImageVideoShow_Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class Ced_ProductViewSlider_ImageVideo_New extends FragmentStateAdapter {
    public Context c;
    public ArrayList<LinkedHashMap<String, String>> img_params;
    public ArrayList<String> images;
    public CharSequence[] stringArray;
    public Ced_ProductViewSlider_ImageVideo_New(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
    public void setData(Context c, ArrayList<String> images, ArrayList<LinkedHashMap<String, String>> imgParams) {
        this.c = c;
        this.images = images;
        this.img_params = imgParams;
        // toArray copies the list as it is now, so later edits to images do not reach stringArray
        // until setData is called again.
        stringArray = images.toArray(new String[images.size()]);
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new Ced_ProductViewImageVideoShow_Fragment();
        Bundle bundle = new Bundle();

        // The kind keys are added only when img_params is not empty. For example,
        // {image=external-video, image_url=v} puts image="external-video" and image_url=v. Any
        // value other than "image" or "external-video" adds no kind keys.
        if(img_params.size() > 0) {
            LinkedHashMap<String, String> params = img_params.get(position);
            Log.i("REpo", "images_list "+params.get("image"));
            // Objects.equals accepts a missing "image" key (null) and falls through without adding
            // a kind.
            if (Objects.equals(params.get("image"), "image")) {
                bundle.putString("image", "image");
            }else if(Objects.equals(params.get("image"), "external-video")){
                bundle.putString("image","external-video");
                bundle.putString("image_url",params.get("image_url"));
            }

        }
        bundle.putString("url", String.valueOf(stringArray[position]));
        // The whole URL array and this page's index are passed along with the single url.
        bundle.putCharSequenceArray("stack", stringArray);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Count follows img_params, not images.
        return img_params.size();
    }
}
