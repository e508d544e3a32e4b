package events;

import auth.AuthenticationResult;

/**
 * Implementers must provide all three callbacks, since none has a default.
 */
public interface PlaybackListener {
    void onStateChanged(AuthenticationResult state);

    void onMessage(String message);

    void onComplete();
}
