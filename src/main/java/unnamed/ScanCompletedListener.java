/*
 * A callback for a finished media scan that writes the scanned path and its content URI to the log
 * under the player's tag.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.selmeria.hdmxplayer.activity.XNXActivityPlayer;

/** Logs where the media store put a screenshot the player saved. */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    private final XNXActivityPlayer player;

    public ScanCompletedListener(XNXActivityPlayer player) {
        this.player = player;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only logs; nothing in the player changes when the scan completes.
        Log.i(player.logTag, "Scanned " + path + ": " + uri);
    }
}
