/*
 * Runs one of several unrelated actions on a captured value, chosen by an integer selector, as a
 * no-argument function that returns the action's result or Unit. Each call to invoke casts the
 * captured value c to the type that belongs to the selector b, so a mismatched pair fails with a
 * ClassCastException before any work is done. The actions include ViewModel lookups keyed by class
 * name, saving state into a bundle, waking a frame-clock awaiter, reporting invalidated observer
 * scopes and dispatching a chat message's action. Instances hold no other state, so each call
 * works only from c and b.
 */
package com.skydoves.balloon.internals

import android.app.usage.NetworkStatsManager
import android.view.View
import android.webkit.URLUtil

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.chartboost.sdk.impl.td_2
import com.jallania.applockpro.features.app_usage_compose.UsageStatsFragment
import com.jallania.applockpro.features.notification_security_compose.NotificationSettingsFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import com.jallania.applockpro.features.themes_compose.ui.design.DesignFragment
import com.solvelix.eventtrackersdk.database.EventDatabase_Impl

import kotlinx.coroutines.CancellationException

import design.DesignViewModel

import events.EventDao

import geometry.PackedSize

import helpers.BundleFactory
import helpers.ValueFactory

import holders.ValueHolder

import kotlin.coroutines.resume

import messaging.MessageViewHolder

import netusage.NetworkUsageRepository

import notifications.NotificationSettingsViewModel

import app.streams.PremiumIntentFactory

import reminder.NotificationReminder

import runtime.ComposeRecomposer
import runtime.RecomposerState
import runtime.SnapshotValue

import saveable.BundleSaver
import saveable.SaveableEntry

import screen.ScreenEvent
import screen.ScreenViewModel

import snapshot.ScopeMap
import snapshot.StateObserver

import spans.ShaderSpan

import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.common.InterstitialAdActivity
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialAdManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialLockScreenAdManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.RMDatabase_Impl
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.fragment.DuplicateMainFragment
import tr.com.sytavex.grooz.cleaner.features.similar.data.source.local.SimilarPhotoDatabase_Impl

import usagestats.UsageStatsViewModel

import viewmodels.ProviderBuilder

import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.common.retryerror.RetryErrorView

/**
 * Runs the action selected by [b] against the captured value [c].
 */
