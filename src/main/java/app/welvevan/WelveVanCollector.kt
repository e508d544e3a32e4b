/*
 * Collects the view model's eventFlow with a NavigationHost built from both callbacks, the context
 * and the view model, suspending until the flow completes or the coroutine is cancelled.
 */
package app.welvevan

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationHost
import nps2.NpsSurveyViewModel

class WelveVanCollector(
    public val adManager: NpsSurveyViewModel,
    public val onLoaded: () -> Unit,
    public val context: Context,
    public val onFailed: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = adManager.eventFlow
        val collector = NavigationHost(
            this.onLoaded,
            this.context,
            this.adManager,
            this.onFailed,
            1
        )
        flow.collect(collector)
    }
}
