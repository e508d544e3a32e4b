/*
 * Renders the date selection screen in Compose: DatePickerScreen collects the view model's state,
 * logs one screen visit and passes the state with back and date callbacks to DatePickerContent,
 * which puts the items from dateSelectionItems in a full-size lazy column. JvmName gives the Java
 * class for these top-level functions the name DatePickerScreens.
 */
@file:JvmName("DatePickerScreens")

package app.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.compose.theme.customColors

import app.usage4.UsageStatsUiState

import datepicker.DatePickerViewModel

import java.util.Date

@Composable
fun DatePickerScreen(
    viewModel: DatePickerViewModel,
    fragment: Fragment,
    analyticsFacade: AnalyticsFacade,
) {
    // The by delegate reads the latest value of datePickerState, so each new emission recomposes
    // this screen with the new state.
    val state by viewModel.datePickerState.collectAsState()

    // The Unit key never changes, so the visit is logged once when the screen enters composition
    // and not again on recomposition.
    LaunchedEffect(Unit) { analyticsFacade.visitScreen("App Usage Stats Screen") }

    // Empty PaddingValues adds no outer padding; back pops the fragment's navigation back stack,
    // and a picked date goes straight to the view model.
    DatePickerContent(
        state = state,
        paddingValues = PaddingValues(),
        onBackClick = { fragment.findNavController().popBackStack() },
        onDateSelected = viewModel::onDateSelected,
    )
}

@Composable
fun DatePickerContent(
    state: UsageStatsUiState,
    paddingValues: PaddingValues,
    onBackClick: () -> Unit,
    onDateSelected: (Date) -> Unit,
    contentModifier: Modifier = Modifier,
) {
    // The background is applied before padding, so the surface colour also fills the padded edge;
    // contentPadding adds 24dp after the last item inside the scrolling area.
    LazyColumn(
        modifier =
            contentModifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.customColors.surface,
                    shape = RectangleShape,
                ).padding(paddingValues),
        contentPadding = PaddingValues(bottom = 24.dp),
    ) {
        dateSelectionItems(state = state, onBackClick = onBackClick, onDateSelected = onDateSelected)
    }
}
