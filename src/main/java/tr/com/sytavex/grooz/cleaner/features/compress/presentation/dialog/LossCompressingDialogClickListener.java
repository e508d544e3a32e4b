/*
 * Routes a click from a LossCompressingDialog view to the dialog's static clickYes or clickCancel
 * handler, chosen by the action code set at construction, passing the clicked view along.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

import android.view.View;

// Dispatches a click to the dialog handler selected by action.
public final class LossCompressingDialogClickListener implements View.OnClickListener {
    public final int action;
    public final LossCompressingDialog dialog;

    public LossCompressingDialogClickListener(LossCompressingDialog lossCompressingDialog, int i) {
        this.action = i;
        this.dialog = lossCompressingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LossCompressingDialog.clickYes(this.dialog, view);
                return;
            default:
                // Only 0 maps to clickYes; any other code, such as 1 or 5, cancels.
                LossCompressingDialog.clickCancel(this.dialog, view);
                return;
        }
    }
}
