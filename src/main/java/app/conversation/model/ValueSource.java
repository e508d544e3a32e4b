package app.conversation.model;

import factories.ValueSerializerFactory;

import models.Lazy;
import models.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public abstract class ValueSource {
    @NotNull
    public static final ValueSourceCompanion Companion = new ValueSourceCompanion();
    public static final Lazy[] lazyCompanionSerializers;
    public static final Object lazyCompanion;
    public final ContentType source;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slot 0 holds the serializer for the source element; lazyCompanion is what
        // ValueSourceCompanion.serializer() returns.
        lazyCompanionSerializers = new Lazy[]{io.bidmachine.z0_2.j0(mode, new ValueSerializerFactory(18))};
        lazyCompanion = io.bidmachine.z0_2.j0(mode, new ValueSerializerFactory(19));
    }

    public ValueSource(ContentType source) {
        this.source = source;
    }

    /**
     * The seen mask is not checked; source is stored as given.
     */
    public ValueSource(ContentType source, int seen) {
        this.source = source;
    }

    public abstract String label();

    public abstract String hint();
}
