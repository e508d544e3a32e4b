/*
 * Renders a theme picker as a scrolling list: first a mode selector, then a thin divider. State
 * flows down from ThemeUiState, and choices flow back up only as events passed to onEvent, so
 * these composables keep no picker state of their own. The selector splits its row into a column
 * of text and radio buttons and a preview column that passes the state's mode, theme type,
 * password type and category to ThemeScreen. Sizes and spacing come from the dp constants at the
 * bottom of the file.
 */
package app.theme.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.Category
import scroll.ListScrollEffect
import app.secure.ThemeDataManager
import app.theme.ui.ThemeScreen
import model.ThemeMode
import model.ThemeEvent as ThemeUiEvent
import model.ThemeEvents
import model.ThemeUiState
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.radio.AppRadioButton
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun ThemePickerContent(
    state: ThemeUiState,
    onEvent: (ThemeUiEvent) -> Unit,
    themeDataManager: ThemeDataManager,
    settingsDataManager: SettingsDataManager,
    padding: PaddingValues,
    categoryList: LazyListState,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.customColors
    // Gets the same LazyListState that the LazyColumn below uses, so whatever it does observes
    // this list's scroll position.
    ListScrollEffect(categoryList)

    // Background comes before padding, so the surface color also fills the padded area. Content
    // padding is 20dp at the start and end, 0dp at the top and 24dp at the bottom, and items are
    // spaced 10dp apart.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(colors.surface)
            .padding(padding),
        state = categoryList,
        contentPadding = PaddingValues(itemPadding, zeroSpacing, itemPadding, sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(contentSpacing)
    ) {
        // Item order is fixed, with the selector first and the divider right below it.
        item {
            ThemeModeSelector(
                state = state,
                onEvent = onEvent,
                themeDataManager = themeDataManager,
                settingsDataManager = settingsDataManager
            )
        }
        item {
            ThemeDivider()
        }
    }
}

@Composable
fun ThemeModeSelector(
    state: ThemeUiState,
    onEvent: (ThemeUiEvent) -> Unit,
    themeDataManager: ThemeDataManager,
    settingsDataManager: SettingsDataManager,
) {
    val colors = MaterialTheme.customColors
    // The weights share the width left after the 32dp spacer. For example, a 392dp row leaves
    // 360dp, which splits into about 241dp for the text and 119dp for the preview.
    Row(Modifier.fillMaxWidth(1f)) {
        Column(
            Modifier.weight(0.67f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Title and description both switch on mode, and any mode other than SMART shows the
            // standard strings.
            AppText(
                text = stringResource(
                    if (state.mode == ThemeMode.SMART)
                        R.string.ab_smart
                    else
                        R.string.ab_standard
                ),
                type = AppTextType.TITLE_XL,
                color = colors.tertiary,
                textAlign = TextAlign.Start,
                style = TextStyle(fontSize = 28.sp, lineHeight = 36.sp)
            )
            // maxLines 4 cuts off longer descriptions, so the text column keeps a bounded height
            // next to the preview.
            AppText(
                text = stringResource(
                    if (state.mode == ThemeMode.SMART)
                        R.string.ac_smart_desc
                    else
                        R.string.ac_standard_desc
                ),
                type = AppTextType.BODY_S,
                color = colors.onSecondary,
                textAlign = TextAlign.Start,
                maxLines = 4,
                style = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
            )
            Spacer(Modifier.height(24.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // remember keyed on onEvent keeps the same click lambda across recompositions
                // until onEvent itself changes, so the radio button is not handed a new instance
                // each time.
                AppRadioButton(
                    label = stringResource(R.string.ab_smart),
                    selected = state.mode == ThemeMode.SMART,
                    onClick = remember(onEvent) { { onEvent(ThemeEvents.SelectSmart) } }
                )
                // This selection tests for STANDARD explicitly, whereas the texts above fall back
                // to the standard strings for any non-SMART mode.
                AppRadioButton(
                    label = stringResource(R.string.ab_standard),
                    selected = state.mode == ThemeMode.STANDARD,
                    onClick = remember(onEvent) { { onEvent(ThemeEvents.SelectStandard) } }
                )
            }
        }
        Spacer(Modifier.width(dividerSpacing))
        Column(
            Modifier.weight(0.33f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed at 225dp tall and full column width, this box gives the preview bounded space.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(previewHeight)
            ) {
                // Arguments are positional, so their order must match ThemeScreen's parameter
                // order, with a plain Modifier passed in the fifth place.
                ThemeScreen(
                    state.mode,
                    state.themeType,
                    state.passwordType,
                    themeDataManager,
                    Modifier,
                    state.themeCategory
                )
            }
            Spacer(Modifier.height(8.dp))
            // Sits 8dp below the preview and is centered under it by the column's horizontal
            // alignment.
            CategoryLabel()
        }
    }
}

@Composable
private fun CategoryLabel() {
    val colors = MaterialTheme.customColors
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so accessibility services skip it. It is tinted
        // primary to match the label beside it.
        Image(
            painter = painterResource(R.drawable.ic_category),
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            colorFilter = ColorFilter.tint(colors.primary)
        )
        AppText(
            text = stringResource(R.string.ai_category),
            type = AppTextType.LABEL_S,
            color = colors.primary,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.app_font)),
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Draws a 1dp full-width line in the outline color to separate list items.
 */
@Composable
private fun ThemeDivider() {
    val colors = MaterialTheme.customColors
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colors.outline)
    )
}

/**
 * Used as both start and end content padding of the list.
 */
@Suppress("kotlin:S1144")
private val itemPadding = 20.dp

@Suppress("kotlin:S1144")
private val zeroSpacing = 0.dp

@Suppress("kotlin:S1144")
private val sectionSpacing = 24.dp

@Suppress("kotlin:S1144")
private val contentSpacing = 10.dp

/**
 * Horizontal gap between the text column and the preview, taken out before the weights divide the
 * row.
 */
@Suppress("kotlin:S1144")
private val dividerSpacing = 32.dp

/**
 * Fixed height of the theme preview box, independent of screen size.
 */
@Suppress("kotlin:S1144")
private val previewHeight = 225.dp

@Suppress("kotlin:S1144")
private val categories = listOf(
    Category("colors", "Colors", "", List(51) { "" }),
    Category("cute", "Cute", "", List(31) { "" }),
    Category("nature", "Nature", "", List(24) { "" })
)
