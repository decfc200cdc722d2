/*
 * Wraps the default shared preferences. Simple strings and ints are read and written by key, and
 * two lists of VideoItem are stored as JSON array text. writeList and readList are a matched pair:
 * each item becomes an object with nine named fields, and reading rebuilds items with any missing
 * field as null or 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The video player's settings in the default shared preferences: the SD card tree, the list or
 * grid layout ("grid_view"), the private (locked) videos, the last played video, the resume
 * option and the player's last playlist.
 */
public class PrefManager {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public String getSdCardUri() {
        return preferences.getString("sd_card_uri", "");
    }

    public void setSdCardUri(String uri) {
        // Each setter opens its own editor and applies it straight away.
        preferences.edit().putString("sd_card_uri", uri).apply();
    }

    /** 0 list, 1 grid. */
    public void setViewMode(int mode) {
        preferences.edit().putInt("grid_view", mode).apply();
    }

    public String getLastVideoPath() {
        return preferences.getString("last_video_path", "");
    }

    public void setLastVideoPath(String path) {
        preferences.edit().putString("last_video_path", path).apply();
    }

    /** "start", "resume" or "Ask". */
    public String getResumeOption() {
        // Returns "Ask" when no option has ever been saved.
        return preferences.getString("resume_option", "Ask");
    }

    public void setResumeOption(String option) {
        preferences.edit().putString("resume_option", option).apply();
    }

    /** The videos hidden with a leading dot: {@code path} the hidden file, {@code title} its name. */
    public ArrayList<VideoItem> getPrivateVideos() {
        return readList("private_videos");
    }

    public void savePrivateVideos(ArrayList<VideoItem> videos) {
        writeList("private_videos", videos);
    }

    public ArrayList<VideoItem> getVideoList() {
        return readList("video_list");
    }

    public void setVideoList(ArrayList<VideoItem> videos) {
        writeList("video_list", videos);
    }

    private void writeList(String key, ArrayList<VideoItem> videos) {
        // The whole list is rewritten under the key, replacing any earlier value.
        JSONArray array = new JSONArray();
        try {
            for (VideoItem item : videos) {
                JSONObject json = new JSONObject();
                json.put("title", item.title);
                json.put("path", item.path);
                json.put("sizeText", item.sizeText);
                json.put("size", item.size);
                json.put("progress", item.progress);
                json.put("status", item.status);
                json.put("viewType", item.viewType);
                json.put("position", item.position);
                json.put("id", item.id);
                array.put(json);
            }
        } catch (JSONException e) {
            // The write below runs after the catch, so if a put throws, the items added before it
            // are still saved.
            e.printStackTrace();
        }
        preferences.edit().putString(key, array.toString()).apply();
    }

    private ArrayList<VideoItem> readList(String key) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        try {
            // The "[]" default makes a key that was never set read as an empty list.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                VideoItem item = new VideoItem();
                // The has checks give null for a missing string field instead of throwing.
                item.title = json.has("title") ? json.getString("title") : null;
                item.path = json.has("path") ? json.getString("path") : null;
                item.sizeText = json.has("sizeText") ? json.getString("sizeText") : null;
                // optLong and optInt return 0 when a field is missing or not numeric.
                item.size = json.optLong("size");
                item.progress = json.optInt("progress");
                item.status = json.optInt("status");
                item.viewType = json.optInt("viewType");
                item.position = json.optLong("position");
                item.id = json.optInt("id");
                videos.add(item);
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop; the items read before it are still returned.
            e.printStackTrace();
        }
        return videos;
    }
}
