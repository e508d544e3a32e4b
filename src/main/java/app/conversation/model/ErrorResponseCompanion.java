/*
 * Turns any Throwable into a Failed result carrying a MessageFailureReason, and returns the
 * ResponseEnvelope serializer from serializer().
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import retrofit2.HttpException;

public final class ErrorResponseCompanion {
    /**
     * Maps an arbitrary [Throwable] to [Failed] with a specific [MessageFailureReason].
     *
     * - [HttpException] 413 -> [MessageFailureReason.CONTENT_TOO_LARGE].
     * - Other -> [MessageFailureReason.GENERAL].
     */
    public static Failed fromThrowable(Throwable th) {
        // A null argument fails instanceof and so falls through to GENERAL without throwing.
        if (th instanceof HttpException) {
            HttpException e = (HttpException) th;
            // Only status 413 is singled out. An HttpException with code 500, for example, skips
            // this branch and ends as GENERAL.
            if (e.code() == 413) {
                return new Failed(MessageFailureReason.CONTENT_TOO_LARGE);
            }
        }

        return new Failed(MessageFailureReason.GENERAL);
    }

    @NotNull
    public final KSerializer serializer() {
        return ResponseEnvelope.Companion.serializer();
    }
}
