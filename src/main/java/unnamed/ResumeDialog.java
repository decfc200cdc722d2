/*
 * Shows the "video_title" argument with a resume button, a start button and a remember box. Every
 * click first goes to the activity's onClicked. The two buttons then close the dialog, while the
 * box keeps it open so it can be set before a choice is made. Closing the dialog in any way
 * reports the title to onResumeDialogDismissed, so the host must implement both interfaces.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.BelsaLix.magic_touch_effect.R;

/**
 * Asks whether a partly watched video resumes or starts over, with a box to remember the answer.
 * Its clicks go to the activity's onClicked, and its closing to onResumeDialogDismissed.
 */
public class ResumeDialog extends DialogFragment implements View.OnClickListener {

    public interface ResultListener {
        void onResumeDialogDismissed(String title);
    }

    public interface ClickListener {
        void onClicked(View view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdmxplayerdialog_resume, container, false);
        ((TextView) view.findViewById(R.id.tv_title_resume_dialog)).setText(requireArguments().getString("video_title"));
        view.findViewById(R.id.tv_res_resume_dialog).setOnClickListener(this);
        view.findViewById(R.id.tv_start_resume_dialog).setOnClickListener(this);
        view.findViewById(R.id.cb_resume_dialog).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        ((ClickListener) requireActivity()).onClicked(view);
        // A click on the box leaves the dialog open; either button closes it.
        if (view.getId() != R.id.cb_resume_dialog) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Calls super first and then reports. This runs on every dismissal, including back
        // presses, not only after a button click.
        super.onDismiss(dialog);
        ((ResultListener) requireActivity()).onResumeDialogDismissed(requireArguments().getString("video_title"));
    }
}
