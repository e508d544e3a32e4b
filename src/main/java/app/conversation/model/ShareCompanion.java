/*
 * Returns the ShareSerializer singleton from serializer(); it holds no state of its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ShareCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ShareSerializer.INSTANCE;
    }
}
