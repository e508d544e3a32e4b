// Stand-in for an internal class of the Moloco ads SDK (not served): one batch of count and
// timer metrics for a metrics request.
package metrics

import com.google.protobuf.GeneratedMessageLite

class MetricsBatch(val counts: List<GeneratedMessageLite<*, *>>, val timers: List<GeneratedMessageLite<*, *>>)
