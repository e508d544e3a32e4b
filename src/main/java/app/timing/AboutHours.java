/*
 * Time description with one upper bound in hours. Equality compares only upperHours, and hashCode
 * returns it unchanged, so AboutHours(4) hashes to 4 and prints AboutHours(upperHours=4).
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class AboutHours extends TimeDescription {
    public final int upperHours;

    public AboutHours(int upperHours) {
        super(R.string.cioTimestampAboutHours, 5);
        this.upperHours = upperHours;
    }

    public boolean equals(Object obj) {
        if (obj instanceof AboutHours) {
            if (this.upperHours == ((AboutHours) obj).upperHours) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return this.upperHours;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AboutHours(upperHours=");
        return builder.append(this.upperHours).append(")").toString();
    }
}
