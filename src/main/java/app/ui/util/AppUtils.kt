/*
 * Gathers standalone helpers for the app's UI and data layers. It covers read-only collection
 * copies, font variation axes, Compose cards, lazy grid and list layouts, a VAST ad countdown, a
 * reentrant coroutine lock, SQLite argument binding, Glide registry setup, text spans, cue style
 * resolution and mapping action DTOs to message actions. Most functions take everything they need
 * as parameters and return a fresh value or apply changes only to their receiver. The composables
 * keep their state through `remember`, keyed on their inputs, so new inputs rebuild the matching
 * objects on the next recomposition.
 */
package app.ui.util

import android.adservices.topics.GetTopicsResponse
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.fonts.FontVariationAxis
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.content.res.AssetFileDescriptor
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.Display
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.sqlite.db.SupportSQLiteProgram
import animated.AnimatedImageHelper
import bitmaps.AdaptingDecoder
import bitmaps.BitmapWriter
import bitmaps.CornerTransformation
import bitmaps.CropTransformation
import bitmaps.DefaultHeaderParser
import bitmaps.DirectBitmapDecoder
import bitmaps.DownsamplingDecoder
import bitmaps.ExifHeaderParser
import bitmaps.GifFrameDecoder
import bitmaps.ImageDownsampler
import bitmaps.ScaleStrategies
import bitmaps.UnitDecoder
import bitmaps.VideoFrameDecoder
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.jallania.applockpro.App
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2
import components.ComponentDependency
import components.ComponentSpec
import contextstreams.ContextStreamFactory
import app.conversation.model.ActionType
import conversation.BuyAction
import conversation.LinkAction
import conversation.LinkTarget
import conversation.LocationRequestAction
import conversation.Message
import conversation.MessageAction
import conversation.MessageStatus
import conversation.PostbackAction
import conversation.PurchaseState
import conversation.ReplyAction
import app.conversation.model.ShareAction
import conversation.WebViewAction
import conversation.WebViewSize
import decoding.Decoder
import drawables.AnimatedDecoder
import drawables.UriDrawableDecoder
import dto.ActionDto
import executors.CallbackExecutors
import exoplayer.ExoPlayerImpl
import factories.InstanceFactory
import factories.VersionExtractor
import files.MediaFileFactory
import flows.CountdownControl
import fontvariation.VariationSettings
import fontweight.FontWeightAdjustment
import gesturesupport.ListItemProviderFactory
import gif.AnimatedGif
import gif.GifBufferDecoder
import gif.GifStreamDecoder
import gifcodec.GifBytesTranscoder
import gifframes.FrameSource
import glidemisc.MiscFactory
import glidemodule.RegistryCustomizer
import glideutil.DrawableBytesTranscoder
import glideutil.DrawableEncoder
import images.ResourceImage
import initializers.FrameInitializer
import intl.LocaleGroup
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import lazygrid.GridBeyondBoundsState
import lazygrid.GridMeasurePolicy
import lazygrid.GridSemanticState
import lazygrid.GridSlots
import lazygrid.GridState
import lazylayout.StickyPlacements
import lazylist.LatestContentProvider
import lazylist.ListBeyondBoundsState
import lazylist.ListKeyIndexCache
import lazylist.ListMeasurePolicy
import lazylist.ListSemanticState
import lazylist.ListState
import lazymeasure.LayoutInfoSnapshot
import library.DescriptorLoaderFactory
import library.LibraryVersion
import listing.ListingConfig
import listingui.ListingSummaryContent
import loaders.ContextLoaderFactory
import loaders.LoaderFactory
import loaders.RemoteUrl
import loaders.ResourceLoaderFactory
import loaders.WrappingLoaderFactory
import mediaplayer.MediaPlayerImpl
import mediastore.MediaStoreFactory
import platformlocals.PlatformLocals
import player.Player
import prefs.Preferences
import providers.ItemProviderFactory
import requests.ImageRequestOptions
import resourceloaders.ResourceStreamLoaderFactory
import resourcestreams.ResourceStreamFactory
import rewinders.RewinderFactory
import sorting.MessageComparator
import startup.ExtractedVersionFactory
import startup.ProxyNotificationTask
import streams.SharedFactory
import streams.StreamLoaderFactory
import styles.CueStyle
import targets.BackgroundTarget
import textinput.InputKind
import topics.EncryptedTopicEntry
import topics.TopicEntry
import topics.TopicsResult
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.input.AppTextField
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import transcoding.BitmapBytesTranscoder
import uriloaders.UriFactory

const val emptyIntA = 0
const val emptyIntB = 0

var mainThread: Thread? = null

const val emptyIntD = 0
const val emptyIntE = 0

/**
 * Builds a read-only snapshot. The list is copied into a new `ArrayList` before wrapping, so later
 * changes to the source list don't show through. Empty and single-element lists use the smaller
 * `emptyList` and `singletonList` forms instead.
 */
fun <T> List<T>.immutableList(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> Collections.singletonList(first())
        else -> Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Read-only snapshot of the map. More than one entry is copied into a `LinkedHashMap`, so
 * iteration keeps the source's order and later changes to the source don't show through.
 */
fun <K, V> Map<K, V>.immutableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> {
            // With exactly one entry, its key and value are copied into an immutable singleton
            // map.
            val entry = entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }

        else -> Collections.unmodifiableMap(LinkedHashMap(this))
    }
}

/**
 * Returns one variation-axis entry per tag in `settings`. When the weight adjustment from
 * `FontWeightAdjustment.of(context)` is non-zero, the "wght" value is shifted by that adjustment.
 * A context is required only when `settings.needsDensity` is set; otherwise `context` may be null.
 * In each array initializer branch, the value of the final `a_2` call becomes the element.
 */
