/*
 * Event value carrying one focus flag. Two instances are equal exactly when their flags match, and
 * Boolean.hashCode makes equal events hash alike.
 */
package app.conversation2;

import app.chat.util.AnalyticsConfigMapper;

public final class FormFocusChanged extends AnalyticsConfigMapper {
    public final boolean isFocused;

    public FormFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormFocusChanged)) {
            return false;
        }
        return this.isFocused == ((FormFocusChanged) obj).isFocused;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFocused);
    }

    @Override
    public final String toString() {
        // Yields text such as FormFocusChanged(isFocused=true).
        return new StringBuilder("FormFocusChanged(isFocused=").append(this.isFocused).append(")").toString();
    }
}
