/*
 * Dispatches a single-argument callback to one of thirty branches chosen by the integer kind:
 * kinds 0 to 28 each have their own branch, and any other value takes a final default. The
 * incoming argument and the two captured values feed each branch. Branches rebuild messaging UI
 * renderings, update paywall state from billing results, forward ad-renderer events and layout
 * measurements, hook the Compose runtime and lazy lists, resolve a typeface from a font list,
 * format text-input edit commands for logging, and run Room insert adapters on an SQLite
 * connection. Every branch casts its inputs unchecked to the types it expects, so a kind paired
 * with the wrong captured values fails with ClassCastException. Apart from what the captured
 * objects hold, no state persists between calls; the typeface branch and updateCache synchronize
 * on locks owned by those objects.
 */
package app.dispatch8

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.lifecycleScope

import androidx.collection.MutableScatterSet
import androidx.collection.ArrayMap

import com.sytavex.evraria.core.data.Image
import com.jallania.applockpro.features.app_usage.data.source.local.dao.StatsDao_Impl
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.moloco.sdk.publisher.createAdInfo
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.models.OfferPaymentMode
import com.revenuecat.purchases.models.Period

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings2.ItemIndexAccessor

import conversationlist.ConversationListAction
import conversationlist.ConversationListItemAction
import conversationlist.ConversationListRendering
import conversations.ConversationsListScreenState

import conversationlistbuilders.ConversationListRenderingBuilder

import androidx.compose.ui.graphics.drawscope.DrawScope

import fontcache.TypefaceCache

import fontfamily.FontCacheKey
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import fontfamily.FontListLoadJob
import fontfamily.FontListLoader
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import fontfamily.PendingTypeface
import fontfamily.PlatformTypefaceFactory
import fontfamily.ResolvedTypeface
import fontfamily.TypefaceOutcome
import fontfamily.TypefaceQuery
import fontfamily.TypefaceRequestCache
import fontfamily.TypefaceResolver


import fontsynthesis.TypefaceSynthesis

import androidx.compose.ui.geometry.Offset

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline

import itemkeys.ItemKeyFunction

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import androidx.compose.ui.layout.LayoutCoordinates

import listkeys.IndexKeyFunction

import loadmore.LoadMoreRendering
import loadmore.LoadMoreState
import app.ui.LoadMoreStatus

import loadmorebuilders.LoadMoreRenderingBuilder

import maintasks.RetryLoadMoreAction
import maintasks.ShowBottomSheetJob

import messagelogactions.MessageLogAction

import messagelogdelegates.LoadMoreAdapterDelegate

import messagelogitems.LoadMoreItem

import paywall.PaywallViewModel

import app.events.data.AdEventDao_Impl
import app.events.data.EventEntity

import app.notifications.dao.NotificationDaoImpl

import app.notification.NotificationModel

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import runtime.RecomposeLoop

import screencomponents.ItemContent
import screencomponents.ScreenComposables

import events.SettingsUiEvent
import screenstate.ItemsUiState

import app.settings3.SettingsViewModel

import androidx.sqlite.SQLiteConnection

import app.paywall.PremiumPurchaseListener


import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao_Impl
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel

import unreadmessages.UnreadMessagesMode
import unreadmessages.UnreadMessagesRendering
import unreadmessages.UnreadMessagesState

import dao.AlbumDao_Impl
import dao.AlbumImageDao_Impl

import entity.Album

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

/**
 * Single-argument callback whose behaviour is selected by [kind]; [first] and [second]
 * are the values the callback captured.
 */
class BranchingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The return value depends on the branch: a new rendering, a typeface result, a String, a
     * View, an insert result, or Unit. Branches 6, 7, 24 and 26 to 28 and the default return
     * whatever their delegate call returns, and branch 19 returns the result of updateCache.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        // Kind 0 rebuilds the unread-messages rendering from its builder. It installs a click
        // action bound to the view and message list, then switches the state to SEE_LATEST mode
        // with a label and the theme's action colours.
        0 -> {
            val rendering = o as UnreadMessagesRendering
            val builder = rendering.toBuilder()
            val messages = second as List<*>
            val view = first as MessageLogView
            builder.onClick = MessageLogAction(24, view, messages)
            val state = builder.state as UnreadMessagesState
            // The label is resolved through the view's context, so it follows that context's
            // current locale and configuration.
            val text = view.context.getString(2132019447)
            val colors = view.v.o.colors
            val actionColor = colors.actionColor
            // copy is called with positional arguments, so their order must match the state's copy
            // signature. The same action colour fills two consecutive slots.
            builder.state = state.copy(
                UnreadMessagesMode.SEE_LATEST,
                text,
                true,
                actionColor,
                actionColor,
                colors.onActionColor,
            )
            UnreadMessagesRendering(builder)
        }
        1 -> {
            // Kind 1 builds a fresh conversation-list rendering. It first copies every handler and
            // the state from the current rendering, then replaces the state and each handler with
            // actions bound to the captured fragment.
            val current = o as ConversationListRendering
            val builder = ConversationListRenderingBuilder(1)
            builder.onBackClick = current.onBackClick
            builder.onCreateConversationClick = current.onCreateConversationClick
            builder.onConversationClick = current.onConversationClick
            builder.onRetryClick = current.onRetryClick
            builder.onConversationLongClick = current.onConversationLongClick
            builder.onStartClick = current.onStartClick
            builder.onDismissClick = current.onDismissClick
            builder.state = current.state
            // This second assignment wins, so the resulting state is always a copy of the captured
            // screen state, not the state read from the current rendering.
            builder.state = (first as ConversationsListScreenState).copy()
            val fragment = second as ConversationListFragment
            // The integer passed to each action tells the callbacks apart: list actions use codes
            // 0 to 5, item actions use codes 0 and 1. onRefresh is set only here and is never
            // copied from the current rendering.
            builder.onBackClick = ConversationListAction(fragment, 0)
            builder.onCreateConversationClick = ConversationListAction(fragment, 1)
            builder.onConversationClick = ConversationListItemAction(fragment, 0)
            builder.onRetryClick = ConversationListAction(fragment, 2)
            builder.onConversationLongClick = ConversationListItemAction(fragment, 1)
            builder.onStartClick = ConversationListAction(fragment, 3)
            builder.onDismissClick = ConversationListAction(fragment, 4)
            builder.onRefresh = ConversationListAction(fragment, 5)
            ConversationListRendering(builder)
        }
        2 -> {
            // Kind 2 first scans the current offering for the cheapest yearly price. It then looks
            // up the offering named by the captured id and publishes whether it exists, its first
            // package and that package's free-trial length.
            val offerings = o as Offerings
            val viewModel = first as PaywallViewModel
            val current = offerings.current
            if (current != null) {
                // Remember the cheapest yearly price among the current offering's packages
                for (pkg in current.availablePackages) {
                    // Packages whose product yields no yearly price are skipped and never affect
                    // the stored lowest price.
                    val price = pkg.product.pricePerYear()
                    if (price != null) {
                        val amountMicros = price.amountMicros
                        // Micros are divided by one million to get currency units; for example,
                        // 29990000 micros becomes 29.99.
                        val yearlyPrice = amountMicros / 1E6
                        val lowest = viewModel.lowestYearlyPrice
                        // A package replaces the stored price only when it is strictly lower, so
                        // on a tie the first package seen is kept. The stored lowest price is
                        // never reset here, so repeated calls can only lower it.
                        if (lowest != null && !(yearlyPrice < lowest)) {
                            continue
                        }
                        viewModel.lowestYearlyPrice = yearlyPrice
                        viewModel.lowestYearlyPriceMicros = amountMicros
                        // The text is re-read from the same product and becomes an empty string if
                        // the formatted price is unavailable.
                        viewModel.lowestYearlyPriceText = pkg.product.pricePerYear()?.formatted ?: ""
                    }
                }
            }
            // The captured second value is the offering identifier, and getOffering yields null
            // when no offering has that id.
            val offering = offerings.getOffering(second as String)
            val offeringAvailable = viewModel.offeringAvailable
            if (offering != null) {
                offeringAvailable.value = true
                // An offering with no packages still counts as available but leaves the selection
                // null, which makes the trial length below 0.
                val selected = if (offering.availablePackages.size > 0) offering.availablePackages[0] else null
                viewModel.selectedPackage.value = selected
                // Only the first FREE_TRIAL phase of the default option counts. Any null along
                // this chain gives a trial length of 0.
                val trialPhase = selected?.product?.defaultOption?.pricingPhases
                    ?.firstOrNull { it.offerPaymentMode == OfferPaymentMode.FREE_TRIAL }
                val period = trialPhase?.billingPeriod
                // Length of the free trial in days
                val trialDays = if (period != null) {
                    // Units are converted to approximate days: a week is 7, a month 30 and a year
                    // 365. For example, 1 WEEK becomes 7 and 2 MONTH becomes 60; UNKNOWN gives 0.
                    when (period.unit) {
                        Period.Unit.DAY -> period.value
                        Period.Unit.WEEK -> period.value * 7
                        Period.Unit.MONTH -> period.value * 30
                        Period.Unit.YEAR -> period.value * 365
                        Period.Unit.UNKNOWN -> 0
                    }
                } else {
                    0
                }
                viewModel.trialDays.value = trialDays
            } else {
                // When the offering is missing, selectedPackage and trialDays keep whatever values
                // they held before.
                offeringAvailable.value = false
            }
            Unit
        }
        3 -> {
            // Kind 3 treats any active subscription as access; an empty set gives false. The
            // captured callback is invoked before the premium listener, and both receive the same
            // value.
            val info = o as CustomerInfo
            val hasAccess = info.activeSubscriptions.isNotEmpty()
            (first as (Any?) -> Any?).invoke(hasAccess)
            (second as PremiumPurchaseListener).setPremiumAndNotify(hasAccess)
            Unit
        }
        4 -> {
            // Kind 4 does nothing when the result is null. Otherwise it prepares the activity's
            // bottom sheet before launching the job that shows it.
            val result = o as BottomSheetModel?
            if (result != null) {
                val activity = first as MainActivity
                activity.prepareBottomSheet()
                val fragment = second as MainFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The job runs in the fragment view's lifecycleScope, so it is cancelled when that
                // view lifecycle is destroyed, not when the fragment itself is.
                viewLifecycleOwner.lifecycleScope.launch(block = ShowBottomSheetJob(result, fragment, activity, null))
            }
            Unit
        }
        5 -> {
            // Kind 5 copies the current state into a new builder, attaches a retry action bound to
            // the delegate and item, and then replaces the state with values taken from the item.
            val rendering = o as LoadMoreRendering
            val builder = LoadMoreRenderingBuilder(6)
            builder.state = rendering.state
            val item = second as LoadMoreItem
            val delegate = first as LoadMoreAdapterDelegate
            builder.onRetry = RetryLoadMoreAction(2, delegate, item)
            val text = item.text
            // The mapping relies on ordinal positions: 0 is loading, 1 is failed and 2 is none.
            // Reordering the item's status enum changes the mapping silently, and an added
            // constant throws.
            val status = when (item.status.ordinal) {
                0 -> LoadMoreStatus.LOADING
                1 -> LoadMoreStatus.FAILED
                2 -> LoadMoreStatus.NONE
                else -> throw NoWhenBranchMatchedException()
            }
            // LoadMoreState takes positional arguments in this order: text, progress colour, text
            // colour, status.
            builder.state = LoadMoreState(text, item.progressColor, item.textColor, status)
            LoadMoreRendering(builder)
        }
        // Kind 6 draws the captured outline into the incoming draw scope, filled with the captured
        // brush. Note that the first captured value is the brush and the second is the outline.
        6 -> {
            (o as DrawScope).drawOutline(second as Outline, first as Brush)
        }
        7 -> {
            // Kind 7 inserts the captured daily usage row on the given connection and returns the
            // result of insertAndReturnId.
            val connection = o as SQLiteConnection
            (first as StatsDao_Impl).__insertAdapterOfDayUsageStatsModel.insertAndReturnId(connection, second as DayUsageStatsModel)
        }
        8 -> {
            // The cast only checks that the argument is a Boolean; its value is ignored, and the
            // completion is reported either way.
            o as Boolean
            val ad = createAdInfo((second as com.moloco.sdk.internal.publisher.f_2).c)
            (first as com.moloco.sdk.internal.publisher.g_2).onRewardedVideoCompleted(ad)
            Unit
        }
        9 -> {
            // Kind 9 sets the renderer's flag for three events without touching the listener. Each
            // of five other events maps to one listener call, b_2.f and b_2.d are accepted and
            // ignored, and any other event throws. The c_2 case is matched by type and passes its
            // own field along, while the other cases compare by equality.
            val event = o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
            val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M_2
            val flag = renderer.i
            if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e) {
                flag.value = true
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a) {
                flag.value = true
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c) {
                flag.value = true
            } else {
                val listener = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g) {
                    listener.a(true)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.h) {
                    listener.a()
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b) {
                    listener.a(false)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2.a) {
                    listener.b()
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2) {
                    listener.k(event.a)
                } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f &&
                    event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d
                ) {
                    // An event matched by none of the checks above ends here and fails, instead of
                    // being dropped.
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        10 -> {
            // Kind 10 always runs the captured no-argument callback first. The optional second
            // value then receives the URL; when it is null, only the callback runs.
            val url = o as String
            (first as () -> Any?).invoke()
            (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j_2?)?.a(url)
            Unit
        }
        11 -> {
            // Kind 11 stores the new value in the captured state before invoking the callback, so
            // the callback sees the state already updated.
            val info = o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            (second as MutableState<Any?>).value = info
            (first as (Any?) -> Any?).invoke(info)
            Unit
        }
        12 -> {
            // Kind 12 measures the layout's window position and size in dp. It reports a new value
            // only when the element has a non-zero size and differs from the captured previous
            // value.
            val coordinates = o as LayoutCoordinates
            val previous = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            val info = previous.a
            // Each coordinate is truncated to whole pixels before dividing by the system display
            // density, not the density of the view's context. For example, x = 101.7 px at density
            // 2.75 gives 101 / 2.75, about 36.7 dp.
            val x = coordinates.localToWindow(Offset.Zero).x.toInt() / Resources.getSystem().displayMetrics.density
            val y = coordinates.localToWindow(Offset.Zero).y.toInt() / Resources.getSystem().displayMetrics.density
            val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
            // The size is in whole pixels, converted to dp the same way
            val height = coordinates.size.height / Resources.getSystem().displayMetrics.density
            val width = coordinates.size.width / Resources.getSystem().displayMetrics.density
            val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
            // The first field is carried over unchanged from the previous value, so only position
            // and size can change here.
            val visibilityInfo = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(info, position, size)
            // A zero height or width, as in a collapsed or unmeasured element, suppresses the
            // report. So does a value equal to the previous one.
            if (height > 0.0f && width > 0.0f && visibilityInfo != previous) {
                (second as (Any?) -> Any?).invoke(visibilityInfo)
            }
            Unit
        }
        13 -> {
            // Kind 13 calls the captured two-argument factory with the context and the captured
            // value. A result that is not a View throws ClassCastException.
            val context = o as Context
            (first as (Any?, Any?) -> Any?).invoke(
                context,
                second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.r_2,
            ) as View
        }
        // Kind 14 records the write with the captured composition. It also adds the written object
        // to the optional set, and skips that step when the set is null; as a set, it keeps each
        // object once.
        14 -> {
            (first as ControlledComposition).recordWriteOf(o as Any)
            (second as MutableScatterSet<Any>?)?.add(o)
            Unit
        }
        15 -> {
            // Kind 15 receives a failure, captures a cause, and always ends with the loop shut
            // down.
            val loop = first as RecomposeLoop
            val cause = second as Throwable?
            val failure = o as Throwable?
            synchronized(loop.stateLock) {
                // The failure is attached to the cause only when both exist. With no cause, the
                // failure is not recorded and closeCause becomes null. With no failure, the cause
                // is stored as is.
                if (cause != null && failure != null) {
                    // Cancellation is expected while shutting down and is not recorded
                    val suppressed = if (failure is CancellationException) null else failure
                    if (suppressed != null) {
                        cause.addSuppressed(suppressed)
                    }
                }
                // Both writes happen under stateLock, so any reader holding that lock sees the
                // close cause and the ShutDown state together.
                loop.closeCause = cause
                loop.phase.value = Recomposer.State.ShutDown
            }
            Unit
        }
        16 -> {
            // Kind 16 inserts the captured notification through the DAO's insert adapter on the
            // given connection.
            val relationToInsert = o as SQLiteConnection
            (first as NotificationDaoImpl).insertAdapter.insert(relationToInsert, second as NotificationModel)
            Unit
        }
        // Kind 17 reverses the usual roles: here the connection is captured and the argument is
        // the package-keyed map that loadNotificationsByPackage fills.
        17 -> {
            (first as NotificationDaoImpl).loadNotificationsByPackage(second as SQLiteConnection, o as ArrayMap<String, MutableList<NotificationModel>>)
            Unit
        }
        18 -> {
            // Kind 18 resolves a typeface for the captured query. For a font-list family it picks
            // the fonts that best match the weight and style, then loads them in order. Any async
            // fonts not yet cached become a background load and a pending result. Every other
            // family goes to the platform fallback.
            val resolver = first as TypefaceResolver
            val query = second as TypefaceQuery
            // The completion callback is handed only to FontListLoader and stays unused when no
            // async font is pending.
            val onAsyncCompletion = o as (Any?) -> Any?
            val adapter = resolver.listAdapter
            val fontLoader = resolver.platformLoader
            val createDefault = resolver.defaultTypefaceFactory
            val family = query.family
            // result stays null for families that are not font lists, and that null is what routes
            // them to the fallback below.
            var result: Any? = null
            if (family is FontListFontFamily) {
                val fonts = family.fonts
                val weight = query.weight
                val style = query.style
                // Fonts that match both the requested weight and style
                var matching = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if ((font as Font).weight == weight && font.style == style) {
                        matching.add(font)
                    }
                }
                if (matching.isEmpty()) {
                    // With no exact match, only fonts of the requested style are considered if any
                    // exist; otherwise every font in the family is.
                    val sameStyle = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as Font).style == style) {
                            sameStyle.add(font)
                        }
                    }
                    val candidates: List<*> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                    val requested = weight.weight
                    // Requests lighter than Normal (400) prefer the nearest lighter weight. For
                    // example, 300 with candidates 200 and 500 picks 200. With only 500 and 700
                    // there is nothing lighter, so the nearest heavier weight, 500, wins.
                    if (weight.compareTo(FontWeight.Normal) < 0) {
                        // Lighter than normal: prefer the closest lighter weight, then the closest heavier one
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as Font).weight
                            if (candidate.weight < requested) {
                                if (lighter == null || candidate.weight > lighter.weight) {
                                    lighter = candidate
                                }
                            } else {
                                // This is reached only when candidate.weight >= requested, so
                                // passing this check means an exact weight match. It ends the
                                // search with both bounds set to it.
                                if (candidate.weight <= requested) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidate.weight < heavier.weight) {
                                    heavier = candidate
                                }
                            }
                        }
                        // When no candidate is lighter than the request, the nearest heavier
                        // weight is used; if both are null, nothing is chosen.
                        if (lighter == null) {
                            lighter = heavier
                        }
                        // Every candidate with the chosen weight is kept, so several fonts can
                        // remain. When there are no candidates the chosen weight is null, the list
                        // stays empty, and the default typeface is used below.
                        matching = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as Font).weight == lighter) {
                                matching.add(font)
                            }
                        }
                    } else {
                        val medium = FontWeight.Medium
                        // Requests heavier than Medium (500) prefer the nearest heavier weight.
                        // For example, 600 with candidates 400 and 800 picks 800; with only 400,
                        // it picks 400.
                        if (weight.compareTo(medium) > 0) {
                            // Heavier than medium: prefer the closest heavier weight, then the closest lighter one
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as Font).weight
                                if (candidate.weight < requested) {
                                    if (lighter == null || candidate.weight > lighter.weight) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidate.weight <= requested) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidate.weight < heavier.weight) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // The heavier bound wins whenever one was found, reversing the
                            // preference used for light requests.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as Font).weight == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            // Between normal and medium: look at weights up to medium first
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as Font).weight
                                if (candidate.weight <= medium.weight) {
                                    if (candidate.weight < requested) {
                                        if (lighter == null || candidate.weight > lighter.weight) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidate.weight <= requested) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidate.weight < heavier.weight) {
                                            heavier = candidate
                                        }
                                    }
                                }
                            }
                            // Within this band, the closest weight at or below Medium that is also
                            // at or above the request beats the closest lighter one. For example,
                            // 450 with 300 and 500 picks 500, while 400 with only 300 and 600
                            // picks 300.
                            if (heavier != null) {
                                lighter = heavier
                            }
                            matching = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as Font).weight == lighter) {
                                    matching.add(font)
                                }
                            }
                            // This list is empty only when no candidate weighs Medium or less.
                            if (matching.isEmpty()) {
                                // Then fall back to weights from medium upwards
                                var lowerMatch: FontWeight? = null
                                var upperMatch: FontWeight? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as Font).weight
                                    // Because the request is at most Medium, no candidate in this
                                    // pass is lighter than it, so this pass picks the lightest
                                    // weight from Medium upward. For example, candidates 700 and
                                    // 900 give 700.
                                    if (candidate.weight >= medium.weight) {
                                        if (candidate.weight < requested) {
                                            if (lowerMatch == null || candidate.weight > lowerMatch.weight) {
                                                lowerMatch = candidate
                                            }
                                        } else {
                                            if (candidate.weight <= requested) {
                                                lowerMatch = candidate
                                                upperMatch = lowerMatch
                                                break
                                            }
                                            if (upperMatch == null || candidate.weight < upperMatch.weight) {
                                                upperMatch = candidate
                                            }
                                        }
                                    }
                                }
                                if (upperMatch != null) {
                                    lowerMatch = upperMatch
                                }
                                matching = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if ((font as Font).weight == lowerMatch) {
                                        matching.add(font)
                                    }
                                }
                            }
                        }
                    }
                }
                // The font cache is shared, and it is read under its lock, checking recent entries
                // before permanent ones.
                val cache = adapter.cache
                // First usable typeface, together with the async fonts that still have to be loaded
                val resolved: Pair<List<Font>?, Any?> = run {
                    var pending: MutableList<Font>? = null
                    for (index in 0 until matching.size) {
                        val font = matching[index] as Font
                        val strategy = font.loadingStrategy
                        if (strategy != FontLoadingStrategy.Blocking) {
                            // An optional-local font is skipped when loading fails or yields null,
                            // and so is a cached null. A freshly loaded result is stored in the
                            // cache even when it is null, so the next lookup hits the cache.
                            if (strategy == FontLoadingStrategy.OptionalLocal) {
                                val cached = synchronized(cache.lock) {
                                    val key = FontCacheKey(font)
                                    cache.recent.get(key)
                                        ?: cache.permanent[key]
                                }
                                val loaded: Any?
                                if (cached != null) {
                                    loaded = cached.value
                                } else {
                                    loaded = runCatching { fontLoader.loadBlocking(font) }.getOrNull()
                                    TypefaceCache.store(cache, font, fontLoader, loaded)
                                }
                                if (loaded == null) {
                                    continue
                                }
                                return@run Pair(
                                    pending,
                                    TypefaceSynthesis.apply(query.synthesis, loaded, font, query.weight, query.style),
                                )
                            } else {
                                // Any strategy other than Blocking, OptionalLocal or Async throws.
                                if (strategy != FontLoadingStrategy.Async) {
                                    throw IllegalStateException("Unknown font type $font")
                                }
                                val key = FontCacheKey(font)
                                val cached = synchronized(cache.lock) {
                                    cache.recent.get(key)
                                        ?: cache.permanent[key]
                                }
                                // An uncached async font never blocks here; it is added to the
                                // pending list and the walk moves on to the next font.
                                if (cached == null) {
                                    if (pending == null) {
                                        pending = mutableListOf(font)
                                    } else {
                                        pending.add(font)
                                    }
                                    continue
                                }
                                // A cache entry holding null skips this font, the same as for
                                // optional-local fonts.
                                val loaded = cached.value ?: continue
                                return@run Pair(
                                    pending,
                                    TypefaceSynthesis.apply(query.synthesis, loaded, font, query.weight, query.style),
                                )
                            }
                        } else {
                            // A blocking font always ends the walk. If loading throws, the query's
                            // default typeface is used and stored in the cache under this font.
                            val cached = synchronized(cache.lock) {
                                val key = FontCacheKey(font)
                                cache.recent.get(key)
                                    ?: cache.permanent[key]
                            }
                            val loaded: Any?
                            if (cached != null) {
                                loaded = cached.value
                            } else {
                                loaded = try {
                                    fontLoader.loadBlocking(font)
                                } catch (e: Exception) {
                                    createDefault.invoke(query)
                                }
                                TypefaceCache.store(cache, font, fontLoader, loaded)
                            }
                            // A null value, whether cached or loaded, also falls back to the
                            // default typeface for the query.
                            val typeface = loaded ?: createDefault.invoke(query)
                            return@run Pair(
                                pending,
                                TypefaceSynthesis.apply(query.synthesis, typeface, font, query.weight, query.style),
                            )
                        }
                    }
                    // When no font produced a typeface, the query's default is used, while any
                    // pending async fonts are still returned for loading.
                    Pair(pending, createDefault.invoke(query))
                }
                val remaining = resolved.first
                val typeface = resolved.second
                // With nothing pending, the result is final at once.
                if (remaining == null) {
                    result = ResolvedTypeface(typeface, true)
                } else {
                    // The loader gets the pending fonts, the typeface found so far, the query, the
                    // shared cache, the completion callback and the platform loader.
                    val loader = FontListLoader(remaining, typeface, query, adapter.cache, onAsyncCompletion, fontLoader)
                    // With UNDISPATCHED, the job starts running on the calling thread until its
                    // first suspension, before launch returns.
                    adapter.scope.launch(start = CoroutineStart.UNDISPATCHED, block = FontListLoadJob(loader, null))
                    result = PendingTypeface(loader)
                }
            }
            // This runs only for families that are not font lists.
            if (result == null) {
                val fallback = resolver.fallbackAdapter
                val requestedFamily = query.family
                val typefaces = fallback.typefaceFactory as PlatformTypefaceFactory
                val style = query.style
                val weight = query.weight
                // A null or Default family gets the platform default for the weight and style. A
                // generic family gets a named typeface, and a loaded family has its own typeface
                // adapted with the query's synthesis. Any other family type throws.
                val immediate: ResolvedTypeface? = if (requestedFamily != null && requestedFamily != FontFamily.Default) {
                    when (requestedFamily) {
                        is GenericFontFamily -> ResolvedTypeface(typefaces.createNamed(requestedFamily, weight, style), true)
                        is LoadedFontFamily -> ResolvedTypeface(typefaces.createLoaded(requestedFamily.typeface, weight, style, query.synthesis), true)
                        else -> null
                    }
                } else {
                    ResolvedTypeface(typefaces.createDefault(weight, style), true)
                }
                result = immediate ?: throw IllegalStateException("Could not load font")
            }
            result
        }
        19 -> {
            // Kind 19 hands the outcome to updateCache, which uses the captured request cache and
            // query.
            updateCache(o)
        }
        20 -> {
            // Kind 20 writes the selected index to the captured state, then reads it back, so the
            // event carries the stored value.
            val index = o as Int
            val state = second as MutableIntState
            state.intValue = index
            val current = state.intValue
            (first as SettingsViewModel).onEvent(SettingsUiEvent.RatingSelected(current))
            Unit
        }
        21 -> {
            // Kind 21 declares one lazy item per entry, with keys and content types derived from
            // the list, followed by one trailing item.
            val lazyState = o as LazyListScope
            val lazyItems = (first as ItemsUiState).items
            val itemKey = ItemKeyFunction(20)
            val size = lazyItems.size
            val key = IndexKeyFunction(10, itemKey, lazyItems)
            val contentType = ItemIndexAccessor(lazyItems, 0)
            val onItem = second as (Any?) -> Any?
            val content = ItemContent(lazyItems, onItem, 0)
            val itemContent = composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit
            // The call order sets the list order, so the trailing item always comes after the
            // entries. An empty list shows only the trailing item.
            lazyState.items(size, key, contentType, itemContent)
            lazyState.item(content = ScreenComposables.trailingItem)
            Unit
        }
        22 -> {
            // Kind 22 inserts the captured event record on the given connection through the DAO's
            // insert adapter.
            val recordToInsert = o as SQLiteConnection
            (first as AdEventDao_Impl).__insertAdapterOfEventEntity.insert(recordToInsert, second as EventEntity)
            Unit
        }
        23 -> {
            // Kind 23 formats one log line per edit command. The line is prefixed with " > " when
            // the command is the same instance as the captured one (compared by identity, not
            // equality), and with three spaces otherwise, so columns stay aligned. The second cast
            // only checks the type; its value is unused.
            val command = o as EditCommand
            val line = StringBuilder(if ((first as EditCommand?) === command) " > " else "   ")
            second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
            val description = when (command) {
                is CommitTextCommand -> {
                    val builder = StringBuilder("CommitTextCommand(text.length=")
                    builder.append(command.annotatedString.text.length)
                    builder.append(", newCursorPosition=")
                    builder.append(command.newCursorPosition).append(')').toString()
                }
                is SetComposingTextCommand -> {
                    val builder = StringBuilder("SetComposingTextCommand(text.length=")
                    builder.append(command.annotatedString.text.length)
                    builder.append(", newCursorPosition=")
                    builder.append(command.newCursorPosition).append(')').toString()
                }
                is SetSelectionCommand -> command.toString()
                is DeleteSurroundingTextCommand -> command.toString()
                is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                is SetComposingRegionCommand -> command.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> {
                    // simpleName is null for anonymous classes, which is why a placeholder name is
                    // used.
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
            }
            line.append(description).toString()
        }
        // Kind 24 inserts the captured album and returns the result of insertAndReturnId.
        24 -> {
            (first as AlbumDao_Impl).__insertAdapterOfAlbum.insertAndReturnId(o as SQLiteConnection, second as Album)
        }
        25 -> {
            // Kind 25 prepares the captured SQL, binds each id to consecutive 1-based parameters,
            // runs a single step and then closes the statement. The SQL must have as many
            // parameters as the list has ids.
            val relationsToUpdate = second as ArrayList<*>
            val updateInRelationQuery = o as SQLiteConnection
            val rawQuery = updateInRelationQuery.prepare(first as String)
            try {
                var index = 1
                for (favoriteId in relationsToUpdate) {
                    // Each id is narrowed to Int before it is bound as a long, so a value outside
                    // the Int range wraps.
                    rawQuery.bindLong(index, (favoriteId as Number).toInt().toLong())
                    index++
                }
                rawQuery.step()
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                rawQuery.close()
            }
            Unit
        }
        26 -> {
            // Kind 26 inserts the captured image and returns the result of insertAndReturnId.
            val evraRiaImageDb = o as SQLiteConnection
            (first as AlbumImageDao_Impl).__insertAdapterOfImage.insertAndReturnId(evraRiaImageDb, second as Image)
        }
        // Kind 27 inserts the whole captured list of blurry-image models in one adapter call.
        27 -> {
            (first as BlurryDao_Impl).__insertAdapterOfBlurryLocalModel.insert(o as SQLiteConnection, second as List<BlurryLocalModel>)
        }
        28 -> {
            // Kind 28 inserts a single duplicate-file model. Any kind not listed, including
            // negatives or values above 28, takes the final branch, which inserts a list of the
            // same model through the same adapter.
            val connection = o as SQLiteConnection
            (first as DuplicateFileDao_Impl).__insertAdapterOfDuplicateFileModel.insert(connection, second as DuplicateFileModel)
        }
        else -> {
            (first as DuplicateFileDao_Impl).__insertAdapterOfDuplicateFileModel.insert(o as SQLiteConnection, second as List<DuplicateFileModel>)
        }
    }

    /** Keeps cacheable typeface results for the captured query and drops the others. */
    private fun updateCache(value: Any?) {
        val request = first as TypefaceRequestCache
        val font = second as TypefaceQuery
        val result = value as TypefaceOutcome
        // Holding request.lock makes the put or remove atomic for all code that takes the same
        // lock.
        synchronized(request.lock) {
            if (result.isCacheable()) {
                request.resultCache.put(font, result)
            } else {
                // Removing means a non-cacheable outcome never leaves an older cached result for
                // this query in place.
                request.resultCache.remove(font)
            }
        }
    }
}
