/*
 * Wraps a raw Map so that equality, hash code and text form all come from the map's contents
 * rather than from object identity.
 */
package app.keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeMap {
    /**
     * Shared empty instance whose map is unmodifiable, so any put on EMPTY.map throws
     * UnsupportedOperationException.
     */
    public static final AttributeMap EMPTY = new AttributeMap(Collections.unmodifiableMap(
            new HashMap()));

    public final Map map;

    public AttributeMap(Map map) {
        // The map is kept by reference, so later changes to it show up in equals and hashCode.
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AttributeMap)) {
            return false;
        }
        AttributeMap o = (AttributeMap) other;
        return map.equals(o.map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
