/*
 * Returns the UserMergeSerializer singleton from serializer(); it holds no state of its own.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserMergeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return UserMergeSerializer.INSTANCE;
    }
}
