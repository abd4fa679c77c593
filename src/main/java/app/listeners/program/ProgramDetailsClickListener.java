package app.listeners.program;

import android.view.View;

import com.dalvovia.switchplus.view.program.ProgramListener;

/**
 * A program row tap: reports the row's program id to the host screen.
 */
public class ProgramDetailsClickListener implements View.OnClickListener {
    private final ProgramListener listener;
    private final String programId;

    public ProgramDetailsClickListener(ProgramListener listener, String programId) {
        this.listener = listener;
        this.programId = programId;
    }

    @Override
    public void onClick(View v) {
        listener.viewProgramDetails(programId);
    }
}
