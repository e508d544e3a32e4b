/*
 * A Lazy holding a value fixed at construction: isInitialized is always true, getValue returns the
 * value without computing anything, and toString prints it, printing a null value as the text
 * null.
 */
package models;

import com.chartboost.sdk.impl.mi_2;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    public final mi_2 value;

    public InitializedLazy(mi_2 value) {
        this.value = value;
    }

    @Override // models.Lazy
    public final Object getValue() {
        return this.value;
    }

    @Override // models.Lazy
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
