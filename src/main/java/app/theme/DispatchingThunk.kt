/*
 * Packs many unrelated small actions into one no-argument function object: each instance holds a
 * type code plus a receiver and an input, and invoke picks the action by that code. The actions
 * include ad SDK calls, focus and navigation steps, kotlinx.serialization descriptor lookups,
 * building a name-to-index map for decoding, creating a temp JPEG file and sharing it through
 * FileProvider, inflating and binding the lock-screen overlay, scrolling a message log and
 * building conversation events. Only the three constructor values are shared; nothing is cached
 * between calls, so one instance can be invoked repeatedly. The private helper putOrThrow is used
 * only by the name-map branch.
 */
package app.theme

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.focus.FocusManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.LockScreenOverlayBinding
import app.home.ui.LockScreenOverlayView
import intruder.preview.IntruderDeleteCoroutine
import app.lock.coroutines.DelayedAction
import tr.com.sytavex.common.extension.goBack
import app.runtime.EventRunnable
import com.applovin.mediation.MaxAd
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import app.settings.SettingsViewModel
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.C5_2
import com.inmobi.media.Rn
import com.inmobi.media.Sn
import com.inmobi.media.Yo_2
import com.inmobi.media.Zo_2
import com.inmobi.media.q_2
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import p.haeg.dashboard.l0_2
import p.haeg.dashboard.mi_2
import p.haeg.dashboard.pi_2
import p.haeg.dashboard.vh_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import action.ConversationsListed
import app.conversation.model.WebView
import app.conversation3.OpenWebViewMessageReceived
import app.data.ConversationListResult
import effect.MessageResult
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * Runs one of several callbacks, chosen by [type], on the captured [receiver] and [input].
 */
