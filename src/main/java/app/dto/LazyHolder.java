/*
 * Stateless abstract holder whose serializer, made by DtoSerializerFactory(2), is created lazily
 * in publication mode and read through its companion.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

public abstract class LazyHolder {
    @NotNull
    public static final LazyHolderCompanion Companion = new LazyHolderCompanion();

    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DtoSerializerFactory(2));
}
