/*
 * Routes a single two-argument call to one of many unrelated actions, chosen by the integer kind
 * fixed at construction and applied to the stored receiver. Each branch casts receiver, p1 and p2
 * to the types its kind expects, so a wrong kind or wrong arguments only fail with a
 * ClassCastException once invoke runs. Several kinds act as Compose content lambdas that take a
 * Composer and a changed mask. Others copy headers, log retries, check saver output, forward
 * snapshot change sets, or relay clicks and selections from views. Kinds 0 to 28 each have their
 * own branch, and every other value runs the final branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch2

import io.ktor.util.StringValuesBuilder
import android.content.res.Resources
import android.graphics.RectF
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.NativeAdsScreen
import app.biometric3.BiometricSettingsViewModel
import app.settings2.CallbackDispatcher
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.settings.presentation.fragment.AttemptLimitFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeAppIconFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import com.jallania.applockpro.features.settings.presentation.fragment.RelockTimeFragment
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment
import com.inmobi.media.d6_2
import com.inmobi.media.hb
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z_2
import d0.l0_2
import androidx.compose.runtime.Recomposer.State as m0
import d0.r0_2
import d0.t0_2
import o0.y_2
import p.haeg.dashboard.vh_2
import io.ktor.client.plugins.HttpRetryEventData
import io.ktor.http.HttpHeaders
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.compose.components.dialog.AppDialogPreviewRewardResultsChip
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment
import tr.com.sytavex.grooz.browser.features.home.presentation.fragment.BrowserHomeFragment
import androidx.collection.MutableScatterSet
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.runtime.saveable.SaverScope
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import java.io.File
import kotlinx.coroutines.channels.SendChannel

/**
 * Two-argument callback that runs one of several bodies bound to [receiver], chosen by [kind].
 */
