/*
 * Collects every effect from the apps view model through a tag-0 EffectCollector and suspends
 * until the flow ends or the coroutine is cancelled.
 */
package app.lock.coroutines

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.applock.apps.AppsViewModel
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment

/**
 * Argument order matters: stateFlow fills the pending slot and viewModel the extra slot that
 * ShowMostSecureEffect reads.
 */
internal suspend fun observeEffects(
    viewModel: AppsViewModel,
    context: Context,
    view: View,
    fragment: MainFragment,
    stateFlow: MutableState<Pair<String, Boolean?>?>
): Unit =
    viewModel.effects.collect(EffectCollector(context, view, fragment, stateFlow, viewModel, tag = 0))
