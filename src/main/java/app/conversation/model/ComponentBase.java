package app.conversation.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class ComponentBase {
    @NotNull
    public static final ComponentBaseCompanion Companion = new ComponentBaseCompanion();
    public static final Object lazyCompanion = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(24));
    public final MessageType type;
    public final Boolean required;

    /**
     * type defaults to UNSUPPORTED; required is null in every constructor, so getRequired returns
     * null unless overridden.
     */
    public ComponentBase() {
        type = MessageType.UNSUPPORTED;
        required = null;
    }

    public Boolean getRequired() {
        return required;
    }

    public ComponentBase(MessageType type) {
        this.type = type;
        required = null;
    }
}
