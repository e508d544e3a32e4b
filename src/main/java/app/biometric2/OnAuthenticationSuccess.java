/*
 * AuthEvent value whose whole state is the isEnabling flag; equality and hashing use only that
 * flag, so instances built with the same flag are interchangeable in comparisons and as map keys.
 */
package app.biometric2;

public final class OnAuthenticationSuccess implements AuthEvent {
    public final boolean isEnabling;

    public OnAuthenticationSuccess(boolean isEnabling) {
        this.isEnabling = isEnabling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAuthenticationSuccess)) {
            return false;
        }
        return this.isEnabling == ((OnAuthenticationSuccess) obj).isEnabling;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabling);
    }

    @Override
    public final String toString() {
        return "OnAuthenticationSuccess(isEnabling=" + this.isEnabling + ")";
    }
}
