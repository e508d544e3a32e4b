/*
 * Contract for a metrics provider, with a suspending fetch and accessors for the config, a boxed
 * score and a boxed flag.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import metrics.MetricConfig;

public interface MetricsSource {
    Object fetchMetrics(Continuation continuation);

    MetricConfig getConfig();

    Double getScore();

    Boolean getFlag();
}
