/*
 * A BiometricEvent, unlike the AuthEvent types beside it, holding one isEnabling flag; equals and
 * hashCode depend on that flag alone, so requests built with the same flag compare equal and hash
 * alike.
 */
package app.biometric2;

public final class RequestBiometricAuthenticate implements BiometricEvent {
    public final boolean isEnabling;

    public RequestBiometricAuthenticate(boolean isEnabling) {
        this.isEnabling = isEnabling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestBiometricAuthenticate)) {
            return false;
        }
        return this.isEnabling == ((RequestBiometricAuthenticate) obj).isEnabling;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabling);
    }

    @Override
    public final String toString() {
        return "RequestBiometricAuthenticate(isEnabling=" + this.isEnabling + ")";
    }
}
