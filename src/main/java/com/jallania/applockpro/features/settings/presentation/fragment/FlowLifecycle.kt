package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects this flow into [collector] only while [lifecycleOwner] is at least in [state].
 */
suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    collector: FlowCollector<T>
) {
    flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(collector)
}
