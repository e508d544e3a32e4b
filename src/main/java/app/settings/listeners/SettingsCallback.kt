/*
 * A single function object whose behaviour depends on kind. Kinds 0 to 6 react to a switch's new
 * state or an intruder lookup state on settings and intruder screens. Kinds 7 to 9 render or
 * compare elements against target. From 10 on, including any unlisted kind, it appends events to a
 * ListBuilder based on the result carried by target. Both target and p1 are untyped and cast per
 * kind, so a mismatched pair throws ClassCastException. Every branch returns Unit except 7 and 8,
 * which return a String, and 9, which returns a Boolean.
 */
package app.settings.listeners

import android.Manifest
import androidx.lifecycle.viewModelScope
import app.conversation.model.Carousel
import app.conversation.model.Conversation
import app.conversation.model.ButtonSource
import app.conversation.model.ConversationsPagination
import app.conversation.model.ImageMessage
import app.conversation.model.TextMessage
import app.conversation.model.WebView
import app.conversation3.ConversationMessageAdded
import app.conversation3.ConversationOpened
import app.conversation3.ConversationSubmitEvent
import action.Failure
import action.Success
import app.data.AttachmentDownloadStarted
import app.data.ConversationAction
import app.data.ConversationEventMapper
import app.data.ConversationFetched
import app.data.ConversationListResult
import app.data.ConversationLoaded
import app.data.ConversationSelected
import app.data.ConversationState
import app.data.ConversationsLoaded
import app.data.ListBuilder
import app.data.MessageSent
import app.data.ResultThunk
import app.data.SyncState
import app.data.SyncThunk
import app.home.ui.LockScreenOverlayView
import app.imageviewer.ActionDispatcher
import effect.ConversationResult
import effect.LoadResult
import effect.MessageResult
import effect.SyncResult
import effect.UserResult
import app.intruder.IntruderNotFound
import app.intruder.IntruderState
import app.intruder.IntruderSuccess
import app.intruder.LoadingState
import app.intruder.permission.CameraPermissionListener
import app.theme.DispatchingThunk
import app.ui.utils.AppUtils
import com.fondesa.kpermissions.extension.permissionsBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyCameraFragment
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import com.jallania.applockpro.features.settings.presentation.fragment.RelockTimeFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SafeTimeIntervalFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SetupDialog
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch

// Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
internal class SettingsCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any {
    /**
     * p1 is the Boolean switch state for kinds 0 to 5, an IntruderState for 6, any value for 7 to
     * 9 (a Map.Entry for 8), and a ListBuilder from 10 on.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
      0 -> {
        (target as FakeCrashMessageFragment).updateFakeMessageState(p1 as Boolean)
        Unit
      }
      1 -> {
        // Turning the switch on only shows the relock views; turning it off hides them and copies
        // the switch's current state into isRealockTimer.
        when (p1 as Boolean) {
            true -> (target as RelockTimeFragment).showRelockViews()
            false -> { val fragment = target as RelockTimeFragment; fragment.hideRelockViews()
                fragment.settingsDataManager.isRealockTimer = fragment.binding.actionButton.switch }
        }
        Unit
      }
      2 -> {
        when (p1 as Boolean) {
            true -> (target as SafeTimeIntervalFragment).showIntervalViews()
            // As kind 1: turning the switch on shows the interval views (Save stores it); only
            // turning it off persists its state.
            false -> { val fragment = target as SafeTimeIntervalFragment; fragment.hideIntervalViews()
                fragment.settingsDataManager.isLockTimer = fragment.binding.swtLockTimer.switch }
        }
        Unit
      }
      3 -> {
        (target as UnlockAnimationFragment).setContentVisible(p1 as Boolean)
        Unit
      }
      4 -> {
        LockScreenOverlayView.toggle(target as LockScreenOverlayView, p1 as Boolean)
        Unit
      }
      5 -> {
        val enabled = p1 as Boolean
        val fragment = target as SpyCameraFragment
        // Enabling needs a non-empty secretAnswerAfterRemoveEncrypt. With one, a camera permission
        // request is sent, and its outcome goes to CameraPermissionListener with
        // ActionDispatcher(fragment, 8) as the result handler. Without one, the recovery setup
        // dialog opens and the switch is forced back off.
        if (enabled) {
            if (fragment.settingsDataManager.secretAnswerAfterRemoveEncrypt.isNotEmpty()) {
                val onResult = ActionDispatcher(fragment, 8)
                val request = fragment.permissionsBuilder(Manifest.permission.CAMERA).build()
                request.addListener(CameraPermissionListener(request, onResult, fragment, 0))
                request.send()
            } else {
                SetupDialog().show(
                    fragment.childFragmentManager,
                    "RECOVERY"
                )
                (fragment.binding.primaryView as CustomSettingSwitch).setChecked(false)
            }
        } else {
            // Disabling clears the flag at once, with no permission or dialog step.
            fragment.settingsDataManager.isSpyCamera = false
        }

        // Runs on every path of this kind, whether the switch was turned on or off.
        fragment.analyticsFacade.updateUserProperties(fragment.themeDataManager.getUserProperties())
        Unit
      }
      6 -> {
        val state = p1 as IntruderState
        // Loading and not-found states leave the preview untouched; only a success fills it.
        when (state) {
            is LoadingState -> {}
            is IntruderNotFound -> {}
            is IntruderSuccess -> {
                val entity = state.intruderEntity
                val fragment = target as SpyPreviewFragment
                fragment.intruderEntity = entity
                fragment.loadPreview(fragment.premiumManager.premium)
                val viewModel = fragment.viewModel
                // Launched in the view model's scope on the IO dispatcher, so marking the intruder
                // seen runs off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.markIntruderSeen() }
                val packageName = entity.packageName
                if (packageName != null) {
                    val appName = AppUtils.getAppLabel(fragment.requireContext(), packageName)
                    // A null label leaves the existing text in place.
                    appName?.let { fragment.binding.firstTextView.text = it }
                }
                val packageName2 = entity.packageName
                if (packageName2 != null) {
                    val icon = AppUtils.loadAppIcon(fragment.requireContext(), packageName2)
                    fragment.binding.imgBroken.setImageDrawable(icon)
                }
                fragment.binding.secondTextView.text = entity.dateText
            }
        }
        Unit
      }
      // Renders one collection element for a joined string; an element that is the collection
      // itself prints as "(this Collection)" instead of recursing into its own toString.
      7 -> if (p1 === target) "(this Collection)" else p1.toString()
      // Same for a map entry, giving "key=value". For example, key 1 with value "a" gives "1=a",
      // and a value that is the map itself gives "1=(this Map)".
      8 -> (p1 as Map.Entry<*, *>).let { (key, value) -> ""+(if (key === target) "(this Map)" else key)+'='+(if (value === target) "(this Map)" else value) }
      9 -> p1 == target
      10 -> {
        val builder = p1 as ListBuilder
        val receiver = target as ConversationListResult
        // A failed result counts as an empty list, so the event built by DispatchingThunk(26) is
        // still added. ConversationOpened follows only when a conversation is set, and always
        // after that event.
        val conversations = when (val result = receiver.result) {
            is Success<*> -> result.value as List<*>
            is Failure -> emptyList<Any>()
        }
        val events = builder.items
        events.add(DispatchingThunk(26, conversations, receiver).invoke())
        val firstConversation = receiver.conversation
        if (firstConversation != null) {
            events.add(ConversationOpened(firstConversation))
        }
        Unit
      }
      11 -> {
        val builder = p1 as ListBuilder
        val result = (target as ConversationFetched).result
        // Kinds 11, 17 and 19 add ConversationOpened only for a Success; a Failure adds nothing.
        if (result is Success<*>) {
            builder.items.add(ConversationOpened(result.value as Conversation))
        }
        Unit
      }
      // Kind 12 hands the same target to ActionDispatcher kind 13 and appends what it returns.
      // Kinds 13, 14, 24 and the else branch chain the same way to 20, 15, 14 and 12.
      12 -> {
        (p1 as ListBuilder).items.add(ActionDispatcher(target, 13).invoke())
        Unit
      }
      13 -> {
        (p1 as ListBuilder).items.add(ActionDispatcher(target, 20).invoke())
        Unit
      }
      14 -> {
        (p1 as ListBuilder).items.add(ActionDispatcher(target, 15).invoke())
        Unit
      }
      // Passes the selected conversation with ConversationEventMapper(0) to the builder's
      // addIfNotNull; kind 25 does the same with mapper 29.
      15 -> {
        (p1 as ListBuilder).addIfNotNull(
            ConversationEventMapper(0),
            (target as ConversationSelected).conversation,
        )
        Unit
      }
      16 -> {
        val builder = p1 as ListBuilder
        val localMessage = target as MessageSent
        val result = localMessage.result
        // Nothing is added unless sending succeeded. Then a new, non-null message adds
        // ConversationMessageAdded with the returned conversation's id, ahead of
        // ConversationOpened for that conversation.
        if (result is Success<*>) {
            val events = builder.items
            if (localMessage.isNewMessage) {
                val message = localMessage.message
                if (message != null) {
                    events.add(
                        ConversationMessageAdded(
                            message,
                            (result.value as Conversation).id,
                        )
                    )
                }
            }
            events.add(ConversationOpened(result.value as Conversation))
        }
        Unit
      }
      17 -> {
        val builder = p1 as ListBuilder
        val result = (target as ConversationState).result
        if (result is Success<*>) {
            builder.items.add(ConversationOpened(result.value as Conversation))
        }
        Unit
      }
      18 -> {
        val builder = p1 as ListBuilder
        val submit = target as LoadResult
        // Success adds a submit event for the conversation; Failure instead appends what
        // ActionDispatcher kind 17 builds from the same LoadResult.
        when (val result = submit.result) {
            is Success<*> -> builder.items.add(ConversationSubmitEvent(result.value as Conversation))
            is Failure -> builder.items.add(ActionDispatcher(submit, 17).invoke())
        }
        Unit
      }
      19 -> {
        val builder = p1 as ListBuilder
        val result = (target as ConversationLoaded).result
        if (result is Success<*>) {
            builder.items.add(ConversationOpened(result.value as Conversation))
        }
        Unit
      }
      20 -> {
        val builder = p1 as ListBuilder
        val refreshState = target as ConversationResult
        val events = builder.items
        // The dispatcher's event always comes first; ConversationOpened follows only when
        // conversation is non-null.
        events.add(ActionDispatcher(refreshState, 16).invoke())
        refreshState.conversation?.let { events.add(ConversationOpened(it)) }
        Unit
      }
      21 -> {
        val builder = p1 as ListBuilder
        val localMessage = target as MessageResult
        val events = builder.items
        val message = localMessage.message
        // Events go in a fixed order: the message-added event for new messages, the dispatcher
        // kind 21 event, ConversationOpened, and last the highlighted-action event if one is
        // found.
        if (localMessage.isNewMessage) {
            events.add(ConversationMessageAdded(message, localMessage.conversationId))
        }
        events.add(ActionDispatcher(localMessage, 21).invoke())
        events.add(ConversationOpened(localMessage.conversation))
        // Pick the highlighted action of the message content; in a list message the last match wins.
        var action: WebView? = null
        // Image and text content use findAction over their own actions. A null action list leaves
        // action null, as does any other content type.
        when (val content = message.content) {
            is ImageMessage -> content.actions?.let { action = findAction(it) }
            is TextMessage -> content.actions?.let { action = findAction(it) }
            is Carousel -> for (section in content.items) {
                // Only ImageMessage sections are scanned, and others yield an empty list. The
                // match is kept across sections, so with an open-on-receive WebView in sections 1
                // and 3, section 3's wins.
                for (item in (section as? ImageMessage)?.actions.orEmpty()) {
                    if (item is WebView && item.openOnReceive) {
                        action = item
                    }
                }
            }
            else -> {}
        }
        // Copied into a val because action is assigned inside lambdas, which stops Kotlin from
        // smart-casting the var to non-null.
        val highlightedAction = action
        if (highlightedAction != null) {
            events.add(DispatchingThunk(27, localMessage, highlightedAction).invoke())
        }
        Unit
      }
      22 -> {
        val builder = p1 as ListBuilder
        val result = (target as ConversationsLoaded).result
        if (result is Success<*>) {
            val page = result.value as ConversationsPagination
            // Submits only when the page holds exactly one conversation; zero, or two or more, add
            // nothing.
            if (page.conversations.size == 1) {
                builder.items.add(ConversationSubmitEvent(page.conversations.first() as Conversation))
            }
        }
        Unit
      }
      23 -> {
        val builder = p1 as ListBuilder
        // An event is added either way: ResultThunk kind 1 for Success and kind 2 for Failure,
        // each built from the result itself.
        when (val result = (target as ConversationAction).result) {
            is Success<*> -> builder.items.add(ResultThunk(result, 1).invoke())
            is Failure -> builder.items.add(ResultThunk(result, 2).invoke())
        }
        Unit
      }
      24 -> {
        (p1 as ListBuilder).items.add(ActionDispatcher(target, 14).invoke())
        Unit
      }
      25 -> {
        (p1 as ListBuilder).addIfNotNull(
            ConversationEventMapper(29),
            (target as AttachmentDownloadStarted).conversation,
        )
        Unit
      }
      26 -> {
        val builder = p1 as ListBuilder
        val syncState = target as SyncState
        // As in kind 23, but with SyncThunk kinds 0 and 1 built from the whole sync state.
        when (syncState.result) {
            is Success<*> -> builder.items.add(SyncThunk(syncState, 0).invoke())
            is Failure -> builder.items.add(SyncThunk(syncState, 1).invoke())
        }
        Unit
      }
      27 -> {
        val builder = p1 as ListBuilder
        val stateChanged = target as SyncResult
        // Only a failed sync adds an event; success adds nothing.
        if (stateChanged.result is Failure) {
            builder.items.add(ActionDispatcher(stateChanged, 22).invoke())
        }
        Unit
      }
      28 -> {
        val builder = p1 as ListBuilder
        val conversationPage = target as UserResult
        // The reverse of kind 27: only a successful user result adds the dispatcher kind 19 event.
        if (conversationPage.result is Success<*>) {
            builder.items.add(ActionDispatcher(conversationPage, 19).invoke())
        }
        Unit
      }
      else -> {
        (p1 as ListBuilder).items.add(ActionDispatcher(target, 12).invoke())
        Unit
      }
    }

    /** The last action of the list that opens on receive. */
    private fun findAction(actions: List<ButtonSource>): WebView? =
        actions.lastOrNull { it is WebView && it.openOnReceive } as WebView?
}
