package com.torlelix.applocker.presentation.design.features.ui.model

/**
 * Two singleton states, Primary and Secondary, that carry no data.
 */
sealed class ForegroundPageState {
    object Primary : ForegroundPageState()
    object Secondary : ForegroundPageState()
}
