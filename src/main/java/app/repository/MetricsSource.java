package app.repository;

import app.ui.util.Continuation2;
import metrics.MetricConfig;

/**
 * Getters return boxed types, so callers must be ready for null.
 */
public interface MetricsSource {
    Object fetchMetrics(Continuation2 continuation);

    MetricConfig getConfig();

    Double getScore();

    Boolean getFlag();
}