fun composeFontVariationTags(settings: VariationSettings, context: Context?): Array<FontVariationAxis> {
    if (context != null) {
        Density(context)
    } else if (settings.needsDensity) {
        throw IllegalStateException("Required density, but not provided")
    }
    // The adjustment is added to a "wght" axis value, and the result is clamped to 1..1000.
    val weightAdjustment = FontWeightAdjustment.of(context)

    val tags = settings.settings
    if (weightAdjustment != 0) {
        // Without a "wght" tag an extra one is appended so the weight adjustment still applies.
        val hasWghtTag = tags.any { it.axisName() == "wght" }

        // The array has one extra slot only when no "wght" tag exists. That slot is filled by the
        // `index == tags.size` branch. When a "wght" tag exists, that index is never reached.
        return Array(
            if (hasWghtTag) {
                tags.size
            } else {
                tags.size + 1
            },
        ) { index ->
            when {
                // The appended weight starts from 400. For example, an adjustment of 300 gives
                // 700, and -500 gives -100, which is clamped to 1.
                index == tags.size -> {
                    com.google.android.gms.common.a_2.u()
                    com.google.android.gms.common.a_2.j((weightAdjustment + 400f).coerceIn(1f, 1000f))
                }

                // An existing weight is shifted instead. For example, "wght" 700 with an
                // adjustment of 400 gives 1100, which is clamped to 1000. All other axes in this
                // branch keep their values unchanged.
                tags[index].axisName() == "wght" -> {
                    com.google.android.gms.common.a_2.u()
                    com.google.android.gms.common.a_2.j((tags[index].value() + weightAdjustment).coerceIn(1f, 1000f))
                }

                else -> {
                    com.google.android.gms.common.a_2.u()
                    com.google.android.gms.common.a_2.k(tags[index].axisName(), tags[index].value())
                }
            }
        }
    }
    // With no weight adjustment, every tag is passed through with its own name and value.
    return Array(tags.size) { index ->
        com.google.android.gms.common.a_2.u()
        com.google.android.gms.common.a_2.k(tags[index].axisName(), tags[index].value())
    }
}

/**
 * Shows an icon row with a description and a buy line.
 */
@Composable
fun InfoCard(
    title: Int,
    description: String,
    buyText: String,
    price: String?,
    buyClick: (() -> Unit)?,
) {
    val colors = MaterialTheme.customColors
    val typography = MaterialTheme.customTypography

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ResourceImage(title, null, Modifier.size(24.dp))
        Spacer(Modifier.size(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            RichText(
                text = description,
                color = colors.onPrimaryContainer,
                style = typography.label_L.copy(fontSize = 14.sp),
            )
            Spacer(Modifier.height(4.dp))

            // The price is shown as a highlighted, clickable part of the buy text only when both a
            // price and a click handler are given. If either is null, the buy text is plain and
            // has no click target.
            if (price != null && buyClick != null) {
                RichText(
                    text = buyText,
                    highlightText = price,
                    color = colors.onSecondary,
                    highlightColor = colors.primary,
                    isHighlightBold = true,
                    style = typography.label_L.copy(fontSize = 10.sp),
                    onHighlightClick = buyClick,
                )
            } else {
                RichText(
                    text = buyText,
                    color = colors.onSecondary,
                    style = typography.label_L.copy(fontSize = 10.sp),
                )
            }
        }
    }
}

/**
 * Builds a vertical lazy grid on top of `LazyLayout`. The item provider, semantics, measure policy
 * and scroll modifiers all share the one `GridState`. The item provider is remembered per `state`.
 * The measure policy is rebuilt whenever any of its layout inputs changes.
 */
@Composable
fun LazyGridLayout(
    modifier: Modifier,
    state: GridState,
    slots: GridSlots,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: Function1<*, Unit>,
) {
    // Reading `content` through updated state lets the provider, which is remembered once per
    // `state`, still see the newest content lambda after each recomposition.
    val latestContent = rememberUpdatedState(content)
    // The two derived states use referential equality, so the provider is recomputed only when a
    // different content or provider instance appears, not on structural equality.
    val itemProvider = remember(state) {
        val intervalContentState =
            derivedStateOf(referentialEqualityPolicy(), LatestContentProvider(latestContent, 1))
        val itemProviderState =
            derivedStateOf(referentialEqualityPolicy(), ItemProviderFactory(5, intervalContentState, state))
        // A function reference is passed instead of a value, so `LazyLayout` reads the current
        // derived provider each time it asks for it.
        itemProviderState::value
    }
    val semanticState = remember(state, reverseLayout) { GridSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = PlatformLocals.graphicsContext.current
    // While a scroll capture is in progress, no sticky placement is passed, so the policy gets
    // null instead of `StickyPlacements.top`.
    val stickyPlacement = if (!PlatformLocals.scrollCaptureInProgress.current) StickyPlacements.top else null
    // Key order does not matter, but every input the policy was built from must be a key.
    // Otherwise a changed padding, arrangement or graphics context would keep measuring with stale
    // values.
    val measurePolicy = remember(
        state,
        slots,
        contentPadding,
        reverseLayout,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
    ) {
        GridMeasurePolicy(
            state,
            contentPadding,
            reverseLayout,
            itemProvider,
            slots,
            verticalArrangement,
            horizontalArrangement,
            coroutineScope,
            graphicsContext,
            stickyPlacement,
        )
    }
    // The grid only scrolls vertically, so its orientation is fixed.
    val orientation = Orientation.Vertical
    // Beyond-bounds handling is attached only when the user can scroll. With scrolling disabled,
    // the plain `Modifier` adds nothing.
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state) { GridBeyondBoundsState(state) }
        androidx.compose.foundation.lazy.layout.b_2.e(
            beyondBoundsState,
            state.beyondBoundsInfo,
            reverseLayout,
            orientation,
        )
    } else {
        Modifier
    }
    // The caller's modifier comes first, then the state's remeasurement and await-layout
    // modifiers, then semantics, beyond-bounds and item animation. The whole chain is then wrapped
    // by `a_2.k` together with the fling, interaction source and overscroll settings.
    LazyLayout(
        itemProvider = itemProvider,
        modifier = androidx.compose.foundation.a_2.k(
            androidx.compose.foundation.lazy.layout.b_2.f(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout,
            ).then(beyondBoundsModifier).then(state.itemAnimator.modifier),
            state,
            orientation,
            userScrollEnabled,
            reverseLayout,
            flingBehavior,
            state.interactionSource,
            false,
            overscrollEffect,
            null,
        ),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy,
    )
}

