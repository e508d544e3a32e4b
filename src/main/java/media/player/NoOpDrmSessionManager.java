/*
 * DRM manager for clear content only. A format without DRM init data needs no session, while any
 * format with DRM init data gets a session result holding an error.
 */
package media.player;

import android.os.Looper;

import formats.MediaFormat;

import playback.PlayerHandle;

import sessions.SessionResult;

/** A {@link DrmSessionManager} that does not support any kind of drm. */
public final class NoOpDrmSessionManager implements DrmSessionManager {
    @Override
    public SessionResult acquireSession(
            MediaEventDispatcher eventDispatcher, MediaFormat format) {
        // No DRM init data means a clear format, so no session is needed.
        if (format.drmInitData == null) {
            return null;
        }
        // Wraps an UnsupportedDrmException in a PlaybackIoException with error code 6001, and
        // passes 3 as SessionResult's second argument.
        return new SessionResult(
                new PlaybackIoException(new UnsupportedDrmException(), 6001), 3);
    }

    @Override
    public int getCryptoType(MediaFormat format) {
        // 1 for formats carrying DRM init data, 0 otherwise.
        return format.drmInitData != null
                ? 1
                : 0;
    }

    @Override
    public void prepareForPlayback(Looper playbackLooper, PlayerHandle callback) {
        // Do nothing.
    }
}
