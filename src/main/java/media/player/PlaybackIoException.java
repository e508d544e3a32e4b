/*
 * IOException that wraps a cause along with an integer error code, such as 6001 from
 * NoOpDrmSessionManager.
 */
package media.player;

import java.io.IOException;

public final class PlaybackIoException extends IOException {

    public final int errorCode;

    public PlaybackIoException(final Exception ex, final int errorCode) {
        super((Throwable) ex);
        this.errorCode = errorCode;
    }
}
