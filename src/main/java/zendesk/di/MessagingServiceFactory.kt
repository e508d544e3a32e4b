/*
 * One Provider class whose id selects which of four objects get() builds from two other providers:
 * id 0 builds a "pageviews" storage, id 1 an OkHttpClient with fixed headers and a disk cache, id
 * 2 a ConversationState fed by a launched collector, and any other id a second storage backed by a
 * JSON serializer. What the two providers must supply depends on id, and a wrong pairing fails
 * with ClassCastException inside get(). Nothing is cached here, so each get() call builds a new
 * object.
 */
package zendesk.di

import android.content.Context
import conversation.ConversationCollector
import conversation.ConversationState
import conversationkit.ConversationKit
import headers.AcceptHeader
import headers.AcceptLanguageHeader
import headers.ClientHeader
import headers.ClientVersionHeader
import headers.ContentTypeHeader
import headers.HeaderFactory
import headers.UserAgentHeader
import interceptors.HeaderInterceptor
import io.bidmachine.z0_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import jsonconfig.JsonBuilderAction
import serialization.JsonSerializerAdapter
import settings.MessagingSettings
import storage.DefaultSerializer
import storage.JsonStorageSerializer
import dagger.internal.Provider
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class MessagingServiceFactory(
    @Suppress("UNUSED_PARAMETER") module: Any?,
    val firstDependency: Provider<*>,
    val secondDependency: Provider<*>,
    val id: Int,
) : Provider<Any> {

    /**
     * Fixes id 2, so this constructor always yields the ConversationState provider.
     */
    constructor(firstDependency: Provider<*>, secondDependency: Provider<*>) : this(
        null,
        firstDependency,
        secondDependency,
        2
    )

    /**
     * Each branch reads firstDependency before secondDependency, and both are read again on every
     * call.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val context = firstDependency.get() as Context
            val messagingSettings = secondDependency.get() as MessagingSettings
            z0_2.X("pageviews", context, DefaultSerializer, messagingSettings.storageType)
        }
        1 -> {
            val headerFactory = firstDependency.get() as HeaderFactory
            val cacheDir = secondDependency.get() as File
            val builder = OkHttpClient.Builder()
            // Pairs each header name with its header object; the six names are distinct, so the
            // set holds six entries for HeaderInterceptor.
            val headers = setOf(
                "Accept" to AcceptHeader(1, null),
                "Content-Type" to ContentTypeHeader(1, null),
                "Accept-Language" to AcceptLanguageHeader(headerFactory, null),
                "User-Agent" to UserAgentHeader(headerFactory, null),
                "X-Zendesk-Client" to ClientHeader(1, null),
                "X-Zendesk-Client-Version" to ClientVersionHeader(headerFactory, null),
            )
            // OkHttp runs application interceptors in the order added, so HeaderInterceptor runs
            // before headerFactory.interceptor.
            val interceptors = arrayOf<Interceptor>(HeaderInterceptor(headers), headerFactory.interceptor)
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            // 20 MiB response cache
            builder.cache(Cache(cacheDir, 20971520L))
            builder.build()
        }
        2 -> {
            val conversationKit = firstDependency.get() as ConversationKit
            val coroutineScope = secondDependency.get() as CoroutineScope
            // A new state is created per call, so two get() calls give two states, each with its
            // own collector.
            val state = ConversationState()
            // The state is returned once the collector is launched. get() is not a suspend
            // function and does not wait for collection.
            coroutineScope.launch(block = ConversationCollector(state, conversationKit, null))
            state
        }
        else -> {
            val context = firstDependency.get() as Context
            val messagingSettings = secondDependency.get() as MessagingSettings
            // Only this branch builds a Json instance, wrapping it in an adapter for the storage
            // serializer.
            val json = Json(builderAction = JsonBuilderAction(1))
            val adapter = JsonSerializerAdapter(json)
            // Same call shape as id 0 but with a different key and a JSON-based serializer; id 3
            // and every id outside 0 to 2 reach this branch.
            z0_2.X(
                "zendesk.android.internal.solsavel",
                context,
                JsonStorageSerializer(adapter),
                messagingSettings.storageType
            )
        }
    }
}
