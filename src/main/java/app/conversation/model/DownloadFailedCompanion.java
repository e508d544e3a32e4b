/*
 * Returns the DownloadFailedSerializer singleton from serializer(); it keeps no state of its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DownloadFailedCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DownloadFailedSerializer.INSTANCE;
    }
}
