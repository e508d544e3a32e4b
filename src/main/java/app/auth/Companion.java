/*
 * Gives KeyRecord's Companion its serializer; serializer() always returns the shared JwtSerializer
 * instance.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Companion {
    @NotNull
    public final KSerializer serializer() {
        return JwtSerializer.INSTANCE;
    }
}
