/*
 * Packs many small callbacks into one Function0 class: caseType picks a branch in invoke, and
 * firstArg and secondArg carry whatever that branch needs. The arguments are cast to the expected
 * types only when invoke runs. The branches cover app actions, such as opening the premium screen,
 * navigation, view-model events and cleaner previews and selection updates. They also cover ad and
 * Compose helpers: listener and observer removal, attach-time actions, VAST data assembly and a
 * slot-table lookup. Cases 11, 13 and 21 return a built value, and every other branch ends at the
 * shared return Unit. A caseType that does not match its argument types fails with a
 * ClassCastException when invoke runs, not at construction.
 */
package app.main.dispatch

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import com.jallania.applockpro.features.themes.presentation.activity.DesignActivity
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.G0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.O_2
import d0.A0_2
import d0.t0_2
import events.EventHolder
import listener.RegistryListener
import androidx.navigation.fragment.findNavController
import nps.ScoreSelected
import paywall.flow.QuestionOption
import paywall2.PaywallViewModel
import payload.EventPayload
import app.streams.PremiumIntentFactory
import app.settings.listeners.QuestionType
import registry.ListenerRegistry
import app.reward.source.EntrySource
import app.settings3.SettingsViewModel
import events.SettingsUiEvent
import nps2.NpsSurveyViewModel
import app.theme.callbacks.ThemePreviewToSetLockAction
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.compose.components.dialog.DialogButton
import tr.com.sytavex.common.utils.listener.ShowOverlayListener
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.openFile
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerFullScreenPreviewFragment
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.fragment.BigFilesFragment
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter.BlurryAdapter
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.fragment.BlurryFragment
import androidx.compose.runtime.MutableState

