// TEMP placeholder
package com.selmeria.hdmxplayer.activity;

import androidx.appcompat.app.AppCompatActivity;

public class XNXActivityVideoList extends AppCompatActivity {
}
