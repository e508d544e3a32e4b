package app.dto;

import org.jetbrains.annotations.NotNull;

import io.bidmachine.z0_2;
import models.LazyThreadMode;
import serialization.SerializableType;

@SerializableType
public abstract class LazyHolder {
    @NotNull
    public static final LazyHolderCompanion Companion = new LazyHolderCompanion();

    /**
     * The serializer is created lazily in PUBLICATION mode from factory case 2.
     */
    public static final Object serializerLazy = z0_2.j0(LazyThreadMode.PUBLICATION, new DependencyFactory(2));
}
