/*
 * Wraps a target object and an integer selector into a no-argument function, so one class can
 * stand in for many small callbacks and factories. Each call casts the target to the type that the
 * selected branch expects. It then either performs a side effect and returns Unit, or builds and
 * returns a new object such as an action, DAO, adapter, iterator or lifecycle registry.
 * ConversationReducer uses selector 0 as the header's back handler. A target that does not fit its
 * selector fails only when invoked, not when the dispatcher is constructed.
 */
package app.imageviewer

import app.data.ActivityEventReceived
import action.ConnectionStatusChanged
import action.ConversationUpdated
import action.Failure
import action.FileUploadPrepared
import action.LoadFailed
import action.MessagePrepared
import app.conversation3.PersistedUserReceived
import app.conversation3.PushTokenPrepared
import action.SendFailed
import action.Success
import action.SyncFailed
import action.UserLoaded
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.dispatch2.LambdaAdapter
import cell.SelectableCellView
import com.sytavex.zalvetro.core.data.local.database.AppblockRMDB_Impl
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyCameraFragment
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment
import com.jallania.applockpro.features.settings_compose.ui.biometric.BiometricScreenFragment
import component.LifecycleComponentObserver
import conversation.model.ConversationFunctions
import dao.BlockedAppDao_Impl
import effect.ActivityEventResult
import effect.ConnectionStatusResult
import effect.ConversationResult
import effect.FileUploadResult
import effect.LoadResult
import effect.MessageResult
import effect.NetworkObserver
import effect.PersistedUserResult
import effect.PushTokenResult
import effect.SendResult
import effect.SyncResult
import effect.UserResult
import app.conversation.model.User
import app.lock.PatternProvider
import app.soundlist.SettingsAdapter
import dorvenex.GuideArticleViewerEvent
import item.ClickableItem
import com.jallania.applockpro.features.settings.data.model.ItemSettingsDetail
import tr.com.sytavex.common.applock_common.utils.CustomLifecycle
import tr.com.sytavex.common.extension.goBack
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * Runs one of several deferred actions against [target]; [type] selects which one.
 */
