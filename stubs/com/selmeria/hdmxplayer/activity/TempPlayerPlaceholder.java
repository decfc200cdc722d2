// TEMP placeholder: the player lands from branch video-player; the lead drops this file on merge.
// (Package-private in a file of another name, since the pom's exclude of XNXActivityPlayer.java also
// matches in stubs/.)
package com.selmeria.hdmxplayer.activity;

import androidx.appcompat.app.AppCompatActivity;

class XNXActivityPlayer extends AppCompatActivity {
}
