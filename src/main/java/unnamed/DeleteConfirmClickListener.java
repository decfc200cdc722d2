package unnamed;

import android.content.DialogInterface;
import android.content.UriPermission;
import android.net.Uri;

import com.selmeria.hdmxplayer.activity.ActivityVideoList;
import com.selmeria.hdmxplayer.activity.XNXActivityVideoList;

import java.io.File;
import java.util.List;

/**
 * The delete dialog's "delete": deletes the selected videos, through File on the device storage and
 * through the granted document tree on the SD card, rescans them and takes their rows out of the
 * list. Without a grant it asks for the SD card and keeps the selection, and the activity runs
 * this delete again on it when the grant comes back.
 */
public class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final XNXActivityVideoList activity;
    public ActivityVideoList videoList;

    public DeleteConfirmClickListener(XNXActivityVideoList activity) {
        this.activity = activity;
    }

    public DeleteConfirmClickListener(ActivityVideoList videoList) {
        this.activity = null;
        this.videoList = videoList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (videoList != null) {
            for (VideoItem video : videoList.selectedItems) {
                if (videoList.extractFolderName(video.path).equalsIgnoreCase(videoList.sdcardRoot)) {
                    List<UriPermission> persisted = videoList.getContentResolver().getPersistedUriPermissions();
                    if (persisted.size() > 0 && videoList.isSdcardUri(persisted)) {
                        videoList.deleteVideoFile(videoList, Uri.parse(videoList.prefsManager.getSdCardUri()), video.path);
                    } else {
                        videoList.awaitingDeletePermission = true;
                        videoList.showSdcardHintDialog();
                        return;
                    }
                } else if (new File(video.path).delete()) {
                    videoList.mediaScanner.scanFile(video.path, videoList);
                }
            }
            videoList.adapter.removeVideos(videoList.selectedItems);
            AppUtils.showSnackbar(videoList, videoList.recyclerView, videoList.selectedItems.size() + " Video is Deleted");
            videoList.exitActionMode();
            return;
        }
        for (VideoItem video : activity.selectedVideos) {
            if (activity.getVolumeId(video.path).equalsIgnoreCase(activity.sdCardVolumeId)) {
                List<UriPermission> persistedUris = activity.getContentResolver().getPersistedUriPermissions();
                if (persistedUris.size() > 0 && activity.matchesPersistedUri(persistedUris)) {
                    activity.deleteVideoFile(activity, Uri.parse(activity.prefsHelper.getSdCardUri()), video.path);
                } else {
                    activity.pendingDeleteAfterPermission = true;
                    activity.showSdCardHint();
                    return;
                }
            } else if (new File(video.path).delete()) {
                activity.mediaScanner.scanFile(video.path, activity);
            }
        }
        activity.videoAdapter.removeVideos(activity.selectedVideos);
        AppUtils.showSnackbar(activity, activity.videoRecyclerView, activity.selectedVideos.size() + " Video is Deleted");
        activity.clearSelection();
    }
}