/**
 * Builds the list counterpart of `LazyGridLayout`. Orientation comes from `isVertical`, and
 * alignment and arrangement are passed through for either axis.
 */
@Composable
fun LazyListLayout(
    modifier: Modifier,
    state: ListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    beyondBoundsItemCount: Int,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: Function1<*, Unit>,
) {
    val latestContent = rememberUpdatedState(content)
    // The key-to-index cache is created once per `state`. Both of its int states start at
    // `Int.MAX_VALUE` before the provider reads them.
    val itemProvider = remember(state) {
        val keyIndexCache = ListKeyIndexCache()
        keyIndexCache.firstState = mutableIntStateOf(Int.MAX_VALUE)
        keyIndexCache.secondState = mutableIntStateOf(Int.MAX_VALUE)
        val intervalContentState =
            derivedStateOf(referentialEqualityPolicy(), LatestContentProvider(latestContent, 0))
        val itemProviderState = derivedStateOf(
            referentialEqualityPolicy(),
            ListItemProviderFactory(intervalContentState, state, keyIndexCache, 2),
        )
        itemProviderState::value
    }
    // Semantics are rebuilt when the axis changes, because `isVertical` is part of what
    // `ListSemanticState` is given.
    val semanticState = remember(state, isVertical) { ListSemanticState(state, isVertical, 0) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = PlatformLocals.graphicsContext.current
    val stickyPlacement = if (!PlatformLocals.scrollCaptureInProgress.current) StickyPlacements.top else null
    // Unlike the grid version, `stickyPlacement` is also a key here, so starting or ending a
    // scroll capture rebuilds the measure policy.
    val measurePolicy = remember(
        state,
        contentPadding,
        reverseLayout,
        isVertical,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        stickyPlacement,
    ) {
        ListMeasurePolicy(
            state,
            isVertical,
            contentPadding,
            reverseLayout,
            itemProvider,
            verticalArrangement,
            horizontalArrangement,
            0,
            coroutineScope,
            graphicsContext,
            stickyPlacement,
            horizontalAlignment,
            verticalAlignment,
        )
    }
    // The same orientation value drives the semantics, beyond-bounds and scroll modifiers below.
    // All three always agree on the axis.
    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
    val beyondBoundsModifier = if (userScrollEnabled) {
        val beyondBoundsState = remember(state) { ListBeyondBoundsState(state, 0) }
        androidx.compose.foundation.lazy.layout.b_2.e(
            beyondBoundsState,
            state.beyondBoundsInfo,
            reverseLayout,
            orientation,
        )
    } else {
        Modifier
    }
    LazyLayout(
        itemProvider = itemProvider,
        modifier = androidx.compose.foundation.a_2.k(
            androidx.compose.foundation.lazy.layout.b_2.f(
                modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                itemProvider,
                semanticState,
                orientation,
                userScrollEnabled,
                reverseLayout,
            ).then(beyondBoundsModifier).then(state.itemAnimator.modifier),
            state,
            orientation,
            userScrollEnabled,
            reverseLayout,
            flingBehavior,
            state.interactionSource,
            false,
            overscrollEffect,
            null,
        ),
        prefetchState = state.prefetchState,
        measurePolicy = measurePolicy,
    )
}

/**
 * Fills a flat card with localized summary texts. The counts and label come from `listingConfig`.
 */
@Composable
fun BulletSummaryCard(
    listingConfig: ListingConfig?,
    onEvent: (Any) -> Unit,
) {
    val colors = MaterialTheme.customColors
    val title = stringResource(2132018665)
    val slideDownTitle =
        String.format(stringResource(2132018663), listingConfig?.primaryCount)
    val slideDownDescription =
        String.format(stringResource(2132018664), listingConfig?.primaryCount)
    val reorderBulletsTitle =
        stringResource(2132018667)
    val reorderBulletListDescription =
        String.format(stringResource(2132018666), listingConfig?.secondaryCount)
    val reorderBulletListIndex = stringResource(2132018662)
    val reorderBulletListDescription2 = stringResource(2132018661)
    val bulletTitle = stringResource(2132018659)
    val bulletText = String.format(
        stringResource(2132018658),
        listingConfig?.label,
    )

    // Zero elevation with a `surfaceVariant` container keeps the card flat against the screen. All
    // texts and `onEvent` are handed to `ListingSummaryContent` in positional order.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surfaceVariant),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        ListingSummaryContent(
            title,
            slideDownTitle,
            slideDownDescription,
            onEvent,
            reorderBulletsTitle,
            reorderBulletListDescription,
            reorderBulletListIndex,
            reorderBulletListDescription2,
            bulletTitle,
            bulletText,
            listingConfig,
        )
    }
}

