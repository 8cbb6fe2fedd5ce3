/*
 * Registration screen for individual accounts that reuses RegistrationActivity's form and adds a
 * switch to business registration.
 */
package com.alranix.citizenchat.activities;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Registration of an individual ("USER") account: RegistrationActivity's form, plus a button that
 * switches to business registration. Views and clicks are bound by UserRegistrationActivity_ViewBinding.
 */
public class UserRegistrationActivity extends RegistrationActivity {
    ConstraintLayout constraintlayout;

    public void businessButtonClicked() {
        // Opens business registration with "typeof_user" set to "HR". This screen is not finished,
        // so back returns to it.
        Intent intent = new Intent(getApplicationContext(), BusinessRegistrationActivity.class);
        intent.putExtra("typeof_user", "HR");
        startActivity(intent);
    }
}
