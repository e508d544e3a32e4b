/*
 * Returns the shared ConversationsPaginationDtoSerializer instance used to encode and decode this
 * pagination value.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConversationsPaginationDtoCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ConversationsPaginationDtoSerializer.INSTANCE;
    }
}
