/*
 * Packs many small one-argument functions into one Function1 class, and the id passed to the
 * constructor picks which body invoke runs. Each branch first casts its argument to the type that
 * body expects, so the wrong type for an id throws ClassCastException. Some bodies return a
 * derived value, such as a sort key or a wrapped or unwrapped map entry. Others return their
 * argument unchanged, configure a builder and return Unit, or forward to a static call on another
 * class and return its result.
 */
package app.mapping

import app.onboarding.OnboardingAppItem
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.E3_2
import com.inmobi.media.F1_2
import com.inmobi.media.Fi_2
import com.inmobi.media.N2_2
import com.inmobi.media.ai_2
import com.inmobi.media.ch_2
import com.inmobi.media.fg_2
import com.inmobi.media.gf_2
import com.inmobi.media.l6_2
import com.inmobi.media.mh
import com.inmobi.media.nh
import com.inmobi.media.vk_2
import com.inmobi.media.xi_2
import com.inmobi.media.z7_2
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import org.json.JSONObject
import serialization.AnyValueSerializer
import serialization.DateSerializer
import serialization.DynamicValue
import serialization.DynamicValueSerializer
import ui.avatar.AvatarState
import ui.composer.MessageComposerState
import ui.conversation.ConversationDefaults
import ui.view.ViewState
import util.collections.CaseInsensitiveKey
import java.util.AbstractMap.SimpleEntry as MapEntry
import util.text.toCaseInsensitiveKey
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.composer.MessageComposerView

// Runs one of several small function bodies, selected by id.
class AppLockMapperLambda(private val id: Int) : Function1<Any?, Any?> {
    /**
     * The id is fixed for the instance, so one instance always runs the same branch. Any id
     * outside 0 to 28, negatives included, falls to the else branch, which needs a String
     * argument.
     */
    override operator fun invoke(obj: Any?): Any? {
        val unit = Unit
        when (id) {
            // Ids 0 and 1 give the same two keys that loadInstalledApps sorts by: the category's
            // ordinal and the name lowercased with Locale.ROOT, which keeps the key the same
            // whatever the device locale.
            0 -> return (obj as OnboardingAppItem).category.ordinal
            1 -> return (obj as OnboardingAppItem).appName.lowercase(Locale.ROOT)
            2 -> {
                // Ids 2 and 3 undo each other over map entries. Id 2 unwraps a CaseInsensitiveKey
                // key to its stored value, and id 3 wraps a String key with toCaseInsensitiveKey.
                // Both keep the entry's value in a new SimpleEntry.
                val entry = obj as Map.Entry<*, *>
                return MapEntry((entry.key as CaseInsensitiveKey).value, entry.value)
            }
            3 -> {
                val entry = obj as Map.Entry<*, *>
                return MapEntry(toCaseInsensitiveKey(entry.key as String), entry.value)
            }
            4 -> {
                // Ids 4 and 5 do the same two conversions for a bare key instead of an entry.
                val key = obj as CaseInsensitiveKey
                return key.value
            }
            5 -> return toCaseInsensitiveKey(obj as String)
            6 -> {
                val state = obj as AvatarState
                AvatarImageView.g
                return state
            }
            7 -> return obj as ViewState
            8 -> {
                obj as Int
                return unit
            }
            9 -> {
                // Sets up a kotlinx.serialization Json builder: defaults are encoded, unknown keys
                // are skipped when decoding, null properties are left out of the output and
                // missing nullable ones decode as null, and lenient parsing accepts relaxed JSON
                // such as unquoted strings.
                val json = obj as JsonBuilder
                json.encodeDefaults = true
                json.ignoreUnknownKeys = true
                json.explicitNulls = false
                json.isLenient = true
                // Registers contextual serializers so that properties typed Date, Any or
                // DynamicValue and marked @Contextual are handled by these serializers.
                json.serializersModule = SerializersModule {
                    contextual(Date::class, DateSerializer)
                    contextual(Any::class, AnyValueSerializer)
                    contextual(DynamicValue::class, DynamicValueSerializer)
                }
                return unit
            }
            10 -> {
                obj as String
                ConversationDefaults.value
                return unit
            }
            11 -> {
                obj as Int
                ConversationDefaults.value
                return unit
            }
            12 -> {
                obj as String
                ConversationDefaults.value
                return unit
            }
            13 -> {
                val state = obj as MessageComposerState
                MessageComposerView.i
                return state
            }
            // Ids 14 to 28 only cast their argument and forward it to a static call on another
            // class, returning whatever that call returns.
            14 -> {
                return E3_2.a((obj as N2_2))
            }
            15 -> {
                return F1_2.a((obj as AppSetIdInfo))
            }
            16 -> {
                return ai_2.a((obj as N2_2))
            }
            17 -> {
                return ch_2.a((obj as String))
            }
            18 -> {
                return ch_2.b((obj as String))
            }
            19 -> {
                return fg_2.a((obj as WeakReference<*>))
            }
            20 -> {
                return gf_2.a((obj as Map.Entry<*, *>))
            }
            21 -> {
                return l6_2.a((obj as Int))
            }
            22 -> {
                return mh.a((obj as nh))
            }
            23 -> {
                return vk_2.a((obj as N2_2))
            }
            24 -> {
                return xi_2.a((obj as Fi_2))
            }
            25 -> {
                return xi_2.b((obj as Fi_2))
            }
            26 -> {
                return xi_2.c((obj as Fi_2))
            }
            27 -> {
                return xi_2.a((obj as JSONObject))
            }
            28 -> {
                return z7_2.a((obj as xi_2))
            }
            else -> {
                obj as String
                ConversationDefaults.value
                return unit
            }
        }
    }
}
