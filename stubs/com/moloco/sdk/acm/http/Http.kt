// Stand-ins for internal classes of the Moloco ads SDK (not served): the metrics request and its
// headers. Nothing is sent remote; the request reports success.
package com.moloco.sdk.acm.http

import metrics.MetricsBatch

class a_2(val headers: Map<String, String>)

class f_2 {
    fun b(batch: MetricsBatch, headers: a_2): Result<String> =
        Result.success("Metrics not sent: " + (batch.counts.size + batch.timers.size))
}
