/*
 * Abstract base holding an optional label, with a serializer that is created lazily and reached
 * through its companion.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

public abstract class AbstractBase {
    @NotNull
    public static final AbstractBaseCompanion Companion = new AbstractBaseCompanion();

    /**
     * PUBLICATION mode lets racing first reads each run the factory, but all of them end up
     * sharing the first value published.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DtoSerializerFactory(0));
    public final String label;

    public AbstractBase(String label, int seen) {
        this.label = label;
    }

    public AbstractBase() {
        this.label = null;
    }

    public AbstractBase(String label) {
        this.label = label;
    }
}
