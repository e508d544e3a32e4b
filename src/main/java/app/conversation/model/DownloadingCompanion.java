/*
 * Returns the DownloadingSerializer singleton from serializer(); it holds no state of its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DownloadingCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DownloadingSerializer.INSTANCE;
    }
}
