// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The shared dispatchers, the settings fetcher and the removal
// of layout listeners.
package app.platform

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider {
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun io(): CoroutineDispatcher = Dispatchers.IO

    companion object {
        @JvmField
        val shared = DispatcherProvider()
    }
}

interface SettingsFetcher

object ViewTreeObservers {
    @JvmStatic
    fun removeLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
