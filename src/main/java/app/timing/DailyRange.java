/*
 * Time description for a span from lowerDays to upperDays, and the constructor does not check that
 * lower is below upper. Two ranges are equal only when both bounds match.
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class DailyRange extends TimeDescription {
    public final int lowerDays;
    public final int upperDays;

    public DailyRange(int lowerDays, int upperDays) {
        super(R.string.cioTimestampDailyRange, 5);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    public boolean equals(Object obj) {
        if (obj instanceof DailyRange) {
            DailyRange dailyRange = (DailyRange) obj;
            if (this.lowerDays == dailyRange.lowerDays && this.upperDays == dailyRange.upperDays) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: (2, 5) hashes to 2*31+5 = 67, and so does (1, 36), but equals still tells them
     * apart. Very large bounds wrap around silently in int arithmetic.
     */
    public int hashCode() {
        return (this.lowerDays * 31) + this.upperDays;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DailyRange(lowerDays=").append(this.lowerDays).append(", upperDays=");
        return builder.append(this.upperDays).append(")").toString();
    }
}
