/*
 * Immutable snapshot of biometric settings: whether biometrics are enabled, which of fingerprint
 * and face hardware is present, and which dialog, if any, is pending. New states come from
 * copy$default, which can change only the enabled flag and the dialog. equals and hashCode cover
 * all four fields, so identical snapshots compare equal.
 */
package app.biometric2;

public final class BiometricUiState {
    public final boolean hasFaceId;
    public final boolean hasFingerprint;
    public final boolean isBiometricEnabled;
    public final PendingDialog pendingDialog;

    /**
     * Parameter order (enabled, fingerprint, face, dialog) differs from the field declaration
     * order, so positional calls must follow this signature.
     */
    public BiometricUiState(boolean isBiometricEnabled, boolean hasFingerprint, boolean hasFaceId, PendingDialog pendingDialog) {
        this.isBiometricEnabled = isBiometricEnabled;
        this.hasFingerprint = hasFingerprint;
        this.hasFaceId = hasFaceId;
        this.pendingDialog = pendingDialog;
    }

    // Bit 1 keeps the current isBiometricEnabled, bit 8 the current pendingDialog
    public static BiometricUiState copy$default(BiometricUiState biometricUiState, boolean z, PendingDialog pendingDialog, int i) {
        // Example: i = 8 with z = true gives isBiometricEnabled true and keeps the old dialog; i =
        // 9 keeps both and returns a copy equal to the original.
        boolean isBiometricEnabled = (i & 1) != 0 ? biometricUiState.isBiometricEnabled : z;
        // The hardware flags are always carried over; no mask bit or argument can change them.
        boolean hasFingerprint = biometricUiState.hasFingerprint;
        boolean hasFaceId = biometricUiState.hasFaceId;
        PendingDialog dialog = (i & 8) != 0 ? biometricUiState.pendingDialog : pendingDialog;
        return new BiometricUiState(isBiometricEnabled, hasFingerprint, hasFaceId, dialog);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiometricUiState)) {
            return false;
        }
        BiometricUiState biometricUiState = (BiometricUiState) obj;
        if (this.isBiometricEnabled != biometricUiState.isBiometricEnabled) {
            return false;
        }
        if (this.hasFingerprint != biometricUiState.hasFingerprint) {
            return false;
        }
        if (this.hasFaceId != biometricUiState.hasFaceId) {
            return false;
        }
        // A null dialog matches only another null dialog.
        return this.pendingDialog == biometricUiState.pendingDialog;
    }

    @Override
    public final int hashCode() {
        int m = ((Boolean.hashCode(this.isBiometricEnabled) * 31 + Boolean.hashCode(this.hasFingerprint)) * 31 + Boolean.hashCode(this.hasFaceId)) * 31;
        PendingDialog pendingDialog = this.pendingDialog;
        return m + (pendingDialog == null ? 0 : pendingDialog.hashCode());
    }

    @Override
    public final String toString() {
        return "BiometricUiState(isBiometricEnabled=" + this.isBiometricEnabled + ", hasFingerprint=" + this.hasFingerprint + ", hasFaceId=" + this.hasFaceId + ", pendingDialog=" + this.pendingDialog + ")";
    }
}
