/*
 * Implements a single Function1 whose body is picked by the integer id fixed at construction. This
 * lets one class stand in for many small lambdas: ad SDK forwarding, form state mapping,
 * serializer descriptor building, knock and lock callbacks, and typing indicator rendering. invoke
 * casts instance and argument to the types its case expects, then either forwards the call or
 * builds a new value. Cases that only have side effects return Unit. A mismatched type throws at
 * the cast.
 */
package ads.dispatch

import android.app.Activity
import android.os.Build
import android.os.Vibrator
import android.webkit.WebView
import app.conversation.model.EmailBlock
import app.conversation.model.SelectBlock
import app.conversation2.ConversationViewModel
import app.conversation2.FormFocusChanged
import app.form.CallbackAdapter
import app.form.EmailInputState
import app.form.InputStateHolder
import app.form.SelectInputState
import app.form.SelectOption
import kotlinx.serialization.json.JsonEncoder
import app.lock.AppLockIncorrectHandler
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import builders.RenderingBuilder
import com.appharbr.sdk.engine.AdBlockReason
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import timber.log.Timber
import app.lock.KnockProvider
import p.haeg.dashboard.d4_2
import p.haeg.dashboard.de_2
import p.haeg.dashboard.dj_2
import p.haeg.dashboard.h1_2
import p.haeg.dashboard.ik
import p.haeg.dashboard.j1_2
import p.haeg.dashboard.kw
import p.haeg.dashboard.ld_2
import p.haeg.dashboard.mi_2
import p.haeg.dashboard.n1_2
import p.haeg.dashboard.pi_2
import p.haeg.dashboard.r4_2
import p.haeg.dashboard.rd_2
import p.haeg.dashboard.sf_2
import p.haeg.dashboard.tk_2
import p.haeg.dashboard.tv_2
import serializers.TripleValueSerializer
import singleton.SingletonSerializer
import styles.IndicatorStyle
import typing.TypingIndicatorRendering
import typing.TypingIndicatorState
import android.os.VibrationEffect

// Runs one of several lambda bodies, selected by [id], against [instance].
class LambdaDispatcher(
    val instance: Any?,
    val id: Int
) : Function1<Any?, Any?> {

    /**
     * Covers the generic casts in cases 2 and 25, where element types go unchecked, so a wrongly
     * typed element fails only when it is read later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (id) {
            // Cases 0 to 17 only cast and forward, returning whatever the called method returns.
            0 -> return d4_2.g(instance as d4_2, argument as WebView)
            1 -> return (instance as de_2).a(argument as Boolean)
            2 -> return (instance as dj_2).a(argument as Array<AdBlockReason>)
            3 -> return (instance as h1_2).a(argument as Boolean)
            4 -> return h1_2.a.a(instance as InterstitialAd, argument as OnPaidEventListener)
            5 -> return (instance as ik).d(argument as Activity)
            6 -> return (instance as j1_2).a(argument as WebView)
            7 -> return kw.g(instance as kw, argument as WebView)
            8 -> return ld_2.p(instance as ld_2, argument as OnPaidEventListener?)
            9 -> return (instance as mi_2).d(argument)
            10 -> return (instance as n1_2).a(argument as Boolean)
            11 -> return (instance as pi_2).d(argument)
            12 -> return r4_2.g(instance as r4_2, argument as WebView)
            13 -> return rd_2.a(instance as AdManagerInterstitialAd, argument as OnPaidEventListener?)
            14 -> return (instance as rd_2).a(argument as Boolean)
            15 -> return (instance as sf_2.a_2).a(argument as WebView)
            16 -> return (instance as tk_2).a(argument as WebView)
            17 -> return (instance as tv_2.a_2).a(argument as WebView)
            // Ignores argument and returns the holder's current state.
            18 -> return (instance as InputStateHolder).state
            19 -> {
                (instance as ConversationViewModel).onEvent(FormFocusChanged(argument as Boolean))
                return Unit
            }
            // A null email in the input state becomes an empty string, so the copied block never
            // carries null there.
            20 -> return (instance as EmailBlock).copy(email = (argument as EmailInputState).email ?: "")
            21 -> {
                val state = argument as SelectInputState
                val block = instance as SelectBlock
                // Keeps the block's options that appear among the selected ids, in the block's own
                // order. For example, options [a, b, c] with selected ids [c, a] give [a, c]. The
                // id list is rebuilt for every option, so cost grows with options times
                // selections.
                return block.copy(options = block.options.filter {
                    state.selectedOptions.map(SelectOption::id).contains(
                        it
                    )
                })
            }

            // Copies the serializer's class annotations onto the descriptor being built.
            22 -> {
                (argument as ClassSerialDescriptorBuilder).annotations = (instance as SingletonSerializer).classAnnotations
                return Unit
            }
            23 -> {
                val index = argument as Int
                val descriptor = instance as SerialDescriptor
                // Renders element index as "name: serialName", so element 0 named first with an
                // Int descriptor gives "first: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }

            24 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                val serializer = instance as TripleValueSerializer
                // Declares three required elements in the fixed order first, second, third, each
                // with its serializer's descriptor and no annotations. Element indices 0, 1 and 2
                // follow this order.
                builder.element("first", serializer.firstSerializer.descriptor, emptyList(), false)
                builder.element("second", serializer.secondSerializer.descriptor, emptyList(), false)
                builder.element("third", serializer.thirdSerializer.descriptor, emptyList(), false)
                return Unit
            }
            25 -> {
                val sequence = argument as List<Int>
                val binding = instance as KnockProvider
                // When the indicator is null, vibration and logging still happen.
                binding.knockIndicator?.setSequence(sequence)
                if (binding.settingsDataManager.isVibrationOnTouch) {
                    val vibrator = binding.context.getSystemService("vibrator") as Vibrator
                    // API 26 and later take a 70 ms one-shot effect; older versions
                    // vibrate for a fixed 70 ms.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(70L)
                    }
                }
                // A Timber tag applies only to the next log call, so it is set just before d. A
                // sequence [1, 2, 1] logs "Knock Clicked: [1, 2, 1] (adet: 3)".
                val logger = Timber.Forest
                logger.tag("ProviderSystem")
                val size = sequence.size
                logger.d("Knock Clicked: $sequence (adet: $size)")
                return Unit
            }
            26 -> {
                val value = argument as Boolean
                val handler = instance as AppLockIncorrectHandler
                // Only a false result resets the handler; the callback gets the value either way,
                // after any reset. The activity lock screen counts its wrong entries itself
                // (OverlayActionHandler.handleAlertAction), so its handler is not reset as well.
                if (!value && handler.context !is OverlayActivity) {
                    handler.reset()
                }
                handler.onResult.invoke(value)
                return Unit
            }
            27 -> {
                // The tree encoder's own lambda (its putElement at the current tag is not
                // public): the public call that puts the element at the current tag.
                val encoder = instance as JsonEncoder
                encoder.encodeJsonElement(argument as JsonElement)
                return Unit
            }
            28 -> {
                (instance as CallbackAdapter).invoke(argument as String)
                return Unit
            }
            else -> {
                // Any id not matched above, including negative ones, lands here.
                val rendering = argument as TypingIndicatorRendering
                val builder = RenderingBuilder(28)
                // The builder starts from the current state, which is then replaced.
                builder.state = rendering.state
                val style = instance as IndicatorStyle
                // Both values come from the style, so the incoming state is overwritten. A new
                // rendering is built instead of the argument being changed.
                builder.state = TypingIndicatorState(style.primaryValue, style.secondaryValue)
                return TypingIndicatorRendering(builder)
            }
        }
    }
}
