/*
 * Holds two switches, each bound to a boolean in the default shared preferences. Each switch shows
 * the stored value, or its default when none is stored, and saves every change at once.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.BelsaLix.magic_touch_effect.R;

/** The video player's settings: keep the brightness of the last video, play the next video on its own. */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdmxplayerfragment_settings, container, false);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // "remember_bright" defaults to off, while "next_auto_setting" below defaults to on.
        bind(view.findViewById(R.id.sw_settings_remember_bright), preferences, "remember_bright", false);
        bind(view.findViewById(R.id.sw_settings_next_auto), preferences, "next_auto_setting", true);
        return view;
    }

    private static void bind(View view, final SharedPreferences preferences, final String key, boolean byDefault) {
        CompoundButton button = (CompoundButton) view;
        // The switch is set before its listener is attached, so the initial state is not written
        // back.
        button.setChecked(preferences.getBoolean(key, byDefault));
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Every toggle is written straight away with apply.
                preferences.edit().putBoolean(key, checked).apply();
            }
        });
    }
}
