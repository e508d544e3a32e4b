/*
 * Builds one of four objects on each get() call, choosing which by the id fixed at construction.
 * The three stored providers are generic slots whose meaning changes per id: each branch casts
 * them to the concrete provider type it expects and assembles the result from their values, so a
 * mismatch between id and the providers passed in fails with ClassCastException only when get()
 * runs. The three-argument constructor always yields id 0. Nothing is cached in this class, so
 * every get() returns a newly constructed instance.
 */
package app.provider

import android.content.Context
import app.conversation.ConversationClient
import app.conversation.ConversationConfig
import app.conversation.SwitchingProvider
import app.events.FrontendEventsRepository
import app.flags.FlagProvider
import app.persistence.ConversationRepository
import app.persistence.ConversationStorage
import app.persistence.LocalStorage
import app.proactive.ConversationStorageProvider
import app.proactive.SolsaVelManager
import app.runtime.RuntimeConfig
import app.session.SessionStore
import app.settings.MessagingSettings
import app.support.SwitchFunction
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers

class ProviderFactory : Provider<Any> {
    val id: Int
    val factory: Provider<*>
    val configuration: Provider<*>
    val context: Provider<*>

    /**
     * Parameters come in factory, context, configuration order, whereas the other constructor
     * takes configuration second; swapping them silently breaks the casts in get().
     */
    constructor(factory: Provider<*>, context: Provider<*>, configuration: Provider<*>, id: Int) {
        this.id = id
        this.factory = factory
        this.context = context
        this.configuration = configuration
    }

    /**
     * Fixes id to 0, the events-handler branch, which casts the configuration slot to
     * SwitchingProvider.
     */
    constructor(factory: Provider<*>, configuration: SwitchingProvider, context: Provider<*>) {
        id = 0
        this.factory = factory
        this.configuration = configuration
        this.context = context
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                val frontendEventsRepository = factory.get() as FrontendEventsRepository
                val switching = (configuration as SwitchingProvider).get()
                val solsaVelManager = context.get() as SolsaVelManager
                MessagingEventsHandler(frontendEventsRepository, switching, solsaVelManager)
            }
            1 -> {
                val settings = factory.get() as MessagingSettings
                // For id 1 the context slot carries the ConversationConfig and the configuration
                // slot the RuntimeConfig, the reverse of what the slot names suggest.
                val config = (context as DoubleCheck<*>).get() as ConversationConfig
                val runtimeConfig = (configuration as DoubleCheck<*>).get() as RuntimeConfig
                ConversationClient(settings, config, runtimeConfig)
            }
            2 -> {
                val appContext = (factory as InstanceFactory<*>).get() as Context
                val runtimeConfig = (context as DoubleCheck<*>).get() as RuntimeConfig
                // The flag is cast to Boolean, so this provider must return a non-null Boolean or
                // the cast throws.
                val enabled = (configuration as FlagProvider).get() as Boolean
                LocalStorage(appContext, runtimeConfig, enabled)
            }
            else -> {
                // Any id other than 0, 1 or 2, including negative ones, lands here and builds a
                // ConversationRepository.
                val sessionStore = (factory as InstanceFactory<*>).get() as SessionStore
                val dispatcher = Dispatchers.IO
                // Throws if the dispatcher is null; Dispatchers.IO is a fixed dispatcher, so this
                // passes.
                Preconditions.checkNotNullFromProvides(dispatcher)
                val storage = (configuration as ConversationStorageProvider).get() as ConversationStorage
                val function = SwitchFunction(1)
                ConversationRepository(sessionStore, dispatcher, storage, function)
            }
        }
    }
}
