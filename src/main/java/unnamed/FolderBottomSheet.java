/*
 * Shows the options for one folder in a bottom sheet. The title comes from the "name_file"
 * argument, and each of the four option rows sends a fixed option key plus the "pos" argument to
 * the hosting activity, then closes the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BelsaLix.magic_touch_effect.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A folder's options on the start screen: hide, rename, delete, properties (argument "pos" is the folder's row). */
public class FolderBottomSheet extends BottomSheetDialogFragment {

    /**
     * Implemented by the host activity; the title it receives is one of "for_hide", "rename_main",
     * "delete_main" or "properties_main".
     */
    public interface OptionClickListener {
        void onOptionClick(String title, int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdmxplayerbottom_sheet_main, container, false);
        ((TextView) view.findViewById(R.id.tv_sheet_main_title)).setText(getArguments().getString("name_file"));
        send(view, R.id.tv_sheet_main_hide, "for_hide");
        send(view, R.id.tv_sheet_main_rename, "rename_main");
        send(view, R.id.tv_sheet_main_delete, "delete_main");
        send(view, R.id.tv_sheet_main_properties, "properties_main");
        return view;
    }

    /**
     * Reads "pos" from the arguments at click time. The cast fails if the host activity does not
     * implement OptionClickListener.
     */
    private void send(View view, int id, final String option) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OptionClickListener) getActivity()).onOptionClick(option, getArguments().getInt("pos"));
                // Dismisses after forwarding, so the sheet closes whatever the option then does.
                dismiss();
            }
        });
    }
}
