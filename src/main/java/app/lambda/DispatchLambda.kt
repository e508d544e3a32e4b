/*
 * Runs one small action picked by the integer kind on the single captured object, which each
 * branch casts to the type it expects, so a captured object of the wrong type fails with
 * ClassCastException. Many branches return Unit after a side effect such as dismissing a dialog,
 * setting GL texture parameters or flipping a toggle; others return a value, a new object or a log
 * message. Kind 22 builds a navigation controller for a NavHostFragment and restores its saved
 * state and graph. Kind 26 and every unmatched kind delegate to another DispatchLambda and require
 * its result to be a ViewModelStoreOwner.
 */
package app.lambda

import android.opengl.GLES11Ext
import android.opengl.GLES20
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import androidx.navigation.fragment.NavHostFragment
import app.fragment.FragmentDestination
import app.fragment.FragmentNavigator
import app.privacy.PlatformPrivacySettings
import app.privacy.ResponseHolder
import async.ScopeFactory
import cache.EvictionStats
import channels.EventChannel
import channels.PinLockState
import client.AttachedCheck
import client.MediaDbTask
import com.bumptech.glide.d_2
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SelectAlertTypeDialogFragment
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment
import com.skydoves.balloon.a_2
import com.smaato.sdk.ng.api.g_2
import dialogs.AppDialog
import entries.Entry
import forms.FormField
import forms.SlotHolder
import frames.PendingFrame
import app.scheduling.TextureHolder
import glcheck.GlErrorChecker
import holders.StateSource
import holders.ValueHolder
import models.BiometricStatusPair
import navigation.NavController
import navigation.NavControllerViewModel
import navigation.NavHostController
import navigation.NavSnapshot
import navstate.NavStateSaver
import parsing.GppStringParser
import reporting.ErrorReporter
import results.ResultHolder
import runtime.ValueState
import snapshots.SnapshotHolder
import sources.Source
import toggle.ToggleState
import viewmodel.FragmentInterceptor
import viewmodel.ViewModelProviderInstance
import wrappers.ValueWrapper

