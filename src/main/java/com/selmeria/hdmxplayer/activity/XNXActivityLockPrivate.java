/*
 * Checks a PIN before opening the private list, driven by two mode flags that onCreate sets and
 * the LockEditText callback updates. In set mode the entry is saved and the screen switches to
 * confirm mode. In confirm mode the entry is checked against the saved pin and, on a match, also
 * saved as the confirm pin. In the remaining mode it is checked against the copy held in
 * storedPin. A match starts the private list and closes this screen; a miss briefly flags the
 * field and clears it.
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
import unnamed.PinPreferences;

/**
 * PIN gate for the private folder. The mode is chosen in onCreate from the stored pin and confirm
 * pin; a pin just set moves the screen on to confirming it. The literal string "null" marks a value
 * as unset.
 */
public class XNXActivityLockPrivate extends AppCompatActivity {

    public LockEditText pinInput;
    public ImageView backButton;
    public TextView titleText;
    /**
     * The two flags are never both true: onCreate sets at most one, and set mode clears its own
     * flag when it turns confirm mode on. With both false, the callback checks the entry against
     * storedPin.
     */
    public boolean isConfirmPinMode, isSetPinMode;

    /**
     * Only the enter-pin branch of onCreate overwrites this default, so in set and confirm modes
     * it stays "null" and is never compared.
     */
    public String storedPin = "null";
    public PinPreferences pinPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        NightOwl.owlBeforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_private_folder);
        NightOwl.owlAfterCreate(this);

        // Mode 1 uses colorPrimaryDarkDark with visibility 0, which clears
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status icons draw light. Any other mode sets that
        // flag so the icons draw dark on colorPrimaryDark.
        if (NightOwl.owlCurrentMode() == 1) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        else {

            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        pinInput = (LockEditText)findViewById(R.id.et_private_pin);
        backButton = (ImageView) findViewById(R.id.img_back_privateFolder);
        titleText = (TextView) findViewById(R.id.tv_private);

        pinPrefs = new PinPreferences(XNXActivityLockPrivate.this);

        // No pin stored yet: set one; only a pin stored: enter it; otherwise confirm it
        if (pinPrefs.getPin().equalsIgnoreCase("null") && pinPrefs.getConfirmPin().equalsIgnoreCase("null")) {

            isSetPinMode = true;
            titleText.setText(R.string.set_your_pin);
        }
        else if (pinPrefs.getConfirmPin().equalsIgnoreCase("null")) {

            // Reached when a pin was saved without a confirm pin, for example when the screen
            // closed during confirm mode. The entry is compared with this copy, not with a fresh
            // read.
            storedPin = pinPrefs.getPin();
            titleText.setText(R.string.please_enter_pin);
        }
        else {

            // The checks use equalsIgnoreCase, so "NULL" also counts as unset. Once both values
            // are stored, every later visit lands here, checks against getPin() and saves the
            // confirm pin again.
            isConfirmPinMode = true;
            titleText.setText(R.string.conform_pin);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // The try covers only registering the listener. Exceptions thrown later inside
        // onPinEntered happen outside it and are not caught here.
        try {

            pinInput.setOnPinEnteredListener(new LockEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered(String pin) {

                    if(isSetPinMode) {

                        // Example: entering 1234 saves it, clears the field and retitles the
                        // screen. The next entry must equal the saved 1234 to pass confirm mode.
                        pinPrefs.savePin(XNXActivityLockPrivate.this, pin);
                        isSetPinMode = false;
                        isConfirmPinMode = true;
                        pinInput.clearPin();
                        titleText.setText(R.string.conform_pin);
                    }
                    else if (isConfirmPinMode) {

                        // The pin is read fresh here, so it sees the value saved a moment earlier
                        // in set mode.
                        if (pin.equals(pinPrefs.getPin())) {

                            pinPrefs.saveConfirmPin(XNXActivityLockPrivate.this, pin);
                            openPrivateList(XNXActivityLockPrivate.this);
                        }
                        else
                            showWrongPin(XNXActivityLockPrivate.this);
                    }
                    else {

                        if (pin.equals(storedPin)) {

                            openPrivateList(XNXActivityLockPrivate.this);
                        }
                        else
                            showWrongPin(XNXActivityLockPrivate.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, "Some Error Occurs");
        }

    }

    @Override
    public void onBackPressed() {
        // Sends the back press through the dispatcher, so any registered back callbacks run before
        // the default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public static void openPrivateList(XNXActivityLockPrivate activity) {

        Intent intent = new Intent(activity, XNXActivityPrivateList.class);
        intent.putExtra("FROM", "private");
        activity.startActivity(intent);
        // Finishing removes the lock screen from the back stack, so going back from the list does
        // not return to the PIN prompt.
        activity.finish();
    }

    public static void showWrongPin(final XNXActivityLockPrivate activity) {

        // The error state goes on first and stays until the delayed reset below, so a wrong entry
        // is visible for about half a second.
        activity.pinInput.setError(true);
        AppUtils.showSnackbar(activity, activity.pinInput, "WRONG PIN TRY AGAIN");

        // Posting on the view runs the reset on the UI thread after 500 ms. It clears the entered
        // digits and then the error flag.
        activity.pinInput.postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.pinInput.clearPin();
                activity.pinInput.setError(false);
            }
        }, 500L);

    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);

    }
}
