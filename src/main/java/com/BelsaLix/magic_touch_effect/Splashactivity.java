package com.BelsaLix.magic_touch_effect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The photo app's launcher. It fetches nothing itself, so appListResponse stays null and
 * Start_Activity requests the app list.
 */
public class Splashactivity extends Activity {
    public static String appListResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Start_Activity.class));
        finish();
    }
}
