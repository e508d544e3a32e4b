/*
 * Returns the ChannelSerializer singleton from serializer(), with no state and nothing built per
 * call.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChannelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ChannelSerializer.INSTANCE;
    }
}
