/*
 * Renders a reward detail screen in Compose from a RewardDetailUiState and reports every user
 * input back through onEvent as a RewardDetailUiAction. ScreenContent stacks a scrolling column
 * (stats, optional header, tasks, prizes) over an optional background image, with a bottom area
 * pinned below it, a loading overlay above both and an optional dialog. Once loading first ends,
 * two Animatables run one after the other from 0 to 1. animateValue turns them into Float state,
 * which StatsRow, ItemsSection and the bottom area use as graphicsLayer offsets so content slides
 * into place. StatsRow also counts down an "m:ss" time parsed with TIME_PATTERN and shown through
 * formatTime, and it forwards lifecycle resumes and the timer's end as events.
 */
package app.text.time

import actions.BottomActions
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.reward.detail.RewardDetailPrizeItem
import app.reward.detail.RewardDetailUiAction
import app.reward.detail.RewardDetailUiState
import card.StatCard
import card.StatCardStyle
import form.EmailContinueForm
import form.TasksSection
import header.HeaderSection
import kotlinx.coroutines.delay
import prize.PrizeRow
import tr.com.sytavex.common.compose.components.dialog.AppDialog
import tr.com.sytavex.common.compose.components.dialog.DialogButton
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import tr.com.sytavex.common.compose.theme.screenGradientBrush
import kotlin.math.max
import kotlin.math.min
import com.jallania.applockpro.R

/**
 * Allows surrounding whitespace, one or two minute digits and exactly two second digits, so " 5:07
 * " gives groups "5" and "07", while "5:7" and "123:00" fail; seconds are not range-checked, so
 * "1:75" matches and counts as 60 + 75 = 135 seconds.
 */
val TIME_PATTERN = Regex("""^\s*(\d{1,2}):(\d{2})\s*$""")

/**
 * Prizes are numbered from 1 and slide up by screenHeightPx * (1 - progress): a full screen height
 * below at progress 0, and in place at 1.
 */
@Composable
fun ItemsSection(
    items: List<RewardDetailPrizeItem>,
    progress: Float,
    screenHeightPx: Float,
    modifier: Modifier
) {
    // At most three prizes are shown until the user asks for more
    val initialCount = min(3, items.size)
    // Keyed on items.size, so a list of a different length resets the count to initialCount, but a
    // new list of the same length keeps the current count.
    var visibleCount by remember(items.size) { mutableStateOf(initialCount) }
    Column(
        modifier = modifier.graphicsLayer { translationY = screenHeightPx * (1f - progress) }
    ) {
        items.take(visibleCount).forEachIndexed { index, item ->
            PrizeRow(index + 1, item, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(8.dp))
        }
        // With five prizes, three rows and the link are shown, and one tap shows all five and
        // hides the link; with three or fewer, the link never appears.
        if (visibleCount < items.size) {
            // The tap target has no ripple because indication is null, and it reveals every
            // remaining item at once rather than paging.
            RichText(
                fullText = stringResource(2132018668),
                color = MaterialTheme.customColors.onPrimaryContainer,
                isUnderlined = true,
                style = MaterialTheme.customTypography.title_S.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        visibleCount = items.size
                    }
            )
        }
    }
}

/**
 * Takes the whole screen state plus an event sink; it keeps only UI-local state here, namely
 * entrance animation progress, flags and scroll position.
 */
