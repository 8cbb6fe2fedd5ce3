/*
 * Shows a group chat member list built from three fixed entries, with a confirmation popup opened
 * by the remove icon. The saved language and dark-mode setting are applied before the layout is
 * inflated, so the layout's strings and theme follow them. One Dialog instance is created in
 * onCreate and reused each time the popup is shown.
 */
package com.alranix.citizenchat.activities;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.ChatGroupAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.ChatGroupModel;
import com.alranix.citizenchat.xmpp.logger.LoggerHelper;

import java.util.ArrayList;
import java.util.Locale;

public class ChatGroupActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<ChatGroupModel> peopleList;


    ImageView removeitem;
    ImageView people_status;

    Dialog epicDialog;
    TextView textTv;
    Button proceedTv;
    Button proceedBtn;
    TextView proceedText;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set and apply language
        prefManager = PrefManager.getInstance();
        // Must come after prefManager is assigned, because applyLanguage reads the selected
        // language from it.
        applyLanguage();

        // Any stored value other than "on", for example "off" or an empty string, selects light
        // mode.
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }


        // Inflated only after the locale and night mode are set, so the views pick up both.
        setContentView(R.layout.activity_groupchat);

        // Created once and reused; ShowProceedpopup resets its content each time it is shown.
        epicDialog = new Dialog(this);
        removeitem = findViewById(R.id.removeitem);

        removeitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowProceedpopup();
            }
        });


        recyclerView = findViewById(R.id.rv);

        peopleList = new ArrayList<>();

        // The list is built in memory; the first entry is the current user and has an empty
        // location.
        peopleList.add(new ChatGroupModel(R.drawable.profile_pic, "You", "", R.mipmap.done));

        peopleList.add(new ChatGroupModel(R.drawable.profile_pic, "Ronald", "USA", R.mipmap.done));

        peopleList.add(new ChatGroupModel(R.drawable.profile_pic, "Dr B R Ambadkar", "Kanada", R.mipmap.done));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives this list instance, so later changes to peopleList affect what it
        // shows.
        ChatGroupAdapter adapter = new ChatGroupAdapter(this, peopleList);
        recyclerView.setAdapter(adapter);


    }

    //set and apply language
    public void applyLanguage() {

        // The stored language code becomes the default Locale and the resources' configuration, so
        // later string lookups and layout inflation use that language.
        Locale myLocale = new Locale(prefManager.getSelectedLanguage());
        LoggerHelper.e("SELELCTED_LANGUAGE", prefManager.getSelectedLanguage());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;


        Resources res = getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = myLocale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());

    }

    //show proceed popup
    public void ShowProceedpopup() {
        // Setting the content view again on every call replaces the dialog's views, so the views
        // are looked up again; the proceed button only dismisses the dialog.
        epicDialog.setContentView(R.layout.exit_group_popup);
        textTv = epicDialog.findViewById(R.id.textTV);
        proceedTv = epicDialog.findViewById(R.id.proceedTv);
        proceedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epicDialog.dismiss();
            }
        });

        epicDialog.show();

    }
}
