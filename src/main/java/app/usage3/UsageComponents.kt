/*
 * Compose UI for an app-usage statistics screen: shared corner shapes and text styles, a snapping
 * strip of date tabs, per-app usage rows grouped into daily and recent-apps cards, a proportional
 * stacked usage bar, and empty and loading placeholders. Data comes in through UsageStatsUiState
 * and UsageStatsModel. The only thing sent back out is the chosen date index, passed from a tab
 * click through DatePickerContent to UsageScreen's onDateSelected. UsageSection and UsageBar both
 * pick colors from TimeUtils.colorResIds by list position, so the same index gets the same color
 * in both.
 */
@file:JvmName("UsageComponents")

package app.usage3

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import tr.com.sytavex.common.compose.AppDimens
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.components.toolbar.AppToolbar
import tr.com.sytavex.common.compose.theme.getCustomColors
import app.usage.AppUsageStatsModel
import app.usage.CalendarDateModel
import app.usage.UsageStatsModel
import app.usage4.UsageStatsUiState
import app.time.TimeUtils
import java.util.Locale
import kotlin.math.abs
import com.jallania.applockpro.R

/**
 * Corner shapes used across this file: xs for date tabs, lg for the section cards, md for the
 * usage bar, and sectionVertical for the small color swatch in each usage row.
 */
object AppSpacing {
    val xs: RoundedCornerShape = RoundedCornerShape(8.dp)
    val lg: RoundedCornerShape = RoundedCornerShape(24.dp)
    val md: RoundedCornerShape = RoundedCornerShape(14.dp)
    val sectionVertical: RoundedCornerShape = RoundedCornerShape(20.dp)
}

/**
 * Text styles that each load their own font resource family. Meta, Title and Caption are used by
 * the date tabs, Body by the app name in a row, Subtitle by section headings and SmallBody by the
 * difference line.
 */
object AppTextStyles {
    private val BodyFontFamily = FontFamily(Font(R.font.font_body))
    private val CaptionFontFamily = FontFamily(Font(R.font.font_caption))
    private val TitleFontFamily = FontFamily(Font(R.font.font_title))
    private val HeadlineFontFamily = FontFamily(Font(R.font.font_headline))

    val Meta =
        TextStyle(
            fontSize = 13.sp,
            lineHeight = 16.sp,
            fontFamily = BodyFontFamily,
            letterSpacing = 0.004.sp,
        )

    val Title =
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = TitleFontFamily,
            letterSpacing = 0.sp,
        )

    val Caption =
        TextStyle(
            fontSize = 17.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = CaptionFontFamily,
            letterSpacing = 0.01.sp,
        )

    val Subtitle =
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = TitleFontFamily,
            letterSpacing = 0.005.sp,
        )

    val Headline =
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = HeadlineFontFamily,
            letterSpacing = 0.sp,
        )

    val Body =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontFamily = BodyFontFamily,
            letterSpacing = 0.015.sp,
        )

    val SmallBody =
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = BodyFontFamily,
            letterSpacing = 0.004.sp,
        )
}

/**
 * One date cell showing the weekday, day of month and month stacked vertically. Its fill, text
 * colors and border depend on isSelected and isDateFetching. The modifier order matters: the outer
 * padding lies outside the clip, background and click area, so neighbouring tabs get a 6dp gap
 * that is not clickable. The inner 16/12dp padding is applied after clickable, so the whole filled
 * area responds to taps.
 */
@Composable
internal fun TabItem(
    date: CalendarDateModel,
    isSelected: Boolean,
    isDateFetching: Boolean,
    onDateClick: () -> Unit,
) {
    val customColorScheme = MaterialTheme.getCustomColors()
    val containerColor =
        if (isSelected) {
            customColorScheme.primary
        } else {
            customColorScheme.surfaceVariant
        }
    val contentColor =
        if (isSelected) {
            customColorScheme.onPrimary
        } else {
            customColorScheme.onSurfaceVariant
        }
    val dayLabelColor =
        if (isSelected) {
            customColorScheme.onPrimary
        } else {
            customColorScheme.outlineVariant40
        }
    // The selected tab is already filled with primary, so only unselected tabs get the primary
    // outline. DatePickerContent always passes isDateFetching = true, so in practice every
    // unselected tab is outlined.
    val showBorder = isDateFetching && !isSelected
    Box(
        modifier =
            Modifier
                .padding(horizontal = 6.dp, vertical = 3.dp)
                .clip(AppSpacing.xs)
                .background(containerColor)
                .then(
                    if (showBorder) {
                        Modifier.border(
                            width = 2.dp,
                            color = customColorScheme.primary,
                            shape = AppSpacing.xs,
                        )
                    } else {
                        Modifier
                    },
                ).clickable(onClick = onDateClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Weekday and month labels are uppercased using the device's default locale; the day
            // number is shown as given.
            AppText(
                text = date.dayOfWeek.uppercase(Locale.getDefault()),
                modifier = Modifier.padding(top = 6.dp),
                color = dayLabelColor,
                style = AppTextStyles.Meta,
            )
            AppText(
                text = date.dayOfMonth,
                color = contentColor,
                style = AppTextStyles.Title,
            )
            AppText(
                text = date.month.uppercase(Locale.getDefault()),
                color = contentColor,
                style = AppTextStyles.Caption,
            )
        }
    }
}

