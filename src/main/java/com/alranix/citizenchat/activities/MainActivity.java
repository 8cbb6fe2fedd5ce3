package com.alranix.citizenchat.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only for its simple name, which CommunityChatActivity uses as its log tag. Nothing starts
 * this screen.
 */
public class MainActivity extends AppCompatActivity {
}