/**
 * Runs [block] while holding [mutex], without locking again when the current coroutine already holds it.
 */
suspend fun <T> withReentrantLock(mutex: Mutex, block: suspend () -> T): T {
    // The key is derived from the mutex itself, so each mutex is tracked separately in the
    // coroutine context.
    val key = com.moloco.sdk.internal.utils.c_2(mutex)
    // A kotlinx `Mutex` is not reentrant. Locking it again from a coroutine that already holds it
    // would suspend forever, so a nested call runs the block directly.
    if (coroutineContext[key] != null) {
        return block()
    }
    // The element built from the key is added to the context before locking. Any nested
    // `withReentrantLock` call on the same mutex inside `block` then sees it and skips the lock.
    return withContext(com.moloco.sdk.internal.utils.b_2(key)) {
        mutex.withLock { block() }
    }
}

/**
 * Only the exact string "exo" selects `ExoPlayerImpl`. Null or any other value falls back to
 * `MediaPlayerImpl`.
 */
fun Context.createPlayer(play: String?): Player {
    return if (play == "exo") {
        com.bumptech.glide.d_2.k("PlayerFactory", "Create player (ExoPlayerImpl)")
        ExoPlayerImpl(this)
    } else {
        com.bumptech.glide.d_2.k("PlayerFactory", "Create player (MediaPlayerImpl)")
        MediaPlayerImpl(this)
    }
}

/**
 * Drives a countdown from `initialSecondsLeft` and renders it through `content`.
 * `onCountdownFinished` is called when the remaining seconds reach zero.
 */
@Composable
fun VastCountdown(
    initialSecondsLeft: z_2,
    showSkipButton: Boolean,
    onCountdownFinished: () -> Unit,
    onSkip: (() -> Unit)?,
    onButtonRendered: (Any?) -> Unit,
    content: @Composable (Boolean, Boolean, (() -> Unit)?, (Any?) -> Unit, Boolean, Any?, UInt, () -> Unit) -> Unit,
    isVastReady: Boolean,
    countdownControl: CountdownControl,
) {
    val coroutineScope = rememberCoroutineScope()

    // The countdown flow is created once per pair of start value and control. A new start value or
    // control starts a fresh countdown in the composition's scope.
    val secondsLeftFlow = remember(initialSecondsLeft, countdownControl) {
        com.bumptech.glide.d_2.i((initialSecondsLeft.a as UInt).toInt(), coroutineScope, countdownControl)
    }
    // The remaining seconds are read during composition, so `content` recomposes on every tick
    // with the newest value.
    val secondsLeft = secondsLeftFlow.collectAsState()
    val currentOnCountdownFinished = rememberUpdatedState(onCountdownFinished)

    // Notifies once the countdown reaches zero
    LaunchedEffect(Unit) {
        // This suspends until the first time the seconds equal 0u, then continues exactly once.
        // Because the effect is keyed on `Unit`, it is not restarted by recompositions.
        snapshotFlow { secondsLeft.value }.first { it == 0u }
        currentOnCountdownFinished.value()
    }

    // The arguments are positional: skip visibility, a constant `true`, skip handler, render
    // callback, readiness, start value, current seconds and finish callback.
    content(
        showSkipButton,
        true,
        onSkip,
        onButtonRendered,
        isVastReady,
        initialSecondsLeft.a,
        secondsLeft.value,
        currentOnCountdownFinished.value,
    )
}

/**
 * Binds an array of arguments to this program, using 1-based indices.
 *
 * @param bindArgs The args array, can be null.
 */
fun SupportSQLiteProgram.bindStatementArgs(bindArgs: Array<out Any?>?) {
    // A null array binds nothing. Arguments are bound in order, so if an unsupported type throws,
    // all earlier arguments stay bound.
    bindArgs?.forEachIndexed { index, arg ->
        val bindIndex = index + 1
        // Narrower numbers are widened: `Float` becomes a double, and `Int`, `Short` and `Byte`
        // become longs. Booleans become 1 or 0. For example, `arrayOf("a", true, null)` binds
        // string 1, long 2 = 1, and null 3.
        when (arg) {
            null -> bindNull(bindIndex)
            is ByteArray -> bindBlob(bindIndex, arg)
            is Float -> bindDouble(bindIndex, arg.toDouble())
            is Double -> bindDouble(bindIndex, arg)
            is Long -> bindLong(bindIndex, arg)
            is Int -> bindLong(bindIndex, arg.toLong())
            is Short -> bindLong(bindIndex, arg.toLong())
            is Byte -> bindLong(bindIndex, arg.toLong())
            is String -> bindString(bindIndex, arg)
            is Boolean -> bindLong(
                bindIndex,
                if (arg) 1L else 0L,
            )

            else ->
                throw IllegalArgumentException(
                    "Cannot bind $arg at index $bindIndex" +
                        " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte," +
                        " String",
                )
        }
    }
}

/**
 * Copies both topic lists into `TopicsResult`, preserving their order. Plain topics keep taxonomy
 * version, model version and id. Encrypted topics keep key identifier, ciphertext and encapsulated
 * key.
 */
fun GetTopicsResponse.toTopicsResponse(): TopicsResult {
    return TopicsResult(
        this.topics.map { topic ->
            TopicEntry(
                topic.taxonomyVersion,
                topic.modelVersion,
                topic.topicId,
            )
        },
        this.encryptedTopics.map { topic ->
            EncryptedTopicEntry(
                topic.keyIdentifier,
                topic.encryptedTopic,
                topic.encapsulatedKey,
            )
        },
    )
}

