/*
 * One Provider class whose id picks which object get() builds: ids 0, 2, 4, 5, 6 and any other
 * value create Retrofit service proxies from the Retrofit supplied by dependency, id 1 names a
 * cache directory and id 3 builds a ConversationKitHandler. In most branches module is only cast
 * to the expected module type and its value is not otherwise used. Id 3 is the exception: module
 * and dependency must both be InstanceFactory values. Each call creates a new object.
 */
package zendesk.di

import android.content.Context
import articleapi.ArticleApi
import articleapi.ArticleListApi
import articlemodule.ArticleModule
import app.conversation3.ConversationApi
import conversationkit.ConversationKit
import coremodule.CoreModule
import eventsapi.EventsApi
import eventsmodule.EventsModule
import handlers.ConversationKitHandler
import messagingapi.MessagingApi
import messagingmodule.MessagingModule
import restapi.RestApi
import restmodule.RestModule
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import retrofit2.Retrofit
import java.io.File

class ServiceFactory(
    val module: Any,
    val dependency: Provider<*>,
    val id: Int,
) : Provider<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            val retrofit = dependency.get() as Retrofit
            // The cast throws ClassCastException when module has the wrong type, before any proxy
            // is created.
            module as RestModule
            retrofit.create(RestApi::class.java)
        }
        1 -> {
            val context = dependency.get() as Context
            module as CoreModule
            // Only builds the path under the app cache directory; constructing a File does not
            // create the directory on disk.
            File(context.cacheDir, "zendesk.android")
        }
        2 -> {
            val retrofit = dependency.get() as Retrofit
            module as CoreModule
            retrofit.create(ConversationApi::class.java)
        }
        3 -> {
            // Id 3 reads the instances held by both InstanceFactory values.
            val function = (module as InstanceFactory<*>).get() as Function1<*, *>
            // Here dependency must be an InstanceFactory, not merely a Provider, or this cast
            // throws.
            val conversationKit = (dependency as InstanceFactory<*>).get() as ConversationKit
            ConversationKitHandler(function, conversationKit)
        }
        4 -> {
            val retrofit = dependency.get() as Retrofit
            module as MessagingModule
            retrofit.create(MessagingApi::class.java)
        }
        5 -> {
            val retrofit = dependency.get() as Retrofit
            module as EventsModule
            retrofit.create(EventsApi::class.java)
        }
        6 -> {
            val retrofit = dependency.get() as Retrofit
            module as ArticleModule
            retrofit.create(ArticleApi::class.java)
        }
        else -> {
            // Id 7 and any value outside 0 to 6 land here and produce an ArticleListApi proxy.
            val retrofit = dependency.get() as Retrofit
            module as ArticleModule
            retrofit.create(ArticleListApi::class.java)
        }
    }
}
