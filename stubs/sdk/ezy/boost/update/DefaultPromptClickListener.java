package ezy.boost.update;

import android.content.DialogInterface;

/**
 * Stand-in for the update checker's DefaultPromptClickListener (ezy.boost.update; not served):
 * the positive button starts the download through the agent; with
 * {@code autoDismiss} every button also closes the dialog.
 */
public class DefaultPromptClickListener implements DialogInterface.OnClickListener {

    private final UpdateAgent agent;
    private final boolean autoDismiss;

    public DefaultPromptClickListener(UpdateAgent agent, boolean autoDismiss) {
        this.agent = agent;
        this.autoDismiss = autoDismiss;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The library's listener also ignores the version on the neutral button; here only the
        // positive button does anything.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            agent.update();
        }
        if (autoDismiss && dialog != null) {
            dialog.dismiss();
        }
    }
}