/**
 * Builds a component that supplies one fixed `LibraryVersion` made from the given key and value.
 * It declares no dependencies.
 */
fun createKeyValueComponent(key: String, value: String): ComponentSpec<LibraryVersion> {
    val libraryVersion = LibraryVersion(key, value)
    val builder = ComponentSpec.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.factory = InstanceFactory(libraryVersion, 2)

    return builder.build()
}

/**
 * Builds and returns a new Glide registry. It adds header parsers, decoders, encoders, model
 * loaders and transcoders, depending on SDK level, build fingerprint and enabled experiments.
 * Manifest modules are rejected, and the optional annotation module gets the filled registry last.
 */
@Suppress("UNCHECKED_CAST")
fun registerGlideComponents(
    glide: com.bumptech.glide.c_2,
    manifestModules: List<*>,
    annotationModule: RegistryCustomizer?,
): com.bumptech.glide.i_2 {
    val bitmapPool = glide.b
    val glideContext = glide.d
    val applicationContext = glideContext.applicationContext
    val experiments = glideContext.h
    val registry = com.bumptech.glide.i_2()

    val defaultParser = DefaultHeaderParser()
    val headerParsers = registry.g
    // The parser list is locked while being appended to, so concurrent readers never see it
    // half-changed.
    synchronized(headerParsers) {
        (headerParsers.value as ArrayList<Any>).add(defaultParser)
    }
    val sdkInt = Build.VERSION.SDK_INT
    // From SDK 27, an `ExifHeaderParser` is added after the default parser.
    if (sdkInt >= 27) {
        val exifParser = ExifHeaderParser()
        val exifHeaderParsers = registry.g
        synchronized(exifHeaderParsers) {
            (exifHeaderParsers.value as ArrayList<Any>).add(exifParser)
        }
    }

    val resources = applicationContext.resources
    val parsers = registry.e()
    val arrayPool = glide.e
    val gifBufferDecoder = GifBufferDecoder(applicationContext, parsers, bitmapPool, arrayPool)
    val parcelVideoDecoder = VideoFrameDecoder(bitmapPool, FrameInitializer(12))
    val downsampler = ImageDownsampler(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)

    val bufferBitmapDecoder: Decoder
    val streamBitmapDecoder: Decoder
    // Direct bitmap decoders are used only on SDK 28 or later and only when the experiments map
    // contains the `d_2` class key. In every other case, buffers and streams go through the shared
    // downsampler.
    if (sdkInt >= 28 && (experiments.value as Map<*, *>).containsKey(com.bumptech.glide.d_2::class.java)) {
        streamBitmapDecoder = DirectBitmapDecoder(1)
        bufferBitmapDecoder = DirectBitmapDecoder(0)
    } else {
        bufferBitmapDecoder = DownsamplingDecoder(downsampler, 0)
        streamBitmapDecoder = AdaptingDecoder(2, downsampler, arrayPool)
    }

    // Animated drawable decoding from streams and buffers is added only on SDK 28 and later.
    if (sdkInt >= 28) {
        registry.d(
            "Animation", InputStream::class.java, Drawable::class.java,
            AnimatedDecoder(AnimatedImageHelper(18, parsers, arrayPool), 1),
        )
        registry.d(
            "Animation", ByteBuffer::class.java, Drawable::class.java,
            AnimatedDecoder(AnimatedImageHelper(18, parsers, arrayPool), 0),
        )
    }

    val uriDrawableDecoder = UriDrawableDecoder(applicationContext)
    val bitmapWriter = BitmapWriter(arrayPool)
    val bitmapBytesTranscoder = BitmapBytesTranscoder(7)
    val gifBytesTranscoder = GifBytesTranscoder(1)
    val contentResolver = applicationContext.contentResolver

    registry.a(ByteBuffer::class.java, LoaderFactory(5))
    registry.a(InputStream::class.java, SharedFactory(arrayPool, 19))
    registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bufferBitmapDecoder)
    registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    val fingerprint = Build.FINGERPRINT
    // Under a Robolectric fingerprint, the `ParcelFileDescriptor` bitmap decoder and the second
    // rewinder are not added.
    if ("robolectric" != fingerprint) {
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsamplingDecoder(downsampler, 1))
    }
    registry.d(
        "Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java,
        VideoFrameDecoder(bitmapPool, MiscFactory(10)),
    )
    registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
    val identity = LoaderFactory.identity
    registry.c(Bitmap::class.java, Bitmap::class.java, identity)
    registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitDecoder(0))
    registry.b(Bitmap::class.java, bitmapWriter)
    registry.d(
        "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
        AdaptingDecoder(resources, bufferBitmapDecoder),
    )
    registry.d(
        "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
        AdaptingDecoder(resources, streamBitmapDecoder),
    )
    registry.d(
        "BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
        AdaptingDecoder(resources, parcelVideoDecoder),
    )
    registry.b(BitmapDrawable::class.java, DrawableEncoder(bitmapPool, bitmapWriter, false, 14))
    registry.d(
        "Animation", InputStream::class.java, AnimatedGif::class.java,
        GifStreamDecoder(parsers, gifBufferDecoder, arrayPool),
    )
    registry.d("Animation", ByteBuffer::class.java, AnimatedGif::class.java, gifBufferDecoder)
    registry.b(AnimatedGif::class.java, MiscFactory(20))
    registry.c(FrameSource::class.java, FrameSource::class.java, identity)
    registry.d("Bitmap", FrameSource::class.java, Bitmap::class.java, GifFrameDecoder(bitmapPool))
    registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
    registry.d(
        "legacy_append", Uri::class.java, Bitmap::class.java,
        AdaptingDecoder(1, uriDrawableDecoder, bitmapPool),
    )
    registry.h(RewinderFactory(0))
    registry.c(File::class.java, ByteBuffer::class.java, LoaderFactory(6))
    registry.c(File::class.java, InputStream::class.java, WrappingLoaderFactory(LoaderFactory(9), 7))
    registry.d("legacy_append", File::class.java, File::class.java, UnitDecoder(2))
    registry.c(File::class.java, ParcelFileDescriptor::class.java, WrappingLoaderFactory(LoaderFactory(8), 7))
    registry.c(File::class.java, File::class.java, identity)
    registry.h(com.bumptech.glide.load.data.l(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.h(RewinderFactory(2))
    }

    val resourceStreamFactory = ResourceStreamFactory(applicationContext, 2)
    val contextStreamFactory = ContextStreamFactory(applicationContext, 1, false)
    val contextLoaderFactory = ContextLoaderFactory(applicationContext, 0, false)
    registry.c(Int::class.java, InputStream::class.java, resourceStreamFactory)
    registry.c(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
    registry.c(Int::class.java, AssetFileDescriptor::class.java, contextStreamFactory)
    registry.c(Int::class.javaObjectType, AssetFileDescriptor::class.java, contextStreamFactory)
    registry.c(Int::class.java, Drawable::class.java, contextLoaderFactory)
    registry.c(Int::class.javaObjectType, Drawable::class.java, contextLoaderFactory)
    registry.c(Uri::class.java, InputStream::class.java, ResourceStreamFactory(applicationContext, 3))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(applicationContext, 1, false))

    val resourceUriFactory = UriFactory(resources, 22)
    val resourceDescriptorFactory = ResourceLoaderFactory(resources, 0)
    val resourceStreamLoaderFactory = ResourceStreamLoaderFactory(resources, false)
    registry.c(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
    registry.c(Int::class.java, Uri::class.java, resourceUriFactory)
    registry.c(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceDescriptorFactory)
    registry.c(Int::class.java, AssetFileDescriptor::class.java, resourceDescriptorFactory)
    registry.c(Int::class.javaObjectType, InputStream::class.java, resourceStreamLoaderFactory)
    registry.c(Int::class.java, InputStream::class.java, resourceStreamLoaderFactory)
    registry.c(String::class.java, InputStream::class.java, SharedFactory(18))
    registry.c(Uri::class.java, InputStream::class.java, SharedFactory(18))
    registry.c(String::class.java, InputStream::class.java, LoaderFactory(13))
    registry.c(String::class.java, ParcelFileDescriptor::class.java, LoaderFactory(12))
    registry.c(String::class.java, AssetFileDescriptor::class.java, LoaderFactory(11))
    registry.c(Uri::class.java, InputStream::class.java, StreamLoaderFactory(applicationContext.assets, 22))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, DescriptorLoaderFactory(applicationContext.assets, 19))
    registry.c(Uri::class.java, InputStream::class.java, ContextStreamFactory(applicationContext, 2, false))
    registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 2, false))
    // MediaStore-backed loaders for streams and file descriptors are added only from SDK 29.
    if (sdkInt >= 29) {
        registry.c(Uri::class.java, InputStream::class.java, MediaStoreFactory(applicationContext, InputStream::class.java))
        registry.c(
            Uri::class.java, ParcelFileDescriptor::class.java,
            MediaStoreFactory(applicationContext, ParcelFileDescriptor::class.java),
        )
    }
    registry.c(Uri::class.java, InputStream::class.java, StreamLoaderFactory(contentResolver, 23))
    registry.c(Uri::class.java, ParcelFileDescriptor::class.java, DescriptorLoaderFactory(contentResolver, 20))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, UriFactory(contentResolver, 23))
    registry.c(Uri::class.java, InputStream::class.java, LoaderFactory(14))
    registry.c(URL::class.java, InputStream::class.java, MiscFactory(2))
    registry.c(Uri::class.java, File::class.java, MediaFileFactory(applicationContext, 0.toByte()))
    registry.c(RemoteUrl::class.java, InputStream::class.java, SharedFactory(21))
    registry.c(ByteArray::class.java, ByteBuffer::class.java, LoaderFactory(2))
    registry.c(ByteArray::class.java, InputStream::class.java, LoaderFactory(4))
    registry.c(Uri::class.java, Uri::class.java, identity)
    registry.c(Drawable::class.java, Drawable::class.java, identity)
    registry.d("legacy_append", Drawable::class.java, Drawable::class.java, UnitDecoder(1))
    registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceStreamLoaderFactory(resources, false))
    registry.i(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    registry.i(
        Drawable::class.java, ByteArray::class.java,
        DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 26),
    )
    registry.i(AnimatedGif::class.java, ByteArray::class.java, gifBytesTranscoder)

    val bufferVideoDecoder = VideoFrameDecoder(bitmapPool, FrameInitializer(11))
    registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferVideoDecoder)
    registry.d(
        "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
        AdaptingDecoder(resources, bufferVideoDecoder),
    )

    // A non-empty manifest module list throws the exception built by
    // `io.bidmachine.protobuf.a_2.d`. Only an empty list continues past this point.
    val iterator = manifestModules.iterator()
    if (iterator.hasNext()) {
        throw io.bidmachine.protobuf.a_2.d(iterator)
    }

    // The annotation module, when present, receives the fully populated registry. Anything it adds
    // comes after all the defaults above.
    annotationModule?.register(applicationContext, glide, registry)
    return registry
}

