/*
 * Turns fetched settings into a ready `Messaging` instance, or into a `Failure` when the fetch
 * fails, required settings are missing or any step throws. `initialize` reads `SettingsDto` from
 * the component's settings repository. It then calls `createConversationKit` and derives
 * `MessagingSettings`. Next it calls `createMessagingUi`, which loads user colors through
 * `loadUserColors`. Finally it wires a graph of `DoubleCheck` providers from the core component
 * and resolves the top one. The same `FeatureFlagManager`, `ConversationKit` and
 * `MessagingSettings` objects are handed to both the UI and the `MessagingModule`, so they share
 * that state.
 */
package messaging

import android.content.Context
import androidx.lifecycle.i0_2
import bindings.Binding
import bindings.BindingSet
import bindings.LinkedBinding
import build.BuildInfo
import callbacks.ComponentFactory
import app.conversation.model.ClientConfig
import client.ModuleBinding
import colorrepo.IndexedWrapper
import colors.ColorOverrides
import colorstore.ColorStore
import com.explorestack.protobuf.adcom.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.M0_2
import component.ComponentCallback
import component.MessagingComponent
import config.BrandConfig
import config.KitConfig
import config.RetryPolicy
import config.ServiceConfig
import config.WaitConfig
import coordination.CoordinatorFactory
import dispatching.DispatcherCheck
import events.MessagingEventDispatcher
import factories.CompositeFactory
import factories.DependencyFactory
import features.FeatureFlagManager
import functions.Selector
import handlers.EventHandler
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.bidmachine.z0_2
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import jsonsetup.JsonConfigurator
import keyvalue.StorageSerializer
import kit.ConversationKit
import kit.IntegrationSettings
import kit.IntegrationType
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import lifecycle.ProcessLifecycleEventObserver
import mappers.Mapper
import messagingimpl.ConversationKitFactory
import messagingimpl.DefaultMessagingUi
import messagingimpl.ScreenRegistry
import model.MessagingSettings
import module.MessagingModule
import modulefactories.ModuleFactory
import noop.NoOpMessagingUi
import processing.ProcessorFactory
import providers.AggregateFactory
import providers.ScheduledFactory
import providers.ScreenFactory
import repository.SettingsRepository
import retrofit2.Retrofit
import scheduling.Scheduler
import sdk.Failure
import sdk.Messaging
import sdk.SdkResult
import sdk.Success
import serialization.JsonSerializer
import session.SessionTracker
import app.settings.model.NativeMessagingDto
import app.settings.model.SettingsDto
import shared.LocalStore
import shared.ValueHolder
import state.StateHolder
import storagemodule.StorageModule
import tracker.ActivityTracker
import ui.MessagingUi
import ui.UiCallback
import uimodule.UiModule
import usercolors.ClearColorsTask
import usercolors.ReadColorsTask
import usercolors.SaveColorsTask
import usercolors.UserColors
import zendesk.messaging.android.internal.validation.ConversationFieldService

/**
 * Builds the [Messaging] instance and its components from the fetched settings.
 */
public object MessagingInitializer {

