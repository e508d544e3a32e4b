/*
 * Serves many unrelated two-argument callbacks from one class, chosen by the kind fixed at
 * construction. The groups are: forwarding to static helpers, serializer lookups, composable
 * content, comparing list entries, folding execution-context elements, and building callables
 * around a StateStore. Several kinds ignore their arguments and return Done.value. Each branch
 * casts p1 and p2 to the types it needs, so arguments of the wrong type throw ClassCastException.
 * The return type varies per kind.
 */
package app.dispatch6

import android.os.Bundle
import android.support.v4.media.session.b_2
import app.base.Done
import app.compose.UiComposer
import app.compose.UiComposerImpl
import app.conversation2.CallbackInvoker
import app.conversation2.StateStore
import app.conversation2.SwitchLambda
import app.entries.ListEntries
import app.entries.ListEntry
import app.execution.ChainedContext
import app.execution.EmptyExecContext
import app.execution.ExecContext
import app.execution.ExecElement
import app.execution.Interceptor
import app.execution.InterceptorKey
import app.serialmodule.SerialModules
import app.serialtypes.TypeArgLookup
import app.serialwrap.SerializerWrappers
import app.textkeys.TextKeys
import com.inmobi.media.Mc_2
import com.inmobi.media.xi_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import org.json.JSONObject
import tr.com.sytavex.common.compose.components._switch.`ComposableSingletons$AppSwitchKt`
import tr.com.sytavex.common.compose.components.buttons.`ComposableSingletons$AppButtonKt`
import tr.com.sytavex.common.compose.components.dialog.WebsiteBlockerDialogContent

class MultiArgDispatcher(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        0 -> Mc_2.a(p1 as Bundle?, p2 as String?)

        1 -> xi_2.a(p1 as String?, p2 as Map<*, *>?)

        2 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            // The two low bits of changed decide whether to run. For example, changed = 2 gives
            // active false and flag 0, while changed = 3 gives active true and flag 1. The branch
            // always returns Done.value.
            val active = (changed and 3) != 2
            val flag = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldRun(flag, active)) {
                WebsiteBlockerDialogContent(impl, 0)
            } else {
                impl.skipRemaining()
            }
            Done.value
        }

        3 -> {
            val classRef = p1 as KClass<*>
            val types = p2 as List<*>
            // The helper's result is asserted non-null with !!, so a null result throws here.
            val serializers = b_2.Q(SerialModules.standard, types, true)!!
            b_2.K(classRef, serializers, TypeArgLookup(types, 0))
        }

        // Same lookup as above, but the found serializer is wrapped
        4 -> {
            val classRef = p1 as KClass<*>
            val types = p2 as List<*>
            val serializers = b_2.Q(SerialModules.standard, types, true)!!
            // The same lookup as kind 3, but with TypeArgLookup index 1 instead of 0. A null
            // result is passed through without wrapping.
            val serializer: KSerializer<*>? = b_2.K(classRef, serializers, TypeArgLookup(types, 1))
            if (serializer != null) SerializerWrappers.wrap(serializer) else null
        }

        5 -> TimeoutConfigurations.a(p1 as JSONObject?, p2 as Int)

        // Two entries match when their keys are equal and resolve to the same value
        6 -> {
            var same = false
            val old = p1 as ListEntry
            val updated = p2 as ListEntry
            val oldKey = old.key
            val newKey = updated.key
            if (oldKey == newKey) {
                val registry = ListEntries.registry
                if (TextKeys.resolve(oldKey, old.payload) == TextKeys.resolve(newKey, updated.payload)) {
                    same = true
                }
            }
            same
        }

        // Kinds 7 and 13 to 18 ignore both arguments and return Done.value.
        7 -> Done.value

        8 -> {
            // Kinds 8 to 12 only build a callable that captures text and store; nothing runs yet.
            // Kinds 9 to 12 differ only in the last integer given to CallbackInvoker: 2, 1, 3 and
            // 0.
            val store = p1 as StateStore
            val text = p2 as String?
            SwitchLambda(1, text, store)
        }

        9 -> {
            val store = p1 as StateStore
            val text = p2 as String?
            CallbackInvoker(text, store, 2)
        }

        10 -> {
            val store = p1 as StateStore
            val text = p2 as String?
            CallbackInvoker(text, store, 1)
        }

        11 -> {
            val store = p1 as StateStore
            val text = p2 as String?
            CallbackInvoker(text, store, 3)
        }

        12 -> {
            val store = p1 as StateStore
            val text = p2 as String?
            CallbackInvoker(text, store, 0)
        }

        13 -> Done.value

        14 -> Done.value

        15 -> Done.value

        16 -> Done.value

        17 -> Done.value

        18 -> Done.value

        19 -> {
            val acc = p1 as String
            val element = p2 as ExecElement
            // A fold step that joins elements with ", ". With A and then B it produces "A", then
            // "A, B". An empty accumulator adds no separator.
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }

        // Adds an element to a context, keeping the interceptor at the outermost position
        20 -> {
            val acc = p1 as ExecContext
            val element = p2 as ExecElement
            var combined: ExecContext = element
            // Any existing element with the same key is dropped first, so each key appears once
            // and the new element replaces the old. If nothing else remains, the result is the
            // element alone.
            val removed = acc.minusKey(element.key)
            val empty = EmptyExecContext.INSTANCE
            if (removed !== empty) {
                val interceptorKey = InterceptorKey.INSTANCE
                val interceptor = removed.get(interceptorKey) as Interceptor?
                combined = if (interceptor == null) {
                    ChainedContext(element, removed)
                } else {
                    val left = removed.minusKey(interceptorKey)
                    // For example, acc = [I, A] plus B leaves left = [A] and gives Chained(I,
                    // Chained(B, A)). acc = [I] plus B gives Chained(I, B).
                    if (left === empty) ChainedContext(interceptor, combined)
                    else ChainedContext(interceptor, ChainedContext(element, left))
                }
            }
            combined
        }

        // Kinds 21 to 28 and the fallback pass the composer and the change flags to fixed
        // composable content.
        21 -> `ComposableSingletons$AppSwitchKt`.lightCheckedSwitchContent(p1 as UiComposer?, p2 as Int?)

        22 -> `ComposableSingletons$AppSwitchKt`.lightUncheckedSwitchContent(p1 as UiComposer?, p2 as Int?)

        23 -> `ComposableSingletons$AppSwitchKt`.darkCheckedSwitchContent(p1 as UiComposer?, p2 as Int?)

        24 -> `ComposableSingletons$AppSwitchKt`.darkUncheckedSwitchContent(p1 as UiComposer?, p2 as Int?)

        25 -> `ComposableSingletons$AppButtonKt`.dismissDialogButton(p1 as UiComposer?, p2 as Int?)

        26 -> `ComposableSingletons$AppButtonKt`.dismissDialogBackground(p1 as UiComposer?, p2 as Int?)

        27 -> `ComposableSingletons$AppButtonKt`.standardThemeRadioButton(p1 as UiComposer?, p2 as Int?)

        28 -> `ComposableSingletons$AppButtonKt`.standardThemeBackground(p1 as UiComposer?, p2 as Int?)

        else -> `ComposableSingletons$AppButtonKt`.watchVideoButton(p1 as UiComposer?, p2 as Int?)
    }
}
