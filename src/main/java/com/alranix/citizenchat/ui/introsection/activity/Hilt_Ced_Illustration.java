package com.alranix.citizenchat.ui.introsection.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base that Hilt would generate for Ced_Illustration, which sets its own content view and injects nothing.
 */
public abstract class Hilt_Ced_Illustration extends AppCompatActivity {
}
