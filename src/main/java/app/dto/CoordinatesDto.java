/*
 * Immutable latitude and longitude pair whose constructor requires the seen mask to mark both
 * values present. Equality uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
 * matches the hash built from both doubles.
 */
package app.dto;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class CoordinatesDto {
    @NotNull
    public static final CoordinatesDtoCompanion Companion = new CoordinatesDtoCompanion();
    public final double lat;
    public final double lon;

    public CoordinatesDto(double lat, double lon, int seen) {
        // Both low bits must be set. seen=3 passes, while seen=1 (lon absent) gives 1 != 3 and
        // throws a missing-field exception built from the serializer's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CoordinatesDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoordinatesDto)) {
            return false;
        }
        CoordinatesDto other = (CoordinatesDto) o;
        double lat = other.lat;
        if (Double.compare(this.lat, lat) != 0) {
            return false;
        }
        return Double.compare(lon, other.lon) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(lat) * 31;
        return Double.hashCode(lon) + result;
    }

    @Override
    public final String toString() {
        return "CoordinatesDto(lat=" + lat + ", long=" + lon + ")";
    }
}
