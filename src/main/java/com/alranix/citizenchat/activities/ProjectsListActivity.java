/*
 * Shows the projects list screen; onCreate only inflates its layout, with no data or listeners
 * wired.
 */
package com.alranix.citizenchat.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alranix.citizenchat.R;

public class ProjectsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects_list);
    }
}
