/*
 * Builds, with Jetpack Compose, the onboarding step where the user picks apps to lock.
 * ContinueScreen collects the view model's UI state, starts loading apps once, and hands the state
 * and callbacks to ContentPanel. ContentPanel shows a spinner while loading, or else a lazy list
 * that starts with an info card followed by one card per app. Each app card is built from
 * ListItemGrid, ListItemRow, CountLabel and SelectableBadge. Taps flow back up as callbacks to the
 * view model, whose new state recomposes the panel and recomputes the button label from the number
 * of selected apps.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.mapping.AppLockViewModel
import app.onboarding.ChooseAppsUiState
import app.onboarding.OnboardingAppItem
import ui.helpers.UiUtils
import ui.titles.ScreenTitle
import client.plugins.UiHelpers
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import com.jallania.applockpro.R as R2

/** The choose-apps step of the compose onboarding and the cards it is made of. */
object PanelComponents {
/**
 * BrightBlue and PaleBlue set CountLabel's text and background, so that label keeps these fixed
 * colors whatever the theme's colors are.
 */
val DarkNavy = Color(0xFF0F131D)
val BrightBlue = Color(0xFF0053D9)
val PaleBlue = Color(0xFFE6F2FF)

/**
 * Renders a single app icon, or a placeholder when the icon is missing.
 */
@Composable
fun ListItemRow(item: OnboardingAppItem, iconSize: Float) {
    // Copying the property into a local lets the null check smart-cast it to a non-null bitmap for
    // Image.
    val icon = item.icon
    if (icon != null) {
        Image(
            bitmap = icon,
            contentDescription = item.appName,
            modifier = Modifier.size(iconSize.dp).clip(
                RoundedCornerShape(
                    8.dp
                )
            )
        )
    } else {
        // The placeholder has the same size and corner shape as a real icon, so rows line up
        // whether or not an icon loaded.
        Box(
            Modifier.size(iconSize.dp).clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.customColors.outline)
        )
    }
}

/**
 * Renders up to three overlapping app icons in a row.
 */
@Composable
fun ListItemGrid(list: ArrayList<OnboardingAppItem>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy((-12).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Lists longer than three show only their first three items, shorter ones show what they
        // have, and an empty list leaves the Row empty.
        list.take(3).forEach { item ->
            Box(
                Modifier.size(34.dp).shadow(3.dp, RoundedCornerShape(10.dp)).clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                // A 22dp icon centred in a 34dp tile leaves a 6dp white margin on each side.
                ListItemRow(item = item, iconSize = 22f)
            }
        }
    }
}

/**
 * Renders a clickable section card with a title and contents.
 */
@Composable
fun SectionCard(
    title: String,
    items: ArrayList<OnboardingAppItem>,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // Selection is shown twice here: an almost opaque container with a full-opacity title when
    // checked, and a lighter container with a dimmed title when not.
    val containerColor = if (checked) Color.White.copy(alpha = 0.92f) else Color.White.copy(alpha = 0.6f)
    val alpha = if (checked) 1f else 0.7f
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = containerColor,
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, modifier = Modifier.alpha(alpha))
                ListItemGrid(items)
            }
            SelectableBadge(selected = checked)
        }
    }
}

/**
 * Renders a selectable checkbox badge.
 */
@Composable
fun SelectableBadge(selected: Boolean, color: Color = MaterialTheme.customColors.primary) {
    // clip comes before background so the fill follows the rounded corners; when selected the
    // badge is filled, and otherwise it gets a 2dp border at half opacity.
    Box(
        Modifier.size(24.dp).clip(RoundedCornerShape(6.dp)).then(
            if (selected) Modifier.background(color)
            else Modifier.border(2.dp, color.copy(alpha = 0.5f), RoundedCornerShape(6.dp))
        ), contentAlignment = Alignment.Center
    ) {
        // An unselected badge draws no icon, so only its border shows.
        if (selected) Icon(
            Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            // Keep the check mark readable against the badge fill
            tint = if (color == MaterialTheme.customColors.primary) MaterialTheme.customColors.onPrimary
            else MaterialTheme.customColors.primary
        )
    }
}

/**
 * Renders the full content panel for selecting apps.
 */
