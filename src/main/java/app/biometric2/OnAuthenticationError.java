/*
 * AuthEvent value carrying a single isEnabling flag; equals, hashCode and toString derive from
 * that flag alone, so any two instances built with the same flag are equal and hash alike.
 */
package app.biometric2;

public final class OnAuthenticationError implements AuthEvent {
    public final boolean isEnabling;

    public OnAuthenticationError(boolean isEnabling) {
        this.isEnabling = isEnabling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAuthenticationError)) {
            return false;
        }
        return this.isEnabling == ((OnAuthenticationError) obj).isEnabling;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabling);
    }

    @Override
    public final String toString() {
        return "OnAuthenticationError(isEnabling=" + this.isEnabling + ")";
    }
}
