/*
 * Runs the themes screen's startup after a 150 ms delay. It pushes the fragment's lockType and
 * filterType into view-model events and dismisses the main activity's bottom sheet when hosted
 * there. It then swaps a new ThemesWithTypeFragment into the inner container.
 */
package app.theme.callbacks

import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesWithTypeFragment
import kotlinx.coroutines.delay

class ThemesInitCoroutine(
    private val fragment: ThemesFragment,
) {
    suspend operator fun invoke() {
        delay(150)
        val lockType = fragment.lockType
        fragment.viewModel.completeEvent.value = lockType
        val filterType = fragment.filterType
        fragment.viewModel.refreshEvent.value = filterType
        fragment.viewModel.selectionEvent.value = fragment.themesByType[lockType]

        if (fragment.requireActivity() is MainActivity) {
            (fragment.requireActivity() as MainActivity).dismissBottomSheet()
        }

        fragment.viewModel.themeModelsData.value = fragment.lockType

        val childFragment = ThemesWithTypeFragment()
        fragment.childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_left,
                0,
                0
            )
            // Replacing, rather than adding, leaves one child in innerFragment. The commit that
            // follows tolerates state that was already saved, since it runs only after the delay.
            // Only enter and exit animations are set; the pop animations are 0.
            replace(R.id.innerFragment, childFragment, null)
        }.commitAllowingStateLoss()

    }
}
