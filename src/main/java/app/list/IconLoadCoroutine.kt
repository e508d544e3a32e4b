/*
 * Looks up an app's icon and name by package name in the calling context, which is IO when
 * launched from the adapter. It then switches to the main thread, because views may only be
 * touched there, and passes the results to ItemBindCoroutine.
 */
package app.list

import appinfo.appIcon
import appinfo.appName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconLoadCoroutine(
    private val item: app.blocker.model.ZalveTroLocalModel,
    private val holder: ItemViewHolder
) {
    suspend fun run() {
        val icon = appIcon(holder.binding.root.context, item.packageName)
        val title = appName(holder.binding.root.context, item.packageName)

        withContext(Dispatchers.Main) {
            ItemBindCoroutine(holder, icon, title, item).bind()
        }
    }
}
