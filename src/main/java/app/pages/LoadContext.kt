/*
 * Holds the source and executor for a page load, plus a job and channel that start as null.
 */
package app.pages

import app.handlers.MultiTypeHandler
import app.source.ActivitySource
import java.util.concurrent.Executor
import kotlinx.coroutines.Job

class LoadContext(val cache: ActivitySource, val executor: Executor) {
	var job: Job? = null
	var channel: MultiTypeHandler? = null
}
