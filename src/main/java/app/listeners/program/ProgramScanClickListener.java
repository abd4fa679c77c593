package app.listeners.program;

import android.view.View;

import com.dalvovia.switchplus.view.program.ProgramFragment;
import com.dalvovia.switchplus.view.signup.ScanQrActivity;

/**
 * The program list's scan button: opens the QR scanner to enrol in a program.
 */
public class ProgramScanClickListener implements View.OnClickListener {
    private final ProgramFragment fragment;

    public ProgramScanClickListener(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ScanQrActivity.start(fragment.getContext(), "Program", false);
    }
}
