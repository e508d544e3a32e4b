package applock.tools

import com.jallania.applockpro.features.settings.data.model.ToolItem

/** User actions of the tools screen, handed to ToolsViewModel.handleEvent. */
sealed interface ToolsEvent {
    data object NoOp : ToolsEvent

    data class ToolItemOnClick(val toolType: ToolItem) : ToolsEvent
}