    /**
     * Catching the generic `Exception` is deliberate: every failure while building, including a
     * wrong cast of a provider value, is returned as a `Failure` instead of being thrown to the
     * caller.
     */
    @Suppress("TooGenericExceptionCaught")
    public suspend fun initialize(
        component: ValueHolder,
        colorOverrides: ColorOverrides?,
        useCachedColors: Boolean,
    ): SdkResult<Messaging> {
        return try {
            // The repository is looked up through the component's provider on every call. If the
            // provider holds another type, the cast throws `ClassCastException`, which the outer
            // catch turns into a `Failure`.
            val settingsResult =
                ((component.settingsRepositoryProvider as Provider<*>).get() as SettingsRepository)
                    .fetchSettings()
            // A failed fetch ends `initialize` at once, passing on the repository's own error. A
            // success value is cast to `SettingsDto`, and a cast error again lands in the catch.
            val settings = when (settingsResult) {
                is Failure -> return Failure(settingsResult.error)
                is Success -> settingsResult.value as SettingsDto
            }
            // This one instance is passed to both `createMessagingUi` and `MessagingModule`, so
            // flag changes seen by one are seen by the other.
            val featureFlagManager = FeatureFlagManager()
            val nativeMessaging = settings.nativeMessaging
            val integrationId = settings.integration.id
            // Both values are needed later: `nativeMessaging` feeds the kit configuration and
            // `integrationId` feeds `IntegrationSettings`. For example, settings with native
            // messaging present but a null integration id return `MissingSettingsError` before any
            // kit or UI is created.
            if (nativeMessaging == null || integrationId == null) {
                return Failure(MissingSettingsError)
            }
            val conversationKit = createConversationKit(nativeMessaging, integrationId, component)

            Messaging.defaultHandler
            val integration = settings.integration
            val lightColors = M0_2.X(settings.lightColors)
            val darkColors = M0_2.X(settings.darkColors)
            // Each safe-call chain falls back when any link is null: restore and brand capability
            // default to false, while push defaults to true.
            val restoreEnabled = settings.nativeMessaging?.serviceConfig?.restoreEnabled ?: false
            val brandCapabilityEnabled = settings.nativeMessaging?.brand?.capability?.enabled ?: false
            val pushEnabled = settings.nativeMessaging?.serviceConfig?.pushEnabled ?: true
            val attachmentsEnabled = settings.attachmentsEnabled
            val title = settings.title
            // True for roughly one in a thousand initializations.
            val sampled = Random.nextInt(1000) == 463
            BuildInfo.versionCode
            val hintsEnabled = settings.hints?.enabled ?: false
            // Arguments are positional, so their order must match the `MessagingSettings`
            // constructor. Missing branding title, display name, description, icon URL and title
            // all become empty strings rather than null.
            val messagingSettings = MessagingSettings(
                integration.id,
                integration.enabled,
                integration.branding?.title ?: "",
                integration.displayName ?: "",
                integration.description ?: "",
                integration.iconUrl ?: "",
                lightColors,
                darkColors,
                restoreEnabled,
                brandCapabilityEnabled,
                attachmentsEnabled,
                title ?: "",
                pushEnabled,
                sampled,
                hintsEnabled,
            )

            // The UI must exist before `MessagingModule` is built, because the module takes it as
            // a constructor argument.
            val messagingUi = createMessagingUi(
                settings,
                colorOverrides,
                component,
                conversationKit,
                featureFlagManager,
                messagingSettings,
                useCachedColors,
            )

            // Every provider, binding and scheduler used in the graph below is read from this core
            // component and cast to its expected type; a wrong type throws and becomes a
            // `Failure`.
            val coreComponent = component.coreComponent as ValueHolder
            val messagingModule = MessagingModule(conversationKit, messagingUi, featureFlagManager, messagingSettings)
            val uiModule = UiModule(19)
            val storageModule = StorageModule(5)
            // `DoubleCheck.provider` wraps each factory so it creates its value on the first `get`
            // and returns that same instance afterwards. The `ModuleBinding` providers here and
            // below all wrap the same `messagingModule` and differ only by their integer argument.
            val moduleProvider = DoubleCheck.provider(ModuleBinding(messagingModule, 0))
            val settingsModuleProvider = DoubleCheck.provider(ModuleBinding(messagingModule, 2))
            val storageProvider = DoubleCheck.provider(
                DependencyFactory(storageModule, coreComponent.storageProvider as Provider<*>, 0),
            )
            val uiModuleProvider = DoubleCheck.provider(ModuleBinding(messagingModule, 3))
            val contextStorageProvider = DoubleCheck.provider(
                CompositeFactory(storageModule, coreComponent.contextProvider as Provider<*>, uiModuleProvider, 0),
            )
            val scheduledStorageProvider = DoubleCheck.provider(
                ScheduledFactory(contextStorageProvider, coreComponent.scheduler as Scheduler, 3),
            )
            // `processorProvider` is a single cached provider that is reused by `linkedProvider`
            // and `coordinatorProvider`, so both receive the same processor instance.
            val processorProvider = DoubleCheck.provider(
                ProcessorFactory(
                    storageProvider,
                    coreComponent.clientConfigProvider as Provider<*>,
                    scheduledStorageProvider,
                    moduleProvider,
                    coreComponent.eventBinding as Binding,
                    coreComponent.logBinding as Binding,
                ),
            )
            // The core scope provider is combined here with the module provider; the same scope
            // provider also feeds the repository, linked, screen and messaging factories.
            val scopedModuleProvider = DoubleCheck.provider(
                CompositeFactory(moduleProvider, coreComponent.scopeProvider as Provider<*>),
            )
            val uiContextProvider = DoubleCheck.provider(
                CompositeFactory(uiModule, coreComponent.contextProvider as Provider<*>, uiModuleProvider, 3),
            )
            val scheduledUiProvider = DoubleCheck.provider(
                ScheduledFactory(uiContextProvider, coreComponent.scheduler as Scheduler, 0),
            )
            // This network binding is passed directly into the repository aggregate below rather
            // than wrapped in DoubleCheck like its neighbours.
            val networkBinding = Binding(coreComponent.networkProvider as Provider<*>, 2)
            val uiStorageProvider = DoubleCheck.provider(
                DependencyFactory(uiModule, coreComponent.storageProvider as Provider<*>, 2),
            )
            // The repository aggregate combines the core settings repository, the scheduled UI
            // provider, the unwrapped network binding, UI storage and the scope.
            val repositoryProvider = DoubleCheck.provider(
                AggregateFactory(
                    coreComponent.settingsRepositoryProvider as Provider<*>,
                    scheduledUiProvider,
                    networkBinding,
                    uiStorageProvider,
                    coreComponent.scopeProvider as Provider<*>,
                ),
            )
            val uiModuleFactoryProvider = DoubleCheck.provider(ModuleFactory(uiModule, 0))
            val linkedProvider = DoubleCheck.provider(
                LinkedBinding(processorProvider, coreComponent.scopeProvider as Provider<*>, moduleProvider, 4),
            )
            // The screen factory collects the lifecycle observer, scope, log binding and the
            // module, repository and linked providers. Its provider is then passed to the
            // coordinator factory.
            val screenProvider = DoubleCheck.provider(
                ScreenFactory(
                    coreComponent.lifecycleObserverProvider as Provider<*>,
                    coreComponent.scopeProvider as Provider<*>,
                    coreComponent.logBinding as Binding,
                    scopedModuleProvider,
                    moduleProvider,
                    repositoryProvider,
                    uiModuleFactoryProvider,
                    linkedProvider,
                ),
            )
            val coordinatorProvider = DoubleCheck.provider(
                CoordinatorFactory(processorProvider, coreComponent.bindingSet as BindingSet, screenProvider),
            )
            // This is the top of the graph. Nothing in the chain is constructed until its `get` is
            // called below, which creates the coordinator, screens, processor and storage in
            // dependency order.
            val messagingProvider = DoubleCheck.provider(
                AggregateFactory(
                    settingsModuleProvider,
                    coreComponent.scopeProvider as Provider<*>,
                    coreComponent.mainProvider as Provider<*>,
                    moduleProvider,
                    coordinatorProvider,
                ),
            )
            DoubleCheck.provider(ModuleBinding(messagingModule, 1))

            // Resolving `messagingProvider` here triggers all the cached providers above. An
            // exception thrown by any factory during that creation is caught below and returned as
            // a `Failure`.
            Success((messagingProvider as DoubleCheck<*>).get() as Messaging)
        } catch (cause: CancellationException) {
            // `CancellationException` is itself an `Exception`, so this catch must come first.
            // Rethrowing it lets coroutine cancellation propagate rather than being reported as a
            // `Failure`.
            throw cause
        } catch (cause: Exception) {
            Failure(cause)
        }
    }

