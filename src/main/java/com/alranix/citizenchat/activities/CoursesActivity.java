/*
 * Shows the activity_courses layout and binds its clicks: the back button closes the screen and
 * the search icon opens CourseSearchActivity.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alranix.citizenchat.R;

public class CoursesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courses);
        // Binding has to come after setContentView, or the back_btn and img_search ids cannot be
        // found.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void backBtnClicked() {
        super.onBackPressed();
    }

    @OnClick(R.id.img_search)
    public void searchBtnClicked() {
        startActivity(new Intent(this, CourseSearchActivity.class));
    }
}
