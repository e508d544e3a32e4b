package app.conversation.model;

import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class ButtonSource {
    @NotNull
    public static final ButtonSourceCompanion Companion = new ButtonSourceCompanion();
    public static final Lazy[] lazyCompanionSerializers;
    public static final Object lazyCompanion;
    public final ActionType source;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slot 0 holds the serializer for the source element, used by writeSelf; lazyCompanion
        // backs ButtonSourceCompanion.serializer().
        lazyCompanionSerializers = new Lazy[]{LazyKt.lazy(mode, new SerializerFactory(1))};
        lazyCompanion = LazyKt.lazy(mode, new SerializerFactory(2));
    }

    public ButtonSource(ActionType source) {
        this.source = source;
    }

    // Writes the source element with its lazily created serializer
    public static final void writeSelf(ButtonSource buttonSource, CompositeEncoder encoder, SerialDescriptor descriptor) {
        // Element index 0 must match the source's position in the descriptor.
        encoder.encodeSerializableElement(descriptor, 0, (KSerializer) lazyCompanionSerializers[0].getValue(), buttonSource.source);
    }

    /**
     * The seen mask is not checked; source is stored as given.
     */
    public ButtonSource(ActionType source, int seen) {
        this.source = source;
    }

    public abstract String title();
}