    /**
     * Maps the native messaging DTO into a `KitConfig`, creates a `ConversationKit` for
     * `integrationId`, and registers a `ComponentCallback` on it. The base URL comes from the
     * client config, not from the settings.
     */
    public suspend fun createConversationKit(
        nativeMessaging: NativeMessagingDto,
        integrationId: String,
        component: ValueHolder,
    ): ConversationKit {
        val baseUrl = ((component.clientConfigProvider as Provider<*>).get() as ClientConfig).baseUrl
        val brand = nativeMessaging.brand
        val brandConfig = BrandConfig(brand.id, brand.name, brand.url, brand.capability.enabled)
        val region = nativeMessaging.region.name
        val serviceConfigDto = nativeMessaging.serviceConfig
        val waitConfigDto = serviceConfigDto.waitConfig
        // When the wait DTO is absent, the online, away and busy flags default to false, the
        // interval defaults to 60, and `minutes` stays null.
        val waitConfig = WaitConfig(
            waitConfigDto?.online ?: false,
            waitConfigDto?.away ?: false,
            waitConfigDto?.busy ?: false,
            waitConfigDto?.minutes,
            waitConfigDto?.intervalSeconds ?: 60,
        )
        val serviceConfig = ServiceConfig(
            serviceConfigDto.appId,
            serviceConfigDto.restoreEnabled,
            serviceConfigDto.pushEnabled,
            waitConfig,
        )
        val retryPolicyDto = nativeMessaging.retryPolicy
        val intervals = retryPolicyDto.intervals
        // Retry intervals, the backoff multiplier and the maximum retries are copied unchanged
        // from the DTO; no defaults are applied here.
        val retryPolicy = RetryPolicy(
            intervals.regular,
            intervals.aggressive,
            retryPolicyDto.backoffMultiplier,
            retryPolicyDto.maxRetries,
        )
        val kitConfig = KitConfig(brandConfig, region, baseUrl, serviceConfig, retryPolicy)
        val context = (component.contextProvider as Provider<*>).get() as Context
        val coroutineScope = (component.scopeProvider as Provider<*>).get() as CoroutineScope
        IntegrationType.values()
        val integrationSettings = IntegrationSettings(integrationId)
        // The kit is created with the component's context and coroutine scope, which are both read
        // from providers just above.
        val conversationKit = ConversationKitFactory(context, 6).create(integrationSettings, kitConfig, coroutineScope)
        // The listener is added after creation, so the kit is returned with `ComponentCallback`
        // already registered on the same component.
        conversationKit.addEventListener(ComponentCallback(component, 5))
        return conversationKit
    }

