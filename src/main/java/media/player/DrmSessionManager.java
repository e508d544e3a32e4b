package media.player;

import android.os.Looper;

import formats.MediaFormat;

import playback.PlayerHandle;

import sessions.SessionResult;

/**
 * Provides DRM sessions for media formats.
 */
public interface DrmSessionManager {

    /**
     * Called during playback setup. Does nothing by default.
     */
    default void prepare() {
        // Do nothing.
    }

    /**
     * Called when the manager is no longer needed. Does nothing by default.
     */
    default void release() {
        // Do nothing.
    }

    /**
     * An instance of {@link NoOpDrmSessionManager} that does not support any kind of drm.
     */
    NoOpDrmSessionManager DEFAULT = new NoOpDrmSessionManager();

    /**
     * The only method here without a body or default. Implementations receive the playback looper
     * and player handle, and NoOpDrmSessionManager ignores both.
     */
    void prepareForPlayback(final Looper looper, final PlayerHandle handle);

    /**
     * Starts a session for a given format.
     *
     * @param eventDispatcher The {@link MediaEventDispatcher} used by the session.
     * @param format The format for which a session is requested.
     * @return The DRM session, or {@code null} if no session is needed.
     */
    SessionResult acquireSession(
            MediaEventDispatcher eventDispatcher,
            MediaFormat format);

    /**
     * Returns the crypto type for the given format.
     *
     * @param format The format for which the crypto type is requested.
     * @return The crypto type supported by the manager for the format.
     */
    int getCryptoType(MediaFormat format);

}
