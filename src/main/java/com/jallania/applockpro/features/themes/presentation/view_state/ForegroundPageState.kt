/*
 * A closed set of two stateless values, Primary and Secondary.
 */
package com.jallania.applockpro.features.themes.presentation.view_state

sealed class ForegroundPageState{
    data object Primary : ForegroundPageState()
    data object Secondary : ForegroundPageState()
}
