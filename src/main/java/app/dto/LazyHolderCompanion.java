/*
 * Returns the serializer stored in LazyHolder.serializerLazy, creating it on the first call and
 * reusing it afterwards.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;

public final class LazyHolderCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LazyHolder.serializerLazy).getValue();
    }
}
