package com.BelsaLix.magic_touch_effect;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The photo app's hub. */
public class home_activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
