/*
 * A single function object that runs one of many small behaviours, picked by the kind number given
 * at construction, applying it to the invoke argument together with the captured target. Target
 * and argument are both untyped, so each branch casts them to what it needs; a wrong type for the
 * kind throws ClassCastException at call time, not at construction. Branches that act only by side
 * effect return the shared VoidResult instance, while the rest return what they build or what the
 * delegated call returns. Any kind not matched, including negative values, falls to the last
 * branch.
 */
package app.ui.guide

import android.content.Context
import android.text.Editable
import android.webkit.WebView
import androidx.lifecycle.d0_2
import app.animation.AnimatedValue
import app.async.AsyncBuilders
import app.collections.EmptyItems
import app.core.VoidResult
import app.core.IllegalBranchException
import app.flow.MutableValueFlow
import app.functions.UnaryFunction
import app.serialization.building.DescriptorFactory
import app.serialization.builtin.TextSerializer
import app.serialization.descriptor.ContextualKind
import app.serialization.descriptor.DescriptorBuilder
import app.serialization.polymorphic.PolymorphicTypeSerializer
import app.text.StringFunctions
import app.ui.avatar.AvatarImageData
import app.ui.avatar.AvatarViewRendering
import app.ui.effects.EffectDisposal
import app.ui.effects.EffectOwner
import app.ui.rendering.RenderingBuilder
import apps.FeaturePromoModel
import apps.QueryChanged
import app.ui.search.SearchViewModel
import app.ui.unit.PixelOffset
import app.ui.wheel.ShowPrizesTask
import app.ui.wheel.WheelViewModel
import app.wheel.model.ShowPrizesClicked
import app.wheel.model.SpinClicked
import app.wheel.model.SpinFinished
import app.wheel.model.WheelEvent
import app.wheel.model.WheelState
import app.wheel.model.WheelStatus
import com.google.android.gms.ads.OnPaidEventListener
import com.inmobi.media.Ek_2
import com.inmobi.media.Ha_2
import com.inmobi.media.He_2
import com.inmobi.media.Kc_2
import com.inmobi.media.N2_2
import com.inmobi.media.Sh_2
import com.inmobi.media.Tf_2
import com.inmobi.media.W
import com.inmobi.media.Xa_2
import com.inmobi.media.Y5_2
import com.inmobi.media.Z_2
import com.inmobi.media.bf_2
import com.inmobi.media.c6_2
import com.inmobi.media.d6_2
import com.inmobi.media.e2_2
import com.inmobi.media.i6_2
import com.inmobi.media.qe_2
import com.inmobi.media.tf_2
import com.inmobi.media.u4_2
import com.inmobi.media.ub_2
import com.inmobi.media.va_2
import com.inmobi.media.vb_2
import com.inmobi.media.xi_2
import com.inmobi.media.z5
import com.inmobi.media.z7_2
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONObject
import p.haeg.dashboard.an_2
import p.haeg.dashboard.b1_2
import p.haeg.dashboard.bw
import p.haeg.dashboard.c8_2
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.view.FeaturePromoView
import zendesk.ui.android.conversation.composer.MessageComposerView
import com.jallania.applockpro.R

