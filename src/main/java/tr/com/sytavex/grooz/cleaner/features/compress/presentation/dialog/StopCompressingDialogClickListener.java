/*
 * Routes a click from a StopCompressingDialog view to the dialog's static clickYes or clickCancel
 * handler, chosen by the action code set at construction, passing the clicked view along.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

import android.view.View;

// Dispatches a click to the dialog handler selected by action.
public final class StopCompressingDialogClickListener implements View.OnClickListener {
    public final int action;
    public final StopCompressingDialog dialog;

    public StopCompressingDialogClickListener(StopCompressingDialog stopCompressingDialog, int i) {
        this.action = i;
        this.dialog = stopCompressingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StopCompressingDialog.clickYes(this.dialog, view);
                return;
            default:
                // Only 0 maps to clickYes; any other code, such as 1 or 5, cancels.
                StopCompressingDialog.clickCancel(this.dialog, view);
                return;
        }
    }
}
