package applock.tools

import com.jallania.applockpro.features.settings.data.model.ToolItem

/** State of the tools screen: the list of tools, and whether it is still being built. */
data class ToolsState(
    val isLoading: Boolean,
    val tools: List<ToolItem>,
)