@Composable
fun ScreenContent(
    uiState: RewardDetailUiState,
    onEvent: (RewardDetailUiAction) -> Unit,
) {
    val customColors = MaterialTheme.customColors
    val scrollState = rememberScrollState()
    val dialogData = uiState.dialogData
    // Back is intercepted only while a dialog is shown; otherwise the press falls through to the
    // default back handling.
    BackHandler(enabled = dialogData != null) {
        onEvent(RewardDetailUiAction.OnBackPressed)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(screenGradientBrush(customColors))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        val config = LocalConfiguration.current
        val density = LocalDensity.current
        // Both progresses start at 0, so animated parts are first drawn off-screen; remember keeps
        // the same Animatable across recompositions.
        val contentProgress = remember { Animatable(0f) }
        val bottomProgress = remember { Animatable(0f) }
        // 300dp converted to pixels, for example 825px at density 2.75; the keys recompute it
        // after a configuration or density change.
        val bottomOffsetPx = remember(config.screenHeightDp, density.density, density.fontScale) {
            with(density) { 300.dp.toPx() }
        }
        var showBackground by remember { mutableStateOf(false) }
        // Makes the entrance run only once while this composable stays in composition, even if
        // isLoading later toggles again.
        var animationStarted by remember { mutableStateOf(false) }
        val isLoading = uiState.isLoading
        // The effect restarts on each isLoading change; animateTo suspends, so the bottom area
        // starts moving only after the content has reached 1.
        LaunchedEffect(isLoading) {
            if (!uiState.isLoading && !animationStarted) {
                animationStarted = true
                showBackground = true
                contentProgress.animateTo(1f)
                bottomProgress.animateTo(1f)
            }
        }
        val contentValue = animateValue(contentProgress)
        val bottomValue = animateValue(bottomProgress)
        val screenHeightDp = config.screenHeightDp
        val screenWidthDp = config.screenWidthDp
        // For example, an 800dp-high screen at density 2.0 gives 1600px.
        val screenHeightPx = remember(screenHeightDp, density.density, density.fontScale) {
            with(density) { screenHeightDp.dp.toPx() }
        }
        // Forty percent of the screen width, for example 400dp at density 2.0 gives 800px * 0.4 =
        // 320px.
        val sideOffsetPx = remember(screenWidthDp, density.density, density.fontScale) {
            with(density) { screenWidthDp.dp.toPx() } * 0.4f
        }
        // weight(1f) gives this Box all height left in the outer Column; its children are layered
        // by zIndex: content at 1, bottom area at 2, loading overlay at 4.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The background image is added only when the entrance starts, so it stays hidden
            // during the first load.
            if (showBackground) {
                Image(
                    painter = painterResource(2131231334),
                    contentDescription = null,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Fit
                )
            }
            // The 320dp bottom padding lets the last items scroll clear of the bottom area, which
            // overlaps this column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 24.dp)
                    .padding(top = 20.dp, bottom = 320.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Missing stats are shown as empty strings; contentValue drives the stat cards'
                // slide-in.
                StatsRow(
                    uiState.primaryStat ?: "",
                    uiState.secondaryStat ?: "",
                    uiState.remainingTime,
                    contentValue,
                    sideOffsetPx,
                    screenHeightPx,
                    Modifier.fillMaxWidth(),
                    onEvent
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The header and the spacer after it are emitted only when a header exists.
                uiState.header?.let { header ->
                    HeaderSection(
                        header.imageUrl,
                        header.title,
                        null,
                        header.description,
                        header.buttonText
                    ) {
                        onEvent(RewardDetailUiAction.OnHeaderClicked)
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
                TasksSection(uiState.tasks, onEvent)
                Spacer(modifier = Modifier.height(20.dp))
                // Shown only for a non-null, non-empty list; prizes use the same contentValue as
                // the stats, so both slide in together.
                if (!uiState.prizes.isNullOrEmpty()) {
                    RichText(
                        fullText = stringResource(R.string.you_can_also_win),
                        color = customColors.onPrimaryContainer,
                        isBold = true
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    ItemsSection(
                        uiState.prizes,
                        contentValue,
                        screenHeightPx,
                        Modifier.fillMaxWidth()
                    )
                }
            }
            // Slides up from bottomOffsetPx below its place as bottomValue goes from 0 to 1; at
            // 0.5 it sits 150dp low.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .zIndex(2f)
                    .graphicsLayer { translationY = bottomOffsetPx * (1f - bottomValue) }
            ) {
                val isEmailView = uiState.isEmailView
                // Shows either the action buttons or the email form; email edits are sent as
                // OnEmailChanged with the new text.
                if (!isEmailView) {
                    BottomActions(uiState.bottomActions, onEvent)
                } else {
                    EmailContinueForm(
                        uiState.email,
                        uiState.emailEnabled,
                        uiState.emailError,
                        isEmailView,
                        { onEvent(RewardDetailUiAction.OnEmailChanged(it)) }
                    )
                }
            }
            // Drawn above every other layer; the empty click handler consumes taps so nothing
            // underneath reacts while loading.
            if (isLoading) {
                // Dims the screen and swallows touches while loading
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .zIndex(4f)
                        .background(Color.Black.copy(alpha = 0.35f), RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {},
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = customColors.onSuccess)
                }
            }
            // Dismissing the dialog and pressing its button both send OnDialogButtonClicked; the
            // dialog is shown here whenever dialogData is non-null.
            if (dialogData != null) {
                val onDialogDismiss: () -> Unit = {
                    onEvent(RewardDetailUiAction.OnDialogButtonClicked)
                }
                val dialogHeader = dialogData.header
                // headerContent stays null when the dialog has no header, otherwise it shows the
                // header's title as plain text.
                var headerContent: (@Composable () -> Unit)? = null
                if (dialogHeader != null) {
                    headerContent = { Text(text = dialogHeader.title) }
                }
                AppDialog(
                    onDismiss = onDialogDismiss,
                    headerContent = headerContent,
                    title = dialogData.title,
                    text = dialogData.description,
                    highlightText = dialogData.highlightedText,
                    footerText = dialogData.footerText,
                    confirmButton = DialogButton(
                        text = dialogData.buttonText,
                        dismissOnClick = false,
                        onClick = onDialogDismiss
                    )
                )
            }
        }
    }
}

/**
 * Three stat cards enter from different sides as progress goes from 0 to 1: the first from the
 * left, the second from above and the third from the right.
 */
@Composable
fun StatsRow(
    primaryStat: String,
    secondaryStat: String,
    remeningTime: String?,
    progress: Float,
    sideOffsetPx: Float,
    screenHeightPx: Float,
    modifier: Modifier,
    onEvent: (RewardDetailUiAction) -> Unit
) {
    val customColors = MaterialTheme.customColors
    val remainingText: String
    // Without remeningTime there is no countdown and no lifecycle observer, only a fixed string
    // resource.
    if (remeningTime != null) {
        val trimmedTime = remeningTime.trim()
        // If the context is not a LifecycleOwner, the observer below is never registered, but the
        // countdown still runs.
        val lifecycleOwner = LocalContext.current as? LifecycleOwner
        // Both states are keyed on trimmedTime, so a new time from the state resets the display
        // and the finished flag.
        var countdown by remember(trimmedTime) { mutableStateOf(trimmedTime) }
        var finished by remember(trimmedTime) { mutableStateOf(false) }
        // The observer sends OnScreenResumed on each ON_RESUME; onDispose removes it when the
        // owner changes or the time becomes null.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    onEvent(RewardDetailUiAction.OnScreenResumed)
                }
            }
            lifecycleOwner?.lifecycle?.addObserver(observer)
            onDispose {
                lifecycleOwner?.lifecycle?.removeObserver(observer)
            }
        }
        // Counts the "mm:ss" value down once per second
        LaunchedEffect(trimmedTime, lifecycleOwner) {
            // Text that does not match ends the effect at once: the text is shown unchanged and
            // OnTimerFinished is never sent.
            val match = TIME_PATTERN.matchEntire(trimmedTime) ?: return@LaunchedEffect
            // For example, "2:05" gives 125 seconds; the first tick shows "02:04" and the 125th
            // shows "00:00". The raw text "2:05" is shown until the first tick reformats it, and
            // "0:00" skips the loop and ends immediately.
            var secondsLeft = match.groupValues[1].toInt() * 60 + match.groupValues[2].toInt()
            while (secondsLeft > 0) {
                // delay is cancellable, so a key change or leaving composition stops the countdown
                // without sending the finish event.
                delay(1000)
                secondsLeft--
                countdown = formatTime(secondsLeft)
            }
            // Keeps OnTimerFinished from being sent twice for the same time value.
            if (!finished) {
                finished = true
                onEvent(RewardDetailUiAction.OnTimerFinished)
            }
        }
        remainingText = countdown
    } else {
        remainingText = stringResource(2132018679)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // At progress 0 this card is shifted left by sideOffsetPx, for example 320px, and reaches
        // its place at 1.
        Box(
            modifier = Modifier.graphicsLayer { translationX = -sideOffsetPx * (1f - progress) }
        ) {
            StatCard(
                value = primaryStat,
                style = StatCardStyle.PRIMARY,
                title = stringResource(2132019030)
            )
        }
        // This card starts a full screen height above its place.
        Box(
            modifier = Modifier.graphicsLayer { translationY = -screenHeightPx * (1f - progress) }
        ) {
            StatCard(
                value = secondaryStat,
                style = StatCardStyle.SECONDARY,
                title = stringResource(2132018701)
            )
        }
        Box(
            modifier = Modifier.graphicsLayer { translationX = sideOffsetPx * (1f - progress) }
        ) {
            // The card's title depends only on whether remeningTime was given; tapping the card
            // sends OnTimeClicked.
            StatCard(
                value = remainingText,
                title = stringResource(if (remeningTime != null) 2132018640 else 2132018669),
                isClickable = true,
                valueColor = customColors.onSecondary,
                trailingContent = {
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null,
                        tint = customColors.onSecondary
                    )
                },
                onClick = {
                    onEvent(RewardDetailUiAction.OnTimeClicked)
                }
            )
        }
    }
}

/**
 * Negative input is clamped to 0, so -5 gives "00:00"; 125 gives "02:05"; %02d sets only a minimum
 * width, so 6000 gives "100:00".
 */
fun formatTime(seconds: Int): String {
    val safe = max(0, seconds)
    val min = safe / 60
    val sec = safe % 60
    return "%02d:%02d".format(min, sec)
}

/**
 * produceState starts from the current value and restarts if a different Animatable is passed;
 * snapshotFlow emits each time the Animatable's snapshot-backed value changes.
 */
@Composable
fun animateValue(
    animatable: Animatable<Float, AnimationVector1D>
): Float {
    // Mirrors the animatable's current value as composition state
    val animated by produceState(initialValue = animatable.value, animatable) {
        snapshotFlow { animatable.value }.collect { value = it }
    }
    return animated
}
