// TEMP placeholder: the floating player lands from branch video-player; the lead drops this file on merge.
package com.selmeria.hdmxplayer.classes;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FloatingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
