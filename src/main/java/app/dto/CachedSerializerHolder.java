/*
 * Returns the serializer held by ConversationIntent's cached delegate, casting it to KSerializer
 * on every call.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CachedSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ConversationIntent.$cachedSerializer$delegate.getValue();
    }
}
