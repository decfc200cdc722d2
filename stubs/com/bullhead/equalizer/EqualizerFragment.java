/* Replacement for the AndroidEqualizer library's EqualizerFragment (com.bullhead.equalizer, not served):
   one SeekBar per band of android.media.audiofx.Equalizer on the given audio session, in the accent colour. */
package com.bullhead.equalizer;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {
    private Equalizer equalizer;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setAccentColor(int color) {
            args.putInt("accent_color", color);
            return this;
        }

        public Builder setAudioSessionId(int audioSessionId) {
            args.putInt("audio_session_id", audioSessionId);
            return this;
        }

        public EqualizerFragment build() {
            EqualizerFragment fragment = new EqualizerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub builds one labelled SeekBar per band, whereas the library's screen also offers
        // presets, bass boost and a virtualizer.
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(Color.BLACK);
        layout.setClickable(true);
        int accent = requireArguments().getInt("accent_color", Color.WHITE);
        equalizer = new Equalizer(0, requireArguments().getInt("audio_session_id"));
        equalizer.setEnabled(true);
        final short minLevel = equalizer.getBandLevelRange()[0];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(requireContext());
            label.setTextColor(accent);
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            SeekBar bar = new SeekBar(requireContext());
            bar.setProgressTintList(ColorStateList.valueOf(accent));
            bar.setThumbTintList(ColorStateList.valueOf(accent));
            bar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            bar.setMax(equalizer.getBandLevelRange()[1] - minLevel);
            bar.setProgress(-minLevel); // a new equalizer starts flat (0 mB)
            final short thisBand = band;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(thisBand, (short) (progress + minLevel));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(label);
            layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        equalizer.release();
    }
}
