/*
 * Turns the holder's cache and the activity into a flow via ActivitySourceProducer, wraps it in
 * MappedFlow, passes it through um.m_2.m and collects it into EventCollector. run suspends until
 * collection ends.
 */
package app.pages

import app.applock.overlay.EventCollector
import app.flows.MappedFlow
import app.source.ActivitySourceProducer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class PageLoadCoroutine(private val holder: LoadContext, private val activity: android.app.Activity) {

    suspend fun run() {
        val cache = holder.cache

        // flowOn moves only the upstream producer onto the main thread. The later stages run in
        // the caller's context.
        callbackFlow(ActivitySourceProducer(cache, activity, null))
            .flowOn(Dispatchers.Main)
            .let { MappedFlow(it, holder, 2) }
            .let { um.m_2.m(it) }
            .collect(EventCollector(holder, 19))
    }
}
