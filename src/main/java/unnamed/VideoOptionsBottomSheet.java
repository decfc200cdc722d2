package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BelsaLix.magic_touch_effect.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

/**
 * The options of one video row (arguments "FROM", "name", "click_position"). From the video list
 * ("video_list") it offers hide, properties, rename and share; from the private list ("private")
 * unlock, delete and properties. A tap sends the option's key (the view's tag) and the row's
 * position to the activity.
 */
public class VideoOptionsBottomSheet extends BottomSheetDialogFragment {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String key, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdmxplayerbottom_sheet_video, container, false);
        final int position = getArguments().getInt("click_position");
        ((TextView) view.findViewById(R.id.tv_bottomSheet_name)).setText(new File(getArguments().getString("name")).getName());
        ViewGroup options = view.findViewById("private".equals(getArguments().getString("FROM")) ? R.id.ll_bottomSheet_private : R.id.ll_bottomSheet_videoList);
        options.setVisibility(View.VISIBLE);
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnOptionSelectedListener) getActivity()).onOptionSelected((String) v.getTag(), position);
                    dismiss();
                }
            });
        }
        return view;
    }
}
