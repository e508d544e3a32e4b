/*
 * Returns the WaitTimeDataResponseSerializer singleton from serializer(), with no state and
 * nothing built per call.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WaitTimeDataResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return WaitTimeDataResponseSerializer.INSTANCE;
    }
}
