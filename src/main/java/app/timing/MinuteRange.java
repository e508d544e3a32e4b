/*
 * Time description for a span from lowerMinutes to upperMinutes. Neither bound is validated, and
 * equality requires both to match.
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class MinuteRange extends TimeDescription {
    public final int lowerMinutes;
    public final int upperMinutes;

    public MinuteRange(int lowerMinutes, int upperMinutes) {
        super(R.string.cioTimestampMinuteRange, 5);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }

    public boolean equals(Object obj) {
        if (obj instanceof MinuteRange) {
            MinuteRange minuteRange = (MinuteRange) obj;
            if (this.lowerMinutes == minuteRange.lowerMinutes && this.upperMinutes == minuteRange.upperMinutes) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Example: (1, 59) hashes to 31+59 = 90, and (2, 28) also hashes to 90, so equal hashes do
        // not imply equal ranges.
        return (this.lowerMinutes * 31) + this.upperMinutes;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MinuteRange(lowerMinutes=").append(this.lowerMinutes).append(", upperMinutes=");
        return builder.append(this.upperMinutes).append(")").toString();
    }
}
