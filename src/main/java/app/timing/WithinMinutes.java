/*
 * Time description with one upper bound in minutes. Equality compares only upperMinutes and
 * hashCode returns it, so WithinMinutes(15) hashes to 15 and prints
 * WithinMinutes(upperMinutes=15).
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class WithinMinutes extends TimeDescription {
    public final int upperMinutes;

    public WithinMinutes(int upperMinutes) {
        super(R.string.cioTimestampWithinMinutes, 5);
        this.upperMinutes = upperMinutes;
    }

    public boolean equals(Object obj) {
        if (obj instanceof WithinMinutes) {
            if (this.upperMinutes == ((WithinMinutes) obj).upperMinutes) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return this.upperMinutes;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("WithinMinutes(upperMinutes=");
        return builder.append(this.upperMinutes).append(")").toString();
    }
}