/**
 * Returns whether the default display is HDR and supports Dolby Vision.
 *
 * @param context Context to use to get display manager.
 */
fun isHdrSupported(context: Context): Boolean {
    // "display" is the system service name for `DisplayManager`. A missing manager or default
    // display leads to false.
    val displayManager = context.getSystemService("display") as DisplayManager?
    val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
    // A display that reports no HDR returns false without checking its types. Otherwise the result
    // is true only if Dolby Vision appears among the supported HDR types.
    if (display != null && display.isHdr) {
        val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
        for (hdrType in supportedHdrTypes) {
            if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true
            }
        }
        return false
    }
    return false
}

/**
 * Builds a `LibraryVersion` component that requires a `Context`. Its value comes from
 * `ExtractedVersionFactory`, built from the given extra string and extractor.
 */
fun createDependencyComponent(
    updatedExtra: String,
    updatedPayload: VersionExtractor,
): ComponentSpec<LibraryVersion> {
    val builder = ComponentSpec.builder(LibraryVersion::class.java)
    builder.type = 1
    builder.add(ComponentDependency.required(Context::class.java))
    builder.factory = ExtractedVersionFactory(2, updatedExtra, updatedPayload)
    return builder.build()
}

/**
 * Throws `ClassCastException` if the application object is not an `App`.
 */
