/*
 * Shows a reward screen whose gift box, ribbons, headings and claim button animate in as it opens.
 * onCreate applies the saved language and night mode before inflating the layout, since both
 * affect how it is inflated, and then starts the animations.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class WinScreen extends AppCompatActivity {
    Intent intent;
    PrefManager prefManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager=PrefManager.getInstance();
        applyLanguage();


        /*
        on / off dark mode
         */
        if (prefManager.getDarkModeStatus().equals("on")){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_win_screen);
        AnimateBell();
    }


    /**
     * Each ImageView gets its own animation, while the two text views and the button share one
     * fadeText instance, so those three move and fade together; setAnimation attaches each
     * animation, which starts when the view is first drawn.
     */
    public void AnimateBell() {
        Animation bell_shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_from_down);
        ImageView giftBox = findViewById(R.id.gift_box);
        giftBox.setAnimation(bell_shake);
        Animation topBox = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_from_top);
        ImageView giftRibbons = findViewById(R.id.gift_ribbons);
        giftRibbons.setAnimation(topBox);
        Animation fadeText = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_and_fade);
        TextView congrats = (TextView) findViewById(R.id.congrats);
        TextView congsMsg = (TextView) findViewById(R.id.congratsMessage);
        Button claimReward = findViewById(R.id.claimReward);
        congrats.setAnimation(fadeText);
        congsMsg.setAnimation(fadeText);
        claimReward.setAnimation(fadeText);

    }

    /**
     * Sets the default Locale and this activity's resource locale from the saved language code, so
     * strings in the layout inflated afterward resolve in that language.
     */
    public void applyLanguage(){
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        Locale locale = new Locale(prefManager.getSelectedLanguage());
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