class DispatchLambda(private val captured: Any?, private val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return (captured as AlertInIncorrectAdapter).onCloseClickListener.invoke().let { Unit }
            1 -> return PinLockState.unwrap((captured as EventChannel).currentValue()) as MediaDbTask
            2 -> return (captured as AttachedCheck).isAttached()
            // Sets nearest filtering for minification, linear for magnification and clamp-to-edge
            // wrapping on both axes for the external OES texture bound in the current GL context,
            // then checks for a GL error.
            3 -> return (captured as TextureHolder).run { GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat()); GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat()); GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE); GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE); GlErrorChecker.check("glTexParameter") }.let { Unit }
            // The counter advances only when this frame's index equals it, so frames complete in
            // index order; e.g. counter 3 with index 3 becomes 4, while index 5 leaves it at 3.
            4 -> return (captured as PendingFrame).run { if (index == counter.value) counter.value++ }.let { Unit }
            // Creates an all-null Entry array the same length as the source array, e.g. 3 sources
            // give [null, null, null].
            5 -> return arrayOfNulls<Entry>((captured as Array<Source>).size)
            6 -> return (captured as AppDialog).dismiss().let { Unit }
            7 -> return (captured as ResponseHolder).let { r -> ScopeFactory.create(d_2.F(ScopeFactory.baseContext(), r.source)) }
            // A null or empty GPP string gives null; a parse failure is reported to ErrorReporter
            // and also gives null instead of throwing.
            8 -> return (captured as PlatformPrivacySettings).gppString.let { s -> if (s.isNullOrEmpty()) null else runCatching { GppStringParser.parse(s) }.onFailure { t -> ErrorReporter.report(t) }.getOrNull() }
            9 -> return (captured as g_2).run().let { Unit }
            10 -> return (captured as a_2).run().let { Unit }
            11 -> return (captured as NavController).run { NavSnapshot(graph, state) }
            12 -> return (captured as ValueHolder).value
            13 -> return (captured as StateSource).run { snapshot() }
            // Appends the hex hash code to the tag, e.g. tag "main" with hashCode 255 gives "main
            // @ff"; a tag that is not a String throws.
            14 -> return (captured as FragmentInterceptor).run { "${tag as String} @${Integer.toHexString(hashCode())}" }
            // Builds a destination for the dynamic-feature progress fragment, tied to the
            // dynamic_nav_host id, with no label.
            15 -> return (captured as FragmentNavigator).let { navigator -> FragmentDestination(navigator).apply { className = DefaultProgressFragment::class.java.name; sourceId = R.id.dynamic_nav_host; labelId = null } }
            // The captured stats may be null, in which case the message reads "free space null%".
            16 -> return (captured as EvictionStats?).let { "Cleanup is skipped due not existing eviction policy (free space ${it?.freeSpacePercent}%)" }
            17 -> return (captured as BiometricStatusPair).let { "Return from cache: ${it.value as String}" }
            18 -> return (captured as ArrayList<*>).let { "Download and score stat:\n${it.joinToString("\n")}" }
            19 -> return (captured as ResultHolder).let { ScopeFactory.create(d_2.F(ScopeFactory.baseContext(), it.source.get())) }
            20 -> return captured as ValueWrapper
            // Passes the negation of the current enabled value, so each call flips the toggle.
            21 -> return (captured as ToggleState).run { onToggle(!enabled) }.let { Unit }
            22 -> {
                val fragment = captured as NavHostFragment
                // A controller needs a context, so this throws until the fragment is attached.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = NavHostController(context)
                // Moves the controller's lifecycle observer from any previous owner to this
                // fragment, so the observer stays registered on one lifecycle only.
                if (fragment != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                // Looks up NavControllerViewModel in the fragment's store under the default
                // provider key, "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the
                // class's qualified name, so the same instance is found again after recreation.
                val viewModelStore = fragment.viewModelStore
                val currentViewModel = controller.viewModel
                val factory = NavControllerViewModel.FACTORY
                val extras = CreationExtras.Empty
                val provider = ViewModelProviderInstance(viewModelStore, factory, extras)
                val modelClass = NavControllerViewModel::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                if (currentViewModel != provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as NavControllerViewModel) {
                    // The view model may only be replaced while the back queue is empty; otherwise
                    // this throws.
                    if (controller.backQueue.isNotEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val replacementProvider = ViewModelProviderInstance(viewModelStore, factory, extras)
                    val replacementClass = NavControllerViewModel::class
                    val replacementName = replacementClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    controller.viewModel = replacementProvider.get(replacementClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$replacementName") as NavControllerViewModel
                }
                fragment.k(controller)
                // Restore the controller state saved by a previous instance
                val stateBundle = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (stateBundle != null) {
                    // Setting the class loader before reading parcelables lets the saved back
                    // stack entries be unparcelled with the app's classes.
                    stateBundle.classLoader = context.classLoader
                    controller.navigatorStateToRestore = stateBundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = stateBundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Restored back stack states replace whatever the controller already held.
                    backStackStates.clear()
                    val destIds = stateBundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = stateBundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (destIds != null && backStackIds != null) {
                        // Pairs each destination id with the back stack id at the same position;
                        // e.g. ids [10, 20] and ["a", "b"] map 10 to "a" and 20 to "b".
                        var index = 0
                        for (destId in destIds) {
                            controller.backStackMap[destId] = backStackIds[index]
                            index++
                        }
                    }
                    // Each saved back stack id has its own parcelable array under a key ending in
                    // that id; ids with no array are skipped.
                    val stateIds = stateBundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            val states = stateBundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (states != null) {
                                val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                                for (parcelable in states) {
                                    deque.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[id] = deque
                            }
                        }
                    }
                    controller.deepLinkHandled = stateBundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after the restored state was consumed, so the controller's current
                // state is saved under the same key next time.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", NavStateSaver(controller, 0))
                // A graph id restored from saved state takes precedence over the one in the
                // fragment arguments.
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.e = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", NavStateSaver(fragment, 1))
                val savedGraphId = fragment.e
                // Zero means no saved graph; the arguments then supply the graph id and start
                // arguments, and if they hold none either, no graph is set.
                if (savedGraphId != 0) {
                    controller.setGraph(controller.navInflater.inflate(savedGraphId), null)
                } else {
                    val arguments = fragment.arguments
                    val graphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        controller.setGraph(controller.navInflater.inflate(graphId), startArgs)
                    }
                }
                // The controller is returned whether or not a graph was set.
                return controller
            }
            // Releases the handle only when the flag's boolean value is false; a null handle is
            // skipped.
            23 -> return (captured as SlotHolder).run { if (!((flag as ValueState).value as Boolean)) handle?.release() }.let { Unit }
            24 -> return (captured as FormField).formSnapshot().let { snapshot ->
                val owner = snapshot.owner
                val currentVersion = (owner.snapshotHolder() as SnapshotHolder).record.version
                // Nothing happens when the snapshot's version still matches the owner's current
                // record version.
                if (snapshot.version != currentVersion) {
                    // Mark every slot stored in the table
                    val values = snapshot.table.values
                    val metadata = snapshot.table.metadata
                    // Each metadata long holds 8 one-byte slot controls; groups are scanned from 0
                    // to size - 2, so the final word is never read as a group.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var word = metadata[groupIndex]
                            // This expression equals the high-bit mask only when every byte has
                            // its high bit set and its low bit clear, so groups with no byte below
                            // 128 are skipped whole.
                            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // The last group scans 7 slots and earlier ones 8; e.g. groupIndex
                                // 2 with lastIndex 2 gives 8 - ((0).inv() ushr 31) = 8 - 1 = 7,
                                // while groupIndex 1 gives 8 - 0 = 8.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 128 marks a full slot whose value sits
                                    // at groupIndex * 8 + slot; shifting by 8 brings the next
                                    // slot's byte into the low position.
                                    if ((word and 0xffL) < 128L) {
                                        (values[(groupIndex shl 3) + slot] as SlotHolder).marked = true
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    // A group with fewer than 8 slots is the last one, so scanning
                                    // stops after it.
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // After marking, a pending call triggers dispatchA(false) unless the gate is
                    // closed; with no pending call, dispatchB(false) runs only if the owner is not
                    // ready.
                    if (owner.pendingCall != null) {
                        if (!owner.gate.closed) owner.dispatchA(false)
                    } else if (!owner.isReady()) owner.dispatchB(false)
                }
            }.let { Unit }
            25 -> return (captured as BiometricScreenFragment)
            // Delegates to another DispatchLambda and casts its result; the else branch does the
            // same for negative kinds and kinds above 28.
            26 -> return (captured as DispatchLambda).invoke() as ViewModelStoreOwner
            // Returns the fragment's arguments and throws if none were set.
            27 -> return (captured as SelectAlertTypeDialogFragment).run { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
            28 -> return (captured as UnlockAnimationFragment)
            else -> return (captured as DispatchLambda).invoke() as ViewModelStoreOwner
        }
    }
}
