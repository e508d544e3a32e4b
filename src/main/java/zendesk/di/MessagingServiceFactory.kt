package zendesk.di

import android.content.Context
import com.moloco.sdk.internal.publisher.G_2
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
import jsonconfig.JsonBuilderAction
import rm.E_2
import serialization.JsonSerializerAdapter
import settings.MessagingSettings
import storage.DefaultSerializer
import storage.JsonStorageSerializer
import Tm.C_2
import Tm.D_2
import Tm.f_2
import Tm.y_2
import Wh.d_2

class MessagingServiceFactory(
    @Suppress("UNUSED_PARAMETER") module: Any?,
    val firstDependency: d_2<*>,
    val secondDependency: d_2<*>,
    val id: Int,
) : d_2<Any> {

    /**
     * This constructor passes no module and fixes id 2.
     */
    constructor(firstDependency: d_2<*>, secondDependency: d_2<*>) : this(
        null,
        firstDependency,
        secondDependency,
        2
    )

    /**
     * Nothing is cached here, so each get() builds a new instance. Any id other than 0 to 2 falls
     * through to the else branch.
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
            val builder = C_2()
            val headers = setOf(
                "Accept" to AcceptHeader(1, null),
                "Content-Type" to ContentTypeHeader(1, null),
                "Accept-Language" to AcceptLanguageHeader(headerFactory, null),
                "User-Agent" to UserAgentHeader(headerFactory, null),
                "X-Zendesk-Client" to ClientHeader(1, null),
                "X-Zendesk-Client-Version" to ClientVersionHeader(headerFactory, null),
            )
            // Interceptors are added in array order, so HeaderInterceptor is registered before
            // headerFactory.interceptor.
            val interceptors = arrayOf<y_2>(HeaderInterceptor(headers), headerFactory.interceptor)
            for (interceptor in interceptors) {
                builder.a(interceptor)
            }
            // 20 MiB response cache
            builder.k = f_2(cacheDir, 20971520L)
            D_2(builder)
        }
        2 -> {
            val conversationKit = firstDependency.get() as ConversationKit
            val coroutineScope = secondDependency.get() as rm.C_2
            val state = ConversationState()
            // The state is returned once the collector is handed to E_2.K. get() is not a suspend
            // function and does not wait for collection.
            E_2.K(coroutineScope, null, null, ConversationCollector(state, conversationKit, null), 3)
            state
        }
        else -> {
            val context = firstDependency.get() as Context
            val messagingSettings = secondDependency.get() as MessagingSettings
            val json = G_2.b(JsonBuilderAction(1))
            val adapter = JsonSerializerAdapter(json)
            // Like id 0, this store uses messagingSettings.storageType, but it has its own name
            // and a JSON-backed serializer.
            z0_2.X(
                "zendesk.android.internal.solsavel",
                context,
                JsonStorageSerializer(adapter),
                messagingSettings.storageType
            )
        }
    }
}
