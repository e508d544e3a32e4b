/*
 * Time description with a fixed minute count of 1. Every AboutMinute equals every other, hashCode
 * is always 1, and toString always gives AboutMinute(minute=1).
 */
package app.timing;

import app.ui.model.TimeDescription;
import com.jallania.applockpro.R;

public final class AboutMinute extends TimeDescription {
    public final int minute;

    public AboutMinute() {
        super(R.string.cioTimestampAboutMinute, 5);
        this.minute = 1;
    }

    public boolean equals(Object obj) {
        return obj instanceof AboutMinute;
    }

    public int hashCode() {
        return minute;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AboutMinute(minute=");
        return builder.append(this.minute).append(")").toString();
    }
}