class DispatchingThunk(
    val type: Int,
    val receiver: Any?,
    val input: Any?
) : () -> Any? {
    /**
     * The unchecked-cast suppression covers the casts to function types such as () -> Unit, whose
     * parameter and return types are not checked at runtime, so a lambda of the wrong shape fails
     * only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    operator override fun invoke(): Any? {
        // Each branch casts receiver and input to the types it expects, so a mismatched pair
        // throws ClassCastException. Branches that only perform side effects return Unit. Any code
        // outside 0 to 28 falls to the else branch, which needs a MainFragment receiver and a
        // callback input.
        when (type) {
            0 -> {
                // Returns the static call's result unchanged, as do the other single-call branches
                // below.
                return InMobiBanner.a(receiver as InMobiBanner, input as ByteArray)
            }

            1 -> {
                val target = (receiver as FocusManager)
                // Focus is cleared before the callback runs, so the callback sees no focused
                // element.
                target.clearFocus(false)
                (input as () -> Unit).invoke()
                return Unit
            }

            2 -> {
                val app = (input as AppLockItemViewState)
                // Flips the lock flag: a locked item (true xor true) yields false, and an unlocked
                // one yields true.
                val newLocked = app.isLocked xor true
                val target = (receiver as (AppLockItemViewState, Boolean) -> Unit)
                target.invoke(app, newLocked)
                return Unit
            }

            3 -> {
                val viewModel = (receiver as SettingsViewModel)
                viewModel.handleActivity(input as Activity)
                return Unit
            }

            4 -> {
                return Sn.a(receiver as View, input as Rn)
            }

            5 -> {
                return Zo_2.a(receiver as View, input as Yo_2)
            }

            6 -> {
                return com.inmobi.media.c_2.a(receiver as com.inmobi.media.c_2, input as C5_2)
            }

            7 -> {
                return q_2.a(receiver as Context, input as com.inmobi.media.k_2)
            }

            8 -> {
                (receiver as CoroutineScope).launch(block = DelayedAction(input as () -> Unit, null))
                return Unit
            }

            9 -> {
                return (input as SealedClassSerializer<*>).descriptor
            }

            10 -> {
                val picker = (receiver as Fp.b_2)
                val pickerState = picker.c
                val context = picker.f
                val formatArgs = arrayOfNulls<Any>(1)
                // The timestamp fills the single %s, giving a prefix like JPEG_yyyyMMdd_HHmmss_ to
                // which createTempFile appends its own random part before .jpg.
                formatArgs[0] = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val tempFile = File.createTempFile(String.format("JPEG_%s_", *formatArgs), ".jpg", context.cacheDir)
                tempFile.createNewFile()
                // The file is removed only when the JVM exits normally, so until then it stays in
                // the cache directory.
                tempFile.deleteOnExit()
                val authority = context.packageName + ".zendesk.messaging.provider"
                // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
                // outside the paths configured for this authority.
                val uriForFile = FileProvider.getUriForFile(context.applicationContext, authority, tempFile)
                // On a null URI nothing is stored or launched and the branch still returns Unit.
                if (uriForFile != null) {
                    // The URI is stored on the receiver before the callback and the launch, and
                    // input is saved last.
                    picker.j = uriForFile
                    val invoke = listOf(uriForFile)
                    picker.d.invoke(invoke)
                    picker.h.launch(uriForFile)
                    picker.i = (input as Ip.T_2)
                }
                return Unit
            }

            11 -> {
                return l0_2.g(receiver as l0_2, input)
            }

            12 -> {
                return mi_2.a.e(receiver as mi_2.a, input as MaxAd)
            }

            13 -> {
                return pi_2.a.a(receiver as pi_2.a, input as MaxAd)
            }

            14 -> {
                return vh_2.a.b(receiver as vh_2.a, input as AdInfo)
            }

            15 -> {
                val builder = (receiver as Hq.J_2)
                // The callback runs only when d() is true, but e is called on the last element of
                // g either way.
                if (builder.d()) {
                    (input as () -> Unit).invoke()
                }
                // last() throws NoSuchElementException when g is empty.
                Hq.J_2.e(builder.g.last() as Hq.w_2)
                return Unit
            }

            16 -> {
                // The enum serializer's descriptor: a cached one when present, otherwise one built
                // from the enum constants (its builder is internal to the library).
                return (receiver as KSerializer<*>).descriptor
            }

            17 -> {
                return (input as PolymorphicSerializer<*>).descriptor
            }

            18 -> {
                val state = (receiver as Jq.e_2)
                val second = state.b
                val first = state.a
                // The callback runs when either field is non-null and receives a's value, or
                // b's value when a is null.
                if ((second ?: first) != null) {
                    // When the callback is null, the safe call skips it and the branch returns
                    // Unit.
                    val callback = (input as Jq.g_2).v.a
                    callback?.invoke((first ?: second).toString())
                }
                return Unit
            }

            19 -> {
                val lockView = (receiver as PinLockView)
                val resIds = lockView.buttonImageResIds as Iterable<Int?>
                // Initial capacity matches the id count for collections, with 10 as a guess for
                // other iterables.
                val collectionSizeOrDefault = if (resIds is Collection<*>) resIds.size else 10
                val arrayList = ArrayList<Drawable?>(collectionSizeOrDefault)
                val iterator = resIds.iterator()
                while (iterator.hasNext()) {
                    val resId = iterator.next()
                    val drawable = if (resId != null) {
                        (input as Context).getDrawable(resId)?.mutate()
                    } else null
                    arrayList.add(drawable)
                }
                // The list keeps the id order and size, holding null for a null id or a drawable
                // that could not be loaded.
                return arrayList
            }

            20 -> {
                // A LinkedHashMap keeps names in insertion order: an element's aliases first, then
                // its lowercased name, element by element.
                val linkedHashMap = LinkedHashMap<String, Int>()
                val json = (input as Json)
                val decodeCaseInsensitive = json.configuration.decodeEnumsCaseInsensitive
                val descriptor = (receiver as SerialDescriptor)
                // Keys are lowercased only when decodeEnumsCaseInsensitive is set and the
                // descriptor kind is SerialKind.ENUM.
                val lowercase = decodeCaseInsensitive && descriptor.kind == SerialKind.ENUM
                val elementsCount = descriptor.elementsCount
                var i = 0

                while (i < elementsCount) {
                    // Each element is scanned for JsonNames annotations.
                    val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    val iterator = annotations.iterator()

                    while (iterator.hasNext()) {
                        val annotation = iterator.next()
                        if (annotation is JsonNames) {
                            matches.add(annotation)
                        }
                    }

                    // Aliases are used only when exactly one JsonNames annotation is on the element;
                    // none or several give no aliases.
                    val jsonNames = (if (matches.size == 1) matches[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        val names = jsonNames.names
                        if (names != null) {
                            for (alias in names) {
                                var element = alias
                                if (lowercase) {
                                    element = element.lowercase(Locale.ROOT)
                                }

                                // An alias already present for another element throws. Example:
                                // element 0 with alias "x" and element 1 with alias "x" fail at
                                // element 1.
                                putOrThrow(linkedHashMap, descriptor, element, i)
                            }
                        }
                    }

                    // Element names are added only in case-insensitive enum mode. Example: an enum
                    // A with alias "x", plus B, gives {x=0, a=0, b=1}, and without that mode it
                    // gives {x=0}.
                    val name: String? = if (lowercase) descriptor.getElementName(i).lowercase(Locale.ROOT) else null
                    if (name != null) {
                        putOrThrow(linkedHashMap, descriptor, name, i)
                    }

                    ++i
                }

                // An element without aliases and outside case-insensitive mode adds nothing, so
                // the result can be empty, and then the shared empty map is returned.
                return if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
            }

            21 -> {
                val dispatcher = (receiver as bq.c_2)
                // The callback runs with i only when h holds a gp.z1_2, and otherwise nothing
                // happens.
                if (dispatcher.h is gp.z1_2) {
                    (input as (app.conversation.model.Z_2) -> Unit).invoke(dispatcher.i)
                }
                return Unit
            }

            22 -> {
                val from = LayoutInflater.from(receiver as Context)
                val parent: ViewGroup = (input as LockScreenOverlayView)
                // Inflating with attachToRoot false and then calling addView attaches the view
                // while still returning the inflated root.
                val view = from.inflate(2131558895, parent, false)
                parent.addView(view)
                // Bind each required child view; the first missing one is reported by its ID.
                var id = 2131362023
                // Each lookup that returns null leaves the run block, and id then names the lookup
                // that failed.
                run {
                    val view1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = 2131362133
                    val layout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131362617
                    val layout1 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131362619
                    val layout2 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131362792
                    val view2 = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = 2131362849
                    val view3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
                    id = 2131362888
                    val layout3 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131363160
                    val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = 2131363222
                    val layout5 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
                    id = 2131363238
                    val view4 = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                    id = 2131363485
                    val view5 = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@run
                    id = 2131363497
                    val layout6 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131363516
                    val layout7 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131363650
                    val layout8 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131363770
                    val stub = ViewBindings.findChildViewById<ViewStub>(view, id) ?: return@run
                    id = 2131363772
                    val stub1 = ViewBindings.findChildViewById<ViewStub>(view, id) ?: return@run
                    id = 2131364093
                    val layout9 = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                    id = 2131364134
                    val view6 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = 2131364162
                    val view7 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    id = 2131364265
                    ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                    return LockScreenOverlayBinding(
                        view as ConstraintLayout, view1, layout, layout1,
                        layout2, view2, view3, layout3, layout4,
                        layout5, view4, view5, layout6, layout7,
                        layout8, stub, stub1, layout9, view6,
                        view7
                    )
                }
                // Reached only when a lookup returned null. The resource name of the last id tried
                // makes the message readable.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            23 -> {
                val fragment = (receiver as SpyPreviewFragment)
                // Deletion runs on the IO dispatcher while goBack is called right away, so
                // navigation does not wait for the delete to finish.
                fragment.lifecycleScope.launch(Dispatchers.IO, block = IntruderDeleteCoroutine(fragment, input as IntruderEntity, null) as suspend CoroutineScope.() -> Unit)
                fragment.goBack()
                return Unit
            }

            24 -> {
                val view = (receiver as MessageLogView)
                // Target is the last index of the list, so an empty list gives -1.
                val length = (input as List<*>).size - 1
                val linearLayoutManager = view.w
                val smoothScroller = Cq.w_2(view.r.context, 1)
                smoothScroller.setTargetPosition(length)
                // With no layout manager the scroll is skipped, but the k callback on v still
                // runs.
                if (linearLayoutManager != null) {
                    linearLayoutManager.startSmoothScroll(smoothScroller)
                }
                view.v.k.invoke()
                return Unit
            }

            25 -> {
                val ignored = MessageLogView.B
                val view = (receiver as RecyclerView)
                val adapter = view.adapter
                if (adapter != null) {
                    // An adapter with no items gives -1.
                    val lastPosition = adapter.itemCount - 1
                    val layoutManager = view.layoutManager
                    val linearLayoutManager = layoutManager as? LinearLayoutManager
                    val messageLogView = (input as MessageLogView)
                    if (linearLayoutManager != null) {
                        // Jumps to the last position at once, then posts the runnable, so it runs
                        // on a later pass of the UI thread after this scroll request.
                        linearLayoutManager.scrollToPosition(lastPosition)
                        messageLogView.post(EventRunnable(linearLayoutManager, lastPosition, messageLogView, 5))
                    }
                }
                return Unit
            }

            26 -> {
                val entry = (input as ConversationListResult)
                val list = (receiver as List<*>)
                // Pairs the receiver list with the conversation from the result.
                return ConversationsListed(list, entry.conversation)
            }

            27 -> {
                val message = (receiver as MessageResult)
                val action = (input as WebView)
                // A null uri becomes an empty string, and the size and source type are copied from
                // the action.
                return OpenWebViewMessageReceived(action.uri.orEmpty(), action.size, message.conversationId, action.sourceType)
            }

            28 -> {
                (receiver as (op.a_2) -> Unit).invoke(input as op.a_2)
                return Unit
            }

            else -> {
                (receiver as MainFragment).findNavController().navigate(R.id.action_mainFragment_to_lockMethodBottomSheet, null, null)
                (input as () -> Unit).invoke()
                // Reached for any type other than 0 to 28, after navigating from the main fragment
                // to the lock-method sheet and then running the callback.
                return Unit
            }
        }
    }

    /** Adds a name for an element; a name already given to another element is an error. */
    private fun putOrThrow(map: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        // The word only shapes the error message: "enum value" for enums and "property" otherwise.
        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
        // The check covers aliases and lowercased names alike, since both share one map.
        if (name in map) {
            throw SerializationException("The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(name))} in $descriptor")
        }
        // The value is the element index, which decoding uses to find the element for this name.
        map[name] = index
    }
}
