/*
 * Writes the time picked in a time dialog into the edit text as zero-padded hours and minutes.
 */
package listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.jallania.applockpro.features.settings.presentation.view.HourMinutePickerEditText;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final HourMinutePickerEditText editText;

    public TimeSetListener(HourMinutePickerEditText editText) {
        this.editText = editText;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        WeakReference reference = HourMinutePickerEditText.activeReference;
        // hourOfDay runs from 0 to 23, so the text is 24-hour: hour 7 and minute 5 become 07:05,
        // and 23 and 59 give 23:59.
        this.editText.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2)));
    }
}
