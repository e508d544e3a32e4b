/*
 * Hosts the notification-hiding screen as a composable, plus helpers for deep-link parsing, view
 * model lookup and DTO mapping. AdsScreen reads state, registers a permission launcher and starts
 * effects keyed on the view model, the lifecycle owner, Unit and the enabled flag. It then renders
 * AlertInIncorrectAdapter with callbacks.
 */
package app.ads.host

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.notify.HideNotificationViewModel
import app.settings2.CallbackDispatcher
import app.settings2.PremiumOfferNavLambda
import app.dispatch11.DispatchFunction
import app.deeplink.ChannelDeepLink
import app.domain.model.Channel
import app.domain.model.Item
import app.remote.model.ChannelDetailsDto
import app.remote.model.ItemListDto
import kotlin.reflect.KClass
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@Suppress("UNCHECKED_CAST")
@Composable
fun AdsScreen(
    viewModel: HideNotificationViewModel,
    fragment: Fragment,
    analyticsFacade: AnalyticsFacade,
    adsHolder: AdsHolder
) {
    // Reading uiState.value below makes each new state recompose this screen.
    val uiState = viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Its Boolean grant result goes to CallbackDispatcher, which is cast to fit onResult.
    val launchNotificationSettings = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = CallbackDispatcher(viewModel, 27) as (Boolean) -> Unit
    )

    // Restarts only when a different view model is passed, and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        AdsFlowCollectorJob(
            viewModel = viewModel,
            context = context,
            launcher = launchNotificationSettings,
            fragment = fragment,
            holder = adsHolder
        ).run()
    }

    // The repeatOnLifecycle call inside keeps this coroutine alive across pauses instead of
    // relaunching it.
    LaunchedEffect(lifecycleOwner) {
        LifecycleResumeJob(lifecycleOwner, viewModel, context).run()
    }

    LaunchedEffect(Unit) {
        ContextProvider(analyticsFacade).run()
    }

    // Restarts whenever the state's enabled flag (hiding allowed and on) changes.
    LaunchedEffect(uiState.value.isEnabled) {
        PermissionStateJob(context, uiState).run()
    }

    // Keyed on Unit, so its setup runs once and its dispose result runs when the screen leaves
    // composition.
    DisposableEffect(Unit, DispatchFunction(12, context, uiState) as DisposableEffectScope.() -> DisposableEffectResult)

    AlertInIncorrectAdapter(
        uiState = uiState.value,
        contentPadding = PaddingValues(),
        onEvent = DispatchFunction(13, viewModel, context),
        onDismiss = ViewModelAction(viewModel, 0),
        onOpenPremium = PremiumOfferNavLambda(fragment, 1),
        onClose = null
    )
}

/**
 * For example, offset (10, 20) with size (30, 40) gives left 10, top 20, right 40, bottom 60.
 */
fun rectOf(offset: Offset, size: Size): Rect =
    Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

/** Reads the `channelKey` parameter from a query string such as `a=1&channelKey=x`. */
fun parseChannelDeepLink(query: String): ChannelDeepLink? {
    // Parts without '=' are dropped, and limit 2 keeps any later '=' in the value, so
    // "a=1&flag&channelKey=x=y" yields "x=y". A repeated key keeps its last value.
    val params = query.split("&").mapNotNull { part ->
        if (part.contains("=")) {
            val keyValue = part.split("=", limit = 2)
            keyValue[0] to keyValue[1]
        } else {
            null
        }
    }.toMap()
    // An empty query, or one lacking channelKey, gives null.
    val channelKey = params["channelKey"] ?: return null
    return ChannelDeepLink(channelKey)
}

/**
 * Resolves a ViewModel from [owner], using [factory] if given, otherwise the owner's
 * default factory when it has one.
 */
fun <VM : ViewModel> obtainViewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // The given factory wins, then the owner's default factory, then ViewModelProvider.create's
    // own choice.
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(owner)
    }
    return if (key != null) {
        provider[key, modelClass]
    } else {
        // Without a key, the class's qualified name forms the store key, so each class gets one
        // instance per owner. Local and anonymous classes have no qualified name and are rejected.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass]
    }
}

fun ChannelDetailsDto.toChannel(items: List<Item>): Channel {
    val channel = channel
    return Channel(channel.name, channel.description, channel.imageUrl, channel.link, items, channel.id)
}

fun ItemListDto.toItems(): List<Item> =
    items?.map {
        // A null title, description or image URL becomes an empty string, and null items gives an
        // empty list.
        Item(it.id, it.duration, it.title ?: "", it.description ?: "", it.imageUrl ?: "")
    } ?: emptyList()

/**
 * Always passes a null key, so lookup uses the class-name key with the given factory.
 */
@Composable
fun <VM : ViewModel> composeViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras
): VM = obtainViewModel(owner, modelClass.kotlin, null, factory, extras)
