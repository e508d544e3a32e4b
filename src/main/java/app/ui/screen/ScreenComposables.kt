/*
 * Builds a reward-join screen in Jetpack Compose from a RewardJoinUiState and reports user
 * actions, lifecycle resumes and timer expiry back through one onEvent callback of ScreenEffect
 * values. ScreenContent stacks these layers in one Box ordered by zIndex: a background image, a
 * scrolling column of cards and prize rows, a bottom email form, a busy overlay and an optional
 * dialog. Two Animatables drive the entrance once loading ends. currentFloatValue turns each one
 * into a plain Float, which MessageCard and showTopItems feed into graphicsLayer offsets and
 * alpha. MessageCard also runs a one-second countdown when its subtitle matches TIME_PATTERN,
 * formatting each tick with formatMinutesSeconds.
 */
package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import continueform.EmailContinueForm
import emailform.TemplateEmailError
import kotlinx.coroutines.delay
import prizelist.PrizeRow
import rewardheader.RewardJoinHeaderCard
import app.reward2.RewardJoinUiState
import app.reward2.RewardPrizeItem
import tr.com.sytavex.common.compose.components.dialog.AppDialog
import tr.com.sytavex.common.compose.components.dialog.DialogButton
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import tr.com.sytavex.common.compose.theme.screenGradientBrush
import kotlin.math.min
import com.jallania.applockpro.R

/**
 * Shows at most three numbered prize rows plus a tappable see-all text that reveals the rest. The
 * whole column fades and slides, using itemHeightApproxDp as a 0..1 progress and
 * sideMarginForCollapseDp as the slide distance in pixels.
 */
@Composable
fun showTopItems(
    items: List<RewardPrizeItem>,
    itemHeightApproxDp: Float,
    sideMarginForCollapseDp: Float,
    modifier: Modifier
) {
    val initialCount = min(3, items.size)
    // Keyed on items.size, so a list of a new length resets to the first three rows, while a list
    // of the same length keeps an expanded state.
    var visibleCount by remember(items.size) { mutableStateOf(initialCount) }

    Column(
        modifier = modifier.graphicsLayer {
            // Example: progress 0.25 with a 2000 px distance gives translationY 1500 px and alpha
            // 0.25. At progress 1 the column sits in place, fully opaque.
            translationY = (1f - itemHeightApproxDp) * sideMarginForCollapseDp
            alpha = itemHeightApproxDp
        }
    ) {
        items.take(visibleCount).forEachIndexed { index, p ->
            PrizeRow(index + 1, p, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Tapping sets visibleCount to the full size, which makes this condition false and removes
        // the link. With three or fewer items the link never appears.
        if (visibleCount < items.size) {
            RichText(
                fullText = stringResource(R.string.home_lucky_movie_see_all),
                color = MaterialTheme.customColors.onPrimaryContainer,
                style = MaterialTheme.customTypography.title_S.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            visibleCount = items.size
                        }
                    )
            )
        }
    }
}

/**
 * Screen Content
 */
