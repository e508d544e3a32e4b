/*
 * Observes the view model's UI state for the view lifecycle and hands each value to
 * observeAlertTypeModel.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment

fun AlertInIncorrectFragment.alertTypeObserverCoroutine() {
    mViewModel.uiStateExposed.observe(viewLifecycleOwner, this::observeAlertTypeModel)
}
