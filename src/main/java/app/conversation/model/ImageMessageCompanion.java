package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageMessageCompanion {
    /**
     * Returns the shared serializer of ImageMessage, never a new instance.
     */
    @NotNull
    public final KSerializer serializer() {
        return ImageMessage.Companion.serializer();
    }
}
