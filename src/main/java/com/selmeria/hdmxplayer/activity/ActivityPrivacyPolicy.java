/*
 * Shows a remote privacy policy page in a WebView, with a progress dialog shown from the start of
 * loading until onPageFinished fires. The WebViewClient keeps http and https links inside the
 * WebView and hands any other scheme to the system. Night mode is applied around creation and in
 * onResume, and the back key closes the screen.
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

public class ActivityPrivacyPolicy extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Calling finish() directly means back never steps through the WebView's page history.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NightOwl.owlBeforeCreate(ActivityPrivacyPolicy.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmxplayeractivity_privacy_policy);
        NightOwl.owlAfterCreate(ActivityPrivacyPolicy.this);
        if(NightOwl.owlCurrentMode() == 1){
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkDark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        progressDialog = new ProgressDialog(ActivityPrivacyPolicy.this);
        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            // The error callback is empty, so a failed load leaves the dialog up until
            // onPageFinished, the dialog being cancelled, or onDestroy.
            @SuppressLint({"WrongConstant"})
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }

            public void onPageFinished(WebView webView, String url) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Non-web links are handed to other apps; a link that no app opens is ignored.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load the page itself. A URL starting with
                // "mailto:" matches neither prefix and goes to an ACTION_VIEW intent instead.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from trying a scheme it cannot load, whether or
                // not another app opened the link.
                return true;
            }
        });
        progressDialog.setMessage("Loading...");
        // Only touches outside the dialog are blocked; the dialog is still cancelable, so the back
        // key can close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        webView.loadUrl("https://policies.example/privacy-policy/downloader_privacy_policy.html");
    }

    @Override
    public void onResume() {
        super.onResume();
        NightOwl.owlResume(this);
    }

    // A page still loading leaves the dialog showing; it closes with the screen.
    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
