package app.conversation.model;

import kotlin.LazyKt;
import factories.ValueSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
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
        lazyCompanionSerializers = new Lazy[]{LazyKt.lazy(mode, new ValueSerializerFactory(18))};
        lazyCompanion = LazyKt.lazy(mode, new ValueSerializerFactory(19));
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
