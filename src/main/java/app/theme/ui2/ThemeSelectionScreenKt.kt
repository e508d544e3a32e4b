/*
 * Renders the theme selection screen as a two-column grid inside a Scaffold and connects it to a
 * ThemeViewModel. UI state is collected as Compose state. One-off effects go to
 * ThemeEventCollector, which writes the two dialog flags this function reads. A Refresh event is
 * sent each time the view lifecycle reaches RESUMED. The grid stacks three full-width rows (mode
 * selector, selected category, dialog button) above either category cards or a not-found
 * placeholder, and confirming either dialog sends an apply event and closes it.
 */
package app.theme.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.secure.ThemeDataManager
import theme.download.ThemeViewModel
import app.theme.ui.CategoryCard
import app.theme.ui.CategoryView
import app.theme.ui.ThemeButton
import appsettings.ContextHolder
import model.ThemeEvent.CategorySelected
import model.ThemeEvents as ThemeEvent
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.dialog.AppDialog
import tr.com.sytavex.common.compose.components.dialog.DialogButton
import tr.com.sytavex.common.compose.components.dialog.DialogButtonOrientation
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun ThemeSelectionScreen(
    viewModel: ThemeViewModel,
    fragment: Fragment?,
    themeDataManager: ThemeDataManager,
    settingsDataManager: SettingsDataManager
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Theme and lifecycle setup
    val customColors = MaterialTheme.customColors

    // Fall back to the composition's lifecycle owner when there is no fragment view
    val viewLifecycleOwner = fragment?.viewLifecycleOwner ?: LocalLifecycleOwner.current

    // Navigation setup
    val isSecondary = remember(fragment) {
        // Reads the fragment argument once per fragment instance. A missing fragment or missing
        // argument gives false, which makes the collector use its primary navigation targets.
        fragment?.arguments?.getBoolean("isFromLockScreen") ?: false
    }
    val gridState = rememberLazyGridState()
    // Dialog state
    val showFirstDialog = remember { mutableStateOf(false) }
    // Both flags are remembered, so they survive recomposition and stay the same objects the
    // effect collector writes to. The dialogs at the end of this function read them.
    val showSecondDialog = remember { mutableStateOf(false) }

    // Created once for this composition with the current context, and cleared in onDispose below.
    val contextHolder = remember {
        ContextHolder(
            context
        )
    }

    // Handle effects
    LaunchedEffect(viewModel, fragment, isSecondary) {
        // Collection runs until the composable leaves, or until viewModel, fragment or isSecondary
        // changes. A change restarts the effect with a new collector holding the new values.
        viewModel.effectFlow.collect(
            ThemeEventCollector(fragment, isSecondary, showFirstDialog, showSecondDialog)
        )
    }

    // Handle lifecycle events
    LaunchedEffect(viewLifecycleOwner, context, viewModel) {
        // Suspends here for as long as the effect lives. The block is cancelled when the owner
        // drops below RESUMED and runs again on each return, so every resume sends a fresh
        // Refresh.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.onEvent(ThemeEvent.Refresh)
        }
    }

    // Clean up
    DisposableEffect(Unit) {
        onDispose {
            // Runs once, when the screen leaves the composition, because the Unit key never
            // changes.
            contextHolder.clear()
        }
    }

    // Main content
    Scaffold(
        containerColor = customColors.surface,
    ) { paddingValues ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(paddingValues),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
                // Spanning maxLineSpan makes each of these top rows fill both columns.
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = themeListItemContent(
                        uiState,
                        viewModel::onEvent,
                        themeDataManager,
                        settingsDataManager
                    )
                )

                item(span = { GridItemSpan(maxLineSpan) }) {
                    // With no selected category this row emits nothing and stays an empty
                    // full-width item.
                    uiState.selectedCategory?.let { CategoryView(it, Modifier) }
                }

                item(span = { GridItemSpan(maxLineSpan) }) {
                    ThemeButton(
                        onClick = {
                            viewModel.onEvent(ThemeEvent.OpenDialog)
                        }
                    )
                }

            // With no categories once loading ends, one full-width placeholder takes the list's place.
            if (!uiState.isLoading && uiState.categories.isEmpty()) {
                    // For example, isLoading false with an empty list shows this placeholder.
                    // isLoading true with an empty list takes the else branch, where items of an
                    // empty list adds nothing, so only the three top rows appear.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ThemeNotFoundPlaceholder()
                    }
                } else {
                    // Each card takes a single column, so cards fill the grid two per row.
                    items(uiState.categories) { category ->
                        CategoryCard(
                            category = category,
                            onClick = { viewModel.onEvent(CategorySelected(category)) }
                        )
                    }
                }
            }

    }

    // First dialog
    if (showFirstDialog.value) {
        // Shown as long as the flag is true. Dismissing, cancelling or confirming all set it back
        // to false, which removes the dialog on the next recomposition.
        AppDialog(
            onDismiss = { showFirstDialog.value = false },
            title = stringResource(2132018969),
            text = stringResource(2132018920),
            orientation = DialogButtonOrientation.HORIZONTAL,
            confirmButton = DialogButton(
                text = stringResource(2132018967),
                onClick = {
                    viewModel.onEvent(ThemeEvent.ApplySmart)
                    showFirstDialog.value = false
                }
            ),
            dismissButton = DialogButton(
                text = stringResource(2132017520),
                onClick = { showFirstDialog.value = false }
            )
        )
    }

    // Second dialog
    if (showSecondDialog.value) {
        // Built the same way as the first dialog, except that confirming sends ApplyColors instead
        // of ApplySmart.
        AppDialog(
            onDismiss = { showSecondDialog.value = false },
            title = stringResource(2132018970),
            text = stringResource(2132018944),
            orientation = DialogButtonOrientation.HORIZONTAL,
            confirmButton = DialogButton(
                text = stringResource(2132018967),
                onClick = {
                    viewModel.onEvent(ThemeEvent.ApplyColors)
                    showSecondDialog.value = false
                }
            ),
            dismissButton = DialogButton(
                text = stringResource(2132017520),
                onClick = { showSecondDialog.value = false }
            )
        )
    }
}
