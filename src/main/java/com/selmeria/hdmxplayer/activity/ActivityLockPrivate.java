/*
 * Asks for a PIN before the private folder list opens, choosing one of three modes in onCreate
 * from the two values PinPreferences holds: set a new PIN, enter the saved PIN, or confirm a
 * pending one. The mode flags, savedPin and the views are public fields, and the handlers built in
 * onCreate are given the activity itself. openPrivateList and showWrongPin are static helpers that
 * take the activity as their argument. Night mode is applied around super.onCreate and again in
 * onResume.
 */
package com.selmeria.hdmxplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;
import com.selmeria.hdmxplayer.customview.LockEditText;

import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.PinEnteredHandler;
import unnamed.PinPreferences;
import unnamed.PinResetRunnable;

public class ActivityLockPrivate extends AppCompatActivity {

    public LockEditText pinEditText;
    public PinPreferences pinManager;
    /**
     * The string "null" marks an absent PIN, both here and in values read from PinPreferences, so checks
     * compare text rather than references.
     */
    public String savedPin = "null";
    public ImageView backButton;
    public TextView headerText;
    public boolean settingPin, confirmingPin;

    @Override
    public void onBackPressed() {
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NightOwl.owlBeforeCreate(ActivityLockPrivate.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_private_folder);
        NightOwl.owlAfterCreate(ActivityLockPrivate.this);
        // Mode 1 uses the darker status bar colour, and passing 0 clears every system UI flag,
        // including the light status bar flag. The other branch sets that flag for dark status bar
        // icons.
        if(NightOwl.owlCurrentMode() == 1){
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        pinEditText = (LockEditText) findViewById(R.id.et_private_pin);
        backButton = (ImageView) findViewById(R.id.img_back_privateFolder);
        headerText = (TextView) findViewById(R.id.tv_private);
        pinManager = new PinPreferences(ActivityLockPrivate.this);

        // No pin stored: set one; saved pin only: enter it; pending pin: confirm it
        if (pinManager.getPin().equalsIgnoreCase("null") && pinManager.getConfirmPin().equalsIgnoreCase("null")) {
            settingPin = true;
            headerText.setText(R.string.set_your_pin);
        } else if (pinManager.getConfirmPin().equalsIgnoreCase("null")) {
            savedPin = pinManager.getPin();
            headerText.setText(R.string.please_enter_pin);
        } else {
            confirmingPin = true;
            headerText.setText(R.string.conform_pin);
        }

        backButton.setOnClickListener(new BackClickListener(this));

        // If the listener cannot be attached, the screen stays open without PIN handling and only
        // a toast reports it.
        try {
            pinEditText.setOnPinEnteredListener(new PinEnteredHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(ActivityLockPrivate.this, "Some Error Occurs");
        }
    }

    /**
     * finish() runs after startActivity so the lock screen leaves the back stack, and back from
     * the list does not return to it.
     */
    public static void openPrivateList(ActivityLockPrivate instance) {
        Intent intent = new Intent(instance, ActivityPrivateList.class);
        intent.putExtra("FROM", "private");
        instance.startActivity(intent);
        instance.finish();
    }
    /**
     * The field is put into its error state and a snackbar is anchored to it. The PinResetRunnable
     * is then posted to the field's own queue to run 500 ms later.
     */
    public static void showWrongPin(ActivityLockPrivate instance) {
        instance.pinEditText.setError(true);
        AppUtils.showSnackbar(instance, instance.pinEditText, "WRONG PIN TRY AGAIN");
        instance.pinEditText.postDelayed(
                new PinResetRunnable(instance), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);
    }
}
