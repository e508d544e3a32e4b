/*
 * Contract for serving reads and writes of a Kotlin property, given the owning object and the
 * property's KProperty.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    Object getValue(Object thisRef, KProperty property);

    void setValue(Object thisRef, KProperty property, Object value);
}
