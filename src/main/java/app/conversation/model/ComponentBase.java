package app.conversation.model;

import models.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import serialization.Serializable2;

@Serializable2
public abstract class ComponentBase {
    @NotNull
    public static final ComponentBaseCompanion Companion = new ComponentBaseCompanion();
    public static final Object lazyCompanion = io.bidmachine.z0_2.j0(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(24));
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
