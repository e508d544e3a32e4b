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
import Jn.T_2
import messagingapi.MessagingApi
import messagingmodule.MessagingModule
import restapi.RestApi
import restmodule.RestModule
import Wh.b_2
import Wh.d_2
import dm.e_2
import java.io.File

class ServiceFactory(
    val module: Any,
    val dependency: d_2<*>,
    val id: Int,
) : d_2<Any> {

    /**
     * Every get() builds a new object. Any id other than 0 to 6 falls through to the
     * ArticleListApi branch.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val retrofit = dependency.get() as T_2
            // The cast result is unused. It throws ClassCastException when the module does not
            // match this id.
            module as RestModule
            retrofit.b(RestApi::class.java)
        }
        1 -> {
            val context = dependency.get() as Context
            module as CoreModule
            // This only builds the path. The directory is not created here.
            File(context.cacheDir, "zendesk.android")
        }
        2 -> {
            val retrofit = dependency.get() as T_2
            module as CoreModule
            retrofit.b(ConversationApi::class.java)
        }
        3 -> {
            // Id 3 reads the a fields of both b_2 values directly and never calls get().
            val function = (module as b_2<*>).a as e_2<*>
            val conversationKit = (dependency as b_2<*>).a as ConversationKit
            ConversationKitHandler(function, conversationKit)
        }
        4 -> {
            val retrofit = dependency.get() as T_2
            module as MessagingModule
            retrofit.b(MessagingApi::class.java)
        }
        5 -> {
            val retrofit = dependency.get() as T_2
            module as EventsModule
            retrofit.b(EventsApi::class.java)
        }
        6 -> {
            val retrofit = dependency.get() as T_2
            module as ArticleModule
            retrofit.b(ArticleApi::class.java)
        }
        else -> {
            val retrofit = dependency.get() as T_2
            module as ArticleModule
            retrofit.b(ArticleListApi::class.java)
        }
    }
}
