/*
 * Applies values pushed to the incorrect-attempt alert screen; the action code given at
 * construction decides how the untyped value is cast and used. Code 0 refills the alert type list,
 * 1 reacts to the alert switch, and 2 records a chosen type. Any other code treats the value as a
 * loading, success or error state. Actions 1 and 2 share the fragment's selectedAlertTypeModel.
 */
package app.settings.listeners

import app.extensions.hide
import app.extensions.show
import app.state.ErrorState
import app.settings.state.ScreenState
import app.state.StateLoading
import app.state.SuccessState
import com.jallania.applockpro.features.settings.data.model.AlertTypeModel
import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment

class AlertInIncorrectObserver(
    val fragment: AlertInIncorrectFragment,
    val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val alertTypes = p1 as List<AlertTypeModel>?
                val adapter = fragment.alertInIncorrectAdapter
                val items = alertTypes!!
                // The list is cleared and refilled in place, so the adapter keeps its own list
                // instance; notifyDataSetChanged then rebinds every row.
                adapter.sounds.apply {
                    clear()
                    addAll(items)
                }
                adapter.notifyDataSetChanged()
            }
            1 -> {
                when (p1 as Boolean) {
                    true -> fragment.showAlertType(fragment.selectedAlertTypeModel)
                    false -> {
                        fragment.hideAllViews()
                        fragment.settingsDataManager.setAlertInIncorrect(false)
                    }
                }
            }
            2 -> {
                val alertTypeModel = p1 as AlertTypeModel
                fragment.selectedAlertTypeModel = alertTypeModel
                fragment.binding.tvAlertType.text = alertTypeModel.name
                // While the switch is off the choice is only stored, and action 1 shows it later
                // when it receives true.
                if (fragment.binding.switchIncorrectAlert.switch) {
                    fragment.showAlertType(alertTypeModel)
                }
            }
            else -> {
                when (p1 as ScreenState) {
                    is SuccessState -> {
                        // The switcher has two children and nextView is whichever one is hidden,
                        // so showNext runs only when the wanted child is hidden and a repeated
                        // state changes nothing. Example: with the list already visible, nextView
                        // is the shimmer and a second SuccessState leaves the view as it is.
                        if (fragment.binding.clAlertTypeRoot.switcherMain.nextView == fragment.binding.clAlertTypeRoot.constRecylerView) {
                            fragment.binding.clAlertTypeRoot.switcherMain.showNext()
                        }
                        fragment.binding.btnSave.show()
                    }
                    is StateLoading -> {
                        if (fragment.binding.clAlertTypeRoot.switcherMain.nextView == fragment.binding.clAlertTypeRoot.shimmerFrameLayout) {
                            fragment.binding.clAlertTypeRoot.switcherMain.showNext()
                        }
                        fragment.binding.btnSave.hide()
                    }
                    is ErrorState -> {
                        fragment.binding.btnSave.hide()
                        if (fragment.binding.clAlertTypeRoot.switcherMain.nextView == fragment.binding.clAlertTypeRoot.constRecylerView) {
                            fragment.binding.clAlertTypeRoot.switcherMain.showNext()
                        }
                    }
                }
            }
        }
    }

}
