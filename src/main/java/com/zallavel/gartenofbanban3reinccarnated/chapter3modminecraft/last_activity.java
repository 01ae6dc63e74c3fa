/*
 * Shows the end screen's layout and nothing more; it reads nothing from its intent and keeps no
 * state.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * End screen that the exit button of a call screen leads to.
 */
public class last_activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_activity);
    }
}
