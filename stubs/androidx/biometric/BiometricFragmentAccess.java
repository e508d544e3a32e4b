// Reaches BiometricFragment's package-private sendErrorAndDismiss, which the fragment's posted
// error runnable (EventRunnable's last type) calls; androidx.biometric has no public equivalent.
package androidx.biometric;

public final class BiometricFragmentAccess {
    private BiometricFragmentAccess() {
    }

    public static void sendErrorAndDismiss(BiometricFragment fragment, int errorCode, CharSequence errorString) {
        fragment.sendErrorAndDismiss(errorCode, errorString);
    }
}
