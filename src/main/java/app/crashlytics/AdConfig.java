package app.crashlytics;

import configs.ConfigData;
import sources.SourceInfo;

/**
 * Immutable holder of one parsed ad configuration; every field is final and set once in the
 * constructor.
 */
public final class AdConfig {

    public final long createdAt;
    public final ConfigData config;
    public final SourceInfo source;
    public final double weight;
    public final double threshold;
    public final int retryCount;

    public AdConfig(long createdAt, ConfigData config, SourceInfo source, double weight, double threshold, int retryCount) {
        this.createdAt = createdAt;
        this.config = config;
        this.source = source;
        this.weight = weight;
        this.threshold = threshold;
        this.retryCount = retryCount;
    }
}
