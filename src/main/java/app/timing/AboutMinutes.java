/*
 * Time description with one upper bound in minutes. Equality compares only upperMinutes and
 * hashCode returns it directly. For example, AboutMinutes(10) hashes to 10 and prints
 * AboutMinutes(upperMinutes=10).
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class AboutMinutes extends TimeDescription {
    public final int upperMinutes;

    public AboutMinutes(int upperMinutes) {
        super(R.string.cioTimestampAboutMinutes, 5);
        this.upperMinutes = upperMinutes;
    }

    public boolean equals(Object obj) {
        if (obj instanceof AboutMinutes) {
            if (this.upperMinutes == ((AboutMinutes) obj).upperMinutes) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return this.upperMinutes;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AboutMinutes(upperMinutes=");
        return builder.append(this.upperMinutes).append(")").toString();
    }
}