/**
 * Horizontal strip of TabItems built from uiState.dates. It keeps the selected index scrolled into
 * view and reports taps by list index.
 */
@Composable
internal fun DatePickerContent(
    uiState: UsageStatsUiState,
    onDateClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.getCustomColors()
    val layoutConfig = LocalConfiguration.current
    // Screen width in dp. For example, 360 gives 360 / 2 − 40 = 140dp of padding on each side. Any
    // width under 80dp clamps to 0.
    val screenWidthDp = layoutConfig.screenWidthDp
    // Side padding that lets the first and last tabs reach the center of the screen
    val horizontalPadding = (screenWidthDp.toFloat() / 2 - 40).dp.coerceAtLeast(0.dp)
    val dates = uiState.dates
    val listState = rememberLazyListState()

    // The effect is keyed on the selected index and the date count. It restarts whenever either
    // changes, cancelling any running scroll animation. This scrolls to the selected tab on first
    // composition, after a new selection and when the list of dates changes size.
    LaunchedEffect(uiState.selectedDateIndex, dates.size) {
        listState.animateScrollToItem(uiState.selectedDateIndex)
    }

    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
    ) {
        // A 48×5dp primary-colored tab hanging from the top center, with rounded bottom corners.
        // The LazyRow's 12dp top padding keeps the tabs below it.
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .size(48.dp, 5.dp)
                    .background(
                        colors.primary,
                        RoundedCornerShape(bottomStart = 5.dp, bottomEnd = 5.dp),
                    ),
        )

        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            flingBehavior =
                rememberSnapFlingBehavior(
                    lazyListState = listState,
                    snapPosition = SnapPosition.Center,
                ),
        ) {
            // The same list index is both compared with selectedDateIndex and sent back through
            // onDateClick.
            itemsIndexed(dates) { index, date ->
                TabItem(
                    date = date,
                    isSelected = uiState.selectedDateIndex == index,
                    isDateFetching = true,
                    onDateClick = { onDateClick(index) },
                )
            }
        }
    }
}

/**
 * One app line: the icon, the name with an optional comparison line, and on the right a color
 * swatch above the formatted total time.
 */
@Composable
internal fun UsageRow(
    usage: AppUsageStatsModel,
    color: Color,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.getCustomColors()
    val localContext = LocalContext.current
    val density = LocalDensity.current
    val drawableSize = 32.dp
    // Converts the 32dp icon size to whole pixels for the current density. For example, at density
    // 2.75 it becomes 88px.
    val drawableSizePx = with(density) { drawableSize.roundToPx() }

    val drawable = usage.app.iconDrawable
    // Keyed on package name, drawable instance and pixel size, so the icon is rasterised once
    // rather than on every recomposition. A new drawable or a density change rebuilds it. A null
    // drawable yields a null bitmap.
    val bitmap: ImageBitmap? =
        remember(usage.app.packageName, drawable, drawableSizePx) {
            drawable?.let {
                // Drawable reports −1 for a missing intrinsic size. In that case, and for 0, the
                // bitmap falls back to the 32dp pixel size.
                val width = it.intrinsicWidth.takeIf { v -> v > 0 } ?: drawableSizePx
                val height = it.intrinsicHeight.takeIf { v -> v > 0 } ?: drawableSizePx
                // The bitmap is rendered at the drawable's own size and then fitted into 32dp by
                // the Image. For example, a 192×192 icon is drawn scaled down.
                it.toBitmap(width, height).asImageBitmap()
            }
        }

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.horizontalSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = usage.app.appName,
                modifier =
                    Modifier
                        .size(drawableSize),
                contentScale = ContentScale.Fit,
            )
        } else {
            // An empty box of the same size keeps the name column at the same x position when
            // there is no icon.
            Box(modifier = Modifier.size(drawableSize))
        }

        // weight(1f) gives this column all the space left over, which pushes the time column to
        // the row's end edge.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 20.dp),
        ) {
            AppText(
                text =
                    usage.app.appName,
                color = colors.tertiary,
                textAlign = TextAlign.Start,
                style = AppTextStyles.Body,
            )
            // A oneDayAgoTime of exactly zero hides the comparison line. Otherwise that value is
            // the baseline the total is compared with.
            if (usage.oneDayAgoTime != 0L) {
                DifferenceText(
                    totalTime = usage.totalTime,
                    thisWeekTotalTime = usage.oneDayAgoTime,
                )
            }
        }

        Column(horizontalAlignment = Alignment.End) {
            // Color swatch matching this row's bar segment. Recent-app rows pass
            // Color.Unspecified, which background does not paint, so their swatch area stays
            // blank.
            Box(
                modifier =
                    Modifier
                        .size(22.dp, 10.dp)
                        .clip(AppSpacing.sectionVertical)
                        .background(color),
            )
            AppText(
                modifier = Modifier.padding(top = 4.dp),
                text = TimeUtils.formatDuration(usage.totalTime, localContext),
                type = AppTextType.LABEL_L,
                color = colors.onSecondary,
            )
        }
    }
}

