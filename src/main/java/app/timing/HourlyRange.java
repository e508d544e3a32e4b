/*
 * Time description for a span from lowerHours to upperHours with no ordering check on the bounds.
 * Equality needs both bounds to match.
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class HourlyRange extends TimeDescription {
    public final int lowerHours;
    public final int upperHours;

    public HourlyRange(int lowerHours, int upperHours) {
        super(R.string.cioTimestampHourlyRange, 5);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }

    public boolean equals(Object obj) {
        if (obj instanceof HourlyRange) {
            HourlyRange hourlyRange = (HourlyRange) obj;
            if (this.lowerHours == hourlyRange.lowerHours && this.upperHours == hourlyRange.upperHours) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Example: (1, 3) hashes to 1*31+3 = 34, and (0, 34) gives the same hash, but equals still
        // tells them apart.
        return (this.lowerHours * 31) + this.upperHours;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("HourlyRange(lowerHours=").append(this.lowerHours).append(", upperHours=");
        return builder.append(this.upperHours).append(")").toString();
    }
}