@Composable
fun ContentPanel(
    state: ChooseAppsUiState,
    onSearch: (String) -> Unit,
    onToggle: (OnboardingAppItem, Boolean) -> Unit,
    onExpand: () -> Unit,
    onContinue: () -> Unit,
) {
    val customColors = MaterialTheme.customColors
    Column(
        Modifier.fillMaxSize()
            .background(customColors.primary)
            .systemBarsPadding()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitle(
            2,
            stringResource(R2.string.onboarding_choose_apps_title),
            Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 24.dp)
        )
        UiHelpers.drawText(stringResource(R2.string.onboarding_choose_apps_description), Modifier)
        Spacer(Modifier.height(24.dp))

        // Loading takes precedence: while isLoading is true neither the info card nor any app card
        // is built, but the title and bottom button still render.
        when {
            state.isLoading -> {
                // weight(1f) gives the spinner or list all leftover height, which keeps the button
                // pinned at the bottom.
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = customColors.onPrimary)
                }
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 1.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The info card here is always unchecked, and taps on it go to onExpand.
                    item { InfoCard(checked = false, onClick = onExpand) }
                    // Each app is wrapped in a one-element list with count 1, so every card shows
                    // one icon and the label "1". The toggle sends the negated current selection,
                    // and the card only changes once new state arrives.
                    items(state.apps) { app ->
                        ItemCardList(
                            list = arrayListOf(app),
                            count = 1,
                            checked = app.isSelected,
                            onClick = { onToggle(app, !app.isSelected) },
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        // The button label depends on the selected count: 0 picks the browse text, 1 the singular
        // lock text, and 5 the plural text formatted with 5.
        val count = state.apps.count { it.isSelected }
        val string = when (count) {
            0 -> stringResource(R2.string.onboarding_choose_apps_button_browse)
            1 -> stringResource(
                R2.string.onboarding_choose_apps_button_lock_app,
                count
            )

            else -> stringResource(
                R2.string.onboarding_choose_apps_button_lock_apps,
                count
            )
        }
        val string1 = UiUtils.uppercaseDefault(
            string
        )
        // The button is disabled while state.isLocking is true, so taps during that phase never
        // reach onContinue.
        AppButton(
            text = string1,
            type = AppButtonType.SECONDARY,
            onClick = onContinue,
            cornerRadius = 8.dp,
            enabled = !state.isLocking,
            height = 52.dp,
        )
    }
}

/**
 * Renders a small count label.
 */
@Composable
fun CountLabel(count: Int) {
    // The label's rounded background clips to 4dp corners before padding, so the coloured chip
    // surrounds the number with 7dp and 2dp insets.
    Text(
        text = count.toString(),
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(PaleBlue)
            .padding(horizontal = 7.dp, vertical = 2.dp),
        color = BrightBlue,
        style = customTypography.label_S.copy(fontWeight = FontWeight.SemiBold)
    )
}

/**
 * Renders a card displaying a list of apps for selection or display.
 */
@Composable
fun ItemCardList(
    list: ArrayList<OnboardingAppItem>,
    count: Int,
    checked: Boolean,
    onClick: () -> Unit,
) {
    val customColors = MaterialTheme.customColors
    // The card's opacity stays fixed whatever checked is, so only the badge shows whether the app
    // is selected.
    val alpha = 0.92f
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = Color.White.copy(alpha = alpha),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            ListItemGrid(list)
            // The weighted spacer pushes the count label and badge to the trailing edge.
            Spacer(Modifier.weight(1f))
            CountLabel(count)
            SelectableBadge(selected = checked)
        }
    }
}

/**
 * Screen that connects the app selection panel to its view model.
 */
@Composable
fun ContinueScreen(onContinue: () -> Unit, viewModel: AppLockViewModel = hiltViewModel()) {
    // Delegating through collectAsState recomposes the screen on every state emission from the
    // view model.
    val state by viewModel.uiState.collectAsState()
    // Keyed on Unit, this runs loadApps once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadApps() }
    // Keyed on the view model, the collector restarts only if a different instance is supplied,
    // and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) { OnboardingFlowCollector(viewModel, onContinue) }
    // Every panel callback just forwards to the view model method of matching purpose; the panel
    // itself holds no selection state.
    ContentPanel(
        state = state,
        onSearch = { viewModel.onSearchQueryChange(it) },
        onToggle = { item, selected -> viewModel.onAppToggle(item, selected) },
        onExpand = { viewModel.onExpand() },
        onContinue = { viewModel.onLockApps() }
    )
}

/**
 * Clickable informational card.
 */
@Composable
fun InfoCard(checked: Boolean, onClick: () -> Unit) {
    val customColors = MaterialTheme.customColors
    // One shape value is reused so the surface's clip and outline match.
    val shape = RoundedCornerShape(10.dp)
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = shape,
        color = Color.Black.copy(alpha = 0.18f)
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Passing onPrimary as the badge colour means SelectableBadge's tint falls to its else
            // branch, so a check mark would be drawn in primary unless the two theme colours are
            // equal.
            SelectableBadge(selected = checked, color = customColors.onPrimary)
        }
    }
}
}
