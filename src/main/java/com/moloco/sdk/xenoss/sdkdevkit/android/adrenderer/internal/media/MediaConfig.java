/*
 * Immutable media settings for chunk size, streaming and a minimum playable duration on timeout.
 * It has value equality, hashing and a toString that also reports a fixed clean-up limit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import x.BooleanHashUtils;

public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
    }

    public int hashCode() {
        // Hashing starts from the chunk size times 31, then hands the running value and the
        // multiplier 31 to helpers for the boolean and double fields.
        int chunkHash = Integer.hashCode(chunkSize) * 31;
        int streamingHash = BooleanHashUtils.hashBoolean(chunkHash, 31, isStreamingEnabled);
        var durationHash = BooleanHashUtils.hashDouble(streamingHash, 31, minStreamingPlayableDurationOnTimeoutSecs);
        // The media cache disk clean-up limit is fixed at 209715200.
        return durationHash + Integer.hashCode(209715200);
    }

    public boolean equals(Object other) {
        if (MediaConfig.this == other) return true;
        if (!(other instanceof MediaConfig)) return false;

        MediaConfig config = (MediaConfig) other;
        // equals compares only the three fields that feed hashCode, and the added constant is the
        // same for every instance, so equal configs hash alike.
        if (chunkSize != config.chunkSize) return false;
        if (isStreamingEnabled != config.isStreamingEnabled) return false;
        // Double.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return Double.compare(minStreamingPlayableDurationOnTimeoutSecs, config.minStreamingPlayableDurationOnTimeoutSecs) == 0;
    }

    public String toString() {
        return "MediaConfig(chunkSize=" + chunkSize + ", isStreamingEnabled=" + isStreamingEnabled + ", minStreamingPlayableDurationOnTimeoutSecs=" + this.minStreamingPlayableDurationOnTimeoutSecs + ", mediaCacheDiskCleanUpLimit=209715200)";
    }
}