fun getAppInstance(context: Context): App {
    val instance = context.applicationContext
    return instance as App
}

/**
 * Returns the viewport size along the main axis of the layout.
 */
fun mainAxisViewportSize(info: LayoutInfoSnapshot): Int {
    // The viewport size is packed into one `Long`. The vertical case reads the low 32 bits and the
    // horizontal case reads the high 32 bits.
    return (
        if (info.orientation == Orientation.Vertical) {
            // For example, `0x0000043800000780` gives 1920 (0x780) along the vertical axis and
            // 1080 (0x438) along the horizontal axis.
            info.viewportSize() and 0xffffffffL
        } else {
            info.viewportSize() shr 32
        }
        ).toInt()
}

/**
 * Stops immediately once the "proxy_notification_initialized" preference is true. Otherwise it
 * reads the delegation flag from manifest meta-data and runs `ProxyNotificationTask` with it on
 * Android Q and later.
 */
fun initializeProxyNotification(context: Context) {
    if (Preferences.of(context).getBoolean("proxy_notification_initialized", false)) {
        return
    }
    // Delegation defaults to true unless the meta-data key is present. That includes the cases
    // where there is no package manager, no application info, or the package is not found.
    val delegationEnabled = try {
        val applicationContext = context.applicationContext
        val packageManager = applicationContext.packageManager
        if (packageManager != null) {
            // 128 is `PackageManager.GET_META_DATA`, which is needed for
            // `applicationInfo.metaData` to be filled.
            val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
            if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
    // Below Android Q, no task is run.
    if (!PlatformVersion.isAtLeastQ()) {
        Tasks.forResult<Void>(null)
    } else {
        val source = TaskCompletionSource<Void>()
        // On Q and later, the task runs synchronously on the calling thread and completes
        // `source`.
        ProxyNotificationTask(context, delegationEnabled, source, 0).run()
        source.task
    }
}

/**
 * Returns null for an empty list. Sorting happens on a copy, so the input order is left unchanged.
 */
fun firstSortedMessage(messages: List<Message>): Message? {
    return messages.sortedWith(MessageComparator(11)).take(10).firstOrNull()
}

/**
 * Only messages with the given status are sorted. If none match, the result is null.
 */
fun firstSortedMessageWithStatus(messages: List<Message>, status: MessageStatus): Message? {
    return messages
        .filter { it.status == status }
        .sortedWith(MessageComparator(10))
        .take(10)
        .firstOrNull()
}

/**
 * Does nothing unless both the context and the drawable are non-null. Otherwise it loads the
 * drawable into a `BackgroundTarget` for `root`.
 */
fun loadRoundedBackground(context: Context?, drawable: Drawable?, root: ConstraintLayout) {
    if (context != null && drawable != null) {
        try {
            val requestBuilder = com.bumptech.glide.c_2.b(context).c(context).l(drawable)
            // The crop transformation is applied to a fresh options object, which is then cloned
            // before the corner transformation is added. The request therefore carries both, crop
            // first.
            val options = (
                ImageRequestOptions().scaleWith(ScaleStrategies.forCrop, CropTransformation(), true)
                    as ImageRequestOptions
                ).cloneOptions() as ImageRequestOptions
            val request = requestBuilder.a(options.scaleWith(ScaleStrategies.forCorners, CornerTransformation(), true))
            // `CallbackExecutors.main` is passed as the executor for the request's callbacks.
            request.K(BackgroundTarget(1, context, root), null, request, CallbackExecutors.main)
        } catch (e: Exception) {
            // Loading the background is best effort; failures are ignored.
        }
    }
}

/**
 * Resolves [lineHeight] to pixels for text of [fontSize] pixels.
 */
fun resolveLineHeightInPx(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
    // Sp and em line heights both end up as a ratio multiplied by `fontSize`. Any other unit type
    // yields `NaN`.
    val type = lineHeight.type
    val ratio: Float
    if (type == TextUnitType.Sp) {
        // At font scales up to 1.05, the sp line height is converted to pixels directly.
        if (!(density.fontScale > 1.05)) {
            return with(density) { lineHeight.toPx() }
        }
        // Above that scale, the line height keeps its ratio to the font size. For example, 24sp
        // over a 16sp font gives 1.5, which times a 48px font is 72px.
        val fontSizeSp = with(density) { fontSize.toSp() }
        ratio = lineHeight.value / fontSizeSp.value
    } else {
        if (type != TextUnitType.Em) {
            return Float.NaN
        }
        // An em value is already a ratio. For example, 1.2em with a 40px font gives 48px.
        ratio = lineHeight.value
    }
    return ratio * fontSize
}

/**
 * Merges the inline `style` with the global styles named by `styleIds`, inheriting from them in
 * array order. A non-null `style` is modified in place and returned.
 */
fun resolveCueStyle(style: CueStyle?, styleIds: Array<String>?, globalStyles: Map<String, CueStyle?>): CueStyle? {
    if (style == null) {
        if (styleIds == null) {
            return null
        }
        // A single id returns the shared global instance itself, not a copy. It can be null if the
        // id is unknown.
        if (styleIds.size == 1) {
            return globalStyles[styleIds[0]]
        }
        // Several ids are merged into a new `CueStyle`, so no global style is modified. An empty
        // id array falls through and returns null.
        if (styleIds.size > 1) {
            val chainedStyle = CueStyle()
            for (styleId in styleIds) {
                chainedStyle.inherit(globalStyles[styleId])
            }
            return chainedStyle
        }
    } else {
        if (styleIds != null && styleIds.size == 1) {
            style.inherit(globalStyles[styleIds[0]])
            return style
        }
        // Each listed global style is inherited into the inline style in turn. For ids ["a", "b"],
        // "a" is applied before "b".
        if (styleIds != null && styleIds.size > 1) {
            for (styleId in styleIds) {
                style.inherit(globalStyles[styleId])
            }
        }
    }
    return style
}

/**
 * An unspecified color adds no span.
 */
fun Spannable.setColorSpan(color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) {
        // Flag 33 is `Spanned.SPAN_EXCLUSIVE_EXCLUSIVE`, so text inserted at either edge does not
        // take the color. The same flag is used by every span setter below.
        setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
    }
}

fun Spannable.setFontSizeSpan(fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val type = fontSize.type
    if (type == TextUnitType.Sp) {
        // Sp sizes become absolute pixel spans. For example, 16sp at density 2 and font scale 1
        // gives 32px. Em sizes become relative spans, and any other unit adds nothing.
        setSpan(AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false), start, end, 33)
    } else if (type == TextUnitType.Em) {
        setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
    }
}

