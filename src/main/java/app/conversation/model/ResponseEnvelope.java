package app.conversation.model;

import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class ResponseEnvelope {
    @NotNull
    public static final ErrorResponseCompanion Companion = new ErrorResponseCompanion();
    public static final Lazy[] lazySerializers;
    public static final Object lazyDescriptor;
    public final StatusType payload;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slot 0 holds the serializer for element 0, the payload, used by writeSelf;
        // lazyDescriptor backs Companion.serializer().
        lazySerializers = new Lazy[]{LazyKt.lazy(mode, new EnvelopeSerializerFactory(11))};
        lazyDescriptor = LazyKt.lazy(mode, new EnvelopeSerializerFactory(12));
    }

    public ResponseEnvelope(StatusType payload) {
        this.payload = payload;
    }

    // Writes the status element with its lazily created serializer
    public static final void writeSelf(ResponseEnvelope envelope, CompositeEncoder encoder, SerialDescriptor descriptor) {
        // Element index 0 must match the payload's position in the descriptor.
        encoder.encodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), envelope.payload);
    }

    /**
     * The seen mask is not checked here; payload is stored as given.
     */
    public ResponseEnvelope(StatusType payload, int seen) {
        this.payload = payload;
    }
}
