/*
 * Shows the activity_covid layout and closes it when the back button, bound by ButterKnife after
 * setContentView, is clicked.
 */
package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class CovidActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked(){
        // Uses the superclass back handling, which finishes this screen.
        super.onBackPressed();
    }
}
