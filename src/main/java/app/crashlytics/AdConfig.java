/*
 * Immutable holder for one parsed configuration: a creation time, session and feature-flag
 * settings data, two doubles and a retry count. The constructor sets each once and callers read
 * them as public final fields.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData;
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData;

public final class AdConfig {

    public final long createdAt;
    public final SessionData config;
    public final FeatureFlagData source;
    public final double weight;
    public final double threshold;
    public final int retryCount;

    public AdConfig(long createdAt, SessionData config, FeatureFlagData source, double weight, double threshold, int retryCount) {
        this.createdAt = createdAt;
        this.config = config;
        this.source = source;
        this.weight = weight;
        this.threshold = threshold;
        this.retryCount = retryCount;
    }
}
