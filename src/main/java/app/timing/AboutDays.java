/*
 * Time description with one upper bound in days. equals compares only upperDays and hashCode is
 * that value, so AboutDays(3) hashes to 3. It still never equals WithinDays(3), because the
 * instanceof check requires the same class.
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class AboutDays extends TimeDescription {
    public final int upperDays;

    public AboutDays(int upperDays) {
        super(R.string.cioTimestampAboutDays, 5);
        this.upperDays = upperDays;
    }

    public boolean equals(Object obj) {
        if (obj instanceof AboutDays) {
            if (this.upperDays == ((AboutDays) obj).upperDays) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return this.upperDays;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AboutDays(upperDays=");
        return builder.append(this.upperDays).append(")").toString();
    }
}
