/*
 * Colors the positive and negative buttons of a time picker dialog with one shared color when the
 * dialog appears.
 */
package listeners;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.jallania.applockpro.features.settings.presentation.view.HourMinutePickerEditText;

import java.lang.ref.WeakReference;

public final class DialogColorListener implements DialogInterface.OnShowListener {
    public final TimePickerDialog dialog;

    public DialogColorListener(TimePickerDialog timePickerDialog) {
        this.dialog = timePickerDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        WeakReference reference = HourMinutePickerEditText.activeReference;
        TimePickerDialog timePickerDialog = this.dialog;
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; getButton returns
        // null for a button the dialog lacks, hence the checks below.
        TextView button = timePickerDialog.getButton(-1);
        TextView negativeButton = timePickerDialog.getButton(-2);
        // Resolved through the dialog's own context, so the color follows that context's theme and
        // configuration.
        int color = timePickerDialog.getContext().getColor(2131100965);
        if (button != null) {
            button.setTextColor(color);
        }
        if (negativeButton != null) {
            negativeButton.setTextColor(color);
        }
    }
}