/**
 * kind never changes, so a given instance always takes the same branch on every call.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : UnaryFunction {

    override fun invoke(item: Any?): Any? {
        val emptyList = EmptyItems.INSTANCE
        val instance = VoidResult.INSTANCE
        val obj = target
        return when (kind) {
            0 -> {
                val avatarViewRendering = item as AvatarViewRendering
                val builder = RenderingBuilder(3)
                builder.state = avatarViewRendering.state
                val currentState = builder.state as AvatarImageData?
                val avatarItem = obj as AvatarItem
                // Overwrites the state copied from the incoming rendering, so the result shows the
                // captured item's image state, which may be null.
                builder.state = avatarItem.avatarImageState
                AvatarViewRendering(builder)
            }
            1 -> {
                // toFloat then toInt truncates toward zero; a value of 12.7 gives 12, packed as 12
                // shl 32 = 51539607552, and -3.4 gives -3.
                val offsetX = ((obj as AnimatedValue).currentValue() as Number).toFloat().toInt()
                // Packs the horizontal offset into the high 32 bits, vertical offset stays 0
                PixelOffset((offsetX.toLong() shl 32) or (0L and 0xffffffffL))
            }
            2 -> EffectDisposal(obj as EffectOwner, 0)
            3 -> {
                // A new promo view is created on every call, inflated in the given Context and
                // filled from the captured model.
                val context = item as Context
                val featurePromoView = FeaturePromoView(context)
                    .setLayoutMarginHorizontal(R.dimen.spacing_16)
                android.support.v4.media.session.b_2.i(featurePromoView, obj as FeaturePromoModel)
                featurePromoView
            }
            4 -> {
                val spinEvent = item as WheelEvent
                val viewModel = obj as WheelViewModel
                // Equality with the SpinClicked object picks the first branch; SpinFinished and
                // ShowPrizesClicked are tested next, and any other event throws.
                val isSpinClicked = spinEvent == SpinClicked
                val analytics: AnalyticsFacade = viewModel.analytics
                val state: MutableValueFlow = viewModel.mutableState
                if (isSpinClicked) {
                    analytics.trackEvent(AnalyticsEvent.RewardedSystemWheelSpinClicked)
                    // Retry loop: reads the current state and swaps in a copy with status
                    // ANIMATING; if another writer changed the state between the read and
                    // compareAndSet, it rereads and retries, so no concurrent update is lost.
                    var value: Any?
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, (value as WheelState).copy(status = WheelStatus.ANIMATING)))
                } else if (spinEvent == SpinFinished) {
                    // Tickets are added before the status becomes SPUN, using ticketsWon from the
                    // state held in the ui state's source flow.
                    analytics.visitScreen("Wheel Sweepstakes Tickets Won")
                    viewModel.sweepstakes.tickets.addTickets(
                        ((viewModel.uiState.source as MutableValueFlow).value as WheelState).ticketsWon
                    )
                    // Same compare-and-set retry as above, now moving the status to SPUN.
                    var value: Any?
                    do {
                        value = state.value
                    } while (!state.compareAndSet(value, (value as WheelState).copy(status = WheelStatus.SPUN)))
                } else {
                    if (spinEvent != ShowPrizesClicked) {
                        // An unexpected wheel event is treated as an error rather than ignored.
                        throw IllegalBranchException(0)
                    }
                    analytics.trackEvent(AnalyticsEvent.ShowMePrizesClicked)
                    // The prizes task is launched asynchronously; this branch returns VoidResult
                    // without waiting for it.
                    AsyncBuilders.launchJob(d0_2.i(viewModel), null, null, ShowPrizesTask(viewModel, null), 3)
                }
                instance
            }
            5 -> {
                val editable = item as Editable?
                val messageComposerView = obj as MessageComposerView
                // Null or blank text skips the c(true) call; the trimmed text is forwarded to the
                // composer's callback in every case.
                if (editable != null && !StringFunctions.isBlank(editable)) {
                    messageComposerView.c(true)
                }
                messageComposerView.f.d.invoke(StringFunctions.trim(editable.toString()).toString())
                instance
            }
            // Kinds 6 to 22 and 26 onward only cast target and argument and delegate, returning
            // the delegate's result unchanged.
            6 -> Ek_2.a(obj as Ek_2, item as N2_2)
            7 -> Ha_2.a(obj as Ha_2, item as bf_2)
            // Here the captured target is a plain IntArray rather than a helper object; kind 9
            // likewise takes a Set.
            8 -> Kc_2.a(obj as IntArray, item as N2_2)
            9 -> Sh_2.a(obj as Set<*>, item as u4_2)
            10 -> Xa_2.a(obj as Xa_2, item as N2_2)
            11 -> Y5_2.a(obj as Y5_2, item as JSONObject)
            12 -> Z_2.a(obj as Z_2, item as W)
            13 -> c6_2.a(obj as c6_2, item as String)
            14 -> d6_2.a(obj as d6_2, item as JSONObject)
            15 -> e2_2.a(obj as e2_2, item as i6_2)
            16 -> {
                // The argument must be a boxed Short; any other numeric type fails the cast.
                val s = item as Short
                qe_2.a(obj as He_2, s)
            }
            17 -> tf_2.a(obj as tf_2, item as Throwable)
            18 -> ub_2.a(obj as vb_2, item as W)
            19 -> va_2.a(obj as va_2, item as i6_2)
            20 -> {
                // The argument must be a non-null Boolean or the cast throws.
                val passed = item as Boolean
                xi_2.a(obj as xi_2, passed)
            }
            21 -> z5.a(obj as z5, item as Throwable)
            22 -> z7_2.a(obj as Tf_2, item as xi_2)
            23 -> {
                val query = item as String
                // Each new query text is wrapped in a QueryChanged event and dispatched to the
                // search view model.
                val queryChanged = QueryChanged(query)
                (obj as SearchViewModel).dispatch(queryChanged)
                instance
            }
            24 -> {
                val descriptorBuilder = item as DescriptorBuilder
                // Resets the descriptor's annotations to the shared empty list.
                descriptorBuilder.annotations = emptyList
                instance
            }
            25 -> {
                val descriptorBuilder = item as DescriptorBuilder
                // Builds a two-element descriptor: a required string element named type, then a
                // required element named value.
                descriptorBuilder.element("type", TextSerializer.descriptor, emptyList, false)
                descriptorBuilder.element(
                    "value",
                    DescriptorFactory.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (obj as PolymorphicTypeSerializer).baseClass.simpleName + ">",
                        ContextualKind.INSTANCE,
                        arrayOf<SerialDescriptor>()
                    ),
                    emptyList,
                    false
                )
                descriptorBuilder.annotations = emptyList
                instance
            }
            26 -> (obj as an_2).a(item)
            27 -> b1_2.d(obj as b1_2, item as OnPaidEventListener)
            28 -> bw.g(obj as bw, item as WebView)
            else -> (obj as c8_2.a_2).a(item as WebView)
        }
    }
}
