/*
 * Returns the FileSerializer singleton from serializer(); it holds no state of its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FileCompanion {
    @NotNull
    public final KSerializer serializer() {
        return FileSerializer.INSTANCE;
    }
}
