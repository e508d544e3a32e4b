package tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter

import androidx.compose.foundation.lazy.LazyListScope
import app.tools.ui.ToolItemCard
import applock.tools.ToolsEvent
import applock.tools.ToolsState
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings

/**
 * One-argument callback whose body is chosen by [kind]; [first] and [second] are its captures.
 * Kind 4 (the paywall's offerings request, ActionDispatcher): picks the offering named [first]
 * and hands it to the callback [second]; nothing is called when that offering is absent.
 * Kind 7 (ToolsScreen's list content): one ToolItemCard per tool of the ToolsState [first]; a tap
 * hands ToolItemOnClick to the event callback [second].
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> {
                val offering = (p1 as Offerings).getOffering(first as String)
                if (offering != null) {
                    (second as (Offering) -> Unit).invoke(offering)
                }
            }
            7 -> {
                val tools = (first as ToolsState).tools
                val onEvent = second as (ToolsEvent) -> Unit
                (p1 as LazyListScope).items(tools.size) { index ->
                    val item = tools[index]
                    ToolItemCard(item, { onEvent(ToolsEvent.ToolItemOnClick(item)) }, null)
                }
            }
            else -> throw IllegalArgumentException("SwitchLambda kind $kind")
        }
    }
}
