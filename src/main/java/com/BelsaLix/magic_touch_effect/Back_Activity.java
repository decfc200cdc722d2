/*
 * Builds one row per entry in the shared promo list, then wires the leave, stay and rate buttons.
 */
package com.BelsaLix.magic_touch_effect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Opened by back on the start screen while online. It offers what the offline exit dialog offers
 * (leave, stay, rate) and lists the promoted apps of Start_Activity.promoAppInfos.
 */
public class Back_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_);

        LinearLayout promoApps = findViewById(R.id.promo_apps);
        for (final AppInfo appInfo : Start_Activity.promoAppInfos) {
            // Inflating with the parent and false applies LinearLayout params to the row without
            // attaching it. The row is attached explicitly once it is filled in.
            View item = getLayoutInflater().inflate(R.layout.promo_app_item, promoApps, false);
            ((TextView) item.findViewById(R.id.app_name)).setText(appInfo.getAppName());
            ((TextView) item.findViewById(R.id.app_desc)).setText(appInfo.getDescription());
            // The logo is shown as a placeholder while the icon loads.
            Glide.with(this).load(appInfo.getAppIcon()).placeholder(R.drawable.logo).into((ImageView) item.findViewById(R.id.logo));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the web form of the store link, so a browser can open it when no
                        // store app is installed. If no app at all handles it, the tap quietly
                        // does nothing.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.getPackageName());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
            promoApps.addView(item);
        }

        findViewById(R.id.back_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the launcher without finishing this screen or the start screen, so the
                // app stays in its task behind.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        });
        findViewById(R.id.back_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only this screen returns to the start screen.
                finish();
            }
        });
        findViewById(R.id.back_rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme is handled only by a store app. Without one, the exception
                    // is swallowed and the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
    }
}