class LambdaAdapter(
    val receiver: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds an adapter of kind 25 around a save function, so invoke runs that function and then
     * checks every non-null item of the list it returns.
     */
    constructor(save: (Any?, Any?) -> Any?) : this(save, 25)

    /**
     * Because of erasure, the unchecked casts to generic types such as List<String> or
     * SendChannel<Any?> cannot be verified at runtime, so a wrong element type only fails later,
     * where an element is actually read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Most branches return Unit, while kinds 1, 2, 3, 13, 25, 28 and the final branch return
        // the value of their own call or test.
        return when (kind) {
            0 -> {
                (receiver as StringValuesBuilder).appendAll(p1 as String, p2 as List<String>)
                Unit
            }

            // Kinds 1 and 2 pass the receiver itself as the first argument of a static a function,
            // together with a name and a mutable map, and return that function's result.
            1 -> d6_2.a(receiver as d6_2, p1 as String, p2 as MutableMap<Any, Any>)

            2 -> hb.a(
                receiver as hb, p1 as String, p2 as MutableMap<Any, Any>
            )

            3 -> {
                (receiver as vh_2).a(p1 as AdInfo, p2 as Boolean)
            }

            // Kind 4 passes the press flag and the value to pinClickListener. When that listener
            // is null nothing is passed on, but scheduleRedraw still runs on every press.
            4 -> {
                val pressed = p1 as Boolean
                val value = p2 as Int
                val pinView = receiver as PinLockView
                pinView.pinClickListener?.invoke(pressed, value)
                pinView.scheduleRedraw()
                Unit
            }

            // Kind 5 first hands the id and text on through d.a when it is non-null, then walks
            // every child of b. Only children that are Mq.e_2, not selected and holding at least
            // one child of their own get that first child disabled, and all other children are
            // left as they were.
            5 -> {
                val id = p1 as String
                val text = p2 as String
                val quickReplyView = receiver as QuickReplyView
                quickReplyView.d.a?.invoke(Mq.a_2(id, text))
                val container = quickReplyView.b
                val childCount = container.childCount
                for (index in 0 until childCount) {
                    val optionView = container.getChildAt(index) as? Mq.e_2
                    if (optionView != null && !optionView.isSelected && optionView.childCount > 0) {
                        optionView.getChildAt(0).isEnabled = false
                    }
                }
                Unit
            }

            // Kinds 6 to 10 ignore p1 and pass the index p2 to selectItem on the fragment's view
            // model. They differ only in which fragment type the receiver must be.
            6 -> {
                (receiver as AttemptLimitFragment).viewModel.selectItem(p2 as Int)
                Unit
            }

            7 -> {
                (receiver as FakeAppIconFragment).viewModel.selectItem(p2 as Int)
                Unit
            }

            8 -> {
                (receiver as FakeCrashMessageFragment).viewModel.selectItem(p2 as Int)
                Unit
            }

            9 -> {
                (receiver as RelockTimeFragment).mViewModel.selectItem(p2 as Int)
                Unit
            }

            10 -> {
                (receiver as UnlockAnimationFragment).viewModel.selectItem(p2 as Int)
                Unit
            }

            // Kind 11 is a composable body that hosts a full-width AndroidView whose factory is
            // built from the view model's adsHolder.
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // (changed and 3) != 2 is false only when bit 1 is set and bit 0 is clear, for
                // example changed = 2 or 6. If shouldExecute returns false, the body is skipped and
                // skipToGroupEnd is called instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val source = receiver as BiometricSettingsViewModel
                    val sourceChanged = composer.changedInstance(source)
                    var factory = composer.rememberedValue()
                    // The stored factory is reused across calls. A new one is built and stored
                    // only when source changed or the slot still holds Composer.Empty.
                    if (sourceChanged || factory === Composer.Empty) {
                        // The remembered value is later cast to (Context) -> View, so
                        // CallbackDispatcher built with 0 must implement that function type or the
                        // cast fails.
                        factory = CallbackDispatcher(source.adsHolder, 0)
                        composer.updateRememberedValue(factory)
                    }
                    // The composable lambda is called directly as a (Composer, Int) function, the
                    // shape the Compose compiler gives such lambdas, with 0 as its changed flags.
                    val content: @Composable () -> Unit = { AndroidView(factory as (Context) -> View, modifier) }
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 12 follows the pattern of kind 11 with a NativeAdsScreen receiver. Its factory
            // is a lambda that creates a new FrameLayout for each context it is given and asks the
            // screen's adsManager to fill it.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val source = receiver as NativeAdsScreen
                    val sourceChanged = composer.changedInstance(source)
                    var factory = composer.rememberedValue()
                    if (sourceChanged || factory === Composer.Empty) {
                        // A full-width frame as tall as the medium native ad loaded into it.
                        factory = { context: Context ->
                            FrameLayout(context).also {
                                // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for
                                // the height.
                                it.layoutParams = FrameLayout.LayoutParams(-1, -2)
                                source.adsManager.loadNativeAds(it, NativeAdsType.MEDIUM)
                            }
                        }
                        composer.updateRememberedValue(factory)
                    }
                    val content: @Composable () -> Unit = { AndroidView(factory as (Context) -> View, modifier) }
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 13 converts both RectF values to Compose rects and returns a Boolean. When the
            // receiver's b is 17 it runs a plain overlap test, which is false for rects that only
            // share an edge: (0,0,10,10) and (10,0,20,10) give false. Any other b uses the center
            // test.
            13 -> {
                val first = (p1 as RectF).toComposeRect()
                val second = (p2 as RectF).toComposeRect()
                when ((receiver as Um.a_2).b) {
                    17 -> first.overlaps(second)
                    else -> {
                        // Whether the center of the first rectangle lies inside the second one.
                        val center = first.center.packedValue
                        // The packed center keeps x in the high 32 bits and y in the low 32 bits
                        // as Float bit patterns. For first = (0,0,10,10) the center is (5,5).
                        // Against second = (5,0,20,20) the test is true, but against (0,0,5,5) it
                        // is false because the right and bottom edges are exclusive.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        (x >= second.left) and (x < second.right) and (y >= second.top) and (y < second.bottom)
                    }
                }
            }

            // Kinds 14 and 15 ignore p2 and log the retry count and request URL under different
            // tags. Nothing about the retry itself is changed.
            14 -> {
                val retry = p1 as HttpRetryEventData
                MolocoLogger.info(
                    "ChunkedMediaDownloader",
                    "Retry attempt #${retry.retryCount} for ${retry.request.url}"
                )
                Unit
            }

            15 -> {
                val retry = p1 as HttpRetryEventData
                MolocoLogger.info(
                    "LegacyMediaDownloader",
                    "Retry attempt #${retry.retryCount} for ${retry.request.url}"
                )
                Unit
            }

            16 -> {
                // trySend does not suspend and its result is not checked here, so on a full or
                // closed channel the chunk is not delivered and no exception reaches the caller.
                val chunk = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.f_2(
                    p1 as File,
                    p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                )
                (receiver as SendChannel<Any?>).trySend(chunk)
                Unit
            }

            // Kind 17 turns a pixel size into density-independent units using the system display
            // density rather than a Context's. Each side is truncated to Int before dividing, so
            // 1081.7 px at density 2.625 becomes 1081 / 2.625 ≈ 411.8. The result is stored in the
            // receiver's j.
            17 -> {
                val packed = p1 as Size
                val width = packed.width.toInt() / Resources.getSystem().displayMetrics.density
                val height = packed.height.toInt() / Resources.getSystem().displayMetrics.density
                val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height)
                (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2).j = size
                Unit
            }

            // Kind 18 stores the tap position on b first, so it is set whether or not a click
            // follows. The click runs only when e is a q_2: c is called when it is non-null,
            // otherwise b.c with the same position.
            18 -> {
                val firstTap = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
                val controller = receiver as z_2
                val renderer = controller.b
                renderer.j = firstTap
                if (controller.e is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2) {
                    val onClick = controller.c
                    if (onClick != null) {
                        onClick.invoke()
                    } else {
                        controller.b.c(firstTap)
                    }
                }
                Unit
            }

            // Kind 19 calls b with the button and then a with its type on the same object, in that
            // order.
            19 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
                val tracker = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2).y
                tracker.j.b(button)
                tracker.j.a(buttonType)
                Unit
            }

            // Kind 20 ignores p1. The three type checks on p2 are separate ifs rather than a
            // chain, so a value matching several types gets every matching step.
            20 -> {
                val dispatcher = receiver as kc.b_2
                if (p2 is d0.j_2) {
                    // The set is created lazily on the first d0.j_2 value and kept in k, so later
                    // calls add to the same set, and an element already present is not stored
                    // twice.
                    var pending = dispatcher.k as MutableScatterSet<Any>?
                    if (pending == null) {
                        androidx.collection.emptyScatterSet<Any>()
                        pending = MutableScatterSet<Any>()
                        dispatcher.k = pending
                    }
                    pending.add(p2)
                    (dispatcher.i as f0.e_2).b(p2)
                }
                if (p2 is t0_2) dispatcher.f(p2)
                if (p2 is l0_2) p2.d()
                Unit
            }

            // Kind 21 adds elements to g only while the state in t is Idle or PendingWork, the
            // values at or after Idle in Recomposer.State order. In ShutDown, ShuttingDown,
            // Inactive or InactivePendingWork the set is ignored. A y_2 element is added only when
            // d(1) is true, and every other element is added.
            21 -> {
                val recomposer = receiver as r0_2
                val changed = p1 as Set<*>
                val continuation = synchronized(recomposer.b) {
                    if ((recomposer.t.value as m0) >= m0.Idle) {
                        val invalidations = recomposer.g
                        // For an f0.h_2 set, the code reads the backing arrays of its b directly
                        // instead of using the iterator: elements from b, and one metadata word
                        // per group of eight slots from a.
                        if (changed is f0.h_2) {
                            val scatterSet = changed.b
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Skip groups of eight slots that hold no full entries.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every group before lastIndex and 7 for
                                        // the group at lastIndex. When i < lastIndex, (i -
                                        // lastIndex).inv() is non-negative and shifts to 0. When i
                                        // == lastIndex it is -1 and shifts to 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 is treated as a slot holding an
                                            // element. After each slot, the word is shifted by 8
                                            // to bring the next byte down.
                                            if ((slot and 0xffL) < 128L) {
                                                // Group i, slot j maps to element index i * 8 + j,
                                                // so i = 2, j = 3 reads elements[19].
                                                val element = elements[(i shl 3) + j]
                                                if (element !is y_2 || element.d(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A count other than 8 only happens in the group at
                                        // lastIndex, so this ends the scan there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is y_2 && !element.d(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        // t() runs while the lock is still held. The continuation it returns, if
                        // any, is resumed only after synchronized exits, so the lock is released
                        // before resumeWith runs.
                        recomposer.t()
                    } else {
                        null
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }

            // Kind 22 offers the whole change set to the receiving channel when at least one
            // element qualifies. It uses the same scan over the backing arrays as kind 21 but
            // takes no lock.
            22 -> {
                val changed = p1 as Set<*>
                if (changed is f0.h_2) {
                    val scatterSet = changed.b
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // Kind 22 checks d(4), not d(1). It passes the whole set
                                        // to trySend at most once, on the first qualifying element.
                                        if (element !is y_2 || element.d(4)) {
                                            (receiver as SendChannel<Any?>).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<*>
                // An empty collection returns early without sending it.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                // Other sets follow the same rule through normal iteration: a set with no
                // qualifying element sends nothing.
                for (element in iterable) {
                    if (element is y_2 && !element.d(4)) {
                        continue
                    }
                    (receiver as SendChannel<Any?>).trySend(changed)
                    return Unit
                }
                Unit
            }

            // Kind 23 is kind 11 with the AdsHolder as the receiver itself, so the factory is
            // rebuilt whenever a different holder instance is passed.
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val adsHolder = receiver as AdsHolder
                    val holderChanged = composer.changedInstance(adsHolder)
                    var factory = composer.rememberedValue()
                    if (holderChanged || factory === Composer.Empty) {
                        factory = CallbackDispatcher(adsHolder, 0)
                        composer.updateRememberedValue(factory)
                    }
                    val content: @Composable () -> Unit = { AndroidView(factory as (Context) -> View, modifier) }
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            24 -> {
                val key = p1 as String
                val values = p2 as List<*>
                HttpHeaders
                // Content-Length and Content-Type are never forwarded. The date headers get one call
                // per value. Other keys get one joined value: Cookie joins with "; ", so ["a",
                // "b"] becomes "a; b", and any other key becomes "a,b".
                if ("Content-Length" != key && "Content-Type" != key) {
                    // The lookup set is built again on each call.
                    val contains = setOf(HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince).contains(key)
                    // The receiver must be a (String, String) -> Unit. Every key check is
                    // case-sensitive, so "content-type" in lower case would be forwarded, and
                    // "date" would be joined like any other key. An empty value list gives date
                    // keys no call, while other keys still get one call.
                    val block = receiver as (String, String) -> Unit
                    if (contains) {
                        for (value in values as List<String>) {
                            block.invoke(key, value)
                        }
                    } else {
                        val separator = if ("Cookie" == key) "; " else ","
                        block.invoke(key, values.joinToString(separator))
                    }
                }
                Unit
            }

            // Kind 25 calls the wrapped save function with the scope and value, and its result
            // must be a List or the cast fails. A non-empty result is returned as a new ArrayList
            // copy, and an empty one as null. For [a, null, b], both a and b are checked and the
            // returned list keeps all three entries.
            25 -> {
                val scope = p1 as SaverScope
                val list = (receiver as (Any?, Any?) -> Any?).invoke(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        // Null items are skipped. A non-null item must pass canBeSaved (true when
                        // the scope has no registry); otherwise the exception names its index.
                        if (!scope.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                if (list.isNotEmpty()) ArrayList(list) else null
            }

            // Kind 26 appends changed to the pending slot in b without a lock. The slot moves from
            // null to the set itself, then to a list of sets: holding {A}, a call with {B} stores
            // [{A}, {B}], and a later {C} stores [{A}, {B}, {C}]. Any other stored type throws
            // IllegalStateException.
            26 -> {
                val changed = p1 as Set<*>
                while (true) {
                    val observer = receiver as o0.t_2
                    val pending = observer.b
                    val old = pending.get()
                    val updated: Any = when (old) {
                        null -> changed
                        is Set<*> -> listOf<Set<*>>(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> error("Unexpected notification")
                    }
                    // The inner loop retries compareAndSet only while the slot still holds old.
                    // Once another thread has changed it, the outer loop rereads the slot and
                    // rebuilds the update. After a successful swap, a is invoked with c only when
                    // b() returns true.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            if (observer.b()) {
                                (observer.a as (Any?) -> Any?).invoke(observer.c)
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            // Kind 27 draws the reward results chip, passing the pair's first and second strings
            // as its two arguments.
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val header = receiver as Pair<String, String>
                    val chip: @Composable () -> Unit = { AppDialogPreviewRewardResultsChip(header.first, header.second) }
                    (chip as (Composer, Int) -> Unit).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 28 passes the history entry and the view to the fragment's popup handler and
            // returns its result.
            28 -> {
                val entity = p1 as HistoryEntity
                val view = p2 as View
                (receiver as HistoryFragment).onImgPopUpClick(entity, view)
            }

            else -> {
                // Every kind above 28 or below 0 reaches this branch, which treats both arguments
                // as strings for the browser home fragment.
                val first = p1 as String
                val second = p2 as String
                (receiver as BrowserHomeFragment).handleInput(first, second)
            }
        }
    }
}
