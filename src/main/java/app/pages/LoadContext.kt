package app.pages

import app.handlers.MultiTypeHandler
import app.source.ActivitySource
import java.util.concurrent.Executor

/**
 * Shared state for one page load; job and channel start null, so readers must handle null.
 */
class LoadContext(val cache: ActivitySource, val executor: Executor) {
	var job: rm.D0_2? = null
	var channel: MultiTypeHandler? = null
}
