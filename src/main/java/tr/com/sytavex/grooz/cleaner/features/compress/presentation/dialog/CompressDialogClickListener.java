/*
 * Routes a click from a CompressDialog view to one of four static handlers on the dialog, picked
 * by the action code fixed at construction; the same dialog reference and the clicked view are
 * passed to whichever handler runs.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

import android.view.View;

// Dispatches a click to the dialog handler selected by action.
public final class CompressDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CompressDialog dialog;

    public CompressDialogClickListener(CompressDialog compressDialog, int i) {
        this.action = i;
        this.dialog = compressDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CompressDialog.onCloseClicked(this.dialog, view);
                return;
            case 1:
                CompressDialog.onPaywallClicked(this.dialog, view);
                return;
            case 2:
                CompressDialog.onDeleteWithAdsClicked(this.dialog, view);
                return;
            default:
                // Any code other than 0, 1 or 2, for example 3 or -1, lands here, so the
                // premium-result handler is the catch-all.
                CompressDialog.onPremiumResultClicked(this.dialog, view);
                return;
        }
    }
}
