/*
 * Declares six listener callbacks for start, completion, errors with a code and exception, and
 * text messages, warnings and updates.
 */
package sync;

public interface SyncCallback extends tp.d_2 {

    void onStart();

    void onMessage(final String message);

    void onComplete();

    void onError(final SyncErrorCode error, final Exception exception);

    void onWarning(final String message);

    void onUpdate(final String label, final String value);
}
