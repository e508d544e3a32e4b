/*
 * Exposes the tools screen state and one-off selection events. State starts as loading with no
 * tools. refreshTools fills it inside viewModelScope with a fixed list of tool items built from
 * string and drawable resources, then clears the loading flag. Clicks arrive through handleEvent
 * and are forwarded as ToolItemSelected events over a buffered channel exposed as a flow.
 */
package applock.tools

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.ToolItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToolsViewModel(private val context: Context) : ViewModel() {

    /**
     * Starts in loading with an empty list, so the screen can show progress until the first
     * refresh finishes.
     */
    private val _stateView = MutableStateFlow(
        ToolsState(
            isLoading = true,
            tools = emptyList()
        )
    )
    val stateView = _stateView.asStateFlow()

    /**
     * A buffered channel holds selections sent while no collector is active; receiveAsFlow hands
     * each event to a single collector rather than to all of them.
     */
    private val _eventChannel = Channel<ToolItemSelected>(Channel.BUFFERED)
    val eventFlow = _eventChannel.receiveAsFlow()

    init {
        // Fills the list at construction using the context passed to the constructor.
        refreshTools(context)
    }

    /** Builds the tool list again; the tools screen does so each time it resumes. */
    fun refreshTools(context: Context) {
        viewModelScope.launch {
            // The first two entries pass two extra arguments that the other tool entries omit.
            val toolList = mutableListOf(
                ToolItem(context.getString(R.string.website_blocker), context.getString(R.string.website_blocker_desc), ResourcesCompat.getDrawable(context.resources, R.drawable.image_pretty_wallpaper, null)!!, null, false, "WEBSITE_BLOCKER", null, true),
                ToolItem(
                    context.getString(R.string.private_browser),
                    context.getString(R.string.private_browser_desc),
                    ResourcesCompat.getDrawable(context.resources, R.drawable.image_no_thumb, null)!!,
                    null,
                    false,
                    "PRIVATE_BROWSER",
                    null,
                    true
                ),
                ToolItem(context.getString(R.string.protect_notifications), context.getString(R.string.notification_history_desc), ResourcesCompat.getDrawable(context.resources, R.drawable.image_protect_notifications, null)!!, null, false, "NOTIFICATION_HISTORY"),
                ToolItem(context.getString(R.string.application_usages), context.getString(R.string.app_usages_desc), ResourcesCompat.getDrawable(context.resources, R.drawable.image_app_lock, null)!!, null, false, "APP_USAGES")
            )

            toolList += ToolItem(
                context.getString(R.string.network_usages),
                context.getString(R.string.network_usages_desc),
                ResourcesCompat.getDrawable(context.resources, R.drawable.image_network_usages, null)!!,
                null,
                false,
                "NETWORK_USAGES"
            )

            // The list is published and loading cleared in one atomic update; copy leaves any
            // other ToolsState fields as they were.
            _stateView.update { it.copy(isLoading = false, tools = toolList) }
        }
    }

    fun handleEvent(event: ToolsEvent) {
        when (event) {
            ToolsEvent.NoOp -> Unit
            is ToolsEvent.ToolItemOnClick -> {
                // trySend returns at once without suspending, so handleEvent can be called from
                // non-suspending UI code.
                _eventChannel.trySend(ToolItemSelected(event.toolType))
            }
        }
    }
}