class ActionDispatcher(
    @JvmField val caseType: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Function0<Any?> {

    /**
     * Only reorders its arguments, so ActionDispatcher(x, f, 3) builds the same object as
     * ActionDispatcher(3, f, x); firstArg is typed as a function here, but the field stays Any?.
     */
    constructor(secondArg: Any?, firstArg: () -> Any?, caseType: Int) : this(caseType, firstArg, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any caseType outside 0 to 28, negative values included, falls to the else branch and is
        // treated as a BlurryFragment with a list, so it fails there with a cast error rather than
        // doing nothing.
        when (caseType) {
            // A null firstArg skips the callback, and the premium screen still opens; the offer
            // name comes from the harness feature flags, and 8 and true go to PremiumIntentFactory
            // unchanged.
            0 -> {
                (firstArg as (() -> Any?)?)?.invoke()
                val fragment = secondArg as MainFragment
                fragment.requireActivity()
                    .startActivity(
                        PremiumIntentFactory.createIntent(
                            fragment.requireActivity(),
                            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PREMIUM_FEATURES_OFFER_NAME),
                            8,
                            true,
                        ),
                    )
            }

            // The value that removeListener returns is dropped, and invoke returns Unit.
            1 -> (firstArg as ListenerRegistry).removeListener(
                secondArg as RegistryListener,
            )

            // The holder's callback may be null, in which case the payload is dropped and nothing
            // happens.
            2 -> (firstArg as EventHolder).callback?.invoke(
                secondArg as EventPayload,
            )

            // The dismissal is tracked before the close callback runs, so the event is already
            // recorded even if the callback throws.
            3 -> {
                (secondArg as PaywallViewModel).analyticsFacade.trackEvent(
                    AnalyticsEvent.PaywallDismissed,
                )
                (firstArg as () -> Any?).invoke()
            }

            4 -> {
                // The score is read from the IntState when invoke runs, so the view model gets the
                // value current at that moment, e.g. ScoreSelected(9) if the state holds 9.
                val answer = (secondArg as androidx.compose.runtime.IntState).intValue
                (firstArg as NpsSurveyViewModel).handleAction(
                    ScoreSelected(answer),
                )
            }

            5 -> {
                // Only the option's type reaches the callback, not the whole QuestionOption.
                val type = (secondArg as QuestionOption).type
                (firstArg as (QuestionType) -> Any?).invoke(type)
            }

            6 -> {
                // AppSearch's clear button: the empty query goes out first, then the optional onClear.
                val onChange = secondArg as (Any?) -> Any?
                onChange("")
                (firstArg as (() -> Any?)?)?.invoke()
            }

            7 -> {
                val adContainer = firstArg as FrameLayout
                val owner = secondArg as com.moloco.sdk.internal.c_2
                // Runs the action now if attached, otherwise once the container gets attached
                if (adContainer.isAttachedToWindow) {
                    com.moloco.sdk.internal.c_2.a(owner, adContainer)
                } else {
                    // Each call made while the container is detached adds one more listener, so
                    // repeated calls before attachment register several.
                    adContainer.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.b_2(
                            adContainer,
                            owner,
                            adContainer,
                        ),
                    )
                }
            }

            // Delivers the status in secondArg to the listener in firstArg.
            8 -> (
                firstArg as MolocoInitializationListener
            ).onMolocoInitializationStatus(secondArg as MolocoInitStatus)

            9 -> (firstArg as View).removeOnAttachStateChangeListener(secondArg as View.OnAttachStateChangeListener)
            // Only removes the observer; any earlier registration is not touched here.
            10 -> (firstArg as androidx.lifecycle.Lifecycle).removeObserver(secondArg as androidx.lifecycle.LifecycleObserver)
            // Builds a new b_2 from the string in firstArg plus the b and d fields of secondArg
            // and returns it instead of Unit.
            11 -> {
                val data = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.d_2
                val renderData = data.b
                val renderer = data.d
                val generatedId = firstArg as String
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.b_2(
                    generatedId,
                    renderData,
                    renderer,
                )
            }

            // The string callback's return value is dropped, and invoke returns Unit.
            12 -> (firstArg as (String) -> Any?).invoke(
                secondArg as String,
            )

            13 -> {
                firstArg as E_2
                // oMIDJS, jsResources and jsParams are flat lists over all groups, while
                // extensions and cookies get one inner list per group; e.g. two groups give
                // extensions of size 2 even if one group contributes nothing.
                val oMIDJS = ArrayList<Any?>()
                val jsResources = ArrayList<Any?>()
                val jsParams = ArrayList<Any?>()
                val extensions = ArrayList<Any?>()
                val cookies = ArrayList<Any?>()
                // A null vast skips collection, and the branch still returns an m_2 whose lists
                // are all empty.
                val vast = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l?
                if (vast != null) {
                    // Each element of vast.c is treated as a list of j_2 entries.
                    for (group in vast.c) {
                        val ads = group as List<*>
                        val groupExtensions = ArrayList<Any?>()
                        val groupCookies = ArrayList<Any?>()
                        // Only entries without a value in d are collected
                        val untagged =
                            ArrayList<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j_2>()
                        for (ad in ads) {
                            ad as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j_2
                            // Null, empty and whitespace-only values of d all count; an entry with
                            // any non-blank d is left out of both lists.
                            if (ad.d.isNullOrBlank()) {
                                untagged.add(ad)
                            }
                        }
                        // Untagged entries keep the order of the group's list, so the values are
                        // appended in that order.
                        for (ad in untagged) {
                            // An l contributes to the flat lists and to the group's extensions; a
                            // k_2 contributes only to the group's cookies.
                            when (val m = ad.e) {
                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l -> {
                                    val inline = m.a
                                    oMIDJS.addAll(inline.d)
                                    val extra = inline.e
                                    // When e is null, only jsResources and jsParams are skipped;
                                    // oMIDJS and the group's extensions are still filled.
                                    if (extra != null) {
                                        jsResources.addAll(extra.b)
                                        jsParams.addAll(extra.c)
                                    }
                                    groupExtensions.addAll(inline.f)
                                }

                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k_2 -> {
                                    groupCookies.addAll(m.a)
                                }

                                else -> {
                                    // Any other subtype of e throws and ends the whole build, so
                                    // no partial result is returned.
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                        // Added even when empty, which keeps extensions and cookies aligned by
                        // index with the groups of vast.c.
                        extensions.add(groupExtensions)
                        cookies.add(groupCookies)
                    }
                }
                // The first argument here is always null; only the collected JS resources and
                // parameters are passed.
                val resources = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(
                    null,
                    jsResources,
                    jsParams,
                )
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m_2(
                    oMIDJS,
                    resources,
                    extensions,
                    cookies,
                )
            }

            14 -> {
                val child = firstArg as View?
                if (child != null) {
                    val parent = child.parent
                    val parentView: ViewGroup = secondArg as O_2
                    // Parents are compared by identity, so a null child, or a child attached to
                    // another parent, is left in place.
                    if (parent === parentView) {
                        parentView.removeView(child)
                    }
                }
            }

            15 -> {
                val screen = firstArg as View
                // Removing a listener from a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so removal is skipped in that case.
                if (screen.viewTreeObserver.isAlive) {
                    screen.viewTreeObserver.removeOnPreDrawListener(
                        secondArg as G0_2,
                    )
                }
            }

            // The skip state turns true before the callback runs, so the callback already sees the
            // skip button as available.
            16 -> {
                MolocoLogger.info(
                    "AdWebViewRenderer",
                    "Countdown finished - skip button is now available",
                )
                (secondArg as MutableState<Boolean>).value = true
                (firstArg as () -> Any?).invoke()
            }

            // Recomposer's prepareCompose block: every modified value is recorded as a write on
            // the composition. ScatterSet's slot arrays are internal, so its public forEach walks
            // the occupied slots.
            17 -> {
                val scatterSet = firstArg as androidx.collection.ScatterSet<Any>
                scatterSet.forEach { entry ->
                    (secondArg as androidx.compose.runtime.ControlledComposition).recordWriteOf(entry)
                }
            }

            // The dialog state is cleared first, then the dismissal event goes to the view model.
            18 -> {
                (secondArg as MutableState<Boolean>).value = false
                (firstArg as SettingsViewModel).onEvent(
                    SettingsUiEvent.Action.RATE_US_DISMISSED,
                )
            }

            19 -> {
                // The string in secondArg travels in the navigation action; the overlay flag is
                // set only when the host is a DesignActivity, and other hosts leave it unchanged.
                val action = ThemePreviewToSetLockAction(secondArg as String)
                val fragment = firstArg as ThemePreviewDialogFragment
                fragment.findNavController().navigate(action)
                if (fragment.requireActivity() is DesignActivity) {
                    ShowOverlayListener.setShowOverlayValue(true)
                }
            }

            20 -> {
                // Both arguments go to the static handler; case 22 does the same for the info
                // screen.
                val source = firstArg as EntrySource
                EntrySource.handleDetail(
                    secondArg as RewardDetailActivity,
                    source,
                )
            }

            // It finds the first group node or slot that holds secondArg, either directly or
            // through t0_2's a, both compared by identity. It returns composer.D() followed by the
            // list cm.a_2.Z builds from that spot. It returns an empty list when composer.C is
            // false or nothing matches.
            21 -> {
                val composer = (firstArg as p0.b_2).b
                var result: Any? = emptyList<Any?>()
                if (composer.C) {
                    val table = composer.c
                    val reader = table.e()
                    // A node match stores the group with a null slot, and a slot match stores both
                    // indices.
                    var location: p0.g_2? = null
                    var group = 0
                    // Looks for the group node or group slot that holds secondArg
                    try {
                        // Groups are scanned upward from 0 to table.c, so the lowest matching
                        // group wins, and within a group the node is checked before its slots.
                        search@ while (group < table.c) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                if (node === secondArg || (node as? t0_2)?.a === secondArg) {
                                    location = p0.g_2(group, null)
                                    break@search
                                }
                            }
                            val groupInfo = reader.b
                            // slotCount is groupInfo[nextGroup * 5 + 4], or reader.e for the last
                            // group, minus dataStart; e.g. dataStart 10 and a value of 13 give
                            // slots 0, 1 and 2.
                            val dataStart = A0_2.c(group, groupInfo)
                            val nextGroup = group + 1
                            val slotCount =
                                (if (nextGroup < reader.c) groupInfo[nextGroup * 5 + 4] else reader.e) - dataStart
                            var slot = 0
                            while (slot < slotCount) {
                                val value = reader.h(group, slot)
                                if (value === secondArg || (value as? t0_2)?.a === secondArg) {
                                    location = p0.g_2(group, slot)
                                    break@search
                                }
                                slot++
                            }
                            group = nextGroup
                        }
                    } finally {
                        // reader.c() runs in finally, so it is called whether the search finishes,
                        // breaks early or throws.
                        reader.c()
                    }
                    if (location != null) {
                        val groupIndex = location.a
                        val slotIndex = location.b
                        // C is checked again before the second reader opens; if it is false here,
                        // result stays the empty list and only composer.D() is returned.
                        if (composer.C) {
                            val secondReader = table.e()
                            try {
                                result = cm.a_2.Z(secondReader, groupIndex, slotIndex)
                            } finally {
                                secondReader.c()
                            }
                        }
                        // The composer's own entries come first and the found ones are appended,
                        // e.g. [a, b] plus [c] gives [a, b, c].
                        result = (composer.D() as Iterable<Any?>) + (result as Collection<Any?>)
                    }
                }
                return result
            }

            22 -> {
                val source = firstArg as EntrySource
                EntrySource.handleInfo(
                    secondArg as RewardInfoActivity,
                    source,
                )
            }

            // BannerAdsManager.addBanner's add step: the parent check keeps a second trigger from
            // adding the same view twice.
            23 -> {
                val adView = firstArg as MaxAdView
                if (adView.parent == null) (secondArg as ViewGroup).addView(adView)
            }

            // AppDialog's button click: a button with dismissOnClick closes the dialog after its onClick.
            24 -> {
                val button = secondArg as DialogButton
                // If onClick throws, the dialog is not dismissed, because the dismissal runs only
                // after onClick returns.
                button.onClick()
                if (button.dismissOnClick) (firstArg as () -> Any?).invoke()
            }

            // The media row's click: a photo opens the full-screen preview; changed rows are
            // rebound afterwards and the selection is reported.
            25 -> {
                val adapter = firstArg as BaseFileAdapter
                val file = secondArg as MediaModelBO
                // Without a fragment manager nothing opens and no callback runs.
                adapter.fragmentManager?.let { fragmentManager ->
                    CleanerFullScreenPreviewFragment(adapter.currentList as List<MediaModelBO>, file, {
                        // Each position the preview reports back is rebound, then the listener
                        // gets only the items still marked selected.
                        it.forEach { adapter.notifyItemChanged(it) }
                        adapter.listChangedCallback?.invoke(adapter.currentList.filter { it.isSelected })
                    }).show(fragmentManager, null)
                }
            }

            // The nested document row's click: the file opens with its viewer app.
            26 -> (firstArg as CleanerDocumentView).context.openFile((secondArg as DocumentModelBO).path)

            // Forwards the new selection list unchanged to the fragment.
            27 -> (firstArg as BigFilesFragment).onSelectionChanged(secondArg as List<BaseFileModel>)

            // Same flow as case 25 for the blurry list: the preview opens only with a fragment
            // manager, and on return the reported rows are rebound and the selected items
            // reported.
            28 -> {
                val adapter = firstArg as BlurryAdapter
                val file = secondArg as MediaModelBO
                adapter.fragmentManager?.also { fragManager ->
                    CleanerFullScreenPreviewFragment(adapter.currentList as List<MediaModelBO>, file) { list ->
                        list.forEach { adapter.notifyItemChanged(it) }
                        adapter.listChangedCallback?.invoke(adapter.currentList.filter { item -> item.isSelected })
                    }.show(fragManager, null)
                }
            }

            // BlurryFragment's selection callback: the delete button shows only while something is
            // selected, and its text follows the selection.
            else -> {
                val fragment = firstArg as BlurryFragment
                val list = secondArg as List<BaseFileModel>
                // The text is updated in both cases, so it already matches the list when the
                // button is shown again.
                if (list.isNotEmpty()) fragment.binding.btDelete.visible() else fragment.binding.btDelete.gone()
                fragment.binding.btDelete.updateWithText(fragment.requireContext(), list)
            }
        }
        // Shared result for every branch without its own return, including branches whose calls
        // yield a value that is dropped.
        return Unit
    }
}
