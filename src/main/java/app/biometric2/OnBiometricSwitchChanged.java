/*
 * AuthEvent value recording a switch position in isChecked; equals, hashCode and toString all read
 * only that flag, so two events with the same position are equal whichever instance is used.
 */
package app.biometric2;

public final class OnBiometricSwitchChanged implements AuthEvent {
    public final boolean isChecked;

    public OnBiometricSwitchChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBiometricSwitchChanged)) {
            return false;
        }
        return this.isChecked == ((OnBiometricSwitchChanged) obj).isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return "OnBiometricSwitchChanged(isChecked=" + this.isChecked + ")";
    }
}