    /**
     * Builds the `MessagingUi` used by `initialize`. It returns the no-op UI when it cannot build
     * a real one; otherwise it loads user colors, assembles a `MessagingComponent`, and builds
     * `DefaultMessagingUi` from it and the component's providers.
     */
    public suspend fun createMessagingUi(
        settings: SettingsDto,
        colorOverrides: ColorOverrides?,
        component: ValueHolder,
        conversationKit: ConversationKit,
        featureFlagManager: FeatureFlagManager,
        messagingSettings: MessagingSettings,
        useCachedColors: Boolean,
    ): MessagingUi {
        // A disabled integration, or a call without color overrides, yields `NoOpMessagingUi`. In
        // that case `loadUserColors` is never called, so stored colors are neither read nor
        // changed.
        if (!settings.integration.enabled || colorOverrides == null) {
            return NoOpMessagingUi
        }
        // Colors are stored per `integrationId`. `useCachedColors` decides whether the overrides
        // replace the stored colors or are ignored in favour of them.
        val userColors = loadUserColors(
            (component.contextProvider as Provider<*>).get() as Context,
            messagingSettings.integrationId,
            colorOverrides.light,
            colorOverrides.dark,
            useCachedColors,
        )

        // The client config is read from its provider twice, once for `sdkConfig` and once for
        // `baseUrl`.
        val sdkConfig = ((component.clientConfigProvider as Provider<*>).get() as ClientConfig).sdkConfig
        val baseUrl = ((component.clientConfigProvider as Provider<*>).get() as ClientConfig).baseUrl
        val context = (component.contextProvider as Provider<*>).get() as Context
        val coroutineScope = (component.scopeProvider as Provider<*>).get() as CoroutineScope
        val storedLightColors = M0_2.a0(userColors?.light)
        val storedDarkColors = M0_2.a0(userColors?.dark)
        val processLifecycleEventObserver =
            (component.lifecycleObserverProvider as Provider<*>).get() as ProcessLifecycleEventObserver
        val componentFactory = ComponentFactory(component, 13)
        val applicationContext = context.applicationContext
        // When no stored colors convert to a value, `ValueHolder(1)` is used instead, so
        // `MessagingComponent` always receives non-null light and dark colors.
        val lightColors = storedLightColors ?: ValueHolder(1)
        val darkColors = storedDarkColors ?: ValueHolder(1)
        val firstSelector = Selector(8)
        val secondSelector = Selector(9)
        val primaryState = StateHolder()
        val firstCallback = d_2(21)
        val secondCallback = d_2(26)
        val eventHandler = EventHandler(7)
        val mapper = Mapper(3)
        val secondaryState = StateHolder()
        val uiCallback = UiCallback(3)
        val activityTracker = ActivityTracker()
        // The arguments are positional, so their order must match the `MessagingComponent`
        // constructor. The two `StateHolder` instances are separate objects that are not shared.
        val messagingComponent = MessagingComponent(
            primaryState,
            firstCallback,
            secondCallback,
            eventHandler,
            mapper,
            secondaryState,
            uiCallback,
            activityTracker,
            applicationContext,
            baseUrl,
            messagingSettings,
            conversationKit,
            componentFactory,
            coroutineScope,
            lightColors,
            darkColors,
            featureFlagManager,
            firstSelector,
            secondSelector,
            processLifecycleEventObserver,
        )
        val eventDispatcherProvider = messagingComponent.eventDispatcherProvider
        ScreenRegistry.entries
        Json(builderAction = JsonConfigurator(23))
        val lifecycleCallback = d_2(29)
        LinkedHashMap<Any, Any>()
        val lifecycleHandler = i0_2(lifecycleCallback, context)
        val storageContext = context.applicationContext
        val serviceConfig = conversationKit.config.serviceConfig
        val json = Json(builderAction = JsonConfigurator(23))
        // The local store is keyed by the app id from the kit's service config. It uses a `Json`
        // instance built with the same `JsonConfigurator(23)` as `loadUserColors`.
        val localStore = LocalStore(storageContext, serviceConfig.appId, json)
        val retrofit = (messagingComponent.retrofitProvider as Provider<*>).get() as Retrofit
        retrofit.create(ConversationFieldService::class.java)
        (eventDispatcherProvider as Provider<*>).get() as MessagingEventDispatcher
        val fieldCallback = d_2(24)
        val mainDispatcher = Dispatchers.Main
        DispatcherCheck.verify(mainDispatcher)
        // The dispatcher is read again from the component's provider, and the instance passed to
        // the UI is the one from this call.
        val messagingEventDispatcher = (eventDispatcherProvider as Provider<*>).get() as MessagingEventDispatcher
        val sessionTracker = (messagingComponent.sessionProvider as Provider<*>).get() as SessionTracker
        // The result shares `conversationKit`, `featureFlagManager` and `messagingSettings` with
        // the objects that `initialize` later passes to `MessagingModule`.
        return DefaultMessagingUi(
            sdkConfig,
            messagingSettings,
            conversationKit,
            processLifecycleEventObserver,
            coroutineScope,
            lifecycleHandler,
            messagingComponent,
            localStore,
            fieldCallback,
            featureFlagManager,
            mainDispatcher,
            messagingEventDispatcher,
            sessionTracker,
        )
    }

