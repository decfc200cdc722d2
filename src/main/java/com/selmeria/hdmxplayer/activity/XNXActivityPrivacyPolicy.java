/*
 * Shows the privacy policy page in a WebView behind a modal loading dialog. onCreate sets the
 * status bar for the NightOwl mode, shows the dialog and then starts the load. The WebViewClient
 * closes the dialog when a page finishes and decides where each followed link opens.
 */
package com.selmeria.hdmxplayer.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.BelsaLix.magic_touch_effect.R;
import com.asha.nightowllib.NightOwl;

import androidx.appcompat.app.AppCompatActivity;

public class XNXActivityPrivacyPolicy extends AppCompatActivity {

    public WebView webView;
    /**
     * Shown just before loadUrl. It is dismissed by onPageFinished, or by onDestroy if the page
     * never finishes.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onBackPressed() {
        // Back closes the whole screen instead of stepping through pages opened inside the
        // WebView.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NightOwl.owlBeforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_privacy_policy);
        NightOwl.owlAfterCreate(this);

        if (NightOwl.owlCurrentMode() == 1) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the light-status-bar flag and the icons
            // draw light on the dark colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        else {

            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        loadingDialog = new ProgressDialog(this);

        WebSettings webSettings;
        webView = findViewById(R.id.wvPrivacyPolicy);
        webSettings = webView.getSettings();
        // The policy page may run scripts, and those scripts may open windows without a user
        // gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Later pages reached by links also finish here, so the dialog is dismissed only
                // while it is still up.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links stay inside the WebView. Other schemes, such as mailto: or tel:, are
                // handed to an external VIEW intent; one that no app handles is ignored.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true tells the WebView the URL is handled, so it does not try to load
                // it itself.
                return true;
            }
        });
        loadingDialog.setMessage("Loading...");
        // A touch outside the dialog does not close it, so it normally stays up until the first
        // page finishes.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        webView.loadUrl("https://policy-host.example/privacy-policy/downloader_privacy_policy.html");

    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);
    }

    // A page still loading leaves the dialog showing; it closes with the screen.
    @Override
    public void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }

}
