package com.alranix.citizenchat.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.ContestIntroFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.Contest;
import com.google.gson.Gson;

/**
 * Introduction of one contest, passed as JSON in the "object" extra: its hashtags, terms and how
 * to claim, with the prizes shown by ContestIntroFragment.
 */
public class ContestIntroactivity extends AppCompatActivity {
    PrefManager prefManager;
    Contest contest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_contest_intro);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        contest = new Gson().fromJson(getIntent().getStringExtra("object"), Contest.class);
        if (contest.getHashTagName() != null) {
            ((TextView) findViewById(R.id.hashtags_tv)).setText("#" + TextUtils.join(" #", contest.getHashTagName()));
        }
        ((TextView) findViewById(R.id.tnc_tv)).setText(contest.getTnC());
        ((TextView) findViewById(R.id.how_to_claim_tv)).setText(contest.getHowToClaim());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, new ContestIntroFragment()).commit();
        }
    }
}