class ActionDispatcher(val target: Any?, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        val captured = target
        // The when expression is the return value, so side-effect branches end in Unit to still
        // yield something.
        return when (type) {
            // Calls whatever back callback the viewer's rendering holds at invoke time, so a later
            // render that replaces the rendering changes what runs.
            0 -> {
                (captured as ImageViewerView).rendering.onBackButtonClicked.invoke()
                Unit
            }
            1 -> {
                val feedback = captured as PatternProvider
                // Vibration happens only when the touch-vibration setting is on; otherwise this
                // branch does nothing.
                if (feedback.settingsDataManager.isVibrationOnTouch) {
                    // The literal is the same string as Context.VIBRATOR_SERVICE, which is what
                    // makes the cast to Vibrator hold.
                    val vibrator = feedback.context.getSystemService("vibrator") as Vibrator
                    // VibrationEffect exists from API 26; older releases only have the millisecond
                    // overload, so both paths vibrate for 70 ms.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(70L)
                    }
                }
                Unit
            }
            // onClick is nullable, so an item without a handler turns the click into a no-op.
            2 -> {
                (captured as ClickableItem).onClick?.invoke()
                Unit
            }
            // Dismissal goes through the view model as an event rather than closing the sheet
            // directly.
            3 -> {
                (captured as GuideArticleViewerBottomSheetFragment).guideArticleViewerViewModel
                    .handleEvent(GuideArticleViewerEvent.Dismiss)
                Unit
            }
            4 -> {
                val cellView = captured as SelectableCellView
                val cellRendering = cellView.rendering
                val onCellClicked = cellRendering.onCellClicked
                // Without a click handler the cell is neither selected nor re-rendered; with one,
                // the handler gets id and label before the view marks itself selected and renders
                // with ConversationFunctions(11).
                if (onCellClicked != null) {
                    val cellState = cellRendering.state
                    onCellClicked.invoke(cellState.id, cellState.label)
                    cellView.isSelected = true
                    cellView.render(ConversationFunctions(11))
                }
                Unit
            }
            // Builds a new DAO on the given database each time; nothing is cached between invokes.
            5 -> BlockedAppDao_Impl(captured as AppblockRMDB_Impl)
            6 -> {
                val fragment = captured as UnlockAnimationFragment
                // The adapter's item-selection callback is selector 10 of LambdaAdapter bound to
                // the same fragment.
                val onItemSelected = LambdaAdapter(fragment, 10)
                SettingsAdapter(onItemSelected as (ItemSettingsDetail, Int) -> Unit, fragment.premiumManager)
            }
            7 -> {
                val textCellView = captured as TextCellView
                // The text is passed to b.a only when both selectionStart and selectionEnd are -1,
                // meaning the text view reports no selection at all.
                if (textCellView.c.selectionStart == -1) {
                    val textView = textCellView.c
                    if (textView.selectionEnd == -1) {
                        textCellView.b.a.invoke(textView.text.toString())
                    }
                }
                Unit
            }
            8 -> {
                (captured as SpyCameraFragment).settingsDataManager.isSpyCamera = true
                Unit
            }
            9 -> {
                val fragment = captured as SpyPreviewFragment
                val binding = fragment.binding
                // The message comes from a string resource and is shown against the binding's root
                // view.
                val message = fragment.getString(2132019032)
                fragment.showMessage(binding.root, message)
                Unit
            }
            // Returns an iterator over the array instead of Unit.
            10 -> (captured as Array<*>).iterator()
            11 -> {
                (captured as MessageLogView).z = true
                Unit
            }
            // Branches 12 to 22 map an effect result to the matching action; 17, 18 and 22 require
            // a Failure and 19 a Success holding a User, otherwise the cast throws.
            12 -> PersistedUserReceived((captured as PersistedUserResult).user)
            13 -> ConnectionStatusChanged((captured as ConnectionStatusResult).connectionStatus())
            14 -> {
                val result = captured as ActivityEventResult
                ActivityEventReceived(result.activityEvent, result.conversation)
            }
            15 -> {
                val result = captured as FileUploadResult
                FileUploadPrepared(result.file, result.name)
            }
            16 -> ConversationUpdated((captured as ConversationResult).conversation)
            17 -> LoadFailed(((captured as LoadResult).result as Failure).cause)
            18 -> SendFailed(((captured as SendResult).result as Failure).cause)
            19 -> UserLoaded(((captured as UserResult).result as Success<*>).value as User)
            20 -> PushTokenPrepared((captured as PushTokenResult).token)
            21 -> {
                val result = captured as MessageResult
                MessagePrepared(result.message, result.conversationId)
            }
            22 -> SyncFailed(((captured as SyncResult).result as Failure).cause)
            // Returns the ConnectivityManager from the observer's context, or null if the platform
            // has no such service.
            23 -> ((captured as NetworkObserver).context as Context).getSystemService(ConnectivityManager::class.java)
            // The CustomLifecycle becomes the registry's owner; the final branch does the same for
            // any LifecycleOwner.
            24 -> LifecycleRegistry(captured as CustomLifecycle)
            25 -> {
                (captured as BiometricScreenFragment).goBack()
                Unit
            }
            // The cast to a function type only checks for a no-argument function, not its return
            // type.
            26 -> {
                (captured as () -> Unit).invoke()
                Unit
            }
            // Missing arguments and a missing key both give false.
            27 -> (captured as NewPermissionFragment).arguments
                ?.getBoolean("arg_is_came_onboarding_555", false) ?: false
            28 -> {
                val owner = captured as LifecycleOwner
                // A new observer is added on every invoke, so invoking twice registers two.
                owner.lifecycle.addObserver(LifecycleComponentObserver(owner, 0))
                Unit
            }
            else -> LifecycleRegistry(captured as LifecycleOwner)
        }
    }
}
