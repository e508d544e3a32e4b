package com.jallania.applockpro.features.themes_compose.ui.design

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.main.dispatch.ThemesNavAction
import com.jallania.applockpro.R
import model.ThemeEffect
import model.ThemeEvent
import model.ThemeEvents
import model.ThemeMode
import theme.download.ThemeViewModel

/**
 * The Compose design tab: the smart or standard theme choice and the theme categories. A mode
 * change is confirmed in a dialog first; a category opens its theme list.
 */
@Composable
fun DesignScreen(viewModel: ThemeViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    val view = LocalView.current
    var pendingMode by remember { mutableStateOf<ThemeMode?>(null) }

    LaunchedEffect(viewModel) {
        viewModel.onEvent(ThemeEvents.Refresh)
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                ThemeEffect.SmartSelected -> pendingMode = ThemeMode.SMART
                ThemeEffect.StandardSelected -> pendingMode = ThemeMode.STANDARD
                // Nothing on this screen sends OpenDialog.
                ThemeEffect.ShowDialog -> {}
                is ThemeEffect.SetCategoryChange -> view.findNavController().navigate(
                    ThemesNavAction(
                        effect.categoryChange.themes.toTypedArray(),
                        effect.categoryChange.category_name,
                        effect.isPremium,
                    )
                )
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        ModeRow(stringResource(R.string.switch_smart_theme), state.mode == ThemeMode.SMART) {
            viewModel.onEvent(ThemeEvents.SelectSmart)
        }
        ModeRow(stringResource(R.string.themes), state.mode == ThemeMode.STANDARD) {
            viewModel.onEvent(ThemeEvents.SelectStandard)
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        LazyColumn {
            items(state.categories) { category ->
                Text(
                    text = category.category_name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onEvent(ThemeEvent.CategorySelected(category)) }
                        .padding(vertical = 12.dp),
                )
            }
        }
    }

    pendingMode?.let { mode ->
        AlertDialog(
            onDismissRequest = {
                pendingMode = null
                viewModel.onEvent(ThemeEvents.Dismiss)
            },
            text = {
                Text(
                    stringResource(
                        if (mode == ThemeMode.SMART) R.string.smart_theme_dialog_desc
                        else R.string.standart_theme_dialog_desc
                    )
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    pendingMode = null
                    viewModel.onEvent(
                        if (mode == ThemeMode.SMART) ThemeEvents.ApplySmart else ThemeEvents.ApplyColors
                    )
                }) { Text(stringResource(R.string.label_record)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    pendingMode = null
                    viewModel.onEvent(ThemeEvents.Dismiss)
                }) { Text(stringResource(R.string.label_exit)) }
            },
        )
    }
}

@Composable
private fun ModeRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label)
    }
}
