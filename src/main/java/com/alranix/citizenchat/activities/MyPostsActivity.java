/*
 * Opens a screen that hosts one moments fragment, chosen by the boolean intent extra
 * "isFromHealth", after applying the saved language and dark-mode preferences. The optional
 * "userID" extra decides the arguments that fragment receives. PrefManager must be fetched before
 * the language and theme steps, and userID must be read before the fragment is built. The back
 * button and the system back key both close the activity.
 */
package com.alranix.citizenchat.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.fragments.CCHealthMomentFragment;
import com.alranix.citizenchat.fragments.DailyMomentsUsersFragment;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.Locale;

public class MyPostsActivity extends AppCompatActivity {
    FragmentManager fragmentManager;
    PrefManager prefManager;
    String userID=null;
    @BindView(R.id.back_btn)
    ImageButton back_btn;
    boolean isFromHealth = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_posts);
        prefManager = PrefManager.getInstance();
        // Needs prefManager, so it must follow getInstance().
        applyLanguage();
        if(prefManager.getDarkModeStatus().equals("on"))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Runs after setContentView, since back_btn is looked up in that layout.
        ButterKnife.bind(this);
        // Stays null when the extra is absent, which switches setDefaultFragment to the
        // "isfrommypost" arguments.
        userID = getIntent().getStringExtra("userID");
        isFromHealth = getIntent().getBooleanExtra("isFromHealth",false);
        if(isFromHealth){
            setDefaultFragment(new CCHealthMomentFragment());
        }else{
            setDefaultFragment(new DailyMomentsUsersFragment());
        }


    }

    public void applyLanguage() {
        final Locale locale= new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE",prefManager.getSelectedLanguage());
        // Changes the process-wide default locale, not only this activity's.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;

        DisplayMetrics metrics = res.getDisplayMetrics();
        // Pushes the modified locale into the shared Resources, so later string lookups resolve in
        // the selected language.
        res.updateConfiguration(conf, metrics);
    }
    private void setDefaultFragment(Fragment fragment) {
        final Bundle bundle=new Bundle();
        // With userID "abc" the bundle holds loadUserMoments=true and userID="abc". With no extra
        // it holds only isfrommypost=true.
        if(userID!=null){
            bundle.putBoolean("loadUserMoments",true);
            bundle.putString("userID",userID);
        }
        else {
            bundle.putBoolean("isfrommypost",true);
        }
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }
    public void replaceFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        // The transaction goes on the back stack, but onBackPressed finishes the activity instead
        // of popping it.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
    @OnClick(R.id.back_btn)
    public void backclicked(){
        finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
