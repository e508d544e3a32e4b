/*
 * Time description with one upper bound in hours. Equality checks only upperHours and hashCode
 * returns it, so WithinHours(2) hashes to 2 and prints WithinHours(upperHours=2).
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class WithinHours extends TimeDescription {
    public final int upperHours;

    public WithinHours(int upperHours) {
        super(R.string.cioTimestampWithinHours, 5);
        this.upperHours = upperHours;
    }

    public boolean equals(Object obj) {
        if (obj instanceof WithinHours) {
            if (this.upperHours == ((WithinHours) obj).upperHours) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return this.upperHours;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("WithinHours(upperHours=");
        return builder.append(this.upperHours).append(")").toString();
    }
}
