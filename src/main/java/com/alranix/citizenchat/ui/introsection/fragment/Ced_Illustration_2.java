/*
 * Builds an intro page from the magenative_illustraion_2 layout, giving four text views one font
 * file name through Ced_FontSetting and fading the image in. It has the same steps as the first
 * illustration fragment, with only the layout resource changed.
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

public class Ced_Illustration_2 extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No state is kept, so savedInstanceState is left to the superclass.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent returns a detached view, which the fragment framework
        // places into container.
        View rootview = inflater.inflate(R.layout.magenative_illustraion_2, null);

        // A layout that lacks any of these ids yields null here, and the later font or animation
        // call would then throw.
        ImageView imageView = rootview.findViewById(R.id.MageNative_image);
        TextView get_started = rootview.findViewById(R.id.get_started);

        TextView d1 = rootview.findViewById(R.id.demotext1);
        TextView d2 = rootview.findViewById(R.id.demotext2);
        TextView d3 = rootview.findViewById(R.id.demotext3);

        Ced_FontSetting ced_fontSetting = new Ced_FontSetting();

        // One Ced_FontSetting instance is reused for the four views, each given the same font file
        // name and activity context.
        ced_fontSetting.setFontForTextViews(get_started, "CeliasRegular.ttf", requireActivity());
        ced_fontSetting.setFontForTextViews(d1, "CeliasRegular.ttf", requireActivity());
        ced_fontSetting.setFontForTextViews(d2, "CeliasRegular.ttf", requireActivity());
        ced_fontSetting.setFontForTextViews(d3, "CeliasRegular.ttf", requireActivity());

        //load animation using AnimationUtils class

        Animation fadeInAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.magenative_fade_in);
        // Starting the animation before the view is shown is fine, because it plays once the image
        // is first drawn.
        imageView.startAnimation(fadeInAnimation);
        return rootview;
    }
}