/**
 * Two headed cards: one with daily usage rows from appUsagesList and one with recent-app rows from
 * recentAppsList, each drawn with UsageRow.
 */
@Composable
internal fun UsageSection(
    usage: UsageStatsModel,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.getCustomColors()
    val spacing = AppDimens

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
    ) {
        AppText(
            text = stringResource(R.string.daily_usage),
            color = colorScheme.onSecondary,
            modifier =
                Modifier.padding(
                    start = spacing.horizontalSpacing,
                ),
            style = AppTextStyles.Subtitle,
        )

        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            shape = AppSpacing.lg,
            colors = CardDefaults.cardColors(containerColor = colorScheme.surfaceVariant),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            // Row colors follow list position. Past the end of colorResIds, every further row
            // reuses the last color. For example, with five colors, rows six onward all take the
            // fifth.
            usage.appUsagesList.forEachIndexed { index, appUsage ->
                UsageRow(
                    usage = appUsage,
                    color = colorResource(TimeUtils.colorResIds.getOrElse(index) { TimeUtils.colorResIds.last() }),
                )
            }
        }

        AppText(
            text = stringResource(R.string.recent_apps_info),
            color = colorScheme.onSecondary,
            modifier =
                Modifier.padding(
                    top = 12.dp,
                    start = spacing.horizontalSpacing,
                ),
            style = AppTextStyles.Subtitle,
        )

        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
            shape = AppSpacing.lg,
            colors = CardDefaults.cardColors(containerColor = colorScheme.surfaceVariant),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            // Recent apps get no palette color, so only the daily rows line up with UsageBar's
            // segments.
            usage.recentAppsList.forEach { appUsage ->
                UsageRow(
                    usage = appUsage,
                    color = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * One-line comparison of totalTime with a baseline. It shows a signed duration inside a localized
 * sentence, with only the signed part recolored and set to medium weight.
 */
@Composable
fun DifferenceText(
    totalTime: Long,
    thisWeekTotalTime: Long,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.getCustomColors()
    val context = LocalContext.current

    // The absolute value goes to formatDuration and the sign is added separately. For example, 90
    // minutes against a 60-minute baseline gives "+" followed by the 30-minute formatting. Equal
    // times give "+" and a zero duration.
    val diff = abs(totalTime - thisWeekTotalTime)
    val diffFormatted = TimeUtils.formatDuration(diff, context)
    val prefix = if (totalTime >= thisWeekTotalTime) "+" else "-"
    val fullDiffText = prefix + diffFormatted

    // Using >= sends ties to the "more" wording and the error color, matching the "+" prefix
    // above.
    val comparisonResId =
        if (totalTime >= thisWeekTotalTime) {
            R.string.more_than_last_week
        } else {
            R.string.less_than_last_week
        }

    val textColor =
        if (totalTime >= thisWeekTotalTime) {
            colorScheme.error
        } else {
            colorScheme.success
        }

    // The string resource is formatted with fullDiffText as its argument, so the signed duration
    // appears wherever the localized template places it.
    val annotatedString = context.getString(comparisonResId, fullDiffText)

    // Locates the inserted text so only that span is styled. For example, a 4-character
    // fullDiffText found at index 10 is styled from 10 to 14. If it is not found, styling starts
    // at 0, and the end is clamped so it never passes the string's length.
    val startIndex = annotatedString.indexOf(fullDiffText).let { if (it >= 0) it else 0 }
    val endIndex = (startIndex + fullDiffText.length).coerceAtMost(annotatedString.length)

    Text(
        text =
            buildAnnotatedString {
                append(annotatedString)
                addStyle(
                    style =
                        SpanStyle(
                            color = textColor,
                            fontWeight = FontWeight.Medium,
                        ),
                    start = startIndex,
                    end = endIndex,
                )
            },
        color = colorScheme.onSecondary,
        style = AppTextStyles.SmallBody,
        modifier = modifier,
    )
}

/**
 * Centered placeholder with an image, a title and a description. Callers can swap either text
 * through its string resource id; otherwise the defaults are used.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.usage_info,
    @StringRes descriptionRes: Int = R.string.drag_screen,
) {
    val colors = MaterialTheme.getCustomColors()

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty_state),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        AppText(
            text = stringResource(titleRes),
            type = AppTextType.HEADLINE_XS,
            color = colors.tertiary,
            modifier =
                Modifier.padding(
                    top = 16.dp,
                ),
        )
        AppText(
            text = stringResource(descriptionRes),
            type = AppTextType.BODY_L,
            color = colors.tertiary,
            modifier =
                Modifier.padding(
                    top = 4.dp,
                ),
        )
    }
}

/**
 * Screen header made of the toolbar, the date strip and a divider. onDateSelected is passed
 * straight through as the tab click handler, so it receives the tapped index in state.dates.
 */
@Composable
internal fun UsageScreen(
    state: UsageStatsUiState,
    onBackClick: () -> Unit,
    onDateSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.getCustomColors()

    Column(modifier = modifier) {
        AppToolbar(
            title = stringResource(R.string.preview),
            onBackClick = onBackClick,
        )

        DatePickerContent(
            uiState = state,
            onDateClick = onDateSelected,
        )

        HorizontalDivider(
            modifier = Modifier.padding(top = 20.dp),
            thickness = 1.dp,
            color = colorScheme.outline,
        )
    }
}

/**
 * Primary-colored spinner centered horizontally, 64dp below the top of the space it is given.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    val colorScheme = MaterialTheme.getCustomColors()
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 64.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = colorScheme.primary,
        )
    }
}

/**
 * A rounded 30dp bar split into weighted segments. The first four entries of usages get one
 * segment each, in list order, and one more segment covers the remainder. Every segment's width is
 * proportional to its share of the summed time.
 */
@Composable
fun UsageBar(
    usages: List<AppUsageStatsModel>,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.getCustomColors()

    // Clamping the total to at least 1 avoids dividing by zero. With an empty list or all-zero
    // times, totalTime becomes 1 and othersTime becomes 1, so the bar is filled by the others
    // segment alone.
    val totalTime = usages.sumOf { it.totalTime }.coerceAtLeast(1L)
    val topApps = usages.take(4)
    val topAppsTime = topApps.sumOf { it.totalTime }
    // Example: times 50, 30, 10, 5 and 5 give a total of 100, a top-four sum of 95 and othersTime
    // 5. The weights are then 0.5, 0.3, 0.1, 0.05 and 0.05 for the others segment.
    val othersTime = (totalTime - topAppsTime).coerceAtLeast(0)

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(30.dp)
                .clip(AppSpacing.md)
                .background(colorScheme.surfaceVariant),
    ) {
        topApps.forEachIndexed { index, usage ->
            val colorRes = TimeUtils.colorResIds.getOrElse(index) { TimeUtils.colorResIds.last() }
            // Compose rejects a weight that is not greater than zero. Clamping to 0.001f lets an
            // app with zero time still take part as a hairline segment.
            val weight = (usage.totalTime.toDouble() / totalTime).toFloat().coerceAtLeast(0.001f)
            Box(
                modifier =
                    Modifier
                        .weight(weight)
                        .fillMaxHeight()
                        .background(colorResource(colorRes)),
            )
        }
        // The others segment is added only for a positive remainder, so its weight is never zero.
        // It uses the palette's last color, the same color UsageSection gives rows beyond the
        // palette.
        if (othersTime > 0) {
            val weight = (othersTime.toDouble() / totalTime).toFloat()
            Box(
                modifier =
                    Modifier
                        .weight(weight)
                        .fillMaxHeight()
                        .background(colorResource(TimeUtils.colorResIds.last())),
            )
        }
    }
}