    /**
     * Returns the stored user colors. Unless [useCachedColors] is set, the given colors
     * replace the stored ones first (both null clears them).
     */
    public suspend fun loadUserColors(
        context: Context,
        integrationId: String,
        lightColors: ValueHolder?,
        darkColors: ValueHolder?,
        useCachedColors: Boolean,
    ): UserColors? {
        val json = Json(builderAction = JsonConfigurator(23))
        val serializer = JsonSerializer(json)
        // The storage is built from the given context and `integrationId`, so each integration
        // keeps its own saved colors.
        val storage = z0_2.X("zendesk.android.internal.usercolors", context, StorageSerializer(serializer), integrationId)
        val colorStore = ColorStore()
        colorStore.storage = storage
        // `limitedParallelism(1)` lets at most one color task run at a time on the IO pool. A save
        // or clear therefore finishes before the following read starts.
        colorStore.dispatcher = Dispatchers.IO.limitedParallelism(1)
        val colorWrapper = IndexedWrapper(colorStore, 19)
        val dispatcher = colorStore.dispatcher as CoroutineDispatcher
        // With `useCachedColors` set, the given colors are ignored and only the stored ones are
        // read back; this may be null when nothing was saved.
        if (useCachedColors) {
            return withContext(dispatcher, ReadColorsTask(colorStore))
        }
        // Both overrides null clears the store. If only one is null, for example light set and
        // dark null, both are still passed to `SaveColorsTask` after conversion.
        if (lightColors == null && darkColors == null) {
            withContext(dispatcher, ClearColorsTask(colorStore))
        } else {
            val userColors = UserColors(M0_2.Z(lightColors), M0_2.Z(darkColors))
            withContext(dispatcher, SaveColorsTask(colorStore, userColors))
        }
        val store = colorWrapper.store as ColorStore
        // The final read goes through the wrapper's store on the same single-parallelism
        // dispatcher. Because `withContext` suspends until the save or clear completes, this read
        // returns the colors just written or cleared.
        return withContext(store.dispatcher as CoroutineDispatcher, ReadColorsTask(store))
    }
}
