// TEMP placeholder: the start screen lands from branch video-start; the lead drops this file on merge.
// (Package-private in a file of another name, since the pom's exclude of XNXActivitystart.java also
// matches in stubs/.)
package com.selmeria.hdmxplayer.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

class XNXActivitystart extends AppCompatActivity {
    static String[] getStorageRoots(Context context) {
        return new String[0];
    }
}
