/*
 * Builds the third intro page by inflating magenative_illustraion_3, setting one font file name on
 * four text views via Ced_FontSetting, and fading the image in. Its steps match the other
 * illustration fragments, and only the layout resource differs.
 */
package com.alranix.citizenchat.ui.introsection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.utils.Ced_FontSetting;

public class Ced_Illustration_3 extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the superclass setup runs here, and no fragment state is created or restored.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is returned unattached, so the fragment framework attaches it to container.
        View rootview = inflater.inflate(R.layout.magenative_illustraion_3, null);

        // These lookups rely on the layout defining each id, since a null result would throw a
        // NullPointerException further down.
        ImageView imageView = rootview.findViewById(R.id.MageNative_image);
        TextView get_started = rootview.findViewById(R.id.get_started);

        TextView d1 = rootview.findViewById(R.id.demotext1);
        TextView d2 = rootview.findViewById(R.id.demotext2);
        TextView d3 = rootview.findViewById(R.id.demotext3);

        Ced_FontSetting ced_fontSetting = new Ced_FontSetting();

        // requireActivity() would throw if the fragment were detached, but onCreateView runs only
        // while it is attached.
        ced_fontSetting.setFontForTextViews(get_started, "CeliasRegular.ttf", requireActivity());
        ced_fontSetting.setFontForTextViews(d1, "CeliasRegular.ttf", requireActivity());
        ced_fontSetting.setFontForTextViews(d2, "CeliasRegular.ttf", requireActivity());
        ced_fontSetting.setFontForTextViews(d3, "CeliasRegular.ttf", requireActivity());

        //load animation using AnimationUtils class

        Animation fadeInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.magenative_fade_in);
        // The image fades in again every time this method rebuilds the view.
        imageView.startAnimation(fadeInAnimation);

        return rootview;
    }
}
