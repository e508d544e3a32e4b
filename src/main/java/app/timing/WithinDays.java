/*
 * Time description with one upper bound in days. equals compares only upperDays and hashCode is
 * that value, so WithinDays(7) hashes to 7 and prints WithinDays(upperDays=7).
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class WithinDays extends TimeDescription {
    public final int upperDays;

    public WithinDays(int upperDays) {
        super(R.string.cioTimestampWithinDays, 5);
        this.upperDays = upperDays;
    }

    public boolean equals(Object obj) {
        if (obj instanceof WithinDays) {
            if (this.upperDays == ((WithinDays) obj).upperDays) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return this.upperDays;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("WithinDays(upperDays=");
        return builder.append(this.upperDays).append(")").toString();
    }
}