@Composable
fun ScreenContent(
    uiState: RewardJoinUiState,
    onEvent: (ScreenEffect) -> Unit,
) {
    val customColors = MaterialTheme.customColors
    val scrollState = rememberScrollState()

    val dialogData = uiState.dialogData

    // Back is intercepted only while a dialog is showing; otherwise the system back handling
    // applies.
    BackHandler(enabled = dialogData != null) { onEvent(ScreenEffect.Back) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(screenGradientBrush(customColors))
            .systemBarsPadding()
            .imePadding()
    ) {
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        val contentAnimation = remember { Animatable(0f) }
        val bottomBarAnimation = remember { Animatable(0f) }
        // 300dp in pixels, the distance the bottom box starts below its resting place. It is
        // recomputed when screen size or density changes.
        val bottomBarOffsetPx = remember(configuration.screenHeightDp, density.density, density.fontScale) {
            with(density) { 300.dp.toPx() }
        }
        val backgroundVisible = remember { mutableStateOf(false) }
        val contentShown = remember { mutableStateOf(false) }

        // success holds uiState.isLoading, so it is true while busy. It keys the entry effect and
        // shows the busy overlay below.
        val success = uiState.isLoading
        // Runs the entry animations once the screen is no longer busy
        LaunchedEffect(success) {
            // animateTo suspends, so the content animation finishes before the bottom bar starts.
            // contentShown stops later loading cycles from replaying the entrance. If loading
            // starts again mid-run, the key change cancels the effect, and when loading ends it
            // resumes from the current animation values.
            if (uiState.isLoading || contentShown.value) return@LaunchedEffect
            backgroundVisible.value = true
            contentAnimation.animateTo(1f)
            bottomBarAnimation.animateTo(1f)
            contentShown.value = true
        }
        val contentProgress = currentFloatValue(contentAnimation)
        val bottomBarProgress = currentFloatValue(bottomBarAnimation)
        val screenHeightPx = remember(configuration.screenHeightDp, density.density, density.fontScale) {
            with(density) { configuration.screenHeightDp.dp.toPx() }
        }
        val sideOffsetPx = remember(configuration.screenWidthDp, density.density, density.fontScale) {
            // 40% of the screen width in pixels, the horizontal distance the two MessageCard boxes
            // slide in from; for example, 400dp at density 2.5 gives 400 px.
            with(density) { configuration.screenWidthDp.dp.toPx() } * 0.4f
        }

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The image is composed only once the entry effect has run, so it stays absent while
            // the first load is busy.
            if (backgroundVisible.value) {
                Image(
                    painter = painterResource(R.drawable.reward_join_background),
                    contentDescription = null,
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            }

            // The 320dp bottom padding leaves scroll room so the last rows can move above the
            // bottom box, which is drawn over this column at a higher zIndex.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 24.dp)
                    .padding(top = 20.dp, bottom = 320.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // MessageCard receives contentProgress as its progress and sideOffsetPx as its
                // slide distance. A null ticket count shows as empty text.
                MessageCard(
                    title = uiState.ticketCount ?: "",
                    subtitle = uiState.remainingTime,
                    containerTranslateX = contentProgress,
                    containerTranslateY = sideOffsetPx,
                    containerAlpha = screenHeightPx,
                    modifier = Modifier.fillMaxWidth(),
                    onEvent = onEvent
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The header card and its trailing spacer appear only when a header is present.
                uiState.header?.let {
                    RewardJoinHeaderCard(
                        subtitle = it.subtitle,
                        title = it.title,
                        textLength = null,
                        description = it.description,
                        descriptionHighlight = it.descriptionHighlight,
                        onClick = {
                            onEvent(ScreenEffect.Header)
                        }
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
                val displayMembers = uiState.prizes
                if (displayMembers.isNotEmpty()) {
                    // The prize list shares contentProgress with MessageCard but slides up by a
                    // full screen height instead of sideways.
                    showTopItems(
                        items = displayMembers,
                        itemHeightApproxDp = contentProgress,
                        sideMarginForCollapseDp = screenHeightPx,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .zIndex(2f)
                    .graphicsLayer {
                        // At progress 0 the box sits bottomBarOffsetPx below its place. It rises
                        // only after the content animation has finished.
                        translationY = (1f - bottomBarProgress) * bottomBarOffsetPx
                    }
            ) {
                // onChange forwards the form's own ScreenEffect unchanged, while its button sends
                // Continue.
                TemplateEmailError(
                    text = uiState.email,
                    error = uiState.emailError,
                    placeholder = uiState.emailPlaceholder,
                    onChange = {
                        onEvent(it)
                    },
                    onClick = {
                        onEvent(ScreenEffect.Continue)
                    }
                )
            }

            if (success) {
                // Dims the screen and swallows touches while busy
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .zIndex(4f)
                        .background(Color.Black.copy(alpha = 0.35f), RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = customColors.onSuccess)
                }
            }

            if (dialogData != null) {
                // Dismissing the dialog and pressing its only button send the same Dialog effect,
                // so the handler cannot tell them apart.
                val onDialogDismiss = { onEvent(ScreenEffect.Dialog) }
                val button = DialogButton(
                    text = dialogData.buttonText,
                    onClick = onDialogDismiss
                )
                AppDialog(
                    onDismiss = onDialogDismiss,
                    title = dialogData.titleText,
                    text = dialogData.description,
                    highlightText = dialogData.descriptionHighlightedText,
                    confirmButton = button
                )
            }
        }
    }
}

/**
 * A row of a time box and a ticket box that slide in from opposite sides by containerTranslateY
 * pixels as containerTranslateX goes from 0 to 1. It also counts down the subtitle and reports
 * lifecycle resumes.
 */
@Composable
fun MessageCard(
    title: String,
    subtitle: String?,
    containerTranslateX: Float,
    containerTranslateY: Float,
    containerAlpha: Float,
    modifier: Modifier,
    onEvent: (ScreenEffect) -> Unit
) {
    val subtitleString = subtitle?.trim().orEmpty()
    val context = LocalContext.current
    // Null when the context is not itself a LifecycleOwner. In that case no Resume events are
    // sent, and the end-of-timer check below treats the screen as started.
    val lifecycleOwner = context as? LifecycleOwner

    /**
     * Time
     */
    val remainingSeconds = remember(subtitleString) { mutableStateOf(subtitleString) }
    // Both states are keyed on the trimmed subtitle, so a new subtitle resets the shown text to
    // its raw value and allows a fresh countdown.
    val timerStarted = remember(subtitleString) { mutableStateOf(false) }

    // Lifecycle observer
    DisposableEffect(lifecycleOwner) {
        // With the standard lifecycle registry, adding an observer to an owner that is already
        // resumed delivers ON_RESUME at once, so Resume is also sent on first composition.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onEvent(ScreenEffect.Resume)
            }
        }
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
        }
    }

    /**
     * Launched effect
     */
    LaunchedEffect(subtitleString) {
        // A change of subtitleString cancels the previous countdown coroutine and starts this one
        // again.
        if (timerStarted.value) return@LaunchedEffect
        // A subtitle that does not match stays shown as given, with no countdown and no
        // TimerFinished.
        val match = TIME_PATTERN.matchEntire(subtitleString) ?: return@LaunchedEffect
        timerStarted.value = true
        // Example: "05:30" gives 5*60+30 = 330 seconds, and the first tick shows "05:29". The
        // seconds group is not range checked, so "1:75" gives 135.
        var secondsLeft = match.groupValues[1].toInt() * 60 + match.groupValues[2].toInt()
        while (secondsLeft > 0) {
            delay(1_000)
            secondsLeft--
            remainingSeconds.value = formatMinutesSeconds(secondsLeft)
        }
        // null != false is true, so a missing owner or lifecycle still sends TimerFinished, while
        // a state below STARTED suppresses it. An input of "00:00" skips the loop and reaches this
        // check at once.
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false) {
            onEvent(ScreenEffect.TimerFinished)
        }
    }

    val remainingText = remainingSeconds.value
    Row(
        modifier = modifier,
        horizontalArrangement = if (subtitle != null) Arrangement.SpaceBetween else Arrangement.End
    ) {
        // The row arrangement and this check use the raw subtitle, so a blank but non-null
        // subtitle still shows an empty time box.
        if (subtitle != null) {
            Box(
                modifier = Modifier.graphicsLayer {
                    // The time box slides in from the left and the ticket box from the right; both
                    // share the same alpha.
                    translationX = -(1f - containerTranslateX) * containerTranslateY
                    alpha = containerTranslateX
                }
            ) {
                EmailContinueForm(
                    text = remainingText,
                    label = stringResource(R.string.reward_join_time_label)
                )
            }
        }
        Box(
            modifier = Modifier.graphicsLayer {
                translationX = (1f - containerTranslateX) * containerTranslateY
                alpha = containerTranslateX
            }
        ) {
            EmailContinueForm(
                text = title,
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_ticket),
                        contentDescription = null
                    )
                },
                label = stringResource(R.string.reward_join_tickets_label)
            )
        }
    }
}

/**
 * Formats a count of seconds as zero-padded minutes and seconds; for example, 125 gives "02:05".
 * Minutes are not capped, so 6000 gives "100:00".
 */
fun formatMinutesSeconds(seconds: Int): String {
    // Negative input is clamped to 0 and shows "00:00".
    val s = if (seconds < 0) 0 else seconds
    val m = s / 60
    val ss = s % 60
    // %02d:%02d format
    return String.format("%02d:%02d", m, ss)
}

/**
 * Mirrors an Animatable's value into a produced state, so reading the result recomposes the caller
 * as the animation advances. A different animatable restarts the collection.
 */
@Composable
fun currentFloatValue(animatable: Animatable<Float, *>): Float {
    return produceState(initialValue = animatable.value, animatable) {
        snapshotFlow { animatable.value }.collect { value = it }
    }.value
}

/**
 * Matches a whole string of one or two minute digits, a colon and exactly two second digits, with
 * surrounding whitespace allowed. Group 1 holds the minutes and group 2 the seconds.
 */
val TIME_PATTERN = Regex("^\\s*(\\d{1,2}):(\\d{2})\\s*$")
