/*
 * Bundles many small callbacks into one function object, with the constructor's index choosing the
 * branch. Several branches only check their argument's type and return Unit or the argument
 * itself. Others build a slide transition, look up a kotlinx serializer for a class, format
 * numbers as text, or wrap a ConversationViewModel in another indexed callback. Each cast is
 * unchecked, so an argument of the wrong type throws ClassCastException, and every index from 29
 * upward, or below zero, reaches the final branch.
 */
package app.conversation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import app.animation.SlideOffsetLambdas
import app.compose.OffsetLambdas
import app.config.BuildConfig
import app.content.ContentItem
import pattern.render.PointData
import app.core.DatabaseProvider
import ads.dispatch.LambdaDispatcher
import app.dsl.BuilderScope
import app.form.FormInput
import app.form.FormRendering
import app.form.FormState
import app.form.ThemeUiEvent
import app.header.HeaderAction
import app.conversation2.ChatDependenciesSnapshot
import app.messaging.ConversationViewModel
import app.messaging.StoreCallbacks
import messaging.persistence.MessagingUIPersistence
import app.provider.ProviderState
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import org.json.JSONObject
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

@OptIn(InternalSerializationApi::class)
internal class ConversationLambdas(private val index: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val unit = Unit
        return when (index) {
            0 -> {
                p as String
                val versionCode = BuildConfig.versionCode
                unit
            }
            1 -> {
                p as AnimatedContentTransitionScope<*>
                // Pairs a 400 ms slide-in with a 400 ms slide-out into one content transform; both
                // offsets come from SlideOffsetLambdas over this scope, with 0 passed for the
                // entering content and 1 for the leaving content.
                slideIn(
                    animationSpec = tween(400),
                    initialOffset = OffsetLambdas(6, SlideOffsetLambdas(p, 0)),
                ) togetherWith slideOut(
                    animationSpec = tween(400),
                    targetOffset = OffsetLambdas(8, SlideOffsetLambdas(p, 1)),
                )
            }
            2 -> {
                val newPosition = p as Int
                // For example, 3 becomes "3".
                val positionText = newPosition.toString()
                positionText
            }
            3 -> {
                p as KClass<Any>
                // Uses the class's generated serializer when one exists; otherwise interfaces get
                // a PolymorphicSerializer and any other class yields null.
                val serializer = p.serializerOrNull()
                if (serializer != null) {
                    serializer
                } else {
                    if (p.java.isInterface) {
                        PolymorphicSerializer(p)
                    } else {
                        null
                    }
                }
            }
            4 -> {
                p as KClass<Any>
                val serializer = p.serializerOrNull()
                if (serializer != null) {
                    serializer
                } else {
                    if (p.java.isInterface) {
                        PolymorphicSerializer(p)
                    } else {
                        null
                    }
                }?.nullable
            }
            5 -> {
                p as HeaderAction
                val versionCode = BuildConfig.versionCode
                unit
            }
            6 -> {
                p as JSONObject
                TimeoutConfigurations.a(p)
            }
            7 -> {
                p as ContentItem
                p
            }
            8 -> {
                p as PointData
                // Returns the point's index as text, so 7 becomes "7".
                p.index.toString()
            }
            9 -> {
                // Like the other Unit branches below, this only verifies the argument's type and
                // does nothing else.
                p as BuilderScope
                unit
            }
            10 -> {
                p as BuilderScope
                unit
            }
            11 -> {
                p as ThemeUiEvent
                unit
            }
            12 -> {
                p as String
                unit
            }
            13 -> {
                p as FormInput
                unit
            }
            14 -> {
                p as List<*>
                unit
            }
            15 -> {
                p as FormState
                unit
            }
            16 -> {
                p as String
                unit
            }
            17 -> {
                p as FormState
                p
            }
            18 -> {
                p as ProviderState
                // Ignores the incoming state and always returns a new ProviderState built around
                // DatabaseProvider(22).
                ProviderState(DatabaseProvider(22))
            }
            19 -> {
                p as List<*>
                unit
            }
            20 -> {
                p as List<*>
                unit
            }
            21 -> {
                p as FormRendering
                p
            }
            22 -> {
                p as ConversationViewModel
                // Indexes 22 and 23 do not act on the view model here; they return new callback
                // objects holding it.
                LambdaDispatcher(p, 19)
            }
            23 -> {
                p as ConversationViewModel
                StoreCallbacks(p, 0)
            }
            24 -> {
                p as Boolean
                unit
            }
            25 -> {
                p as Double
                unit
            }
            26 -> {
                p as String
                unit
            }
            27 -> {
                p as String
                unit
            }
            28 -> {
                p as MessagingUIPersistence
                // Returns a copy with only conversationId replaced by an empty string.
                p.copy(conversationId = "")
            }
            else -> {
                p as ChatDependenciesSnapshot
                ConversationScreenView.u
                // Returns the snapshot unchanged after the type check.
                p
            }
        }
    }
}
