package app.theme.callbacks

import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.fragment.SolidColorDialog

/**
 * Cases 0 and 1 pass a nullable color id, and case 2 reacts only to Color backgrounds (the
 * background is null until one is chosen).
 */
class SolidColorCallback(
  val dialog: SolidColorDialog,
  val caseIndex: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val dialog = this.dialog
    when (caseIndex) {
      0 -> dialog.solidColorAdapter.selectColor(p1 as Int?)
      1 -> dialog.solidColorAdapter.selectColor(p1 as Int?)
      2 -> (p1 as BackgroundState?).let {
        if (it is BackgroundState.Color) {
          dialog.solidColorAdapter.selectColor(it.id)
        }
      }
      else -> {
        val color = p1 as Int
        with(dialog) {
          // An arg matching none of these changes no code, yet the dialog still dismisses and
          // passcode is still enabled.
          when (arg) {
            "BACKGROUND" -> viewModel.firstCode.value = BackgroundState.Color(color)
            "COLOR1" -> viewModel.secondCode.value = color
            "COLOR2" -> viewModel.patternCode.value = color
          }
          dismiss()
          viewModel.passcodeEnabled.value = true
        }
      }
    }
  }
}