class a_2(@JvmField val c: Any?, @JvmField val b: Int) : () -> Any? {
    /**
     * Reruns the whole chosen action on every call; nothing is cached between calls.
     */
    override fun invoke(): Any? {
        // Each inner `when (c as X)` has only an else branch, so it just performs the cast and
        // always takes that branch. Any selector outside 0 to 28, including negative ones, reaches
        // the final branch.
        return when (b) {
            0 -> when (c as View) {
                else -> a(c as View)
            }
            1 -> when (c as ComposeRecomposer) {
                else -> {
                    // The awaiter is read and the state is checked while holding stateLock. The
                    // resume happens only after the lock is released, so the lock is not held
                    // during it.
                    val recomposer = c as ComposeRecomposer
                    val awaiter = synchronized(recomposer.stateLock) {
                        val pending = recomposer.deriveAwaiter()
                        // A state that compares at or below ShuttingDown throws a
                        // CancellationException that carries closeCause, so the frame awaiter is
                        // never resumed after shutdown.
                        if (recomposer.state.value.compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw CancellationException(
                                "Recomposer shutdown; frame clock awaiter will never resume",
                                recomposer.closeCause
                            )
                        }
                        pending
                    }
                    // A null awaiter means nothing is pending, and the call just returns Unit.
                    awaiter?.resume(Unit)
                    Unit
                }
            }
            2 -> when (c as NotificationReminder) {
                else -> {
                    // Raises the decline count by one but never past 3: a stored 2 becomes 3, and
                    // a stored 3 stays 3.
                    val repository = c as NotificationReminder
                    val declineCount = repository.settingsDataManager.getNotificationDeclineCount()
                    if (declineCount < 3) {
                        repository.settingsDataManager.setNotificationDeclineCount(declineCount + 1)
                    }
                    // The remind time is set to the current time in milliseconds whatever the
                    // decline count was.
                    repository.settingsDataManager.setNotificationRemindTime(System.currentTimeMillis())
                    Unit
                }
            }
            3 -> when (c as EventDatabase_Impl) {
                else -> {
                    // Each call builds a new EventDao over the captured database.
                    EventDao(c as EventDatabase_Impl)
                }
            }
            4 -> when (c as ValueHolder) {
                else -> {
                    ValueFactory.create((c as ValueHolder).value)
                }
            }
            // Selector 5 hands back the captured value unchanged.
            5 -> c
            6 -> when (c as ShaderSpan) {
                else -> {
                    // Returns null when the stored size is the unspecified marker or when
                    // PackedSize.isEmpty reports it as empty. Otherwise it asks the brush for a
                    // shader of that packed size.
                    val viewModel = c as ShaderSpan
                    // 9205357640488583168L packs two NaN dimensions, i.e. a size that is not yet specified
                    if (((viewModel.sizeState as SnapshotValue<*>).value as PackedSize).packedValue == 9205357640488583168L || PackedSize.isEmpty(((viewModel.sizeState as SnapshotValue<*>).value as PackedSize).packedValue)) null else viewModel.shaderBrush.createShader_uvyYCjk(((viewModel.sizeState as SnapshotValue<*>).value as PackedSize).packedValue)
                }
            }
            7 -> when (c as ThemePreviewDialogFragment) {
                else -> {
                    val fragment = c as ThemePreviewDialogFragment
                    val requireActivity = fragment.requireActivity()
                    val activity = fragment.requireActivity()
                    val featureFlags = HarnessFeatureFlags.INSTANCE
                    val defaults = HarnessDefaults
                    // Starts the activity from the intent built with the premium-offer flag value
                    // read from HarnessFeatureFlags, together with the fixed arguments 8 and true.
                    requireActivity.startActivity(PremiumIntentFactory.create(activity, featureFlags.get(defaults.FF_PREMIUM_FEATURES_OFFER_NAME), 8, true))
                    Unit
                }
            }
            8 -> when (c as SaveableEntry<Any?>) {
                else -> {
                    val wrapper = c as SaveableEntry<Any?>
                    // Saving needs an initialized value: a null value throws
                    // IllegalArgumentException, and the saver is never called.
                    wrapper.saver.save(wrapper, wrapper.value ?: throw IllegalArgumentException("Value should be initialized"))
                }
            }
            9 -> when (c as BundleSaver) {
                else -> {
                    // Starts from an empty bundle so that afterwards the code can tell whether the
                    // target wrote anything.
                    val bundle = BundleFactory.of(*arrayOf<Pair<String, Any?>>())
                    (c as BundleSaver).target.saveInto(bundle)
                    // Returns null instead of an empty bundle when the target saved nothing.
                    if (!bundle.isEmpty) bundle else null
                }
            }
            10 -> when (c as NotificationSettingsFragment) {
                else -> {
                    val owner = c as NotificationSettingsFragment
                    val viewModelStore = owner.viewModelStore
                    val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
                    val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
                    // The owner's creation extras are passed in two positions, once alongside the
                    // label "defaultCreationExtras" and once as the last argument.
                    val provider = ProviderBuilder.build(
                        defaultViewModelCreationExtras,
                        "defaultCreationExtras",
                        viewModelStore,
                        defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras
                    )
                    val modelClass = NotificationSettingsViewModel::class
                    // Local and anonymous classes have no qualified name, so they can't form the
                    // key and are rejected with IllegalArgumentException.
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The lookup key is the fixed prefix plus the qualified class name, so every
                    // lookup of this class in this fragment's store uses the same key.
                    provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as NotificationSettingsViewModel
                }
            }
            11 -> when (c as ScreenViewModel) {
                else -> {
                    val viewModel = c as ScreenViewModel
                    // Posts the single ScreenEvent object to the view model's events.
                    viewModel.events.postValue(ScreenEvent)
                    Unit
                }
            }
            12 -> when (c as ButtonView) {
                else -> {
                    (c as ButtonView).t.a.invoke()
                    // The stored callback's result is discarded, and Unit is returned.
                    return Unit
                }
            }
            13 -> when (c as StateObserver) {
                else -> {
                    val derivedState = c as StateObserver
                    // Repeats the notification pass for as long as drainChanges returns true, so
                    // changes that arrive during a pass are handled before returning.
                    do {
                        synchronized(derivedState.lock) {
                            // If a pass is already running, this one skips all work but still
                            // checks drainChanges in the loop condition.
                            if (!derivedState.isNotifying) {
                                derivedState.isNotifying = true
                                try {
                                    val scopeMaps = derivedState.scopeMaps
                                    val content = scopeMaps.content
                                    val size = scopeMaps.size
                                    for (mapIndex in 0 until size) {
                                        val scopeMap = content[mapIndex] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // Each metadata word describes one group of eight slots.
                                        // With 3 words, lastGroup is 1 and groups 0 and 1 are
                                        // scanned; with a single word, lastGroup is -1 and nothing
                                        // is scanned.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // Skip groups that hold no full slot
                                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                    // The last group is scanned with one slot less
                                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                    // Each byte of the word is one slot's control byte,
                                                    // lowest byte first. Only slots whose byte is below
                                                    // 128 have their element passed to onChanged.
                                                    for (slot in 0 until slots) {
                                                        if ((word and 0xffL) < 128L) {
                                                            // The element index is the group times eight plus
                                                            // the slot: group 2, slot 5 reads elements[21].
                                                            val element = elements[(group shl 3) + slot]
                                                            scopeMap.onChanged.invoke(element)
                                                        }
                                                        // Shifting right by 8 brings the next slot's control
                                                        // byte into the low byte.
                                                        word = word shr 8
                                                    }
                                                    // Only the last group is scanned with fewer than
                                                    // eight slots, so a short scan means the map is
                                                    // finished.
                                                    if (slots != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Clears the invalidated set after its elements have been
                                        // reported, so the next pass reports only new changes.
                                        invalidated.clear()
                                    }
                                } finally {
                                    // Resets the flag in finally, so an exception thrown from an
                                    // onChanged callback still lets later passes run.
                                    derivedState.isNotifying = false
                                }
                            }
                        }
                    } while (derivedState.drainChanges())
                    // The loop ends only when drainChanges returns false.
                    return Unit
                }
            }
            14 -> when (c as NetworkUsageRepository) {
                else -> {
                    (c as NetworkUsageRepository).context.getSystemService("netstats") as NetworkStatsManager
                }
            }
            15 -> when (c as DesignFragment) {
                else -> {
                    val fragment = c as DesignFragment
                    val activity = fragment.requireActivity()
                    // Uses the activity's store and factory rather than the fragment's, so the
                    // DesignViewModel is shared by everything that looks it up in that activity.
                    val viewModelStore = activity.viewModelStore
                    val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                    // The creation extras come from this helper, given the activity, its store and
                    // its factory.
                    val creationExtras = io.bidmachine.protobuf.a_2.o(
                        activity,
                        viewModelStore,
                        "store",
                        defaultViewModelProviderFactory,
                        "factory"
                    )
                    // The same provider setup and key rule as the notification-settings branch,
                    // but over the activity-level store and extras.
                    val provider = ProviderBuilder.build(
                        creationExtras,
                        "defaultCreationExtras",
                        viewModelStore,
                        defaultViewModelProviderFactory,
                        creationExtras
                    )
                    val modelClass = DesignViewModel::class
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as DesignViewModel
                }
            }
            16 -> when (c as ConnectionBannerView) {
                else -> {
                    (c as ConnectionBannerView).b.a.invoke()
                    // Runs the banner's stored callback and returns Unit.
                    return Unit
                }
            }
            17 -> when (c as td_2) {
                else -> (c as td_2).b()
            }
            18 -> when (c as RetryErrorView) {
                else -> {
                    (c as RetryErrorView).b.a.invoke()
                    // Runs the retry view's stored callback and returns Unit.
                    return Unit
                }
            }
            19 -> when (c as UsageStatsFragment) {
                else -> {
                    val owner = c as UsageStatsFragment
                    val viewModelStore = owner.viewModelStore
                    val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
                    val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
                    // Scopes the UsageStatsViewModel to this fragment's own store, with the same
                    // key rule as the other lookups.
                    val provider = ProviderBuilder.build(
                        defaultViewModelCreationExtras,
                        "defaultCreationExtras",
                        viewModelStore,
                        defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras
                    )
                    val modelClass = UsageStatsViewModel::class
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as UsageStatsViewModel
                }
            }
            20 -> when (c as ApsInterstitialActivity) {
                else -> ApsInterstitialActivity.a(c as ApsInterstitialActivity)
            }
            21 -> when (c as MessageViewHolder) {
                else -> {
                    val viewholder = c as MessageViewHolder
                    // Dispatches at most one of the three handlers, checked in order.
                    val message = viewholder.rendering.message
                    val messageString = message.text
                    val type = message.metadata
                    val action = message.action
                    when {
                        // Non-empty text with any non-null action other than the web-view action
                        // goes to onAction, along with the message metadata.
                        !messageString.isNullOrEmpty() && action != null && action != "WEBVIEW_MESSAGE_ACTION" -> viewholder.rendering.onAction.invoke(messageString, action, type)
                        // The web-view action is taken only when the text is a valid URL. Text
                        // such as "hello" with that action falls through to the fallback.
                        !messageString.isNullOrEmpty() && action == "WEBVIEW_MESSAGE_ACTION" && URLUtil.isValidUrl(messageString) -> viewholder.rendering.onWebViewAction.invoke(messageString, message.webViewOptions, action, type)
                        else -> {
                            // Non-empty text with a null action also ends here. If the fallback
                            // text is null or empty as well, nothing is invoked.
                            val fallback = message.fallbackText
                            if (!fallback.isNullOrEmpty()) {
                                viewholder.rendering.onFallback.invoke(fallback, message.id)
                            }
                        }
                    }
                    Unit
                }
            }
            // This branch and the ones after it each hand the captured instance to a static
            // factory on its own class and return whatever that factory yields.
            22 -> when (c as AdsHolder) {
                else -> AdsHolder.createLazyValue(c as AdsHolder)
            }
            23 -> when (c as InterstitialAdActivity) {
                else -> InterstitialAdActivity.createLazyValue(c as InterstitialAdActivity)
            }
            24 -> when (c as InterstitialAdManager) {
                else -> InterstitialAdManager.createLazyValue(c as InterstitialAdManager)
            }
            25 -> when (c as InterstitialLockScreenAdManager) {
                else -> InterstitialLockScreenAdManager.createLazyValue(c as InterstitialLockScreenAdManager)
            }
            26 -> when (c as HistoryFragment) {
                else -> HistoryFragment.createLazyValue(c as HistoryFragment)
            }
            // The database branches return a DAO built from the captured database instance.
            27 -> when (c as RMDatabase_Impl) {
                else -> RMDatabase_Impl.createDao(c as RMDatabase_Impl)
            }
            28 -> when (c as DuplicateMainFragment) {
                else -> DuplicateMainFragment.createLazyValue(c as DuplicateMainFragment)
            }
            else -> when (c as SimilarPhotoDatabase_Impl) {
                else -> SimilarPhotoDatabase_Impl.createDao(c as SimilarPhotoDatabase_Impl)
            }
        }
    }
}