/**
 * A null group adds no span.
 */
fun Spannable.setLocaleSpan(localeGroup: LocaleGroup?, start: Int, end: Int) {
    if (localeGroup != null) {
        val locales = localeGroup.locales.map { it.javaLocale }
        // The locales keep the group's order in the `LocaleList`.
        val localeList = LocaleList(*locales.toTypedArray())
        setSpan(LocaleSpan(localeList), start, end, 33)
    }
}

/**
 * Maps a DTO to the action type whose value matches `dto.type`. An unmatched type returns null.
 * Missing text, URI and payload fields become empty strings, missing metadata becomes an empty
 * map, and missing flags become false.
 */
fun toMessageAction(dto: ActionDto, linkTarget: String?): MessageAction? {
    val typeValue = dto.type
    val type = ActionType.values().firstOrNull { it.value == typeValue }
    return when (type) {
        null -> null
        // Only the exact state "paid" marks a purchase as paid. Any other value, including null,
        // means offered, and a missing amount becomes 0.
        ActionType.BUY -> BuyAction(
            dto.id,
            dto.metadata ?: emptyMap(),
            dto.text ?: "",
            dto.uri ?: "",
            dto.amount ?: 0L,
            dto.currency ?: "",
            if (dto.state == "paid") PurchaseState.PAID else PurchaseState.OFFERED,
        )

        ActionType.LINK -> LinkAction(
            dto.id,
            dto.metadata ?: emptyMap(),
            dto.text ?: "",
            dto.uri ?: "",
            dto.isDefault ?: false,
            LinkTarget.fromValue(linkTarget),
        )

        ActionType.LOCATION_REQUEST -> LocationRequestAction(
            dto.id,
            dto.metadata ?: emptyMap(),
            dto.text ?: "",
        )

        // Postback actions always get `false` for their second argument, whatever the DTO holds.
        ActionType.POSTBACK -> PostbackAction(
            dto.id,
            false,
            dto.text ?: "",
            dto.payload ?: "",
            dto.metadata ?: emptyMap(),
        )

        ActionType.REPLY -> ReplyAction(
            dto.id,
            dto.text ?: "",
            dto.metadata ?: emptyMap(),
            dto.iconUrl,
            dto.payload ?: "",
        )

        ActionType.SHARE -> ShareAction(dto.id, dto.metadata ?: emptyMap())

        // A null size means `FULL`. A non-null size is uppercased before lookup, so "compact" and
        // "COMPACT" match the same constant. A size with no matching constant makes `valueOf`
        // throw `IllegalArgumentException`.
        ActionType.WEBVIEW -> WebViewAction(
            dto.id,
            dto.metadata ?: emptyMap(),
            dto.text ?: "",
            dto.uri ?: "",
            dto.fallback ?: "",
            dto.isDefault ?: false,
            dto.openOnReceive ?: false,
            WebViewSize.valueOf(dto.size?.uppercase() ?: WebViewSize.FULL.toString()),
            LinkTarget.fromValue(linkTarget),
        )
    }
}
