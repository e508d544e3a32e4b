package applock.tools

import com.jallania.applockpro.features.settings.data.model.ToolItem

/** One-shot effect of the tools screen: open the tool of [item]. */
data class ToolItemSelected(val item: ToolItem)
