/*
 * Callback with three events: a state change carrying a biometric authentication result, a text
 * message, and completion.
 */
package events;

import androidx.biometric.BiometricPrompt;

public interface PlaybackListener {
    void onStateChanged(BiometricPrompt.AuthenticationResult state);

    void onMessage(String message);

    void onComplete();
}
