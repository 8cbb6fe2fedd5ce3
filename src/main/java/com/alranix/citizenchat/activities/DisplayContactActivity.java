package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alranix.citizenchat.R;
import com.alranix.citizenchat.adapters.PersonContactAdapter;
import com.alranix.citizenchat.helpers.PrefManager;
import com.alranix.citizenchat.models.PersonContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks phone contacts (READ_CONTACTS is granted by ConnectionActivity before this opens) and
 * sends them the app invitation by SMS.
 */
public class DisplayContactActivity extends AppCompatActivity implements PersonContactAdapter.PersonContactListener {
    PrefManager prefManager;
    List<PersonContact> personContactList = new ArrayList<>();
    List<String> selectedNumbers = new ArrayList<>();
    PersonContactAdapter personContactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefManager.getInstance();
        if (prefManager.getDarkModeStatus().equals("on")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.activity_display_contact);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.invite_btn).setOnClickListener(v -> sendInvitation());
        loadContacts();
        personContactAdapter = new PersonContactAdapter(personContactList, this, this, false);
        RecyclerView contactsRecyclerView = findViewById(R.id.contacts_recyclerview);
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsRecyclerView.setAdapter(personContactAdapter);
        EditText searchContacts = findViewById(R.id.search_contacts);
        searchContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                personContactAdapter.filter(s.toString());
            }
        });
    }

    private void loadContacts() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            PersonContact personContact = new PersonContact();
            personContact.setName(cursor.getString(0) != null ? cursor.getString(0) : "");
            personContact.setMobile(cursor.getString(1));
            personContactList.add(personContact);
        }
        cursor.close();
    }

    @Override
    public void personContacted(int position, Boolean isSelected) {
        String mobile = personContactList.get(position).getMobile();
        if (isSelected) {
            selectedNumbers.add(mobile);
        } else {
            selectedNumbers.remove(mobile);
        }
    }

    public void sendInvitation() {
        if (selectedNumbers.isEmpty()) {
            return;
        }
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", selectedNumbers)));
        smsIntent.putExtra("sms_body", getString(R.string.invitationmsg));
        startActivity(smsIntent);
        finish();
    }
}
